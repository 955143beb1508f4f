/*
 * Shows one sticker full size: the url and dimensions come from the launching intent's extras, and
 * setData hands them to ImageUtil to load into the image view, with the toolbar's right icon
 * hidden.
 */
package com.belrilor.android.im.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.iveryone.app.android.R;
import com.belrilor.android.ui.activity.ToolbarActivity;
import com.belrilor.android.util.ImageUtil;

/**
 * @Description: 贴纸展示 Activity
 */
public class StickerShowActivity extends ToolbarActivity {

    @BindView(R.id.sticker_show_imageview) ImageView mSticker;

    String stickerUrl = "";
    int stickerWidth = 0,stickerHeight = 0;

    @Override protected int getContentViewLayoutID()
    {
        return R.layout.c0;
    }

    @Override protected void getBundleExtras(Bundle extras)
    {
        super.getBundleExtras(extras);
        // A missing key gives null for the url and 0 for width and height, replacing the field
        // defaults.
        stickerUrl = extras.getString("sticker_url");
        stickerWidth = extras.getInt("sticker_width");
        stickerHeight = extras.getInt("sticker_height");
    }

    @Override protected void setToolbar()
    {
        mBack.setImageResource(R.mipmap.es);
        mRightIV.setImageResource(R.mipmap.d7);
        mRightIV.setVisibility(View.GONE);
        mVerticalDivider.setVisibility(View.GONE);
    }

    @Override protected void setData()
    {
        ImageUtil.getInstance().loadUrl(this,stickerUrl,mSticker,stickerWidth,stickerHeight,0);
    }

    @OnClick({R.id.toolbar_layout_right})
    public void more()
    {
        //更多
    }
}
