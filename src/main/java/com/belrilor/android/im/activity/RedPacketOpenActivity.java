/*
 * Runs the screen for an opened red packet: sender avatar and name, blessing, amount, status and
 * tip texts, and a list of who claimed it. The screen only hands out its views through the
 * IRedPacketOpenView getters. RedPacketPresenter fills them in from the data given to
 * bindRedPacket. getBundleExtras gathers the session type, message direction, packet and amount,
 * and setData passes them on. The status bar, toolbar and both side containers all use one color
 * resource.
 */
package com.belrilor.android.im.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.iveryone.app.android.R;
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.belrilor.android.data.bean.singlechat.ChatCheckRedPacketResult;
import com.belrilor.android.presenter.RedPacketPresenter;
import com.belrilor.android.ui.activity.ToolbarActivity;
import com.belrilor.android.ui.view.IRedPacketOpenView;
import com.belrilor.lib.util.ScreenUtil;

public class RedPacketOpenActivity extends ToolbarActivity implements IRedPacketOpenView {

    @BindView(R.id.chat_red_packet_open_avatar)
    ImageView mAvatar;
    @BindView(R.id.chat_red_packet_open_name)
    TextView mName;
    @BindView(R.id.chat_red_packet_open_des)
    TextView mRedPacketDes;
    @BindView(R.id.chat_red_packet_open_money)
    TextView mRedPacketMoney;
    @BindView(R.id.chat_red_packet_open_tip_rl)
    RelativeLayout mRedPacketTipRL;
    @BindView(R.id.chat_red_packet_open_tip1)
    TextView mRedPacketReceived;
    @BindView(R.id.chat_red_packet_open_team_recyclerview)
    RecyclerView mRecyclerView;//红包领取历史
    @BindView(R.id.chat_red_packet_open_tip2)
    TextView mRedPacketStatus;
    @BindView(R.id.chat_red_packet_open_tip3)
    TextView mRedPacketTipTV;

    RedPacketPresenter presenter;

    private SessionTypeEnum sessionType;
    private MsgDirectionEnum msgDirection;
    /**
     * Stays null unless the session is P2P, and the presenter then receives null.
     */
    Parcelable redPacket;

    /**
     * Read from extras for every session type. It is null when the "red_packet_money" key is
     * missing.
     */
    private String redPacketMoney;

    @Override
    public ImageView getCoverImage() {
        return mAvatar;
    }

    @Override
    public TextView getSenderName() {
        return mName;
    }

    @Override
    public TextView getBlessingText() {
        return mRedPacketDes;
    }

    @Override
    public TextView getAmountText() {
        return mRedPacketMoney;
    }

    @Override
    public RelativeLayout getOpenLayout() {
        return mRedPacketTipRL;
    }

    @Override
    public TextView getStatusText() {
        return mRedPacketReceived;
    }

    @Override
    public RecyclerView getRecordList() {
        return mRecyclerView;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        super.getBundleExtras(extras);
        // Both enums are stored under their simple class names, so the launching code has to use
        // those same keys.
        sessionType = (SessionTypeEnum) extras.getSerializable(SessionTypeEnum.class.getSimpleName());
        msgDirection = (MsgDirectionEnum) extras.getSerializable(MsgDirectionEnum.class.getSimpleName());
        if (sessionType == SessionTypeEnum.P2P) {
            // The packet is keyed by the simple name of ChatCheckRedPacketResult, which is
            // "ChatCheckRedPacketResult". For a Team session, or any other type, no packet is
            // read.
            redPacket = extras.getParcelable(ChatCheckRedPacketResult.class.getSimpleName());
        } else if (sessionType == SessionTypeEnum.Team) {

        }
        redPacketMoney = extras.getString("red_packet_money");
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.co;
    }

    @Override
    public TextView getTipText() {
        return mRedPacketStatus;
    }

    @Override
    public TextView getFooterText() {
        return mRedPacketTipTV;
    }

    @Override
    protected void setData() {
        // Colors the status bar with the same resource, R.color.jc, that setToolbar applies to the
        // toolbar.
        ScreenUtil.getInstance().setStatusBarColor(this, getResources().getColor(R.color.jc), 0);
        presenter = new RedPacketPresenter(this, this);
        // Runs after getBundleExtras has filled all four values. The presenter then writes into
        // this screen's views through the interface getters.
        presenter.bindRedPacket(redPacket, sessionType, msgDirection, redPacketMoney);
    }

    @Override
    protected void setToolbar() {
        mBack.setImageResource(R.mipmap.ay);
        mTitle.setTextColor(Color.parseColor("#FFFFFF"));
        mTitle.setText(getResources().getString(R.string.ex));
        mToolbar.setBackgroundResource(R.color.jc);
        // Both side containers of the toolbar get the same color as the toolbar itself.
        mToolbar.findViewById(R.id.toolbar_layout_left).setBackgroundResource(R.color.jc);
        mToolbar.findViewById(R.id.toolbar_layout_right).setBackgroundResource(R.color.jc);
    }
}
