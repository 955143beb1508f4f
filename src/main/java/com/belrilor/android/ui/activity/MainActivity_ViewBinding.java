/*
 * Wires the main screen's layout to a MainActivity. The constructor looks up each required view in
 * the given root, stores nine of them in the activity's fields, and attaches debounced click
 * listeners to fifteen views; unbind reverses all of that. The two bottom tab icons call their own
 * activity methods. The avatar, the about entry and eleven other menu entries all forward to the
 * single click(View) method, which must tell them apart by the clicked view. The constructor must
 * run before unbind, and unbind may run only once.
 */
package com.belrilor.android.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.iveryone.app.android.R;
import com.belrilor.android.widget.ChangeColorIconWithTextView;

public class MainActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; a null value marks the bindings as released,
   * which is how a second unbind call is detected.
   */
  private MainActivity target;

  /**
   * Kept only so unbind can remove the listener; each of these view fields holds the same object
   * that received a listener in the constructor.
   */
  private View bottomTabFourView;

  private View bottomTabTwoView;

  private View menuAvatarView;

  private View menuAboutView;

  private View menuMineInfoView;

  private View menuAlreadyBoughtView;

  private View menuPublishArticleView;

  private View menuAdManageView;

  private View menuContractManageView;

  private View menuWalletView;

  private View menuDataBoxView;

  private View menuInvitationView;

  private View menuOpenPlatView;

  private View menuHelpView;

  private View menuSettingsView;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing from source or the view is not of the requested
    // type; the quoted text names the field or method in that error message.
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.main_viewPager, "field 'mViewPager'", ViewPager.class);
    // The view is fetched untyped first and then cast, so one lookup serves both the field and the
    // click listener.
    view = Utils.findRequiredView(source, R.id.main_bottom_icon_four, "field 'mIconWithTextViewFour' and method 'bottomTabFour'");
    target.mIconWithTextViewFour = Utils.castView(view, R.id.main_bottom_icon_four, "field 'mIconWithTextViewFour'", ChangeColorIconWithTextView.class);
    bottomTabFourView = view;
    // The listener captures the constructor's target parameter, not the field, so clearing
    // this.target alone would not release the activity; unbind must also detach the listener.
    // DebouncingOnClickListener ignores rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.bottomTabFour();
      }
    });
    view = Utils.findRequiredView(source, R.id.main_bottom_icon_two, "field 'mIconWithTextViewTwo' and method 'bottomTabTwo'");
    target.mIconWithTextViewTwo = Utils.castView(view, R.id.main_bottom_icon_two, "field 'mIconWithTextViewTwo'", ChangeColorIconWithTextView.class);
    bottomTabTwoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.bottomTabTwo();
      }
    });
    target.mDrawerLayout = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'mDrawerLayout'", DrawerLayout.class);
    target.mMenuLayout = Utils.findRequiredViewAsType(source, R.id.menu_layout, "field 'mMenuLayout'", ScrollView.class);
    // The avatar and about entries are both stored in a field and routed to click(View); the menu
    // entries after them are routed only, with no field.
    view = Utils.findRequiredView(source, R.id.menu_avatar, "field 'mMenuAvatar' and method 'click'");
    target.mMenuAvatar = Utils.castView(view, R.id.menu_avatar, "field 'mMenuAvatar'", ImageView.class);
    menuAvatarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passing the clicked view lets click(View) branch on its id, since thirteen views share
        // this one method.
        target.click(p0);
      }
    });
    // The user name and id text views are only stored, with no listener attached.
    target.mMenuUseName = Utils.findRequiredViewAsType(source, R.id.menu_username, "field 'mMenuUseName'", TextView.class);
    target.mMenuID = Utils.findRequiredViewAsType(source, R.id.menu_id, "field 'mMenuID'", TextView.class);
    view = Utils.findRequiredView(source, R.id.menu_about, "field 'mMenuAbout' and method 'click'");
    target.mMenuAbout = Utils.castView(view, R.id.menu_about, "field 'mMenuAbout'", TextView.class);
    menuAboutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // From here on the entries have no activity field, so the saved view reference is the only
    // handle unbind has to clear each listener.
    view = Utils.findRequiredView(source, R.id.menu_mine_info, "method 'click'");
    menuMineInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.menu_already_bought, "method 'click'");
    menuAlreadyBoughtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.menu_publish_article, "method 'click'");
    menuPublishArticleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.menu_ad_manage, "method 'click'");
    menuAdManageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.menu_contract_manage, "method 'click'");
    menuContractManageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.menu_wallet, "method 'click'");
    menuWalletView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.menu_data_box, "method 'click'");
    menuDataBoxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.menu_invitation, "method 'click'");
    menuInvitationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.menu_open_plat, "method 'click'");
    menuOpenPlatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.menu_help, "method 'click'");
    menuHelpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.menu_settings, "method 'click'");
    menuSettingsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    // A second call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so the guard above trips on a later call even if a step below
    // throws.
    this.target = null;

    // Nulls every field the constructor assigned so the activity no longer holds these views after
    // unbinding.
    target.mViewPager = null;
    target.mIconWithTextViewFour = null;
    target.mIconWithTextViewTwo = null;
    target.mDrawerLayout = null;
    target.mMenuLayout = null;
    target.mMenuAvatar = null;
    target.mMenuUseName = null;
    target.mMenuID = null;
    target.mMenuAbout = null;

    // Detaching each listener drops its captured reference to the activity; the view fields are
    // then nulled so this binding holds no views either.
    bottomTabFourView.setOnClickListener(null);
    bottomTabFourView = null;
    bottomTabTwoView.setOnClickListener(null);
    bottomTabTwoView = null;
    menuAvatarView.setOnClickListener(null);
    menuAvatarView = null;
    menuAboutView.setOnClickListener(null);
    menuAboutView = null;
    menuMineInfoView.setOnClickListener(null);
    menuMineInfoView = null;
    menuAlreadyBoughtView.setOnClickListener(null);
    menuAlreadyBoughtView = null;
    menuPublishArticleView.setOnClickListener(null);
    menuPublishArticleView = null;
    menuAdManageView.setOnClickListener(null);
    menuAdManageView = null;
    menuContractManageView.setOnClickListener(null);
    menuContractManageView = null;
    menuWalletView.setOnClickListener(null);
    menuWalletView = null;
    menuDataBoxView.setOnClickListener(null);
    menuDataBoxView = null;
    menuInvitationView.setOnClickListener(null);
    menuInvitationView = null;
    menuOpenPlatView.setOnClickListener(null);
    menuOpenPlatView = null;
    menuHelpView.setOnClickListener(null);
    menuHelpView = null;
    menuSettingsView.setOnClickListener(null);
    menuSettingsView = null;
  }
}
