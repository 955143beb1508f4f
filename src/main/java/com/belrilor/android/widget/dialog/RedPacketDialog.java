/*
 * Shows a red packet attached to an IM message. The caller supplies the message and a params map,
 * which fills in the sender's avatar and name. A check result passed later to onRedPacketChecked
 * decides whether the open button or an expired notice is shown. In a one-to-one session, tapping
 * open reads the chat id, message id, timestamp and the amount from the message's remote
 * extension, and hands them with this dialog to RedPacketPresenter2. Views are bound in onCreate,
 * so setParams, onRedPacketChecked and showDeprecated need the dialog created first, and
 * setMessage must precede anything that reads the session type.
 */
package com.belrilor.android.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.iveryone.app.android.R;
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.belrilor.android.data.bean.singlechat.ChatCheckRedPacketResult;
import com.belrilor.android.listener.NoRepeatClickListener;
import com.belrilor.android.presenter.RedPacketPresenter2;
import com.belrilor.android.util.ImageUtil;
import com.belrilor.lib.glide.transform.CircleCropTransformation;

import java.util.Map;

public class RedPacketDialog extends Dialog {


    @BindView(R.id.dialog_red_packet_team_details)
    TextView mTeamRedPacketDetails;
    private Context context;
    /**
     * Keys read from this map are IconKey and NameKey for display, and chatid, msgid and timestamp
     * when opening. Values are cast without checks, so a wrong type throws ClassCastException.
     */
    Map<String, Object> params;
    private IMMessage message;

    @BindView(R.id.dialog_red_packet_close)
    ImageView mClose;
    @BindView(R.id.dialog_red_packet_avatar)
    ImageView avatar;
    @BindView(R.id.dialog_red_packet_open)
    ImageView open;
    @BindView(R.id.dialog_red_packet_name)
    TextView mName;
    @BindView(R.id.dialog_red_packet_tip)
    TextView mTip;
    @BindView(R.id.dialog_red_packet_deprecated)
    TextView mDeprecated;
    @BindView(R.id.dialog_red_packet_open_ll)
    LinearLayout mOpenLL;
    private View contentView;

    public RedPacketDialog(@NonNull Context context) {
        super(context, R.style.dm);
        this.context = context;
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        if (inflater != null) {
            contentView = inflater.inflate(R.layout.dw, null);
        }
    }

    private void populateInfo() {
        // A null or empty map leaves the avatar and name untouched. Otherwise the avatar is loaded
        // with a circular crop and the name is set even if it is null.
        if (params != null && params.size() > 0) {
            String iconUrl = (String) params.get("IconKey");
            ImageUtil.getInstance().loadUrl(context, iconUrl, avatar, R.mipmap.bp, new CircleCropTransformation(getContext()));
            String name = (String) params.get("NameKey");
            mName.setText(name);
        }
    }

    public void setMessage(IMMessage message) {
        this.message = message;
    }

    public void onRedPacketChecked(Object body) {
        // A null message throws here. Only one-to-one sessions change the view; for a team session
        // the method returns without touching anything.
        if (message.getSessionType() == SessionTypeEnum.P2P) {
            // The body is cast unchecked, so anything other than a ChatCheckRedPacketResult throws
            // ClassCastException.
            ChatCheckRedPacketResult result = ((ChatCheckRedPacketResult) body);
            if (result != null) {
                String msg = result.getMsg();
                mTip.setText(msg);
                //status  -1:已过期   0:未领取
                String status = result.getStatus();
                if (!TextUtils.isEmpty(status)) {
                    // Statuses other than the two listed leave both views' visibility as it was,
                    // although the tip text has already been replaced above.
                    switch (status) {
                        case "-1":
                            showDeprecated(true);
                            break;
                        case "0":
                            showDeprecated(false);
                            break;
                    }
                }
            }
        } else if (message.getSessionType() == SessionTypeEnum.Team) {
        }
    }

    public void setParams(Map<String, Object> params) {
        // The map is stored and displayed immediately, so this must run after onCreate has bound
        // avatar and mName.
        this.params = params;
        populateInfo();
    }

    public void showDeprecated(boolean isDeprecated) {
        // Exactly one of the open row and the expired label is visible after each call.
        if (!isDeprecated) {
            mOpenLL.setVisibility(View.VISIBLE);
            mDeprecated.setVisibility(View.GONE);
        } else {
            mOpenLL.setVisibility(View.GONE);
            mDeprecated.setVisibility(View.VISIBLE);
        }
    }


    @OnClick({R.id.dialog_red_packet_close, R.id.dialog_red_packet_avatar})
    void click(View v) {
        // The avatar is wired to this method too but matches no case, so only the close button has
        // an effect here.
        switch (v.getId()) {
            case R.id.dialog_red_packet_close:
                dismiss();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(contentView);
        ButterKnife.bind(this, contentView);
        // Outside touches are ignored, but setCancelable is left at its default, so the back key
        // can still dismiss the dialog.
        setCanceledOnTouchOutside(false);
        // The open button is wired here by hand rather than through the binding class, which only
        // stores the view.
        open.setOnClickListener(new NoRepeatClickListener() {
            @Override
            public void onNoRepeatClick(View v) {
                if (message.getSessionType() == SessionTypeEnum.P2P) {
                    if (params != null && params.size() > 0) {
                        String chatId = (String) params.get("chatid");
                        String msgId = (String) params.get("msgid");
                        // String.valueOf accepts any stored type, so a Long 12345 becomes "12345",
                        // and a missing key becomes the text "null".
                        String timestamp = String.valueOf(params.get("timestamp"));
                        String formatAmount = "";
                        if (message.getRemoteExtension() != null && message.getRemoteExtension().size() > 0) {
                            // Appending "" turns the value into text, so a missing
                            // red_packet_money entry yields "null" instead of an exception.
                            formatAmount = message.getRemoteExtension().get("red_packet_money") + "";
                        }
                        RedPacketPresenter2 rpPresenter = new RedPacketPresenter2(context);
                        // A new presenter is created for each tap. The direction is fixed as
                        // incoming, and this dialog and the message are passed along with the ids.
                        rpPresenter.openRedPacket(chatId, msgId, timestamp, MsgDirectionEnum.In, SessionTypeEnum.P2P, formatAmount, RedPacketDialog.this, message);
                    }
                } else if (message.getSessionType() == SessionTypeEnum.Team) {
                    if (params != null && params.size() > 0) {
                        int groupID = (int) params.get("gid");
                        String msgId = (String) params.get("msgid");
                        int count = (int) params.get("timestamp");
                        String sender = (String) params.get("from");
                        if (message.getRemoteExtension() != null && message.getRemoteExtension().size() > 0) {
                            String formatAmount = message.getRemoteExtension().get("red_packet_money") + "";
                        }
                    }
                }
            }
        });
    }
}
