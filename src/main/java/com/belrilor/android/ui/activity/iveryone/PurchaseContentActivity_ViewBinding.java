/*
 * Binds PurchaseContentActivity's tab layout and view pager by id when constructed. unbind nulls
 * both fields, then lets the ToolbarActivity binding clear its own.
 */
package com.belrilor.android.ui.activity.iveryone;

import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.internal.Utils;

import com.iveryone.app.android.R;
import com.belrilor.android.ui.activity.ToolbarActivity_ViewBinding;

public class PurchaseContentActivity_ViewBinding extends ToolbarActivity_ViewBinding
{
    private PurchaseContentActivity target;

    @UiThread
    public PurchaseContentActivity_ViewBinding(PurchaseContentActivity target, View view)
    {
        super(target, view);
        this.target = target;

        target.mTabLayout = Utils.findRequiredViewAsType(view, R.id.purchase_content_tab_layout, "field 'mTabLayout'", TabLayout.class);
        // The pager is looked up as optional, so a layout without it leaves mViewPager null
        // instead of throwing; the tab layout is required, and its absence throws.
        target.mViewPager = Utils.findOptionalViewAsType(view, R.id.purchase_content_viewpager, "field 'mViewPager'", ViewPager.class);
    }

    @Override
    public void unbind()
    {
        PurchaseContentActivity target = this.target;
        if (target == null)
        {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target first makes any second unbind call throw.
        this.target = null;
        target.mTabLayout = null;
        target.mViewPager = null;
        super.unbind();
    }
}
