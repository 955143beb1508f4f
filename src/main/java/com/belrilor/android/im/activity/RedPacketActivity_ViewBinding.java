/*
 * Connects every annotated field of RedPacketActivity to its view in the inflated layout, wires
 * the send and close clicks, and undoes all of this in unbind. Each lookup is required, so a
 * missing id or a view of the wrong type fails at bind time instead of leaving a null field.
 * Clicks go through DebouncingOnClickListener, which drops a second tap made in quick succession,
 * so a double tap does not send twice. The send and close views are stored so unbind can detach
 * their listeners, and unbind can run only once.
 */
package com.belrilor.android.im.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.iveryone.app.android.R;
import com.belrilor.android.ui.activity.ToolbarActivity_ViewBinding;

public class RedPacketActivity_ViewBinding extends ToolbarActivity_ViewBinding {
  /**
   * Set to null by unbind. A null value is how a repeated unbind is detected.
   */
  private RedPacketActivity target;

  /**
   * Kept only so unbind can remove the listener that was set on this view.
   */
  private View sendView;

  private View closeView;

  @UiThread
  public RedPacketActivity_ViewBinding(RedPacketActivity target, View source) {
    // The toolbar bindings in the superclass are made first, so mBack, mTitle and the other
    // toolbar views exist before this screen's own fields are set.
    super(target, source);

    this.target = target;

    View view;
    target.mInputMoney = Utils.findRequiredViewAsType(source, R.id.chat_red_packet_input_money, "field 'mInputMoney'", EditText.class);
    target.mTeamLL = Utils.findRequiredViewAsType(source, R.id.chat_red_packet_team_ll, "field 'mTeamLL'", LinearLayout.class);
    target.mInputTeamMoney = Utils.findRequiredViewAsType(source, R.id.chat_red_packet_input_team_money, "field 'mInputTeamMoney'", EditText.class);
    target.mInputTeamRedpacketNum = Utils.findRequiredViewAsType(source, R.id.chat_red_packet_input_team_num, "field 'mInputTeamRedpacketNum'", EditText.class);
    target.mTeamMemberNum = Utils.findRequiredViewAsType(source, R.id.chat_red_packet_team_total_member, "field 'mTeamMemberNum'", TextView.class);
    target.mRlTeamRedPacketAmountPart = Utils.findRequiredViewAsType(source, R.id.rl_team_red_packet_amount_part, "field 'mRlTeamRedPacketAmountPart'", RelativeLayout.class);
    target.mEtTeamRedPacketAmount = Utils.findRequiredViewAsType(source, R.id.et_team_red_packet_amount, "field 'mEtTeamRedPacketAmount'", EditText.class);
    target.mTvTeamLuckRedPacketMark = Utils.findRequiredViewAsType(source, R.id.tv_team_luck_red_packet_mark, "field 'mTvTeamLuckRedPacketMark'", TextView.class);
    target.mTvTeamTotalNum = Utils.findRequiredViewAsType(source, R.id.tv_team_total_num, "field 'mTvTeamTotalNum'", TextView.class);
    target.mInputDes = Utils.findRequiredViewAsType(source, R.id.chat_red_packet_des, "field 'mInputDes'", EditText.class);
    target.mMoney = Utils.findRequiredViewAsType(source, R.id.chat_red_packet_money, "field 'mMoney'", TextView.class);
    // One lookup serves both the mSend field and the sendRedPacket handler. The description names
    // both, so an error message points to either use.
    view = Utils.findRequiredView(source, R.id.chat_red_packet_send, "field 'mSend' and method 'sendRedPacket'");
    target.mSend = Utils.castView(view, R.id.chat_red_packet_send, "field 'mSend'", TextView.class);
    sendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.sendRedPacket();
      }
    });
    target.mMoneyTip = Utils.findRequiredViewAsType(source, R.id.chat_red_packet_money_tip, "field 'mMoneyTip'", TextView.class);
    // This id has no matching field, only the close handler, so it is looked up as a plain View
    // with no cast.
    view = Utils.findRequiredView(source, R.id.toolbar_sub_title, "method 'close'");
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.close();
      }
    });
  }

  @Override
  public void unbind() {
    RedPacketActivity target = this.target;
    // A second unbind call throws an exception instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mInputMoney = null;
    target.mTeamLL = null;
    target.mInputTeamMoney = null;
    target.mInputTeamRedpacketNum = null;
    target.mTeamMemberNum = null;
    target.mRlTeamRedPacketAmountPart = null;
    target.mEtTeamRedPacketAmount = null;
    target.mTvTeamLuckRedPacketMark = null;
    target.mTvTeamTotalNum = null;
    target.mInputDes = null;
    target.mMoney = null;
    target.mSend = null;
    target.mMoneyTip = null;

    // Each anonymous listener holds the activity it was built with. Removing the listeners drops
    // those references along with the field references.
    sendView.setOnClickListener(null);
    sendView = null;
    closeView.setOnClickListener(null);
    closeView = null;

    // The superclass's toolbar bindings are cleared last, which is the reverse of the order used
    // in the constructor.
    super.unbind();
  }
}
