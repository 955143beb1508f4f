/*
 * Connects the activity's four view fields to the layout and routes taps on the submit and
 * obtain-code views to submit() and obtainCode(). The constructor finds each view by id and fails
 * if it is missing or of the wrong type. It wraps both click handlers in
 * DebouncingOnClickListener, which suppresses near-simultaneous repeat clicks. unbind reverses
 * this: it clears the target's fields, detaches both listeners, and then lets the superclass clear
 * its own bindings.
 */
package com.belrilor.android.ui.activity.mine.settings;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.iveryone.app.android.R;
import com.belrilor.android.ui.activity.ToolbarActivity_ViewBinding;

public class MineSettingsAccountSecurityBindPhoneOrEmailActivity_ViewBinding extends ToolbarActivity_ViewBinding {
  private MineSettingsAccountSecurityBindPhoneOrEmailActivity target;

  /**
   * Kept only so unbind can remove the click listener set on this view.
   */
  private View viewSubmit;

  private View viewObtainCode;

  @UiThread
  public MineSettingsAccountSecurityBindPhoneOrEmailActivity_ViewBinding(
      final MineSettingsAccountSecurityBindPhoneOrEmailActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.mine_settings_bind_submit, "field 'mSubmit' and method 'submit'");
    target.mSubmit = Utils.castView(view, R.id.mine_settings_bind_submit, "field 'mSubmit'", TextView.class);
    viewSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.submit();
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_settings_bind_tv_obtain_code, "field 'mObtainCode' and method 'obtainCode'");
    target.mObtainCode = Utils.castView(view, R.id.mine_settings_bind_tv_obtain_code, "field 'mObtainCode'", TextView.class);
    viewObtainCode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.obtainCode();
      }
    });
    target.mVerifyCode = Utils.findRequiredViewAsType(source, R.id.mine_settings_bind_code, "field 'mVerifyCode'", EditText.class);
    target.mBindPhoneOrEmail = Utils.findRequiredViewAsType(source, R.id.mine_settings_bind_phone_or_email, "field 'mBindPhoneOrEmail'", EditText.class);
  }

  @Override
  public void unbind() {
    MineSettingsAccountSecurityBindPhoneOrEmailActivity target = this.target;
    // target doubles as the bound flag, so a second unbind throws instead of touching views that
    // are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSubmit = null;
    target.mObtainCode = null;
    target.mVerifyCode = null;
    target.mBindPhoneOrEmail = null;

    viewSubmit.setOnClickListener(null);
    viewSubmit = null;
    viewObtainCode.setOnClickListener(null);
    viewObtainCode = null;

    super.unbind();
  }
}
