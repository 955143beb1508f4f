/*
 * Binds the contact settings screen's remarks row and four switches into the activity, and routes
 * clicks on the remarks and complaint rows to the activity's click method. The complaint row is
 * kept only as a view here, with no activity field, so its listener can be removed later. Both
 * rows use DebouncingOnClickListener, which ignores a click that comes too soon after another.
 * unbind nulls the activity fields, removes both click listeners, then unbinds the superclass
 * views; a second call throws IllegalStateException.
 */
package com.belrilor.android.ui.activity.mine.settings;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.iveryone.app.android.R;
import com.belrilor.android.ui.activity.ToolbarActivity_ViewBinding;
import com.belrilor.lib.widght.SwitchButton;

public class MineSettingsBlackContactsSetInfoActivity_ViewBinding extends ToolbarActivity_ViewBinding {
  private MineSettingsBlackContactsSetInfoActivity target;

  private View remarksView;

  private View complaintView;

  @UiThread
  public MineSettingsBlackContactsSetInfoActivity_ViewBinding(
      final MineSettingsBlackContactsSetInfoActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.mine_settings_black_contacts_set_info_remarks, "field 'mRemarks' and method 'click'");
    // The same view is both stored in mRemarks and given the click listener, so it is kept in
    // remarksView for unbind.
    target.mRemarks = Utils.castView(view, R.id.mine_settings_black_contacts_set_info_remarks, "field 'mRemarks'", RelativeLayout.class);
    remarksView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    target.mSwitchBtnAddBlack = Utils.findRequiredViewAsType(source, R.id.mine_settings_black_contacts_set_info_add_black, "field 'mSwitchBtnAddBlack'", SwitchButton.class);
    target.mSwitchBtnNoDisturb = Utils.findRequiredViewAsType(source, R.id.mine_settings_black_contacts_set_info_no_disturbing, "field 'mSwitchBtnNoDisturb'", SwitchButton.class);
    target.mSwitchBtnStick = Utils.findRequiredViewAsType(source, R.id.mine_settings_black_contacts_set_info_stick, "field 'mSwitchBtnStick'", SwitchButton.class);
    target.mSwitchBtnStarTarget = Utils.findRequiredViewAsType(source, R.id.mine_settings_black_contacts_set_info_star_target, "field 'mSwitchBtnStarTarget'", SwitchButton.class);
    view = Utils.findRequiredView(source, R.id.mine_settings_black_contacts_set_info_complaint, "method 'click'");
    complaintView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
  }

  @Override
  public void unbind() {
    MineSettingsBlackContactsSetInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRemarks = null;
    target.mSwitchBtnAddBlack = null;
    target.mSwitchBtnNoDisturb = null;
    target.mSwitchBtnStick = null;
    target.mSwitchBtnStarTarget = null;

    // Listeners are removed so the rows no longer call into an activity whose fields were just
    // cleared.
    remarksView.setOnClickListener(null);
    remarksView = null;
    complaintView.setOnClickListener(null);
    complaintView = null;

    super.unbind();
  }
}
