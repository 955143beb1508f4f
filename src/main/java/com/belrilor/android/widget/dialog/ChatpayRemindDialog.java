/*
 * Shows the message, audio and video chat prices from a ChatStaticsCost and closes when its
 * acknowledge button is tapped. Each row has a price layout and a separate label, and bindCost
 * shows one and hides the other. The label reads free when the price parses to zero, or not
 * enabled when the audio or video switch is the string "0". Views are bound by ButterKnife in
 * onCreate, so bindCost must run after the dialog has been created.
 */
package com.belrilor.android.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.iveryone.app.android.R;
import com.belrilor.android.data.format.ContactSearchHelper;
import com.belrilor.android.data.bean.chat.ChatStaticsCost;

/**
 * 聊币消耗说明
 */

public class ChatpayRemindDialog extends Dialog{

    @BindView(R.id.main_user_detail_charging_msg)
    TextView mChargingMsg;
    @BindView(R.id.main_user_detail_charging_audio)
    TextView mChargingAudio;
    @BindView(R.id.main_user_detail_charging_video)
    TextView mChargingVideo;
    @BindView(R.id.main_user_detail_charging_msg_layout)
    LinearLayout mChargingMsgLayout;
    @BindView(R.id.main_user_detail_charging_msg_no_open)
    TextView mChargingMsgNoOpen;
    @BindView(R.id.main_user_detail_charging_audio_layout)
    LinearLayout mChargingAudioLayout;
    @BindView(R.id.main_user_detail_charging_audio_no_open)
    TextView mChargingAudioNoOpen;
    @BindView(R.id.main_user_detail_charging_video_layout)
    LinearLayout mChargingVideoLayout;
    @BindView(R.id.main_user_detail_charging_video_no_open)
    TextView mChargingVideoNoOpen;

    private View contentView;
    public ChatpayRemindDialog(@NonNull Context context) {
        super(context, R.style.dm);
        LayoutInflater inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        if (inflater != null) {
            contentView = inflater.inflate(R.layout.dd, null);
        }
    }

    public void bindCost(ChatStaticsCost cost){
        // A null cost leaves every row as it was.
        if (cost == null) return ;
        String msg_cost = cost.getSend();
        // Float.valueOf throws on null and on non-numeric text, and the empty catch keeps 0, so
        // "abc" becomes 0 and the row shows the free label.
        float msgCost = 0;
        try {
            msgCost = Float.valueOf(msg_cost);
        } catch (Exception e) {

        }
        if (msgCost == 0) {
            // Both views of a row are set in every branch, so reusing the dialog with new costs
            // leaves no visibility from an earlier call.
            mChargingMsgLayout.setVisibility(View.GONE);
            mChargingMsgNoOpen.setVisibility(View.VISIBLE);
            mChargingMsgNoOpen.setText("免费");
            mChargingMsgNoOpen.setTextColor(getContext().getResources().getColor(R.color.hr));
        } else {
            mChargingMsgLayout.setVisibility(View.VISIBLE);
            mChargingMsgNoOpen.setVisibility(View.GONE);
            // A non-zero price such as "1.5" becomes 1.5f, is formatted by ContactSearchHelper's
            // formatTwoDecimals and gets the 元 suffix.
            mChargingMsg.setText(ContactSearchHelper.getInstance().formatTwoDecimals(msgCost) + "元");
        }

        // 音频相关
        String audiochat_switch = cost.getAudiochat_switch();
        // Only the exact string "0" counts as off; null or any other value falls through to the
        // price check, and the off state wins even when a price is set.
        if (String.valueOf(0).equals(audiochat_switch)) {
            mChargingAudioNoOpen.setVisibility(View.VISIBLE);
            mChargingAudioLayout.setVisibility(View.GONE);
            mChargingAudioNoOpen.setText("未开启");
            mChargingAudioNoOpen.setTextColor(getContext().getResources().getColor(R.color.hr));
        } else {
            String minimal_audiochat = cost.getMinimal_audiochat();
            float audio_cost = 0;
            try {
                audio_cost = Float.valueOf(minimal_audiochat);
            } catch (Exception e) {

            }
            // Same parse rule as the message price: with the switch at "1" and an empty minimal
            // price, the row shows the free label.
            if (audio_cost == 0) {
                mChargingAudioNoOpen.setVisibility(View.VISIBLE);
                mChargingAudioLayout.setVisibility(View.GONE);
                mChargingAudioNoOpen.setText("免费");
                mChargingAudioNoOpen.setTextColor(getContext().getResources().getColor(R.color.hr));
            } else {
                mChargingAudioNoOpen.setVisibility(View.GONE);
                mChargingAudioLayout.setVisibility(View.VISIBLE);
                mChargingAudio.setText(ContactSearchHelper.getInstance().formatTwoDecimals(audio_cost) + "元");
            }
        }

        // 视频相关
        String videochat_switch = cost.getVideochat_switch();
        // Follows the same switch-then-price rules as audio, using the video switch and minimal
        // price.
        if (String.valueOf(0).equals(videochat_switch)) {
            mChargingVideoNoOpen.setVisibility(View.VISIBLE);
            mChargingVideoLayout.setVisibility(View.GONE);
            mChargingVideoNoOpen.setText("未开启");
            mChargingVideoNoOpen.setTextColor(getContext().getResources().getColor(R.color.hr));
        } else {
            String minimal_videochat = cost.getMinimal_videochat();
            float video_cost = 0;
            try {
                video_cost = Float.valueOf(minimal_videochat);
            } catch (Exception e) {

            }
            if (video_cost == 0) {
                mChargingVideoNoOpen.setVisibility(View.VISIBLE);
                mChargingVideoLayout.setVisibility(View.GONE);
                mChargingVideoNoOpen.setText("免费");
                mChargingVideoNoOpen.setTextColor(getContext().getResources().getColor(R.color.hr));
            } else {
                mChargingVideoNoOpen.setVisibility(View.GONE);
                mChargingVideoLayout.setVisibility(View.VISIBLE);
                mChargingVideo.setText(ContactSearchHelper.getInstance().formatTwoDecimals(video_cost) + "元");
            }
        }
    }

    @OnClick(R.id.dialog_chat_pay_remind_know)
    void click() {
        // Unlike dismiss, cancel also notifies any OnCancelListener; with the back key and outside
        // touches disabled in onCreate, this button is the dialog's only way to close itself.
        cancel();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(contentView);
        ButterKnife.bind(this, contentView);
        setCanceledOnTouchOutside(false);
        setCancelable(false);

        // Fixed width from a dimension resource, truncated to whole pixels, with the height
        // wrapping the content.
        getWindow().setLayout(getContext().getResources().getDimensionPixelOffset(R.dimen.amc), WindowManager.LayoutParams.WRAP_CONTENT);
    }

}
