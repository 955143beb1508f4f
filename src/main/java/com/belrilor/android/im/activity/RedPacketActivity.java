/*
 * Runs the screen where the user enters a red packet amount and a note and sends it to one chat
 * session. RedPacketPresenter2 reads and formats the input through the IRedPacketView getters and
 * does the sending. The session id and type come from the launching extras, and setData uses the
 * type to show or hide the team-only views. Each time the screen resumes it reads a result code
 * left in AppConfig.pushToken, shows a toast, and clears the code.
 */
package com.belrilor.android.im.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.iveryone.app.android.R;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.belrilor.android.costant.AppConfig;
import com.belrilor.android.presenter.RedPacketPresenter2;
import com.belrilor.android.ui.activity.ToolbarActivity;
import com.belrilor.android.ui.view.IRedPacketView;

public class RedPacketActivity extends ToolbarActivity implements IRedPacketView {

    @BindView(R.id.chat_red_packet_input_money)
    EditText mInputMoney;//金额
    @BindView(R.id.chat_red_packet_team_ll)
    LinearLayout mTeamLL;//群红包布局
    @BindView(R.id.chat_red_packet_input_team_money)
    EditText mInputTeamMoney;//群单个红包金额
    @BindView(R.id.chat_red_packet_input_team_num)
    EditText mInputTeamRedpacketNum;//群红包个数
    @BindView(R.id.chat_red_packet_team_total_member)
    TextView mTeamMemberNum;//群总人数
    @BindView(R.id.rl_team_red_packet_amount_part)
    RelativeLayout mRlTeamRedPacketAmountPart;
    @BindView(R.id.et_team_red_packet_amount)
    EditText mEtTeamRedPacketAmount;
    @BindView(R.id.tv_team_luck_red_packet_mark)
    TextView mTvTeamLuckRedPacketMark;
    @BindView(R.id.tv_team_total_num)
    TextView mTvTeamTotalNum;
    @BindView(R.id.chat_red_packet_des)
    EditText mInputDes;//备注
    @BindView(R.id.chat_red_packet_money)
    TextView mMoney;//显示金额
    @BindView(R.id.chat_red_packet_send)
    TextView mSend;//发送红包
    @BindView(R.id.chat_red_packet_money_tip)
    TextView mMoneyTip;//金额提示

    /**
     * Built in setData, so it is null before that runs, and onResume checks for null.
     */
    RedPacketPresenter2 presenter;

    private String sessionId;
    private SessionTypeEnum sessionType;

    @Override
    public EditText getAmountInput() {
        return mInputMoney;
    }

    @Override
    public EditText getMessageInput() {
        return mInputDes;
    }

    @Override
    public TextView getSubmitText() {
        return mMoney;
    }

    @Override
    public TextView getHintText() {
        return mSend;
    }

    @OnClick(R.id.toolbar_sub_title)
    public void close() {
        onBackPressed();
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        super.getBundleExtras(extras);
        // A missing key gives null. The session type is stored under the enum's simple class name,
        // "SessionTypeEnum", so the launching code must use that same key.
        sessionId = extras.getString("sessionId");
        sessionType = (SessionTypeEnum) extras.getSerializable(SessionTypeEnum.class.getSimpleName());
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.cn;
    }

    @Override
    protected void onResume() {
        super.onResume();
        //支付结果码：0 成功，-1 失败，-2 取消
        if (!TextUtils.isEmpty(AppConfig.pushToken)) {
            // The string equality check is written as "0".equals(...), so a null token cannot
            // cause an exception here. That case is already filtered out above anyway.
            if ("0".equals(AppConfig.pushToken)) {
                mToast.show("支付成功");
                if (presenter != null) {
                    // The dialog is closed only on success. On failure or cancel it stays open, so
                    // the user can try again.
                    presenter.dismissDialog();
                }
            } else if ("-1".equals(AppConfig.pushToken)) {
                mToast.show("支付失败");
            } else if ("-2".equals(AppConfig.pushToken)) {
                mToast.show("支付取消");
            }
            // Resetting the code means a later resume does not repeat the toast. Any unknown
            // non-empty code is cleared without a toast.
            AppConfig.pushToken = "";
        }
    }

    @OnClick(R.id.chat_red_packet_send)
    public void sendRedPacket() {
        // Passes the session read in getBundleExtras, so the presenter knows which conversation
        // receives the packet.
        presenter.trySendRedPacket(sessionId, sessionType);
    }

    @Override
    protected void setData() {
        presenter = new RedPacketPresenter2(this, this);
        // Must come after the presenter is assigned, because the presenter reads the amount field
        // through getAmountInput.
        presenter.setupAmountInput();
        // Uses the sessionType set by getBundleExtras. If it is null or any other type, neither
        // branch runs, and the four team views keep their visibility from the layout.
        if (sessionType == SessionTypeEnum.P2P) {
            mMoneyTip.setText("单个红包不可超过200元");
            mRlTeamRedPacketAmountPart.setVisibility(View.GONE);
            mEtTeamRedPacketAmount.setVisibility(View.GONE);
            mTvTeamLuckRedPacketMark.setVisibility(View.GONE);
            mTvTeamTotalNum.setVisibility(View.GONE);
        } else if (sessionType == SessionTypeEnum.Team) {
            mMoneyTip.setText("拼手气红包，单个红包不可超过200元");
            mRlTeamRedPacketAmountPart.setVisibility(View.VISIBLE);
            mEtTeamRedPacketAmount.setVisibility(View.VISIBLE);
            mTvTeamLuckRedPacketMark.setVisibility(View.VISIBLE);
            mTvTeamTotalNum.setVisibility(View.VISIBLE);
            // The team member count starts out empty, and nothing else on this screen fills it in.
            mTvTeamTotalNum.setText("");
        }
    }

    @Override
    protected void setToolbar() {
        mBack.setImageResource(R.mipmap.es);
        mTitle.setText(getResources().getString(R.string.ex));
    }


}
