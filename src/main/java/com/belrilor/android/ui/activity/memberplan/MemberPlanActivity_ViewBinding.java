/*
 * Binds MemberPlanActivity's tab indicator and view pager with ButterKnife on top of the inherited
 * toolbar binding. It attaches no click listeners, and unbind clears both fields once before
 * unbinding the parent.
 */
package com.belrilor.android.ui.activity.memberplan;

import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.internal.Utils;

import com.iveryone.app.android.R;
import com.belrilor.android.ui.activity.ToolbarActivity_ViewBinding;
import com.belrilor.android.widget.ViewPagerIndicator;

public class MemberPlanActivity_ViewBinding extends ToolbarActivity_ViewBinding {
  private MemberPlanActivity target;

  @UiThread
  public MemberPlanActivity_ViewBinding(MemberPlanActivity target, View source) {
    super(target, source);

    this.target = target;

    // Throws if either id is missing or its view is not of the stated class.
    target.mIndicator = Utils.findRequiredViewAsType(source, R.id.vpi_member_plan, "field 'mIndicator'", ViewPagerIndicator.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.vp_member_plan, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    MemberPlanActivity target = this.target;
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIndicator = null;
    target.mViewPager = null;

    super.unbind();
  }
}
