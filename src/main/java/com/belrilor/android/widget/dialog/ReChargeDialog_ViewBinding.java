/*
 * Connects ReChargeDialog's view fields and its click handler to the views of its inflated layout,
 * and later disconnects them. The constructor looks up each view by id, casts it to the field's
 * type and stores it in the target. For the eleven ids listed in the dialog's @OnClick, it also
 * installs a debouncing listener that forwards to target.click. Those clickable views are also
 * kept here, so unbind can detach their listeners after clearing the target's fields.
 * ButterKnife.bind(this, contentView) in the dialog's onCreate is what constructs this object.
 */
package com.belrilor.android.widget.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.iveryone.app.android.R;

public class ReChargeDialog_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null here means the bindings were already released.
   */
  private ReChargeDialog target;

  /**
   * The clickable views are held only so that unbind can remove their listeners.
   */
  private View closeView;

  private View otherLayout2View;

  private View otherArrowView;

  private View moneyTwoView;

  private View moneyFourView;

  private View moneyThreeView;

  private View moneyFiveView;

  private View chatHundredLayoutView;

  private View chatTenLayoutView;

  private View paySureView;

  private View moneyOneView;

  /**
   * Must run on the UI thread. Each findRequiredView call throws if the id is absent from source,
   * and the quoted text names the field and method in that error. castView throws if the view is
   * not of the field's type.
   */
  @UiThread
  public ReChargeDialog_ViewBinding(ReChargeDialog target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.dialog_recharge_close, "field 'mClose' and method 'click'");
    target.mClose = Utils.castView(view, R.id.dialog_recharge_close, "field 'mClose'", ImageView.class);
    closeView = view;
    // Every clickable view forwards to the dialog's single click handler. Debouncing ignores
    // further clicks until the first has been handled, so a quick double tap on confirm does not
    // run pay() twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.dialog_recharge_money_other, "field 'mOtherLayout2' and method 'click'");
    target.mOtherLayout2 = Utils.castView(view, R.id.dialog_recharge_money_other, "field 'mOtherLayout2'", RelativeLayout.class);
    otherLayout2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    // Views without click handling are only looked up and assigned, so the custom panel itself
    // gets no listener.
    target.mOtherLayout = Utils.findRequiredViewAsType(source, R.id.dialog_recharge_other_layout, "field 'mOtherLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.dialog_recharge_other_arrow, "field 'mOtherArrow' and method 'click'");
    target.mOtherArrow = Utils.castView(view, R.id.dialog_recharge_other_arrow, "field 'mOtherArrow'", ImageView.class);
    otherArrowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    // The custom amount field is bound without a listener here; the dialog's setupOtherInput adds
    // its filter, text watcher and focus listener.
    target.mOtherInputMoney = Utils.findRequiredViewAsType(source, R.id.dialog_recharge_other_money, "field 'mOtherInputMoney'", EditText.class);
    target.mRechargeCommonLayout = Utils.findRequiredViewAsType(source, R.id.dialog_recharge_common_layout, "field 'mRechargeCommonLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.dialog_recharge_money_one, "field 'mMoneyOneIv' and method 'click'");
    target.mMoneyOneIv = Utils.castView(view, R.id.dialog_recharge_money_one, "field 'mMoneyOneIv'", TextView.class);
    moneyOneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.dialog_recharge_money_two, "field 'mMoneyTwoIv' and method 'click'");
    target.mMoneyTwoIv = Utils.castView(view, R.id.dialog_recharge_money_two, "field 'mMoneyTwoIv'", TextView.class);
    moneyTwoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.dialog_recharge_money_three, "field 'mMoneyThreeIv' and method 'click'");
    target.mMoneyThreeIv = Utils.castView(view, R.id.dialog_recharge_money_three, "field 'mMoneyThreeIv'", TextView.class);
    moneyThreeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.dialog_recharge_money_four, "field 'mMoneyFourIv' and method 'click'");
    target.mMoneyFourIv = Utils.castView(view, R.id.dialog_recharge_money_four, "field 'mMoneyFourIv'", TextView.class);
    moneyFourView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.dialog_recharge_money_five, "field 'mMoneyFiveIv' and method 'click'");
    target.mMoneyFiveIv = Utils.castView(view, R.id.dialog_recharge_money_five, "field 'mMoneyFiveIv'", TextView.class);
    moneyFiveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    // In the chat group, the two package layouts are clickable, while their price and description
    // texts are only assigned.
    target.mRechargeChatLayout = Utils.findRequiredViewAsType(source, R.id.dialog_recharge_chat_layout, "field 'mRechargeChatLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.dialog_recharge_chat_pay_ten_layout, "field 'mRechargeChatTenLayout' and method 'click'");
    target.mRechargeChatTenLayout = Utils.castView(view, R.id.dialog_recharge_chat_pay_ten_layout, "field 'mRechargeChatTenLayout'", LinearLayout.class);
    chatTenLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    target.mRechargeChatTen = Utils.findRequiredViewAsType(source, R.id.dialog_recharge_chat_pay_ten, "field 'mRechargeChatTen'", TextView.class);
    target.mRechargeChatTenDes = Utils.findRequiredViewAsType(source, R.id.dialog_recharge_chat_pay_ten_des, "field 'mRechargeChatTenDes'", TextView.class);
    view = Utils.findRequiredView(source, R.id.dialog_recharge_chat_pay_hundred_layout, "field 'mRechargeChatHundredLayout' and method 'click'");
    target.mRechargeChatHundredLayout = Utils.castView(view, R.id.dialog_recharge_chat_pay_hundred_layout, "field 'mRechargeChatHundredLayout'", LinearLayout.class);
    chatHundredLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    target.mRechargeChatHundred = Utils.findRequiredViewAsType(source, R.id.dialog_recharge_chat_pay_hundred, "field 'mRechargeChatHundred'", TextView.class);
    target.mRechargeChatHundredDes = Utils.findRequiredViewAsType(source, R.id.dialog_recharge_chat_pay_hundred_des, "field 'mRechargeChatHundredDes'", TextView.class);
    // The confirm button shares the click handler; its enabled state and background are managed by
    // the dialog's setSureEnabled.
    view = Utils.findRequiredView(source, R.id.dialog_recharge_sure, "field 'mPaySure' and method 'click'");
    target.mPaySure = Utils.castView(view, R.id.dialog_recharge_sure, "field 'mPaySure'", TextView.class);
    paySureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
  }

  /**
   * Works only once: a second call throws IllegalStateException because target is already null. It
   * nulls every bound field of the dialog, then removes the click listeners so the views no longer
   * refer back to the dialog. Overrides must call super.
   */
  @Override
  @CallSuper
  public void unbind() {
    ReChargeDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before any other work, so a repeated call fails at the check above.
    this.target = null;

    target.mClose = null;
    target.mOtherLayout2 = null;
    target.mOtherLayout = null;
    target.mOtherArrow = null;
    target.mOtherInputMoney = null;
    target.mRechargeCommonLayout = null;
    target.mMoneyOneIv = null;
    target.mMoneyTwoIv = null;
    target.mMoneyThreeIv = null;
    target.mMoneyFourIv = null;
    target.mMoneyFiveIv = null;
    target.mRechargeChatLayout = null;
    target.mRechargeChatTenLayout = null;
    target.mRechargeChatTen = null;
    target.mRechargeChatTenDes = null;
    target.mRechargeChatHundredLayout = null;
    target.mRechargeChatHundred = null;
    target.mRechargeChatHundredDes = null;
    target.mPaySure = null;

    // Removing each listener drops the anonymous class that holds the dialog as its target.
    closeView.setOnClickListener(null);
    closeView = null;
    otherLayout2View.setOnClickListener(null);
    otherLayout2View = null;
    otherArrowView.setOnClickListener(null);
    otherArrowView = null;
    moneyOneView.setOnClickListener(null);
    moneyOneView = null;
    moneyTwoView.setOnClickListener(null);
    moneyTwoView = null;
    moneyThreeView.setOnClickListener(null);
    moneyThreeView = null;
    moneyFourView.setOnClickListener(null);
    moneyFourView = null;
    moneyFiveView.setOnClickListener(null);
    moneyFiveView = null;
    chatTenLayoutView.setOnClickListener(null);
    chatTenLayoutView = null;
    chatHundredLayoutView.setOnClickListener(null);
    chatHundredLayoutView = null;
    paySureView.setOnClickListener(null);
    paySureView = null;
  }
}
