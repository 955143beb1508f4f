/*
 * Connects BillDetailActivity's annotated fields to the views found in the inflated layout and
 * routes clicks on the two right-hand toolbar views to its onClick. It undoes all of this in
 * unbind. The parent binding handles the toolbar views it declares, and is called first on bind
 * and last on unbind.
 */
package com.belrilor.android.ui.activity.home;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.iveryone.app.android.R;
import com.belrilor.android.ui.activity.ToolbarActivity_ViewBinding;

public class BillDetailActivity_ViewBinding extends ToolbarActivity_ViewBinding {
  /**
   * Non-null from construction until unbind. Unbind uses it as a guard against being run twice.
   */
  private BillDetailActivity target;

  /**
   * Kept only so unbind can detach the click listener it set.
   */
  private View viewTvRight;

  private View viewLayoutRight;

  /**
   * Every lookup is "required", so a layout missing any of these ids, or holding a view of the
   * wrong type, fails here with a message naming the field or method. This happens at bind time
   * rather than later as a null view.
   */
  @UiThread
  public BillDetailActivity_ViewBinding(final BillDetailActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.mToolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'mToolbarTitle'", TextView.class);
    target.mToolbarBack = Utils.findRequiredViewAsType(source, R.id.toolbar_back, "field 'mToolbarBack'", ImageView.class);
    // A single lookup serves both the mTvRight field and its click listener. The description
    // string names both uses for the error message.
    view = Utils.findRequiredView(source, R.id.toolbar_tv_right, "field 'mTvRight' and method 'onClick'");
    target.mTvRight = Utils.castView(view, R.id.toolbar_tv_right, "field 'mTvRight'", TextView.class);
    viewTvRight = view;
    // The debouncing listener drops rapid repeat taps, so a double tap cannot send the result
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTvIncomeMoney = Utils.findRequiredViewAsType(source, R.id.tv_income_money, "field 'mTvIncomeMoney'", TextView.class);
    target.mTvOutpayMoney = Utils.findRequiredViewAsType(source, R.id.tv_outpay_money, "field 'mTvOutpayMoney'", TextView.class);
    target.mTvChatType = Utils.findRequiredViewAsType(source, R.id.tv_chat_type, "field 'mTvChatType'", TextView.class);
    target.mTvChatBillTime = Utils.findRequiredViewAsType(source, R.id.tv_chat_bill_time, "field 'mTvChatBillTime'", TextView.class);
    target.mTvIncomeNum = Utils.findRequiredViewAsType(source, R.id.tv_income_num, "field 'mTvIncomeNum'", TextView.class);
    target.mTvOutPayNum = Utils.findRequiredViewAsType(source, R.id.tv_outpay_num, "field 'mTvOutPayNum'", TextView.class);
    target.mTvBillSerialNum = Utils.findRequiredViewAsType(source, R.id.tv_bill_serial_num, "field 'mTvBillSerialNum'", TextView.class);
    // The right-hand layout has no matching field and gets only a click listener.
    view = Utils.findRequiredView(source, R.id.toolbar_layout_right, "method 'onClick'");
    viewLayoutRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Clears every injected field and detaches both listeners so the views no longer hold the
   * activity, then lets the parent clear its own bindings.
   */
  @Override
  public void unbind() {
    BillDetailActivity target = this.target;
    // A second call finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbarTitle = null;
    target.mToolbarBack = null;
    target.mTvRight = null;
    target.mTvIncomeMoney = null;
    target.mTvOutpayMoney = null;
    target.mTvChatType = null;
    target.mTvChatBillTime = null;
    target.mTvIncomeNum = null;
    target.mTvOutPayNum = null;
    target.mTvBillSerialNum = null;

    viewTvRight.setOnClickListener(null);
    viewTvRight = null;
    viewLayoutRight.setOnClickListener(null);
    viewLayoutRight = null;

    super.unbind();
  }
}
