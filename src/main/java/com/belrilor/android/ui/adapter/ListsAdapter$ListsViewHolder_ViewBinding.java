/*
 * ButterKnife view binder for a ListsAdapter row. The constructor finds the title, content,
 * container and arrow views by id and stores them in the holder's fields; unbind clears those
 * fields so the holder no longer references the views.
 */
package com.belrilor.android.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.iveryone.app.android.R;

public class ListsAdapter$ListsViewHolder_ViewBinding implements Unbinder {
  private ListsAdapter.ListsViewHolder target;

  @UiThread
  public ListsAdapter$ListsViewHolder_ViewBinding(ListsAdapter.ListsViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is absent from the row layout or the view is of another type.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.mine_settings_title, "field 'mTitle'", TextView.class);
    target.mContent = Utils.findRequiredViewAsType(source, R.id.mine_settings_content, "field 'mContent'", TextView.class);
    target.mLayout = Utils.findRequiredViewAsType(source, R.id.mine_settings_item_layout, "field 'mLayout'", RelativeLayout.class);
    target.mArrows = Utils.findRequiredViewAsType(source, R.id.mine_settings_next_arrows, "field 'mArrows'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ListsAdapter.ListsViewHolder target = this.target;
    // A second unbind throws instead of silently clearing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mContent = null;
    target.mLayout = null;
    target.mArrows = null;
  }
}
