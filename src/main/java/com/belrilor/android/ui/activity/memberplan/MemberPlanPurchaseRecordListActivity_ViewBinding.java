/*
 * Butter Knife binding for the purchase-record list. After the toolbar base binding, it finds the
 * RecyclerView and the refresh layout by id and assigns them to the activity, failing if either is
 * missing or of another type. unbind nulls both and then hands off to the base.
 */
package com.belrilor.android.ui.activity.memberplan;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.Utils;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.iveryone.app.android.R;
import com.belrilor.android.ui.activity.ToolbarActivity_ViewBinding;

public class MemberPlanPurchaseRecordListActivity_ViewBinding extends ToolbarActivity_ViewBinding {
  private MemberPlanPurchaseRecordListActivity target;

  @UiThread
  public MemberPlanPurchaseRecordListActivity_ViewBinding(
      MemberPlanPurchaseRecordListActivity target, View source) {
    super(target, source);

    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_purchase_record, "field 'mRecyclerView'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_purchase_record, "field 'mRefreshLayout'", BGARefreshLayout.class);
  }

  @Override
  public void unbind() {
    MemberPlanPurchaseRecordListActivity target = this.target;
    // Throws on a second call, because the first call clears the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mRefreshLayout = null;

    super.unbind();
  }
}
