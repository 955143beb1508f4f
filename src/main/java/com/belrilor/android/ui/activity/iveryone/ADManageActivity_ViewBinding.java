/*
 * Binds ADManageActivity's views from the inflated source view. The tab layout is looked up as
 * optional and stays null if absent. The view pager is required and the lookup throws when the
 * view is missing. unbind clears both fields and the parent's bindings, and it may run only once.
 */
package com.belrilor.android.ui.activity.iveryone;

import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.internal.Utils;

import com.iveryone.app.android.R;
import com.belrilor.android.ui.activity.ToolbarActivity_ViewBinding;

public class ADManageActivity_ViewBinding extends ToolbarActivity_ViewBinding {

    private ADManageActivity target;

    @UiThread
    public ADManageActivity_ViewBinding(ADManageActivity target, View source) {
        super(target, source);
        this.target = target;

        target.mTabLayout = Utils.findOptionalViewAsType(source, R.id.ad_manage_tab_layout, "field 'mTabLayout'", TabLayout.class);
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.ad_manage_viewpager, "field 'mViewPager'", ViewPager.class);
    }

    @Override
    public void unbind() {
        ADManageActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing the target first makes any second unbind call hit the exception above.
        this.target = null;

        target.mTabLayout = null;
        target.mViewPager = null;

        super.unbind();
    }

}
