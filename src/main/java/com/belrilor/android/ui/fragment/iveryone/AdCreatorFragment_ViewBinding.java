/*
 * Wires AdCreatorFragment's views and clicks. For each of the six ids in the fragment's @OnClick
 * list, the constructor finds the view, casts it into the fragment field, keeps its own reference
 * and sets a debouncing listener that forwards to onViewClick. tv_strategy is only looked up and
 * gets no listener. unbind nulls the fragment fields first and then clears the listeners through
 * the kept references.
 */
package com.belrilor.android.ui.fragment.iveryone;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.iveryone.app.android.R;

public class AdCreatorFragment_ViewBinding implements Unbinder {
  private AdCreatorFragment target;

  /**
   * These six view fields exist so that unbind can still remove the listeners after the fragment's
   * own fields have been nulled.
   */
  private View viewAdAction;

  private View viewStrategySelector;

  private View viewNum;

  private View viewPrice;

  private View viewIntro;

  private View viewConfirm;

  @UiThread
  public AdCreatorFragment_ViewBinding(final AdCreatorFragment target, View source) {
    this.target = target;

    View view;
    // The message string names the field and the method. Butter Knife puts it into the exception
    // thrown when the id is missing from the layout.
    view = Utils.findRequiredView(source, R.id.tv_ad_action, "field 'mShowAdListTv' and method 'onViewClick'");
    target.mShowAdListTv = Utils.castView(view, R.id.tv_ad_action, "field 'mShowAdListTv'", TextView.class);
    viewAdAction = view;
    // DebouncingOnClickListener drops further clicks on any debounced view until the main thread
    // runs its re-enable, so a fast double tap on confirm runs submitAd once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'mConfirmTv' and method 'onViewClick'");
    target.mConfirmTv = Utils.castView(view, R.id.tv_confirm, "field 'mConfirmTv'", TextView.class);
    viewConfirm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_strategy_selector, "field 'mStrategySelector' and method 'onViewClick'");
    // mStrategySelector is declared as a plain View, so it is assigned without castView.
    target.mStrategySelector = view;
    viewStrategySelector = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    // Bound without a click listener because tv_strategy is not in the @OnClick list.
    target.mStrategyTv = Utils.findRequiredViewAsType(source, R.id.tv_strategy, "field 'mStrategyTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.et_price, "field 'mPriceEt' and method 'onViewClick'");
    target.mPriceEt = Utils.castView(view, R.id.et_price, "field 'mPriceEt'", EditText.class);
    viewPrice = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.et_num, "field 'mNumEt' and method 'onViewClick'");
    target.mNumEt = Utils.castView(view, R.id.et_num, "field 'mNumEt'", EditText.class);
    viewNum = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.et_intro, "field 'mIntroEt' and method 'onViewClick'");
    target.mIntroEt = Utils.castView(view, R.id.et_intro, "field 'mIntroEt'", EditText.class);
    viewIntro = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AdCreatorFragment target = this.target;
    // A second unbind finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mShowAdListTv = null;
    target.mConfirmTv = null;
    target.mStrategySelector = null;
    target.mStrategyTv = null;
    target.mPriceEt = null;
    target.mNumEt = null;
    target.mIntroEt = null;

    // Listeners are cleared through the binding's own copies after the fragment fields are nulled.
    // Without this step the views would keep referring to the fragment through their listeners.
    viewAdAction.setOnClickListener(null);
    viewAdAction = null;
    viewConfirm.setOnClickListener(null);
    viewConfirm = null;
    viewStrategySelector.setOnClickListener(null);
    viewStrategySelector = null;
    viewPrice.setOnClickListener(null);
    viewPrice = null;
    viewNum.setOnClickListener(null);
    viewNum = null;
    viewIntro.setOnClickListener(null);
    viewIntro = null;
  }
}
