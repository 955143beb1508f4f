/*
 * Connects ForwardActivity's annotated fields and click handler to the views in its layout, and
 * undoes that on unbind. The constructor looks up each required view and stores the two fields on
 * the activity. It gives the search, attention and member-service views a debouncing listener that
 * calls ForwardActivity.click. Those three views are kept so unbind can detach their listeners
 * before the parent class clears its own bindings.
 */
package com.belrilor.android.im.activity.forward;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.iveryone.app.android.R;
import com.belrilor.android.ui.activity.ToolbarActivity_ViewBinding;

public class ForwardActivity_ViewBinding extends ToolbarActivity_ViewBinding {
  private ForwardActivity target;

  /**
   * Kept only so unbind can remove the listener set on it.
   */
  private View searchLayoutView;

  private View attentionLayoutView;

  private View memberServiceLayoutView;

  @UiThread
  public ForwardActivity_ViewBinding(final ForwardActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.mRecentContactLayout = Utils.findRequiredViewAsType(source, R.id.forward_recent_contact_layout, "field 'mRecentContactLayout'", LinearLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.forward_recent_contact_recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.forward_search_layout, "method 'click'");
    searchLayoutView = view;
    // DebouncingOnClickListener ignores repeat clicks that come too quickly after the first, so
    // one fast double tap does not call click twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.forward_attention_layout, "method 'click'");
    attentionLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.forward_member_service_layout, "method 'click'");
    memberServiceLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
  }

  @Override
  public void unbind() {
    ForwardActivity target = this.target;
    // A second unbind throws, since the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecentContactLayout = null;
    target.mRecyclerView = null;

    searchLayoutView.setOnClickListener(null);
    searchLayoutView = null;
    attentionLayoutView.setOnClickListener(null);
    attentionLayoutView = null;
    memberServiceLayoutView.setOnClickListener(null);
    memberServiceLayoutView = null;

    // Parent bindings are cleared last, after this class's own fields and listeners.
    super.unbind();
  }
}
