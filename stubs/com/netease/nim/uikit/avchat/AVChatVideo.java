// Stand-in for the NIM UIKit (not in the tree): the video-call screen. No video is rendered here (a
// device), so it is a plain panel laid over the call screen while a video state is on: a dark video
// area (a tap on it goes to the surface's touch callback), a status line and the buttons of the
// state: hang up while calling out or talking, refuse and answer while being called, and a
// recharge button on the low-balance warnings. HIDE_ALL_VIDEO shows or hides the panel's controls.
package com.netease.nim.uikit.avchat;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belrilor.android.data.bean.avchat.AVChatCallResultInfo;
import com.belrilor.android.widget.dialog.ReChargeDialog;
import com.netease.nim.uikit.avchat.constant.CallStateEnum;

public class AVChatVideo {

    public interface OutgoingCallHangupListener {
        void onOutgoingCallHangup();
    }

    private final Context context;
    private final View root;
    private final AVChatUIListener listener;
    private final AVChatUI manager;
    private OutgoingCallHangupListener outgoingCallHangupListener;

    private FrameLayout panel;
    private LinearLayout controls;
    private TextView statusView;
    private TextView peerVideoView;
    private Button hangUpButton;
    private Button refuseButton;
    private Button receiveButton;
    private Button rechargeButton;
    private CallStateEnum state;
    private ReChargeDialog reChargeDialog;

    AVChatVideo(Context context, View root, AVChatUIListener listener, AVChatUI manager) {
        this.context = context;
        this.root = root;
        this.listener = listener;
        this.manager = manager;
    }

    public void setOutgoingCallHangupListener(OutgoingCallHangupListener listener) {
        this.outgoingCallHangupListener = listener;
    }

    /**
     * This stub builds its panel in code and adds it to root's parent, unlike the kit's
     * AVChatVideo, which finds its controls inside the root layout; when root has no ViewGroup
     * parent, nothing is built and every later state change leaves the screen as it is.
     */
    private void build() {
        if (panel != null || !(root.getParent() instanceof ViewGroup)) {
            return;
        }
        panel = new FrameLayout(context);
        panel.setBackgroundColor(Color.BLACK);
        panel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                manager.onVideoAreaTouched();
            }
        });
        peerVideoView = new TextView(context);
        peerVideoView.setTextColor(Color.WHITE);
        peerVideoView.setGravity(Gravity.CENTER);
        panel.addView(peerVideoView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));

        controls = new LinearLayout(context);
        controls.setOrientation(LinearLayout.VERTICAL);
        controls.setGravity(Gravity.CENTER_HORIZONTAL);
        statusView = new TextView(context);
        statusView.setTextColor(Color.WHITE);
        controls.addView(statusView);
        LinearLayout buttons = new LinearLayout(context);
        buttons.setGravity(Gravity.CENTER);
        refuseButton = button(buttons, "拒绝", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onRefuse();
            }
        });
        receiveButton = button(buttons, "接听", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onReceive();
            }
        });
        hangUpButton = button(buttons, "挂断", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (state == CallStateEnum.OUTGOING_VIDEO_CALLING && outgoingCallHangupListener != null) {
                    outgoingCallHangupListener.onOutgoingCallHangup();
                    manager.hangUp();
                } else {
                    listener.onHangUp();
                }
            }
        });
        rechargeButton = button(buttons, "充值", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showRechargeDialog();
            }
        });
        controls.addView(buttons);
        panel.addView(controls, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        ((ViewGroup) root.getParent()).addView(panel, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
    }

    private Button button(LinearLayout row, String text, View.OnClickListener click) {
        Button button = new Button(context);
        button.setText(text);
        button.setOnClickListener(click);
        row.addView(button);
        return button;
    }

    void onCallStateChange(AVChatCallResultInfo info, CallStateEnum newState) {
        if (CallStateEnum.isAudioMode(newState)) {
            if (panel != null) {
                panel.setVisibility(View.GONE);
            }
            return;
        }
        build();
        if (panel == null) {
            return;
        }
        panel.setVisibility(View.VISIBLE);
        if (newState == CallStateEnum.HIDE_ALL_VIDEO) {
            controls.setVisibility(controls.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
            return;
        }
        if (newState.isWarning()) {
            rechargeButton.setVisibility(View.VISIBLE);
            if (info != null && !TextUtils.isEmpty(info.getPopup_notice_string())) {
                statusView.setText(info.getPopup_notice_string());
            }
            return;
        }
        state = newState;
        rechargeButton.setVisibility(View.GONE);
        boolean incoming = newState == CallStateEnum.INCOMING_VIDEO_CALLING;
        refuseButton.setVisibility(incoming ? View.VISIBLE : View.GONE);
        receiveButton.setVisibility(incoming ? View.VISIBLE : View.GONE);
        hangUpButton.setVisibility(incoming ? View.GONE : View.VISIBLE);
        String peer = manager.getAccount();
        switch (newState) {
            case OUTGOING_VIDEO_CALLING:
                statusView.setText("正在等待 " + peer + " 接受视频邀请");
                break;
            case INCOMING_VIDEO_CALLING:
                statusView.setText(peer + " 邀请你视频通话");
                break;
            case VIDEO_CONNECTING:
                statusView.setText("连接中…");
                break;
            default:
                statusView.setText(info != null && info.getPay_notice_string() != null ? info.getPay_notice_string() : "视频通话中");
                break;
        }
    }

    void peerVideoOn() {
        if (peerVideoView != null) {
            peerVideoView.setText("");
        }
    }

    void peerVideoOff() {
        if (peerVideoView != null) {
            peerVideoView.setText("对方已关闭摄像头");
        }
    }

    void closeSession() {
        if (panel != null) {
            panel.setVisibility(View.GONE);
        }
    }

    private void showRechargeDialog() {
        if (reChargeDialog == null) {
            reChargeDialog = new ReChargeDialog((Activity) context);
            reChargeDialog.setOnRechargeListener(new ReChargeDialog.OnClickListener() {
                @Override
                public void onRechargeClose(View v) {
                    reChargeDialog.cancelToast();
                    reChargeDialog.cancel();
                }

                @Override
                public void onRechargeSure() {
                    reChargeDialog.cancelToast();
                    reChargeDialog.cancel();
                }
            });
        }
        reChargeDialog.reset();
        reChargeDialog.setChatMode(false, manager.getAccount(), "video");
    }

    public void cancelRechargeDialog() {
        if (reChargeDialog != null && reChargeDialog.isShowing()) {
            reChargeDialog.cancelToast();
            reChargeDialog.cancel();
        }
    }
}
