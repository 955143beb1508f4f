/*
 * Binds MineAboutActivity's version TextView from source in the constructor and clears it in
 * unbind. unbind copies target to a local before nulling the field, so it can still clear the
 * activity's reference afterwards.
 */
package com.belrilor.android.ui.activity.mine.settings;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.iveryone.app.android.R;
import com.belrilor.android.ui.activity.ToolbarActivity_ViewBinding;

public class MineAboutActivity_ViewBinding extends ToolbarActivity_ViewBinding {
  private MineAboutActivity target;

  @UiThread
  public MineAboutActivity_ViewBinding(MineAboutActivity target, View source) {
    super(target, source);

    this.target = target;

    // Fails if the id is absent or the view is not a TextView, naming the field in the error.
    target.mVersion = Utils.findRequiredViewAsType(source, R.id.mine_settings_about_version, "field 'mVersion'", TextView.class);
  }

  @Override
  public void unbind() {
    MineAboutActivity target = this.target;
    // Throws on a second unbind, because target is already null by then.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mVersion = null;

    super.unbind();
  }
}
