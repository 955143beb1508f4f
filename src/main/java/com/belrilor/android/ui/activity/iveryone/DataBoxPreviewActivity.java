/*
 * Shows a preview that can only be left through the data_box_known button. Swipe-back and the back
 * key are disabled and the toolbar back arrow is hidden. Pressing the button records the
 * data_box_known preference, opens DataBoxActivity and finishes this screen.
 */
package com.belrilor.android.ui.activity.iveryone;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;

import butterknife.OnClick;

import com.iveryone.app.android.R;
import com.jude.swipbackhelper.SwipeBackHelper;
import com.belrilor.android.ui.activity.ToolbarActivity;
import com.belrilor.android.util.ActivityTransitionUtil;
import com.belrilor.android.util.PrefsUtil;

/**
 * Desc:IVERYONE VRY数据盒子预览
 */

public class DataBoxPreviewActivity extends ToolbarActivity {

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.aj;
    }

    @Override
    protected void setData() {
        //设置滑动关闭页面
        SwipeBackHelper.getCurrentPage(this).setSwipeBackEnable(false);
    }

    @Override
    protected void setToolbar() {
        mBack.setVisibility(View.GONE);
        mVerticalDivider.setVisibility(View.GONE);
        mToolbar.setBackgroundColor(getResources().getColor(R.color.ka));
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Consuming the back key keeps the user here until the button is pressed; other keys keep
        // their default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * The toolbar back ids are bound as well, but they fall to the default branch and do nothing
     * here.
     */
    @OnClick({R.id.data_box_known, R.id.toolbar_layout_left, R.id.toolbar_back})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.data_box_known:
                // The flag is stored before DataBoxActivity opens. finish then removes this
                // screen, so going back from the grid does not return to the preview.
                PrefsUtil.putString("data_box_known", "data_box_known");
                ActivityTransitionUtil.startActivityWithAnim(this, new Intent(this, DataBoxActivity.class));
                finish();
                break;
            default:
                break;
        }
    }

}
