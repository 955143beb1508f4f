/*
 * Shows an automatic red-envelope receipt notice as a single text line in the chat list. The text
 * comes from the message content when there is any. Otherwise it comes from the msg of the
 * auto-receive attachment rebuilt from its JSON, and failing that from a fixed fallback string. It
 * is then rendered with emoji and tag spans and clickable links.
 */
package com.belrilor.android.im.session.viewholder;

import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ImageSpan;
import android.widget.TextView;

import com.iveryone.app.android.R;
import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;
import com.netease.nim.uikit.session.emoji.MoonUtil;
import com.netease.nim.uikit.session.viewholder.MsgViewHolderBase;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.belrilor.android.im.session.extension.AutoReceiveRedEnvelopeAttachment;
import com.belrilor.android.im.session.extension.CustomAttachParser;

public class MsgViewHolderAutoReceive extends MsgViewHolderBase {

    protected TextView notificationTextView;

    public MsgViewHolderAutoReceive(BaseMultiItemFetchLoadAdapter adapter) {
        super(adapter);
    }

    @Override
    protected int getContentResId() {
        return R.layout.message_item_auto_receive;
    }

    @Override
    protected void inflateContentView() {
        notificationTextView = view.findViewById(R.id.message_item_notification_label);
    }

    @Override
    protected void bindContentView() {
        String msgT = null;
        if (TextUtils.isEmpty(message.getContent())) {
            MsgAttachment attchment = message.getAttachment();
            // The attachment is turned into JSON and parsed again by CustomAttachParser; the cast
            // relies on the parser returning an AutoReceiveRedEnvelopeAttachment for this message.
            if (attchment != null && !TextUtils.isEmpty(attchment.toJson(true))) {
                CustomAttachParser attachParser = new CustomAttachParser();
                AutoReceiveRedEnvelopeAttachment attachment = (AutoReceiveRedEnvelopeAttachment) attachParser.parse(attchment.toJson(true));
                msgT = attachment.getAutoBean().getMsg();
            } else {
                msgT = "未知通知提醒";
            }
        } else {
            msgT = message.getContent();
        }
        handleTextNotification(msgT);
    }

    @Override
    protected boolean isMiddleItem() {
        return true;
    }

    private void handleTextNotification(String text) {
        MoonUtil.identifyFaceExpressionAndATags(context, notificationTextView, text, ImageSpan.ALIGN_BOTTOM);
        // LinkMovementMethod makes clickable spans in the rendered text react to taps.
        notificationTextView.setMovementMethod(LinkMovementMethod.getInstance());
    }
}
