/*
 * Connects the profile fragment to its inflated layout. The constructor finds each required view
 * in source, stores five of them in the fragment's fields, and attaches click listeners to twelve
 * views that all forward to the fragment's click handler. It also attaches a long-press listener
 * on the username that forwards to onLongClick. Every view that received a listener is also held
 * here so unbind can detach it; unbind then nulls the fragment's fields, removes each listener and
 * drops those references. Construction must happen on the UI thread, and unbind is allowed only
 * once.
 */
package com.belrilor.android.ui.fragment;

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

public class MineFragment_ViewBinding implements Unbinder {
  private MineFragment target;

  /**
   * These references exist only so unbind can remove the listener set on each view; the fragment
   * never sees them.
   */
  private View avatarView;

  private View nickNameView;

  private View userNameView;

  private View certifyIconView;

  private View qrCodeView;

  private View walletView;

  private View settingsView;

  private View purchasedServiceView;

  private View valueAddServiceView;

  private View msgSettingsView;

  private View candyBoxView;

  private View scanView;

  private View basicMaterialView;

  @UiThread
  public MineFragment_ViewBinding(final MineFragment target, View source) {
    this.target = target;

    View view;
    // When a view is both a field and a click target, one lookup serves both uses; castView then
    // checks the class and throws with the quoted description on a mismatch.
    view = Utils.findRequiredView(source, R.id.mine_avatar, "field 'mAvatar' and method 'click'");
    target.mAvatar = Utils.castView(view, R.id.mine_avatar, "field 'mAvatar'", ImageView.class);
    avatarView = view;
    // ButterKnife's debouncing listener ignores further clicks on any bound view until the main
    // thread has run a posted re-enable, so a quick double tap starts the target screen only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_nickname, "field 'nickName' and method 'click'");
    target.nickName = Utils.castView(view, R.id.mine_nickname, "field 'nickName'", TextView.class);
    nickNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_username, "field 'userName' and method 'onLongClick'");
    target.userName = Utils.castView(view, R.id.mine_username, "field 'userName'", TextView.class);
    userNameView = view;
    // This plain long-click listener is not debounced, and it returns the fragment's result, which
    // tells the view whether the long press was consumed.
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View v) {
        return target.onLongClick();
      }
    });
    // The username row serves only as the popup anchor, so it gets a field but no listener.
    target.userNameLayout = Utils.findRequiredViewAsType(source, R.id.mine_username_layout, "field 'userNameLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.mine_certify_icon, "field 'mCertifyIcon' and method 'click'");
    target.mCertifyIcon = Utils.castView(view, R.id.mine_certify_icon, "field 'mCertifyIcon'", ImageView.class);
    certifyIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    // The remaining targets have no field in the fragment and are looked up only to attach a
    // listener; the lookup still throws if the id is absent.
    view = Utils.findRequiredView(source, R.id.mine_QR_code, "method 'click'");
    qrCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_wallet_layout, "method 'click'");
    walletView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_settings_layout, "method 'click'");
    settingsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_purchased_service_layout, "method 'click'");
    purchasedServiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_value_add_service_layout, "method 'click'");
    valueAddServiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_msg_settings_layout, "method 'click'");
    msgSettingsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_candybox_layout, "method 'click'");
    candyBoxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_scan_layout, "method 'click'");
    scanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_basic_material_layout, "method 'click'");
    basicMaterialView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MineFragment target = this.target;
    // A second unbind throws here rather than dereferencing view references that were already
    // nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAvatar = null;
    target.nickName = null;
    target.userName = null;
    target.userNameLayout = null;
    target.mCertifyIcon = null;

    // The anonymous listeners captured target, so removing them stops these views from holding the
    // fragment. The username's long-press listener is removed through its own setter.
    avatarView.setOnClickListener(null);
    avatarView = null;
    nickNameView.setOnClickListener(null);
    nickNameView = null;
    userNameView.setOnLongClickListener(null);
    userNameView = null;
    certifyIconView.setOnClickListener(null);
    certifyIconView = null;
    qrCodeView.setOnClickListener(null);
    qrCodeView = null;
    walletView.setOnClickListener(null);
    walletView = null;
    settingsView.setOnClickListener(null);
    settingsView = null;
    purchasedServiceView.setOnClickListener(null);
    purchasedServiceView = null;
    valueAddServiceView.setOnClickListener(null);
    valueAddServiceView = null;
    msgSettingsView.setOnClickListener(null);
    msgSettingsView = null;
    candyBoxView.setOnClickListener(null);
    candyBoxView = null;
    scanView.setOnClickListener(null);
    scanView = null;
    basicMaterialView.setOnClickListener(null);
    basicMaterialView = null;
  }
}
