/*
 * Binds the recycler view and refresh layout of MemberPlanPeopleIFollowActivity with ButterKnife
 * and clears them in unbind. It attaches no click listeners, and the base toolbar bindings are
 * made first and cleared last.
 */
package com.belrilor.android.ui.activity.memberplan;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.Utils;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.iveryone.app.android.R;
import com.belrilor.android.ui.activity.ToolbarActivity_ViewBinding;

public class MemberPlanPeopleIFollowActivity_ViewBinding extends ToolbarActivity_ViewBinding {
  private MemberPlanPeopleIFollowActivity target;

  @UiThread
  public MemberPlanPeopleIFollowActivity_ViewBinding(MemberPlanPeopleIFollowActivity target,
      View source) {
    super(target, source);

    this.target = target;

    // Throws IllegalStateException if either id is missing from source or belongs to a view of
    // another type.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.follower_recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.people_followed_me_refresh, "field 'mRefreshLayout'", BGARefreshLayout.class);
  }

  @Override
  public void unbind() {
    MemberPlanPeopleIFollowActivity target = this.target;
    // A second unbind throws, because the first one has already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mRefreshLayout = null;

    super.unbind();
  }
}
