/*
 * Binds all nine price-row views of ChatpayRemindDialog by id, wires the acknowledge button to its
 * click method, and undoes both on unbind. Every lookup is required, so the layout must contain
 * all ten ids. A missing id or wrong view type throws with the quoted description naming the field
 * or method. Taps pass through a debouncing listener, which filters out rapid repeated clicks
 * before they reach click.
 */
package com.belrilor.android.widget.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.iveryone.app.android.R;

public class ChatpayRemindDialog_ViewBinding implements Unbinder {
  private ChatpayRemindDialog target;

  /**
   * The acknowledge button has no field in the dialog, so this reference is the only way unbind
   * can reach it to remove its listener.
   */
  private View knowView;

  @UiThread
  public ChatpayRemindDialog_ViewBinding(ChatpayRemindDialog target, View source) {
    this.target = target;

    View view;
    target.mChargingMsg = Utils.findRequiredViewAsType(source, R.id.main_user_detail_charging_msg, "field 'mChargingMsg'", TextView.class);
    target.mChargingAudio = Utils.findRequiredViewAsType(source, R.id.main_user_detail_charging_audio, "field 'mChargingAudio'", TextView.class);
    target.mChargingVideo = Utils.findRequiredViewAsType(source, R.id.main_user_detail_charging_video, "field 'mChargingVideo'", TextView.class);
    target.mChargingMsgLayout = Utils.findRequiredViewAsType(source, R.id.main_user_detail_charging_msg_layout, "field 'mChargingMsgLayout'", LinearLayout.class);
    target.mChargingMsgNoOpen = Utils.findRequiredViewAsType(source, R.id.main_user_detail_charging_msg_no_open, "field 'mChargingMsgNoOpen'", TextView.class);
    target.mChargingAudioLayout = Utils.findRequiredViewAsType(source, R.id.main_user_detail_charging_audio_layout, "field 'mChargingAudioLayout'", LinearLayout.class);
    target.mChargingAudioNoOpen = Utils.findRequiredViewAsType(source, R.id.main_user_detail_charging_audio_no_open, "field 'mChargingAudioNoOpen'", TextView.class);
    target.mChargingVideoLayout = Utils.findRequiredViewAsType(source, R.id.main_user_detail_charging_video_layout, "field 'mChargingVideoLayout'", LinearLayout.class);
    target.mChargingVideoNoOpen = Utils.findRequiredViewAsType(source, R.id.main_user_detail_charging_video_no_open, "field 'mChargingVideoNoOpen'", TextView.class);
    // Looked up as a plain View because only its click is bound, not a typed field.
    view = Utils.findRequiredView(source, R.id.dialog_chat_pay_remind_know, "method 'click'");
    knowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ChatpayRemindDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the target first makes a second unbind throw instead of touching the cleared dialog.
    this.target = null;

    target.mChargingMsg = null;
    target.mChargingAudio = null;
    target.mChargingVideo = null;
    target.mChargingMsgLayout = null;
    target.mChargingMsgNoOpen = null;
    target.mChargingAudioLayout = null;
    target.mChargingAudioNoOpen = null;
    target.mChargingVideoLayout = null;
    target.mChargingVideoNoOpen = null;

    // Removing the listener also drops the anonymous class's hold on the dialog through the
    // captured target.
    knowView.setOnClickListener(null);
    knowView = null;
  }
}
