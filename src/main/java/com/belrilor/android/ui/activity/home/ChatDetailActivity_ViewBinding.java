/*
 * Binds ChatDetailActivity's views by id and wires its three clickable rows to the activity's
 * onClick, then undoes all of it on unbind. The constructor writes each field on the target
 * directly. The three click views are also kept here so that unbind can detach their listeners.
 * unbind may run only once: it clears the target first, so a second call throws.
 */
package com.belrilor.android.ui.activity.home;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.iveryone.app.android.R;
import com.belrilor.android.ui.activity.ToolbarActivity_ViewBinding;
import com.belrilor.lib.widght.SwitchButton;

public class ChatDetailActivity_ViewBinding extends ToolbarActivity_ViewBinding {
  /**
   * Non-null from construction until unbind; null marks the bindings as already cleared.
   */
  private ChatDetailActivity target;

  private View chatBillView;

  private View complaintView;

  private View userInfoLayoutView;

  @UiThread
  public ChatDetailActivity_ViewBinding(final ChatDetailActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, and its message names the field and method
    // given in the description string.
    view = Utils.findRequiredView(source, R.id.rl_chat_bill, "field 'mRlChatBill' and method 'onClick'");
    target.mRlChatBill = Utils.castView(view, R.id.rl_chat_bill, "field 'mRlChatBill'", RelativeLayout.class);
    chatBillView = view;
    // The debouncing listener drops extra clicks that arrive before the first one is handled, then
    // forwards to onClick, which branches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mSwNoDisturbing = Utils.findRequiredViewAsType(source, R.id.sw_no_disturbing, "field 'mSwNoDisturbing'", SwitchButton.class);
    target.mSwAlwaysOnTop = Utils.findRequiredViewAsType(source, R.id.sw_always_on_top, "field 'mSwAlwaysOnTop'", SwitchButton.class);
    target.mSwSetStar = Utils.findRequiredViewAsType(source, R.id.sw_set_star, "field 'mSwSetStar'", SwitchButton.class);
    target.mSwSetBlack = Utils.findRequiredViewAsType(source, R.id.sw_set_black, "field 'mSwSetBlack'", SwitchButton.class);
    view = Utils.findRequiredView(source, R.id.rl_complaint, "field 'mRlComplaint' and method 'onClick'");
    target.mRlComplaint = Utils.castView(view, R.id.rl_complaint, "field 'mRlComplaint'", RelativeLayout.class);
    complaintView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mToolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'mToolbarTitle'", TextView.class);
    target.mToolbarBack = Utils.findRequiredViewAsType(source, R.id.toolbar_back, "field 'mToolbarBack'", ImageView.class);
    target.avatar = Utils.findRequiredViewAsType(source, R.id.avatar, "field 'avatar'", ImageView.class);
    target.username = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'username'", TextView.class);
    target.userid = Utils.findRequiredViewAsType(source, R.id.user_id, "field 'userid'", TextView.class);
    // This row has no field on the activity; only its click is bound.
    view = Utils.findRequiredView(source, R.id.user_info_layout, "method 'onClick'");
    userInfoLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    ChatDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRlChatBill = null;
    target.mSwNoDisturbing = null;
    target.mSwAlwaysOnTop = null;
    target.mSwSetStar = null;
    target.mSwSetBlack = null;
    target.mRlComplaint = null;
    target.mToolbarTitle = null;
    target.mToolbarBack = null;
    target.avatar = null;
    target.username = null;
    target.userid = null;

    // Removing the listeners means these views no longer reference the activity once unbind is
    // done.
    chatBillView.setOnClickListener(null);
    chatBillView = null;
    complaintView.setOnClickListener(null);
    complaintView = null;
    userInfoLayoutView.setOnClickListener(null);
    userInfoLayoutView = null;

    super.unbind();
  }
}
