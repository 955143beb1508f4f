/*
 * A gift dialog where the user enters a message and a whole-number amount, then confirms to hand a
 * SendGiftPackRequestBean to the listener. The constructor inflates the layout and attaches a
 * watcher that enables confirm only for amounts from 1 to 2000. setType switches the title and
 * unit text and decides which count field the request fills. show() clears both inputs on every
 * showing, and the back key is swallowed, so the dialog closes only through an outside tap or the
 * listener.
 */
package com.belrilor.android.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.iveryone.app.android.R;
import com.belrilor.android.data.bean.memberplan.SendGiftPackRequestBean;

public class GiveAwayDialog extends Dialog implements View.OnClickListener {
    private TextView titleView;
    private ImageView closeView;
    private EditText messageEdit;
    private EditText amountEdit;
    private TextView confirmView;
    private TextView unitView;
    public OnClickListener listener;
    private View contentView;
    private Context context;
    /**
     * The gift kind: 2, 3 or 4 each select a title, a unit and a request field. The default is 2.
     */
    private int type = 2;

    public GiveAwayDialog(Context context) {
        super(context, R.style.f_);                                                         // 创建Dialog，使用style样式
        this.context = context;
        LayoutInflater superInflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        if (superInflater != null) {
            contentView = superInflater.inflate(R.layout.ad_, null);
            titleView = (TextView) contentView.findViewById(R.id.tv_title);
            closeView = (ImageView) contentView.findViewById(R.id.iv_give_away_close);
            messageEdit = (EditText) contentView.findViewById(R.id.et_leave_message);
            amountEdit = (EditText) contentView.findViewById(R.id.et_give_away_amount);
            confirmView = (TextView) contentView.findViewById(R.id.confirm_give_away);
            unitView = (TextView) contentView.findViewById(R.id.tv_unit);

            // Runs on every edit, including the setText("") calls in show(), which disable confirm
            // for the emptied field.
            amountEdit.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    // 在改变之前触发
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // 在改变中触发
                    if (s.length() > 0 && isValidAmount(s.toString())) {
                        // Text reaching here is digits with no leading zero, so only the 2000 cap
                        // can fail: "2500" disables confirm, while "150" enables it.
                        if (Integer.parseInt(s.toString()) < 1 || Integer.parseInt(s.toString()) > 2000) {
                            confirmView.setBackgroundResource(R.drawable.aw);
                            confirmView.setTextColor(GiveAwayDialog.this.context.getResources().getColor(R.color.h5));
                            confirmView.setEnabled(false);
                            confirmView.setClickable(false);
                        } else {
                            confirmView.setBackgroundResource(R.drawable.av);
                            confirmView.setTextColor(GiveAwayDialog.this.context.getResources().getColor(R.color.h5));
                            confirmView.setEnabled(true);
                            confirmView.setClickable(true);
                        }
                    } else {
                        // Empty or non-matching text such as "0", "05" or "1.5" disables confirm.
                        confirmView.setBackgroundResource(R.drawable.aw);
                        confirmView.setTextColor(GiveAwayDialog.this.context.getResources().getColor(R.color.h5));
                        confirmView.setEnabled(false);
                        confirmView.setClickable(false);
                    }
                }

                @Override
                public void afterTextChanged(Editable s) {
                    // 在改变之后触发
                }
            });
        }
        setCanceledOnTouchOutside(true);
        closeView.setOnClickListener(this);
        confirmView.setOnClickListener(this);
    }

    /**
     * generate give away request bean
     */
    private SendGiftPackRequestBean buildRequest() {
        // Reads the fields at tap time and trims both. An empty amount becomes 0; otherwise the
        // trimmed text is parsed, so " 30 " gives a giftnum of 30 and, for type 2, an sms_num of
        // 30. A type outside 2 to 4 fills only giftnum.
        SendGiftPackRequestBean bean = new SendGiftPackRequestBean();
        bean.setContent(messageEdit.getText().toString().trim());
        bean.setType(type);
        if (TextUtils.isEmpty(amountEdit.getText().toString().trim())) {
            bean.setGiftnum(0);
        } else {
            bean.setGiftnum(Integer.parseInt(amountEdit.getText().toString().trim()));
        }
        // The request sends the amount in the field of its kind: 2 messages, 3 audio, 4 video minutes.
        if (type == 2) {
            bean.setSms_num(bean.getGiftnum());
        } else if (type == 3) {
            bean.setAudio_minutes(bean.getGiftnum());
        } else if (type == 4) {
            bean.setVideo_minutes(bean.getGiftnum());
        }
        return bean;
    }

    /**
     * Accepts only positive integers without a leading zero: "7" and "120" pass, while "0", "07",
     * "-3" and "" fail. It places no bound on size.
     */
    private boolean isValidAmount(String amount) {
        if (TextUtils.isEmpty(amount)) {
            return false;
        }
        return amount.matches("^[1-9]\\d*$");
    }

    /**
     * Updates the views immediately, so it needs the layout inflated by the constructor. An
     * unknown type is stored but leaves the title and unit unchanged. The unit is 条 (items) for 2
     * and 分钟 (minutes) for 3 and 4.
     */
    public void setType(int type) {
        this.type = type;
        switch (this.type) {
            case 2:
                titleView.setText(context.getResources().getString(R.string.lo));
                unitView.setText("条");
                break;
            case 3:
                titleView.setText(context.getResources().getString(R.string.ln));
                unitView.setText("分钟");
                break;
            case 4:
                titleView.setText(context.getResources().getString(R.string.lp));
                unitView.setText("分钟");
                break;
            default:
                break;
        }
    }

    public void setListener(OnClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        // Close is only reported, never acted on here. Confirm builds a fresh request from the
        // current inputs on each tap. With no listener, both buttons do nothing.
        switch (v.getId()) {
            case R.id.iv_give_away_close:
                if (listener != null) {
                    listener.onCloseClick(v);
                }
                break;
            case R.id.confirm_give_away:
                if (listener != null) {
                    listener.onConfirmClick(v, buildRequest());
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(contentView);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Consuming back keeps the dialog open, though an outside tap still cancels it, as set in
        // the constructor.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void show() {
        // Clearing both inputs before each showing also triggers the watcher, which returns
        // confirm to disabled before the dialog appears.
        messageEdit.setText("");
        amountEdit.setText("");
        super.show();
    }

    public interface OnClickListener {
        void onConfirmClick(View v, SendGiftPackRequestBean bean);

        void onCloseClick(View v);
    }
}
