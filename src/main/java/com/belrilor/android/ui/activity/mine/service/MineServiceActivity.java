/*
 * Supplies ToolbarActivity with this screen's layout id, content setup and toolbar icon and title,
 * and handles taps on its single entry. The generated binding sends taps on that entry to click,
 * which starts MemberPlanActivity through ActivityTransitionUtil.
 */
package com.belrilor.android.ui.activity.mine.service;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.OnClick;

import com.iveryone.app.android.R;
import com.belrilor.android.ui.activity.ToolbarActivity;
import com.belrilor.android.ui.activity.memberplan.MemberPlanActivity;
import com.belrilor.android.util.ActivityTransitionUtil;

/**
 * Membership services screen. Its one entry opens the member plan dashboard (whose toolbar
 * opens the VIP screen) with the shared transition animation.
 */
public class MineServiceActivity extends ToolbarActivity {
    @Override
    protected void getBundleExtras(Bundle extras) {
        super.getBundleExtras(extras);
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.bx;
    }
    @Override
    protected void setData() {
        // Sets the member-plan entry visible here, so it does not depend on the layout's default
        // visibility.
        findViewById(R.id.service_member_plan_layout).setVisibility(View.VISIBLE);
    }
    @OnClick({R.id.service_member_plan_layout})
    public void click(View view) {
        // Only this one id is wired by the binding, so any other id would do nothing.
        switch (view.getId()) {
            case R.id.service_member_plan_layout:
                Intent planIntent = new Intent(this,MemberPlanActivity.class);
                ActivityTransitionUtil.startActivityWithAnim(this,planIntent);
                break;
        }
    }
    @Override
    protected void setToolbar() {
        mBack.setImageResource(R.mipmap.es);
        mTitle.setText("会员服务");
    }
}
