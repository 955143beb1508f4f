/*
 * Connects AdvertisingDynamicActivity to its layout through Butter Knife. The constructor looks up
 * each required view, stores four of them in the activity's fields and routes clicks from five
 * views to the activity's click method, keeping those views so unbind can detach their listeners.
 * unbind clears the fields and listeners, then lets the parent binding release the inherited
 * views; a second call throws.
 */
package com.belrilor.android.ui.activity.iveryone;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.iveryone.app.android.R;

public class AdvertisingDynamicActivity_ViewBinding extends UploadPicBaseActivity_ViewBinding {
  private AdvertisingDynamicActivity target;

  private View sureView;

  private View toolbarLayoutLeftView;

  private View toolbarBackView;

  private View toolbarTvRightView;

  private View strategyLayoutView;

  @UiThread
  public AdvertisingDynamicActivity_ViewBinding(final AdvertisingDynamicActivity target,
      View source) {
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from the layout, so a missing view fails at bind
    // time. The confirm view serves both as a field and as a click source.
    view = Utils.findRequiredView(source, R.id.advertising_dynamic_sure, "field 'mSure' and method 'click'");
    target.mSure = Utils.castView(view, R.id.advertising_dynamic_sure, "field 'mSure'", TextView.class);
    sureView = view;
    // Butter Knife's DebouncingOnClickListener ignores a click that arrives right after another,
    // so a fast double tap does not run click twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    target.mInputNumber = Utils.findRequiredViewAsType(source, R.id.advertising_dynamic_number, "field 'mInputNumber'", EditText.class);
    target.mInputPrice = Utils.findRequiredViewAsType(source, R.id.advertising_dynamic_price, "field 'mInputPrice'", EditText.class);
    target.mStrategy = Utils.findRequiredViewAsType(source, R.id.advertising_dynamic_strategy, "field 'mStrategy'", TextView.class);
    // The toolbar views are only click sources. They share one click method, which switches on the
    // view id.
    view = Utils.findRequiredView(source, R.id.toolbar_layout_left, "method 'click'");
    toolbarLayoutLeftView = view;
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
    view = Utils.findRequiredView(source, R.id.toolbar_tv_right, "method 'click'");
    toolbarTvRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.advertising_dynamic_strategy_layout, "method 'click'");
    strategyLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
  }

  @Override
  public void unbind() {
    AdvertisingDynamicActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a repeated unbind fail with the exception above instead of
    // touching fields that are already null.
    this.target = null;

    target.mSure = null;
    target.mInputNumber = null;
    target.mInputPrice = null;
    target.mStrategy = null;

    sureView.setOnClickListener(null);
    sureView = null;
    toolbarLayoutLeftView.setOnClickListener(null);
    toolbarLayoutLeftView = null;
    toolbarBackView.setOnClickListener(null);
    toolbarBackView = null;
    toolbarTvRightView.setOnClickListener(null);
    toolbarTvRightView = null;
    strategyLayoutView.setOnClickListener(null);
    strategyLayoutView = null;

    // The parent binding is released last, after this class has cleared its own views.
    super.unbind();
  }
}
