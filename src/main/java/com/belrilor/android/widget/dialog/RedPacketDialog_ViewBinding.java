/*
 * Connects RedPacketDialog to its layout. The close and avatar image views are looked up, cast and
 * given debounced click listeners that call the dialog's click method. The remaining six views are
 * looked up and stored into its fields. unbind runs once, nulling all eight fields and removing
 * both listeners; a second call throws IllegalStateException.
 */
package com.belrilor.android.widget.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.iveryone.app.android.R;

public class RedPacketDialog_ViewBinding implements Unbinder {
  private RedPacketDialog target;

  private View closeView;

  private View avatarView;

  @UiThread
  public RedPacketDialog_ViewBinding(final RedPacketDialog target, View source) {
    this.target = target;

    View view;
    // Lookup and cast are done separately because this view serves both a field and a click
    // method. The description string names both in any error.
    view = Utils.findRequiredView(source, R.id.dialog_red_packet_close, "field 'mClose' and method 'click'");
    target.mClose = Utils.castView(view, R.id.dialog_red_packet_close, "field 'mClose'", ImageView.class);
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.dialog_red_packet_avatar, "field 'avatar' and method 'click'");
    target.avatar = Utils.castView(view, R.id.dialog_red_packet_avatar, "field 'avatar'", ImageView.class);
    avatarView = view;
    // Both listeners route to the same click method, which tells them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // These views get no click binding; each lookup throws if its id is missing or the view is of
    // another type.
    target.open = Utils.findRequiredViewAsType(source, R.id.dialog_red_packet_open, "field 'open'", ImageView.class);
    target.mName = Utils.findRequiredViewAsType(source, R.id.dialog_red_packet_name, "field 'mName'", TextView.class);
    target.mTip = Utils.findRequiredViewAsType(source, R.id.dialog_red_packet_tip, "field 'mTip'", TextView.class);
    target.mDeprecated = Utils.findRequiredViewAsType(source, R.id.dialog_red_packet_deprecated, "field 'mDeprecated'", TextView.class);
    target.mTeamRedPacketDetails = Utils.findRequiredViewAsType(source, R.id.dialog_red_packet_team_details, "field 'mTeamRedPacketDetails'", TextView.class);
    target.mOpenLL = Utils.findRequiredViewAsType(source, R.id.dialog_red_packet_open_ll, "field 'mOpenLL'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RedPacketDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mClose = null;
    target.avatar = null;
    target.open = null;
    target.mName = null;
    target.mTip = null;
    target.mDeprecated = null;
    target.mTeamRedPacketDetails = null;
    target.mOpenLL = null;

    // Only the two views given listeners above need them removed; the open button's listener was
    // set by the dialog and is left in place.
    closeView.setOnClickListener(null);
    closeView = null;
    avatarView.setOnClickListener(null);
    avatarView = null;
  }
}
