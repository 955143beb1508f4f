/*
 * Connects MineSettingsAccountSecurityActivity to its layout. The constructor fills the four
 * display fields and puts debouncing listeners on the account, phone and wechat rows. Each
 * listener forwards the tapped view to target.click, which switches on its id. unbind clears the
 * fields, detaches the three listeners and calls super.unbind, and it throws if called a second
 * time.
 */
package com.belrilor.android.ui.activity.mine.settings;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.iveryone.app.android.R;
import com.belrilor.android.ui.activity.ToolbarActivity_ViewBinding;

public class MineSettingsAccountSecurityActivity_ViewBinding extends ToolbarActivity_ViewBinding {
  /**
   * Non-null while bound; unbind uses a null value to detect a repeat call.
   */
  private MineSettingsAccountSecurityActivity target;

  /**
   * Row views are kept only so unbind can remove their listeners.
   */
  private View accountLayoutView;

  private View phoneLayoutView;

  private View wechatLayoutView;

  @UiThread
  public MineSettingsAccountSecurityActivity_ViewBinding(
      final MineSettingsAccountSecurityActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // Each lookup fails if the id is missing or the view has the wrong type, naming the field in
    // the error.
    target.mAccount = Utils.findRequiredViewAsType(source, R.id.mine_settings_account_security_account_content, "field 'mAccount'", TextView.class);
    target.mAccountArrows = Utils.findRequiredViewAsType(source, R.id.mine_settings_account_security_account_arrows, "field 'mAccountArrows'", ImageView.class);
    target.mPhone = Utils.findRequiredViewAsType(source, R.id.mine_settings_account_security_phone_content, "field 'mPhone'", TextView.class);
    target.mWechat = Utils.findRequiredViewAsType(source, R.id.mine_settings_account_security_wechat_content, "field 'mWechat'", TextView.class);
    view = Utils.findRequiredView(source, R.id.mine_settings_account_security_account_layout, "method 'click'");
    accountLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the tapped view because click chooses its branch by the view's id.
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_settings_account_security_phone_layout, "method 'click'");
    phoneLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_settings_account_security_wechat_layout, "method 'click'");
    wechatLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Copies target to a local so the activity's fields can be cleared after this.target is
    // nulled.
    MineSettingsAccountSecurityActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAccount = null;
    target.mAccountArrows = null;
    target.mPhone = null;
    target.mWechat = null;

    // Detaching the listeners stops the rows from calling click on an activity whose fields are
    // now null.
    accountLayoutView.setOnClickListener(null);
    accountLayoutView = null;
    phoneLayoutView.setOnClickListener(null);
    phoneLayoutView = null;
    wechatLayoutView.setOnClickListener(null);
    wechatLayoutView = null;

    super.unbind();
  }
}
