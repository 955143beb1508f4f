/*
 * Shows a sticker chat message as a thumbnail loaded from the URL and size in its sticker
 * attachment, and opens a full-screen sticker view when tapped. inflateContentView must run before
 * binding so that thumbnail and stickerLayout are set. bindContentView and onItemClick read the
 * same three attachment fields in the same way.
 */
package com.belrilor.android.im.session.viewholder;

import android.content.Intent;
import android.widget.FrameLayout;

import com.iveryone.app.android.R;
import com.netease.nim.uikit.common.ui.imageview.MsgThumbImageView;
import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;
import com.netease.nim.uikit.session.viewholder.MsgViewHolderThumbBase;
import com.belrilor.android.im.activity.StickerShowActivity;
import com.belrilor.android.im.session.extension.EmojiCollectedAttachment;
import com.belrilor.android.im.session.sticker.StickerInfo;
import com.belrilor.android.util.ImageUtil;

public class MsgViewHolderSticker extends MsgViewHolderThumbBase {
    /**
     * Found once in inflateContentView and passed to addRedPacketEnvelope on every bind.
     */
    private FrameLayout stickerLayout;

    public MsgViewHolderSticker(BaseMultiItemFetchLoadAdapter adapter) {
        super(adapter);
    }

    @Override
    protected void bindContentView() {
        // A null attachment returns early, so the view keeps whatever the holder last showed.
        EmojiCollectedAttachment attachment = (EmojiCollectedAttachment) message.getAttachment();

        if (attachment == null){
            return;
        }
        // If the sticker info is missing, the empty URL and 0x0 size are still passed on, so the
        // image load and the launch both run with these defaults.
        int width = 0;
        int height = 0;
        String url = "";

        StickerInfo chatEmojiBean = attachment.getChatEmojiBean();

        if (chatEmojiBean != null) {
            url = chatEmojiBean.getUrl();
            width = chatEmojiBean.getW();
            height = chatEmojiBean.getH();
        }

        ImageUtil.getInstance().loadUrl(context, url, thumbnail, width, height, 0);

        addRedPacketEnvelope(stickerLayout);
    }

    @Override
    protected int getContentResId() {
        return R.layout.km;
    }

    @Override
    protected void inflateContentView() {
        thumbnail = (MsgThumbImageView) findViewById(R.id.message_item_thumb_thumbnail);
        // Caps the thumbnail width at the base class's maximum image edge.
        thumbnail.setMaxWidth(getImageMaxEdge());
        stickerLayout = (FrameLayout) findViewById(R.id.chat_sticker_layout);
    }

    /**
     * Both sides return 0, so no bubble background resource is given for either direction.
     */
    @Override
    protected int leftBackground() {
        return 0;
    }

    @Override
    protected int rightBackground() {
        return 0;
    }

    @Override
    protected String thumbFromSourceFile(String path) {
        // The source path is returned unchanged, so the local file itself serves as the thumbnail.
        return path;
    }

    @Override
    protected void onItemClick() {
        EmojiCollectedAttachment attachment = (EmojiCollectedAttachment) message.getAttachment();

        if (attachment == null){
            return;
        }

        int width = 0;
        int height = 0;
        String url = "";

        StickerInfo chatEmojiBean = attachment.getChatEmojiBean();

        if (chatEmojiBean != null) {
            url = chatEmojiBean.getUrl();
            width = chatEmojiBean.getW();
            height = chatEmojiBean.getH();
        }
        Intent intent = new Intent(context, StickerShowActivity.class);
        intent.putExtra("sticker_url", url);
        intent.putExtra("sticker_width", width);
        intent.putExtra("sticker_height", height);
        // The new-task flag lets startActivity succeed when context is not an Activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
