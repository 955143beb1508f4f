/*
 * A dialog that collects a message and three gift amounts (SMS count, audio minutes, video
 * minutes) and passes them to a listener as a SendGiftPackRequestBean. The constructor inflates
 * the layout and attaches one shared AmountWatcher to all three amount fields. On every edit the
 * watcher re-checks all three fields, lowers any value above 2000 to 2000 and turns the confirm
 * button on or off. show() clears the inputs before each display, and confirm builds a fresh
 * request from the current text. Close and confirm only call the listener; the dialog never
 * dismisses itself.
 */
package com.belrilor.android.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.iveryone.app.android.R;
import com.belrilor.android.data.bean.memberplan.SendGiftPackRequestBean;

public class GiveAwayDialog2 extends Dialog implements View.OnClickListener{

    /**
     * Kept so enableConfirm and disableConfirm can resolve color resources.
     */
    private Context context;
    private TextView titleView;
    private ImageView closeButton;
    private EditText messageInput;
    private EditText smsAmountInput;
    private EditText audioAmountInput;
    private EditText videoAmountInput;
    private TextView confirmButton;
    private View contentView;

    private TextView unitView;


    /**
     * Holds the most recently built request; each confirm click replaces it with a new object.
     */
    private SendGiftPackRequestBean giftRequest;

    /**
     * When this is null, close and confirm clicks do nothing.
     */
    public OnClickListener listener;

    /**
     * Views are looked up here rather than in onCreate because show() writes to the inputs before
     * super.show() runs onCreate.
     */
    public GiveAwayDialog2(Context context) {
        super(context, R.style.f_);
        this.context = context;
        LayoutInflater inflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        if(inflater != null){
            contentView = inflater.inflate(R.layout.dp, null);
            titleView = (TextView) contentView.findViewById(R.id.tv_title);
            closeButton = (ImageView) contentView.findViewById(R.id.iv_give_away_close);
            messageInput = (EditText) contentView.findViewById(R.id.et_leave_message);
            smsAmountInput = (EditText) contentView.findViewById(R.id.et_give_away_msg_amount);
            audioAmountInput = (EditText) contentView.findViewById(R.id.et_give_away_audio_amount);
            videoAmountInput = (EditText) contentView.findViewById(R.id.et_give_away_video_amount);
            confirmButton = (TextView) contentView.findViewById(R.id.confirm_give_away);
            unitView = (TextView) contentView.findViewById(R.id.tv_unit);

            // One watcher serves all three fields, so an edit to any of them re-evaluates the
            // combined state.
            AmountWatcher watcher = new AmountWatcher();
            smsAmountInput.addTextChangedListener(watcher);
            audioAmountInput.addTextChangedListener(watcher);
            videoAmountInput.addTextChangedListener(watcher);

        }

        // An outside touch cancels through Dialog itself, so listener.onCloseClick is not called
        // on that path.
        this.setCanceledOnTouchOutside(true);

        closeButton.setOnClickListener(this);
        confirmButton.setOnClickListener(this);
    }

    /**
     * Both states use the same text color; only the background, enabled and clickable flags
     * differ.
     */
    private void enableConfirm(){
        confirmButton.setBackgroundResource(R.drawable.av);
        confirmButton.setTextColor(context.getResources().getColor(R.color.h5));
        confirmButton.setEnabled(true);
        confirmButton.setClickable(true);
    }

    private void disableConfirm(){
        confirmButton.setBackgroundResource(R.drawable.aw);
        confirmButton.setTextColor(context.getResources().getColor(R.color.h5));
        confirmButton.setEnabled(false);
        confirmButton.setClickable(false);
    }


