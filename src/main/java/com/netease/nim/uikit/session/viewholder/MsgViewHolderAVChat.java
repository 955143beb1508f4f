/*
 * Shows a chat message that carries an AVChatAttachment as a call-type icon and a status line
 * inside a bubble. getContentResId names the layout and inflateContentView caches its three child
 * views. bindContentView then runs layoutByDirection, which picks the icon, background and text
 * color, followed by refreshContent, which sets the status text from the call state.
 */
package com.netease.nim.uikit.session.viewholder;

import android.graphics.Color;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.iveryone.app.android.R;
import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;
import com.netease.nim.uikit.common.util.sys.TimeUtil;
import com.netease.nimlib.sdk.avchat.constant.AVChatType;
import com.netease.nimlib.sdk.avchat.model.AVChatAttachment;
import com.belrilor.lib.util.Log;

public class MsgViewHolderAVChat extends MsgViewHolderBase {

    private ImageView typeImage;
    private TextView statusLabel;
    private LinearLayout llContent;

    public MsgViewHolderAVChat(BaseMultiItemFetchLoadAdapter adapter) {
        super(adapter);
    }


    @Override
    protected int getContentResId() {
        return R.layout.kg;
    }

    @Override
    protected void inflateContentView() {
        typeImage = (ImageView) findViewById(R.id.message_item_avchat_type_img);
        statusLabel = (TextView) findViewById(R.id.message_item_avchat_state);
        llContent = (LinearLayout) findViewById(R.id.message_item_avchat_content);
    }

    @Override
    protected void bindContentView() {
        // The cast assumes the attachment is an AVChatAttachment. A null attachment skips both
        // steps and leaves the views untouched.
        AVChatAttachment attachment = (AVChatAttachment) message.getAttachment();
        if(attachment != null) {
            // Both helpers use the views cached by inflateContentView, so that method must already
            // have run.
            layoutByDirection();
            refreshContent();
        }
    }

    /**
     * 手动设置布局参数
     */
    private void layoutByDirection() {
        AVChatAttachment attachment = (AVChatAttachment)message.getAttachment();
        int hight = statusLabel.getResources().getDimensionPixelOffset(R.dimen.a3i);
        int hight1 = statusLabel.getResources().getDimensionPixelOffset(R.dimen.a2_);
        int padding = statusLabel.getResources().getDimensionPixelOffset(R.dimen.w_);
        statusLabel.setGravity(Gravity.CENTER_VERTICAL);

        // The message's direction selects the bubble background and the text color. On each side,
        // the icon depends only on whether the call type is AUDIO; every other type gets the
        // second icon. Received messages take their text color from a color resource, and sent
        // messages use white.
        if (isReceivedMessage()) {  // 收到的消息
            if (attachment.getType() == AVChatType.AUDIO) {
                typeImage.setImageResource(R.mipmap.v);
            } else {
                typeImage.setImageResource(R.mipmap.fm);
            }
            llContent.setBackgroundResource(R.mipmap.fx);
            statusLabel.setTextColor(context.getResources().getColor(R.color.im));

        } else {  // 发送的消息
            if (attachment.getType() == AVChatType.AUDIO) {
                typeImage.setImageResource(R.mipmap.w);
            } else {
                typeImage.setImageResource(R.mipmap.fn);
            }
            llContent.setBackgroundResource(R.mipmap.fy);
            statusLabel.setTextColor(Color.WHITE);
        }
    }

    /**
     * 刷新消息
     */
    private void refreshContent() {
        String text = "";
        AVChatAttachment attachment = (AVChatAttachment) message.getAttachment();
        // A state with no case here leaves text as the empty string, and setText still runs. So a
        // reused holder shows no leftover status from an earlier message.
        switch (attachment.getState()) {
            case Success:
                // Only a successful call shows a duration. The fixed label is followed by
                // getDuration as formatted by TimeUtil.secToTime.
                text = "通话时长" + TimeUtil.secToTime(attachment.getDuration());

                Log.b("avchat_msg", "success && out");
                break;
            case Missed:
                text = context.getString(R.string.di);
                Log.b("avchat_msg", "missed && out");
                break;
            case Rejected:
                text = context.getString(R.string.cu);
                Log.b("avchat_msg", "rejected && out");
                break;
            case Canceled:
                text = context.getString(R.string.cy);
                Log.b("avchat_msg", "cancel && out");
                break;
        }
        statusLabel.setText(text);
    }
}
