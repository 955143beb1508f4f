// Stand-in for the NIM UIKit (not in the tree): the row of a text message, also used for any
// message no other holder is registered for (it then shows the message's text, or the kind of
// content it carries), with the red envelope it came with. Tapping a video message plays it.
package com.netease.nim.uikit.session.viewholder;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;
import com.netease.nim.uikit.session.activity.WatchVideoActivity2;
import com.netease.nim.uikit.session.emoji.MoonUtil;
import com.netease.nimlib.sdk.msg.attachment.VideoAttachment;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;

public class MsgViewHolderText extends MsgViewHolderBase {

    private TextView bodyTextView;

    public MsgViewHolderText(BaseMultiItemFetchLoadAdapter adapter) {
        super(adapter);
    }

    @Override
    protected int getContentResId() {
        return 0;
    }

    @Override
    protected void inflateContentView() {
        bodyTextView = new TextView(context);
        bodyTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        bodyTextView.setPadding(dp(12), dp(8), dp(12), dp(8));
        bodyTextView.setMaxWidth((int) (0.7 * context.getResources().getDisplayMetrics().widthPixels));
        contentContainer.addView(bodyTextView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    @Override
    protected void bindContentView() {
        String text = message.getContent();
        if (TextUtils.isEmpty(text) && message.getMsgType() != MsgTypeEnum.text) {
            text = "[" + message.getMsgType().name() + "]";
        }
        MoonUtil.identifyFaceExpression(context, bodyTextView, text, 0);
        GradientDrawable bubble = new GradientDrawable();
        bubble.setCornerRadius(dp(6));
        bubble.setColor(isReceivedMessage() ? Color.WHITE : 0xFF9EEA6A);
        bodyTextView.setBackground(bubble);
        bodyTextView.setTextColor(Color.BLACK);
        addRedPacketEnvelope(contentContainer);
    }

    @Override
    protected void onItemClick() {
        if (message.getAttachment() instanceof VideoAttachment) {
            WatchVideoActivity2.start(context, message);
        }
    }
}
