/*
 * Connects the nine annotated view fields of RedPacketOpenActivity to their views by id, and
 * clears them in unbind. Each lookup is required, so a missing id or a view of the wrong type
 * fails while binding. Unlike the send screen, this screen has no click handlers, so the binding
 * keeps no view references of its own and unbind only clears fields.
 */
package com.belrilor.android.im.activity;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.iveryone.app.android.R;
import com.belrilor.android.ui.activity.ToolbarActivity_ViewBinding;

public class RedPacketOpenActivity_ViewBinding extends ToolbarActivity_ViewBinding {
  /**
   * Set to null by unbind. A null value marks that the bindings are already cleared.
   */
  private RedPacketOpenActivity target;

  @UiThread
  public RedPacketOpenActivity_ViewBinding(RedPacketOpenActivity target, View source) {
    // The superclass binds the toolbar views first, and setToolbar in the activity uses them.
    super(target, source);

    this.target = target;

    target.mAvatar = Utils.findRequiredViewAsType(source, R.id.chat_red_packet_open_avatar, "field 'mAvatar'", ImageView.class);
    target.mName = Utils.findRequiredViewAsType(source, R.id.chat_red_packet_open_name, "field 'mName'", TextView.class);
    target.mRedPacketDes = Utils.findRequiredViewAsType(source, R.id.chat_red_packet_open_des, "field 'mRedPacketDes'", TextView.class);
    target.mRedPacketMoney = Utils.findRequiredViewAsType(source, R.id.chat_red_packet_open_money, "field 'mRedPacketMoney'", TextView.class);
    target.mRedPacketTipRL = Utils.findRequiredViewAsType(source, R.id.chat_red_packet_open_tip_rl, "field 'mRedPacketTipRL'", RelativeLayout.class);
    target.mRedPacketReceived = Utils.findRequiredViewAsType(source, R.id.chat_red_packet_open_tip1, "field 'mRedPacketReceived'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.chat_red_packet_open_team_recyclerview, "field 'mRecyclerView'", RecyclerView.class);
    target.mRedPacketStatus = Utils.findRequiredViewAsType(source, R.id.chat_red_packet_open_tip2, "field 'mRedPacketStatus'", TextView.class);
    target.mRedPacketTipTV = Utils.findRequiredViewAsType(source, R.id.chat_red_packet_open_tip3, "field 'mRedPacketTipTV'", TextView.class);
  }

  @Override
  public void unbind() {
    RedPacketOpenActivity target = this.target;
    // A second unbind call throws an exception instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAvatar = null;
    target.mName = null;
    target.mRedPacketDes = null;
    target.mRedPacketMoney = null;
    target.mRedPacketTipRL = null;
    target.mRedPacketReceived = null;
    target.mRecyclerView = null;
    target.mRedPacketStatus = null;
    target.mRedPacketTipTV = null;

    // The toolbar bindings are cleared last, which is the reverse of the order used in the
    // constructor.
    super.unbind();
  }
}
