/*
 * Binds the password-login screen's views to LoginByPwd using ButterKnife. The constructor looks
 * up each view in the source hierarchy and stores five of them in the target's fields. It also
 * routes clicks from four views to the target's single click(View) method, which tells them apart
 * by id. unbind reverses this by clearing the fields and listeners before handing off to the
 * toolbar binding it extends, and it may be called only once per constructed binding.
 */
package com.belrilor.android.ui.activity.login;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.iveryone.app.android.R;
import com.belrilor.android.ui.activity.ToolbarActivity_ViewBinding;

public class LoginByPwd_ViewBinding extends ToolbarActivity_ViewBinding {
  private LoginByPwd target;

  private View delView;

  private View loginView;

  private View loginByPhoneView;

  private View areaCodeLayoutView;

  @UiThread
  public LoginByPwd_ViewBinding(final LoginByPwd target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // A missing id or a view of the wrong class makes the lookup throw, and the quoted description
    // names the field in that error message.
    target.mPhone = Utils.findRequiredViewAsType(source, R.id.login_by_pwd_input, "field 'mPhone'", EditText.class);
    target.mPassword = Utils.findRequiredViewAsType(source, R.id.login_by_pwd_password, "field 'mPassword'", EditText.class);
    // The delete icon is both a field and a click source, so the view is found once, cast for the
    // field, and kept in delView so unbind can detach its listener.
    view = Utils.findRequiredView(source, R.id.login_by_pwd_del, "field 'mDel' and method 'click'");
    target.mDel = Utils.castView(view, R.id.login_by_pwd_del, "field 'mDel'", ImageView.class);
    delView = view;
    // DebouncingOnClickListener ignores a second click that arrives before the first has been
    // dispatched, so a quick repeat does not call click twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.mAreaCode = Utils.findRequiredViewAsType(source, R.id.login_by_pwd_area_code, "field 'mAreaCode'", TextView.class);
    view = Utils.findRequiredView(source, R.id.login_by_pwd_login, "field 'mLogin' and method 'click'");
    target.mLogin = Utils.castView(view, R.id.login_by_pwd_login, "field 'mLogin'", TextView.class);
    loginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // The phone-login link and the area-code row have no field on the target; they are kept here
    // only so unbind can reach them.
    view = Utils.findRequiredView(source, R.id.login_by_phone, "method 'click'");
    loginByPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_by_pwd_area_code_layout, "method 'click'");
    areaCodeLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LoginByPwd target = this.target;
    // A second unbind call fails here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPhone = null;
    target.mPassword = null;
    target.mDel = null;
    target.mAreaCode = null;
    target.mLogin = null;

    // Removing each listener drops the view's reference to the anonymous listener, which in turn
    // holds the target.
    delView.setOnClickListener(null);
    delView = null;
    loginView.setOnClickListener(null);
    loginView = null;
    loginByPhoneView.setOnClickListener(null);
    loginByPhoneView = null;
    areaCodeLayoutView.setOnClickListener(null);
    areaCodeLayoutView = null;

    super.unbind();
  }
}
