/*
 * Binds the blacklist screen's recycler view and letter index bar from the inflated layout into
 * the activity's fields, after the toolbar views bound by the superclass. findRequiredViewAsType
 * fails when a view is missing or has the wrong type. unbind clears both fields before the
 * superclass bindings.
 */
package com.belrilor.android.ui.activity.mine.settings;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.Utils;

import com.iveryone.app.android.R;
import com.belrilor.android.ui.activity.ToolbarActivity_ViewBinding;
import com.belrilor.android.widget.letterindexview.LetterIndexView;

public class MineSettingsBlackContactsActivity_ViewBinding extends ToolbarActivity_ViewBinding {
  private MineSettingsBlackContactsActivity target;

  @UiThread
  public MineSettingsBlackContactsActivity_ViewBinding(MineSettingsBlackContactsActivity target,
      View source) {
    super(target, source);

    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mine_settings_black_contacts_recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mIndexBar = Utils.findRequiredViewAsType(source, R.id.contact_indexBar, "field 'mIndexBar'", LetterIndexView.class);
  }

  @Override
  public void unbind() {
    MineSettingsBlackContactsActivity target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mIndexBar = null;

    super.unbind();
  }
}
