/*
 * Connects LoginByPhoneWithMsg's four view fields and its click method for ButterKnife. The
 * constructor looks each id up in the source view and stores the view in the activity's field. For
 * the two buttons and the two toolbar controls it attaches a debouncing listener that forwards to
 * target.click, keeping its own reference to each so unbind can detach it. unbind may run only
 * once: it clears the activity's fields, removes the listeners and then lets the toolbar base
 * binding release its views.
 */
package com.belrilor.android.ui.activity.login;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.iveryone.app.android.R;
import com.belrilor.android.ui.activity.ToolbarActivity_ViewBinding;

public class LoginByPhoneWithMsg_ViewBinding extends ToolbarActivity_ViewBinding {
  private LoginByPhoneWithMsg target;

  private View obtainView;

  private View loginView;

  private View toolbarLeftView;

  private View toolbarBackView;

  @UiThread
  public LoginByPhoneWithMsg_ViewBinding(final LoginByPhoneWithMsg target, View source) {
    // The toolbar base binding runs first, so its views are bound before these.
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView throws when the id is absent from the layout, and the cast variant also
    // throws when the view has another type; the message names the field.
    target.mDes = Utils.findRequiredViewAsType(source, R.id.login_by_phone_with_msg_des, "field 'mDes'", TextView.class);
    view = Utils.findRequiredView(source, R.id.login_by_phone_with_msg_login, "field 'mLoginOrRegister' and method 'click'");
    target.mLoginOrRegister = Utils.castView(view, R.id.login_by_phone_with_msg_login, "field 'mLoginOrRegister'", TextView.class);
    loginView = view;
    // The debouncing listener ignores a click that arrives before the previous one's reset is
    // posted back on the main thread, so a double tap calls click once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_by_phone_with_msg_obtain, "field 'mObtain' and method 'click'");
    target.mObtain = Utils.castView(view, R.id.login_by_phone_with_msg_obtain, "field 'mObtain'", TextView.class);
    obtainView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    target.mCode = Utils.findRequiredViewAsType(source, R.id.login_by_phone_with_msg_code, "field 'mCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.toolbar_layout_left, "method 'click'");
    toolbarLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.toolbar_back, "method 'click'");
    toolbarBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
  }

  @Override
  public void unbind() {
    LoginByPhoneWithMsg target = this.target;
    // A second unbind throws rather than touching already cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mDes = null;
    target.mLoginOrRegister = null;
    target.mObtain = null;
    target.mCode = null;

    loginView.setOnClickListener(null);
    loginView = null;
    obtainView.setOnClickListener(null);
    obtainView = null;
    toolbarLeftView.setOnClickListener(null);
    toolbarLeftView = null;
    toolbarBackView.setOnClickListener(null);
    toolbarBackView = null;

    super.unbind();
  }
}
