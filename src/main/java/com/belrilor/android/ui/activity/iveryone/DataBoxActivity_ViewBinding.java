/*
 * Binds DataBoxActivity's required RecyclerView and fails at bind time if the layout lacks it.
 * unbind clears the field, throws if run twice, and then releases the parent's views.
 */
package com.belrilor.android.ui.activity.iveryone;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.Utils;

import com.iveryone.app.android.R;
import com.belrilor.android.ui.activity.ToolbarActivity_ViewBinding;

public class DataBoxActivity_ViewBinding extends ToolbarActivity_ViewBinding {
  private DataBoxActivity target;

  @UiThread
  public DataBoxActivity_ViewBinding(DataBoxActivity target, View source) {
    super(target, source);

    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    DataBoxActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;

    super.unbind();
  }
}
