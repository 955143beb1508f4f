/*
 * Connects MemberPlanIRecruitFragment to its layout. The constructor finds the recycler view, the
 * BGA refresh layout and the empty-state text view by id and writes them into the fragment. unbind
 * sets those three fields to null and forgets the fragment, after which the views must not be
 * touched.
 */
package com.belrilor.android.ui.fragment.memberplan;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.iveryone.app.android.R;

public class MemberPlanIRecruitFragment_ViewBinding implements Unbinder {
  private MemberPlanIRecruitFragment target;

  @UiThread
  public MemberPlanIRecruitFragment_ViewBinding(MemberPlanIRecruitFragment target, View source) {
    this.target = target;

    // Each lookup throws at bind time if the layout lacks the id or the view has an unexpected
    // type.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_member_plan, "field 'mRecyclerView'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_member_plan, "field 'mRefreshLayout'", BGARefreshLayout.class);
    target.mTvNoRecruit = Utils.findRequiredViewAsType(source, R.id.tv_no_recruit, "field 'mTvNoRecruit'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MemberPlanIRecruitFragment target = this.target;
    // Only the first unbind succeeds; it clears target, so any repeat call throws
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mRefreshLayout = null;
    target.mTvNoRecruit = null;
  }
}
