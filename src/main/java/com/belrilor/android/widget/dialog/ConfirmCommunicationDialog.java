/*
 * A modal confirmation dialog showing a fixed message, an optional price line and two text buttons
 * whose taps go to an OnClickListener. The constructor inflates the layout and fills the message
 * and button labels from string resources, so setPrice works before show(). onCreate attaches the
 * view and wires the buttons. Neither the back key nor an outside tap closes it, so the listener
 * has to dismiss it.
 */
package com.belrilor.android.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.iveryone.app.android.R;

public class ConfirmCommunicationDialog extends Dialog implements View.OnClickListener {
    private TextView priceView;
    private TextView contentText;
    private TextView topView;
    private TextView bottomView;
    public OnClickListener listener;
    private View contentView;
    private Context mContext;

    public ConfirmCommunicationDialog(Context context) {
        super(context, R.style.f_);                                                     // 创建Dialog，使用style样式
        mContext = context;
        LayoutInflater superInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // If the inflater service is unavailable, contentView and all four text views stay null.
        if (superInflater != null) {
            contentView = superInflater.inflate(R.layout.dg, null);

            priceView = (TextView) contentView.findViewById(R.id.tv_price);
            contentText = (TextView) contentView.findViewById(R.id.tv_content);
            topView = (TextView) contentView.findViewById(R.id.tv_top);
            bottomView = (TextView) contentView.findViewById(R.id.tv_bottom);

            bindText(mContext);
        }
    }

    private void bindText(Context context) {
        contentText.setText(context.getResources().getString(R.string.cg));
        topView.setText(context.getResources().getString(R.string.fu));
        bottomView.setText(context.getResources().getString(R.string.eo));
    }

    public void setListener(OnClickListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(contentView);                                                    // 设置该对话框的视图
        setCanceledOnTouchOutside(false);                                               // 点击对话框外面时对话框不消失
        topView.setOnClickListener(this);
        bottomView.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Both callbacks receive the clicked view, and no dismiss happens here.
        switch (v.getId()) {
            case R.id.tv_top:
                if (listener != null) {
                    listener.onTopClick(v);
                }
                break;
            case R.id.tv_bottom:
                if (listener != null) {
                    listener.onBottomClick(v);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Consuming the back key keeps the dialog open; every other key gets the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    public void setPrice(String price) {
        // A null or empty price hides the row with GONE so it takes no space; a value such as "20"
        // is written into the row and made visible.
        if (!TextUtils.isEmpty(price)) {
            priceView.setText(price);
            priceView.setVisibility(View.VISIBLE);
        } else {
            priceView.setVisibility(View.GONE);
        }
    }

    /**
     * Callback for the top and bottom buttons.
     */
    public interface OnClickListener {
        void onTopClick(View v);

        void onBottomClick(View v);
    }
}
