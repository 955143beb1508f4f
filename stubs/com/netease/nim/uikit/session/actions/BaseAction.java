// Stand-in for the NIM UIKit (not in the tree): a button of the chat screen's action panel. The
// chat screen gives it its container (activity, other account, session type) and its place in the
// panel; a screen it starts for a result comes back through the chat screen with the request code
// made by makeRequestCode. sendMessage sends through MsgService. Amount buttons (red envelopes)
// are made from their text and can be selected or made unclickable.
package com.netease.nim.uikit.session.actions;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.io.Serializable;

public abstract class BaseAction implements Serializable {

    private final int iconResId;
    private final int titleId;
    private final String text;
    private final String allText;

    private transient Activity activity;
    private String account;
    private SessionTypeEnum sessionType;

    /** Place of this action in the panel. */
    protected int position;

    private boolean selected;
    private boolean clickable = true;
    private transient TextView redPacketEnvelopeTV;

    protected BaseAction(int iconResId, int titleId) {
        this.iconResId = iconResId;
        this.titleId = titleId;
        this.text = null;
        this.allText = null;
    }

    protected BaseAction(String text, String allText) {
        this.iconResId = 0;
        this.titleId = 0;
        this.text = text;
        this.allText = allText;
    }

    public abstract void onClick(Context context);

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    public boolean hasSelectedIcon() {
        return false;
    }

    public void setContainer(Activity activity, String account, SessionTypeEnum sessionType, int position) {
        this.activity = activity;
        this.account = account;
        this.sessionType = sessionType;
        this.position = position;
    }

    public Activity getActivity() {
        return activity;
    }

    public String getAccount() {
        return account;
    }

    public SessionTypeEnum getSessionType() {
        return sessionType;
    }

    public int getIconResId() {
        return iconResId;
    }

    public int getTitleId() {
        return titleId;
    }

    public String getText() {
        return text;
    }

    public String getAllText() {
        return allText;
    }

    /** Request code that tells the chat screen which action asked: (position + 1) in the high byte. */
    protected int makeRequestCode(int requestCode) {
        return ((position + 1) << 8) + (requestCode & 0xff);
    }

    /** The action that made a request code, or -1 if none did. */
    public static int actionIndexOf(int requestCode) {
        return (requestCode >> 8) - 1;
    }

    /** The request code an action asked for, without the action part. */
    public static int requestCodeOf(int requestCode) {
        return requestCode & 0xff;
    }

    protected void sendMessage(IMMessage message) {
        NIMClient.getService(MsgService.class).sendMessage(message, false);
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public boolean isClickable() {
        return clickable;
    }

    public void setClickable(boolean clickable) {
        this.clickable = clickable;
    }

    public TextView getRedPacketEnvelopeTV() {
        return redPacketEnvelopeTV;
    }

    public void setRedPacketEnvelopeTV(TextView textView) {
        this.redPacketEnvelopeTV = textView;
    }
}
