/*
 * Connects MineServiceActivity to its layout. The constructor looks up the member-plan entry in
 * source, keeps it, and attaches a debouncing listener that forwards the tapped view to
 * target.click. unbind detaches that listener, drops both references and then calls super.unbind.
 */
package com.belrilor.android.ui.activity.mine.service;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.iveryone.app.android.R;
import com.belrilor.android.ui.activity.ToolbarActivity_ViewBinding;

public class MineServiceActivity_ViewBinding extends ToolbarActivity_ViewBinding {
  private MineServiceActivity target;

  private View memberPlanView;

  @UiThread
  public MineServiceActivity_ViewBinding(final MineServiceActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView fails at bind time if the layout lacks this id, and the description string
    // names the method in that error.
    view = Utils.findRequiredView(source, R.id.service_member_plan_layout, "method 'click'");
    memberPlanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // A null target marks the bindings as already cleared, so a second unbind throws instead of
    // running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    memberPlanView.setOnClickListener(null);
    memberPlanView = null;

    super.unbind();
  }
}