    /**
     * Each field is trimmed; an empty amount becomes 0 and anything else goes through
     * Integer.parseInt. Example: SMS "  15 ", audio "" and video "3" give 15, 0 and 3. The message
     * is trimmed but otherwise sent as typed.
     */
    private SendGiftPackRequestBean buildGiftRequest(){
        giftRequest = new SendGiftPackRequestBean();
        giftRequest.setContent(messageInput.getText().toString().trim());
        if(TextUtils.isEmpty(smsAmountInput.getText().toString().trim())){
            giftRequest.setSms_num(0);
        }else{
            giftRequest.setSms_num(Integer.parseInt(smsAmountInput.getText().toString().trim()));
        }

        if(TextUtils.isEmpty(audioAmountInput.getText().toString().trim())){
            giftRequest.setAudio_minutes(0);
        }else{
            giftRequest.setAudio_minutes(Integer.parseInt(audioAmountInput.getText().toString().trim()));
        }

        if(TextUtils.isEmpty(videoAmountInput.getText().toString().trim())){
            giftRequest.setVideo_minutes(0);
        }else{
            giftRequest.setVideo_minutes(Integer.parseInt(videoAmountInput.getText().toString().trim()));
        }

        return giftRequest;
    }

    public void setListener(OnClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.iv_give_away_close:
                if(listener != null){
                    listener.onCloseClick(view);
                }
                break;
            case R.id.confirm_give_away:
                if(listener != null){
                    // The request is built at click time, so it reflects the text as it stands
                    // when confirm is tapped.
                    listener.onConfirm(view, buildGiftRequest());
                }
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(contentView);
    }


    @Override
    public void show() {
        // Each amount clear fires AmountWatcher. With all three empty the watcher takes the
        // disable branch, so every showing starts with confirm disabled. The message field has no
        // watcher.
        messageInput.setText("");
        smsAmountInput.setText("");
        audioAmountInput.setText("");
        videoAmountInput.setText("");
        super.show();
    }

    public interface OnClickListener{
        void onCloseClick(View view);
        void onConfirm(View view ,SendGiftPackRequestBean request);
    }

    /**
     * Only onTextChanged does any work; the other two callbacks are empty.
     */
    private class AmountWatcher implements TextWatcher{

        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            // Reads all three fields instead of the changed text passed in, so the decision covers
            // every field together.
            String msgAmount = smsAmountInput.getText().toString().trim();
            String audioAmount = audioAmountInput.getText().toString().trim();
            String videoAmount = videoAmountInput.getText().toString().trim();
            if((msgAmount.length() > 0 && Integer.parseInt(msgAmount) > 2000)
                    ||(audioAmount.length() > 0 && Integer.parseInt(audioAmount) > 2000)
                    ||(videoAmount.length() > 0 && Integer.parseInt(videoAmount) > 2000)){
                // This branch is taken whenever any field exceeds 2000, even if another is in range.
                // Example: SMS "2500" with the others empty.
                enableConfirm();

                // setText re-enters onTextChanged. On that pass "2000" falls in 1 to 2000 and
                // takes the in-range branch, so "2500" ends as "2000" with confirm enabled.
                if(msgAmount.length() > 0 && Integer.parseInt(msgAmount) > 2000){
                    smsAmountInput.setText("2000");
                }

                if(audioAmount.length() > 0 && Integer.parseInt(audioAmount) > 2000){
                    audioAmountInput.setText("2000");
                }

                if(videoAmount.length() > 0 && Integer.parseInt(videoAmount) > 2000){
                    videoAmountInput.setText("2000");
                }
            }else if((msgAmount.length() > 0 && Integer.parseInt(msgAmount) >= 1 &&  Integer.parseInt(msgAmount)<= 2000)
                    ||(audioAmount.length() > 0 && Integer.parseInt(audioAmount) >= 1 &&  Integer.parseInt(audioAmount)<= 2000)
                    ||(videoAmount.length() > 0 && Integer.parseInt(videoAmount) >= 1 &&  Integer.parseInt(videoAmount)<= 2000)
                    ){
                enableConfirm();
            }else{
                // Reached when every field is empty or 0.
                disableConfirm();
            }

        }

        @Override
        public void afterTextChanged(Editable editable) {

        }
    }
}
