/*
 * Web page screen built on WebViewActivity that sets its own back icon, title and right-hand text,
 * and handles toolbar clicks. The right area opens MineSharedActivity with title "分享" and
 * flag_action "2", and the left area or the back button closes the screen.
 */
package com.belrilor.android.ui.activity.mine;

import android.content.Intent;
import android.view.View;

import butterknife.OnClick;

import com.iveryone.app.android.R;
import com.belrilor.android.im.activity.WebViewActivity;
import com.belrilor.android.ui.activity.mine.card.MineSharedActivity;
import com.belrilor.android.util.ActivityTransitionUtil;

/**
 -我的 糖果盒子
 */
public class MineCandyBoxActivity extends WebViewActivity {

    @Override
    protected void setToolbar() {
        mBack.setImageResource(R.mipmap.es);
        mTitle.setText(getResources().getString(R.string.m5));
        mRight.setText(getResources().getString(R.string.ma));
    }

    /**
     * Overrides the parent's click handler, and the annotation binds the three toolbar ids to this
     * version. Any other id falls through the switch with no action.
     */
    @OnClick({R.id.toolbar_layout_right, R.id.toolbar_layout_left, R.id.toolbar_back})
    @Override
    public void click(View view) {
        switch (view.getId()) {
            case R.id.toolbar_layout_right: {//分享
                Intent intent = new Intent(this, MineSharedActivity.class);
                intent.putExtra("flag_title", "分享");
                intent.putExtra("flag_action", "2");
                ActivityTransitionUtil.startActivityWithAnim(this, intent);
            }
            break;
            case R.id.toolbar_layout_left://返回
            case R.id.toolbar_back:
                finish();
                break;
        }
    }

}
