// Stand-in for the NIM UIKit (not in the tree): the base of a message row showing a picture in a
// MsgThumbImageView ("thumbnail"), at most getImageMaxEdge() wide. bindContentView shows the
// picture file of the message's attachment, fetching it through MsgService first when it is not
// on this device; subclasses may map the file (thumbFromSourceFile) or show something else.
package com.netease.nim.uikit.session.viewholder;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.netease.nim.uikit.common.ui.imageview.MsgThumbImageView;
import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.attachment.FileAttachment;
import com.netease.nimlib.sdk.msg.model.IMMessage;

public abstract class MsgViewHolderThumbBase extends MsgViewHolderBase {

    protected MsgThumbImageView thumbnail;

    public MsgViewHolderThumbBase(BaseMultiItemFetchLoadAdapter adapter) {
        super(adapter);
    }

    protected abstract String thumbFromSourceFile(String path);

    protected int getImageMaxEdge() {
        return (int) (0.5 * context.getResources().getDisplayMetrics().widthPixels);
    }

    @Override
    protected void bindContentView() {
        if (!(message.getAttachment() instanceof FileAttachment)) {
            thumbnail.setImageBitmap(null);
            return;
        }
        FileAttachment attachment = (FileAttachment) message.getAttachment();
        if (attachment.getPath() != null) {
            showPicture(attachment.getPath());
            return;
        }
        thumbnail.setImageBitmap(null);
        final IMMessage bound = message;
        NIMClient.getService(MsgService.class).downloadAttachment(bound, true).setCallback(new RequestCallback<Void>() {
            @Override
            public void onSuccess(Void param) {
                if (bound == message) {
                    showPicture(((FileAttachment) bound.getAttachment()).getPath());
                }
            }

            @Override
            public void onFailed(int code) {
            }

            @Override
            public void onException(Throwable exception) {
            }
        });
    }

    private void showPicture(String path) {
        String file = thumbFromSourceFile(path);
        int maxEdge = getImageMaxEdge();
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(file, bounds);
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = 1;
        int largest = Math.max(bounds.outWidth, bounds.outHeight);
        while (maxEdge > 0 && largest / (options.inSampleSize * 2) >= maxEdge) {
            options.inSampleSize *= 2;
        }
        Bitmap bitmap = BitmapFactory.decodeFile(file, options);
        thumbnail.setImageBitmap(bitmap);
    }
}
