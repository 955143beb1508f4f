// Stand-in for the NIM UIKit (not in the tree): the row of a picture message.
package com.netease.nim.uikit.session.viewholder;

import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.netease.nim.uikit.common.ui.imageview.MsgThumbImageView;
import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;

public class MsgViewHolderPicture extends MsgViewHolderThumbBase {

    public MsgViewHolderPicture(BaseMultiItemFetchLoadAdapter adapter) {
        super(adapter);
    }

    @Override
    protected int getContentResId() {
        // No layout is inflated here; the thumbnail is built in code below, while the NIM UIKit's
        // picture holder inflates its own layout.
        return 0;
    }

    @Override
    protected void inflateContentView() {
        thumbnail = new MsgThumbImageView(context);
        thumbnail.setAdjustViewBounds(true);
        thumbnail.setScaleType(ImageView.ScaleType.FIT_CENTER);
        thumbnail.setMaxWidth(getImageMaxEdge());
        thumbnail.setMaxHeight(getImageMaxEdge());
        contentContainer.addView(thumbnail, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    @Override
    protected String thumbFromSourceFile(String path) {
        return path;
    }
}
