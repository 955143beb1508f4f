/*
 * Shows a picture from a URL passed in the starting intent and lets the user delete it. The
 * toolbar's right button opens a delete dialog. Confirming it finishes the screen with RESULT_OK
 * and extras that name the action and the URL, and the caller handles the removal.
 */
package com.belrilor.android.ui.activity.mine.personal;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.iveryone.app.android.R;
import com.belrilor.android.ui.activity.ToolbarActivity;
import com.belrilor.android.util.ImageUtil;
import com.belrilor.android.widget.dialog.DeleteDialog;

public class MinePreViewPictureActivity extends ToolbarActivity implements DeleteDialog.OnClickListener {
    @BindView(R.id.preview_picture_icon)
    ImageView mPreViewPicture;

    private DeleteDialog deleteDialog;
    /**
     * getBundleExtras() replaces this; Bundle.getString returns null when the key is absent.
     */
    private String pictureUrl = "";

    @OnClick({
            R.id.toolbar_layout_right,
            R.id.preview_picture_icon
    })
    public void click(View view) {
        switch (view.getId()) {
            case R.id.toolbar_layout_right:
                // The dialog is created on first use and then reused.
                if (deleteDialog == null) {
                    deleteDialog = new DeleteDialog(this);
                    deleteDialog.setListener(this);
                }
                deleteDialog.show();
                break;
            case R.id.preview_picture_icon:
                // Taps on the picture itself are received but do nothing.
                break;
        }
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        super.getBundleExtras(extras);
        pictureUrl = extras.getString("preview_picture_url");
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.bp;
    }

    @Override
    protected void setToolbar() {
        mBack.setImageResource(R.mipmap.es);
        mTitle.setText("图片预览");
        mRight.setText("删除");

    }

    @Override
    protected void setData() {
        ImageUtil.getInstance().loadUrl(this, pictureUrl, mPreViewPicture, R.mipmap.bp);
    }

    @Override
    public void onDelete(View view) {
        Intent intent = new Intent();
        // The flag and the URL let the caller tell which picture to delete.
        intent.putExtra("preview_picture_action", true);
        intent.putExtra("preview_picture_url", pictureUrl);
        setResult(Activity.RESULT_OK, intent);

        finish();
    }

    @Override
    protected void onDestroy() {
        if (deleteDialog != null) {
            // Cancelling here keeps the dialog from outliving the activity's window.
            deleteDialog.cancel();
        }
        super.onDestroy();
    }
}
