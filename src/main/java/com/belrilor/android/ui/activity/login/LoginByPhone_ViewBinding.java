/*
 * Connects LoginByPhone's six view fields and its click method for ButterKnife. Lookups fail fast
 * when an id is missing or of the wrong type. The delete icon, area-code row, next button and both
 * toolbar controls get debouncing listeners that all forward to target.click, so that method must
 * tell them apart by view id. The binding keeps each clickable view so unbind can detach the
 * listeners. unbind clears the activity's fields first, then the listeners, then calls the toolbar
 * base binding's unbind, and it throws on a second call.
 */
package com.belrilor.android.ui.activity.login;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.iveryone.app.android.R;
import com.belrilor.android.ui.activity.ToolbarActivity_ViewBinding;

public class LoginByPhone_ViewBinding extends ToolbarActivity_ViewBinding {
  private LoginByPhone target;

  private View delView;

  private View areaCodeLayoutView;

  private View nextView;

  private View toolbarLeftView;

  private View toolbarBackView;

  @UiThread
  public LoginByPhone_ViewBinding(final LoginByPhone target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // The phone input, subtitle and area-code label are bound as fields only and get no listener.
    target.mPhone = Utils.findRequiredViewAsType(source, R.id.login_by_phone_input, "field 'mPhone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.login_by_phone_del, "field 'mDel' and method 'click'");
    target.mDel = Utils.castView(view, R.id.login_by_phone_del, "field 'mDel'", ImageView.class);
    delView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    target.mSubTitle = Utils.findRequiredViewAsType(source, R.id.login_by_phone_sub_title, "field 'mSubTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.login_by_phone_area_code_layout, "field 'mAreaCodeLayout' and method 'click'");
    target.mAreaCodeLayout = Utils.castView(view, R.id.login_by_phone_area_code_layout, "field 'mAreaCodeLayout'", LinearLayout.class);
    areaCodeLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    target.mAreaCode = Utils.findRequiredViewAsType(source, R.id.login_by_phone_area_code, "field 'mAreaCode'", TextView.class);
    // The next button's id is stored in the field named mLogin.
    view = Utils.findRequiredView(source, R.id.login_by_phone_next, "field 'mLogin' and method 'click'");
    target.mLogin = Utils.castView(view, R.id.login_by_phone_next, "field 'mLogin'", TextView.class);
    nextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    // The toolbar ids are looked up in this source view too, only to route their clicks; no field
    // of the activity holds them.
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
    LoginByPhone target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPhone = null;
    target.mDel = null;
    target.mSubTitle = null;
    target.mAreaCodeLayout = null;
    target.mAreaCode = null;
    target.mLogin = null;

    // Each stored view loses its listener, so it no longer points back at the activity through the
    // closure over target.
    delView.setOnClickListener(null);
    delView = null;
    areaCodeLayoutView.setOnClickListener(null);
    areaCodeLayoutView = null;
    nextView.setOnClickListener(null);
    nextView = null;
    toolbarLeftView.setOnClickListener(null);
    toolbarLeftView = null;
    toolbarBackView.setOnClickListener(null);
    toolbarBackView = null;

    super.unbind();
  }
}
