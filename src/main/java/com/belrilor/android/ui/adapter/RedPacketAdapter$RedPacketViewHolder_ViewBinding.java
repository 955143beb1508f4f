/*
 * Wires the four views of one red-packet row into a RedPacketAdapter.RedPacketViewHolder, and
 * clears them on unbind. The constructor finds avatar, name, time and money by id in the row view.
 * unbind nulls those same four fields and the stored target. A second unbind is rejected because
 * target is then already null.
 */
package com.belrilor.android.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.iveryone.app.android.R;

public class RedPacketAdapter$RedPacketViewHolder_ViewBinding implements Unbinder {
  private RedPacketAdapter.RedPacketViewHolder target;

  @UiThread
  public RedPacketAdapter$RedPacketViewHolder_ViewBinding(RedPacketAdapter.RedPacketViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is absent from the row or the
    // view has another type, so a layout that lacks one of these ids fails as soon as the holder
    // is created.
    target.mAvatar = Utils.findRequiredViewAsType(source, R.id.chat_red_packet_team_item_avatar, "field 'mAvatar'", ImageView.class);
    target.mName = Utils.findRequiredViewAsType(source, R.id.chat_red_packet_team_item_name, "field 'mName'", TextView.class);
    target.mTime = Utils.findRequiredViewAsType(source, R.id.chat_red_packet_team_item_time, "field 'mTime'", TextView.class);
    target.mMoney = Utils.findRequiredViewAsType(source, R.id.chat_red_packet_team_item_money, "field 'mMoney'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RedPacketAdapter.RedPacketViewHolder target = this.target;
    // Nulling target first makes any later unbind call throw instead of repeating the clearing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAvatar = null;
    target.mName = null;
    target.mTime = null;
    target.mMoney = null;
  }
}
