/*
 * Drives the audio-call screen from call-state changes. The call controller passes each new state,
 * and optional call result info, to onCallStateChange. That method binds the views once, on the
 * first audio-mode state. It then updates the peer's profile, wallet balance, fee notice, status
 * lines, call timer and which of three bottom button bars is visible, and finally shows or hides
 * the whole root view. Taps on the bars reach onClick, which turns them into AVChatUIListener
 * callbacks and flips the local checked look of the mute and speaker buttons. Low-balance states
 * add an animated recharge button or a tip dialog.
 */
package com.netease.nim.uikit.avchat;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.Chronometer;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.iveryone.app.android.R;
import com.netease.nim.uikit.avchat.constant.CallStateEnum;
import com.netease.nim.uikit.avchat.widgets.ToggleListener;
import com.netease.nim.uikit.avchat.widgets.ToggleView;
import com.netease.nim.uikit.common.util.sys.NetworkUtil;
import com.belrilor.android.data.bean.avchat.AVChatCallResultInfo;
import com.belrilor.android.im.IMSession;
import com.belrilor.android.util.DisplayTextFormatter;
import com.belrilor.android.widget.EnhancedCircleImageView;
import com.belrilor.android.widget.LinearLayoutWithCheckAttribute;
import com.belrilor.android.widget.dialog.AVChatingTipDialog;
import com.belrilor.android.widget.dialog.ReChargeDialog;

/**
 * Acts as the click listener for every bound button and as a ToggleListener whose on and off
 * events both go through the same onClick dispatch.
 */
public class AVChatAudio implements View.OnClickListener, ToggleListener{
    private View rootView;

    /**
     * Supplies the peer account, the fallback relationship code and the time base that both
     * chronometers count from.
     */
    private AVChatUI manager;	// 音视频总管理器

    private Context context;

    /**
     * Receives every user action from the bottom bars: hang up, refuse, receive, mute, speaker and
     * record.
     */
    private AVChatUIListener listener;

    //音频 root view and control view
    private View topRoot;
    private View middleRoot;
    private View bottomRoot;

    private View recordView;
    private View recordTip;
    private View recordWarning;
    /**
     * Looked up by the same id as chronVideoChatTime, but searched from rootView instead of
     * middleRoot. setTime starts both of them, while closeSession stops only this one.
     */
    private Chronometer time;
    private TextView wifiUnavailableNotifyTV;

    private View switchVideo;
    /**
     * Set at the end of findViews so the view lookups, dialog and animation are created once per
     * instance; closeSession checks it before touching time.
     */
    private boolean init = false;
    private boolean isInSwitch = false;

    private AVChatingTipDialog mTipDialog;
    private ReChargeDialog reChargeDialog;
    /**
     * Latest info handed to onCallStateChange, possibly null; showChatFee and
     * showNotEnoughTipDialog read it instead of taking a parameter.
     */
    private AVChatCallResultInfo resultInfo;

    //Top avchat_audio_top_control
    private TextView tvAudioPriceTip;
    private RelativeLayout rlVideoSwitchAudio;
    private LinearLayout llLeftBalance;
    private LinearLayout llRightBalance;
    private TextView tvRightBalanceNum;
    private TextView tvQuickRechargeLeft;
    private TextView tvQuickRechargeRight;
    private TextView tvLeftBalanceNum;

    //Middle avchat_audio_middle_control
    private EnhancedCircleImageView eivAudioHead;
    private TextView tvAudioChatNickname;
    private LinearLayout llAudioChatRelationship;
    private ImageView ivAudioChatRelationship;
    private TextView tvAudioChatRelationship;
    private TextView tvAudioChatStatus;
    private TextView tvAudioChatTip;
    private Chronometer chronVideoChatTime;

    //Bottom  avchat_audio_bottom_control
    private View bottomControllerOneRoot;
    private LinearLayout llAvchatBottomOneCancel;

    private View bottomControllerTwoRoot;
    private LinearLayout llAvchatBottomTwoCancel;
    private LinearLayout llAvchatBottomTwoAnswer;

    private View bottomControllerThreeRoot;
    private LinearLayoutWithCheckAttribute llAvchatBottomThreeMute;
    private LinearLayout llAvchatBottomThreeHangUp;
    private LinearLayoutWithCheckAttribute llAvchatBottomThreeHandsFree;

    private ToggleView switchCameraToggle;
    private boolean isEnabled = false;

    private Button mBtnMute;
    private Button mBtnSpeaker;

    // control bar
    private static final int BOTTOM_TYPE_ONE 					= 0;
    private static final int BOTTOM_TYPE_TWO 					= 1;
    private static final int BOTTOM_TYPE_THREE 					= 2;

    // 网络状态静止时的图标ID
    private static final int[] NETWORK_GRADE_DRAWABLE = new int[] {
            R.drawable.l2, R.drawable.l3, R.drawable.l4, R.drawable.l5
    };

    // 网络状态说明
    private static final int[] NETWORK_GRADE_LABEL = new int[] {
            R.string.db, R.string.dc, R.string.dd, R.string.de
    };

    /**
     * Loaded once in findViews and replayed on the right-hand recharge button by the one-minute
     * wallet states.
     */
    private Animation mAnimation;


    /**
     * Only stores references; no views are touched until findViews runs on the first audio-mode
     * state change.
     */
    AVChatAudio(Context context, View rootView, AVChatUIListener listener, AVChatUI manager) {
        this.context = context;
        this.rootView = rootView;
        this.listener = listener;
        this.manager = manager;
    }

    /**
     * Returns at once if already bound or if there is no root. Otherwise it binds the top, middle
     * and bottom sections from their container views and wires their click listeners, so every
     * later helper assumes it has run.
     */
    private void findViews() {
        if (init || rootView == null) {
            return;
        }

        // audio
        topRoot = rootView.findViewById(R.id.avchat_audio_top_control);
        tvAudioPriceTip = (TextView) topRoot.findViewById(R.id.tv_audio_price_tip);
        rlVideoSwitchAudio = (RelativeLayout) topRoot.findViewById(R.id.avchat_video_switch_audio);
        llRightBalance = (LinearLayout) topRoot.findViewById(R.id.ll_audio_right_balance);
        tvRightBalanceNum = (TextView) topRoot.findViewById(R.id.tv_audio_right_balance);
        llLeftBalance = (LinearLayout) topRoot.findViewById(R.id.ll_audio_left_balance);
        tvLeftBalanceNum = (TextView) topRoot.findViewById(R.id.tv_audio_left_balance);
        tvQuickRechargeLeft = (TextView) topRoot.findViewById(R.id.tv_quick_recharge_left);
        tvQuickRechargeRight = (TextView) topRoot.findViewById(R.id.tv_quick_recharge_right);

        llLeftBalance.setOnClickListener(this);
        llRightBalance.setOnClickListener(this);

        middleRoot = rootView.findViewById(R.id.avchat_audio_middle_control);
        eivAudioHead = (EnhancedCircleImageView) middleRoot.findViewById(R.id.eiv_audio_head);
        tvAudioChatNickname = (TextView) middleRoot.findViewById(R.id.tv_audio_chat_nickname);
        llAudioChatRelationship = (LinearLayout) middleRoot.findViewById(R.id.ll_audio_chat_relationship);
        ivAudioChatRelationship = (ImageView) middleRoot.findViewById(R.id.iv_audio_chat_relationship);
        tvAudioChatRelationship = (TextView) middleRoot.findViewById(R.id.tv_audio_chat_relationship);
        tvAudioChatStatus = (TextView) middleRoot.findViewById(R.id.tv_audio_chat_status);
        tvAudioChatTip = (TextView) middleRoot.findViewById(R.id.tv_audio_chat_tip);
        chronVideoChatTime = (Chronometer) middleRoot.findViewById(R.id.avchat_audio_time);


        bottomRoot = rootView.findViewById(R.id.avchat_audio_bottom_control);

        bottomControllerOneRoot = bottomRoot.findViewById(R.id.layout_avchat_bottom_controller_one);
        bottomControllerTwoRoot = bottomRoot.findViewById(R.id.layout_avchat_bottom_controller_two);
        bottomControllerThreeRoot = bottomRoot.findViewById(R.id.layout_avchat_bottom_controller_three);

        //第一个页面按钮，挂断
        llAvchatBottomOneCancel = (LinearLayout) bottomControllerOneRoot.findViewById(R.id.ll_avchat_bottom_controller_one);
        // The listener sits on the whole bar-one container rather than on llAvchatBottomOneCancel,
        // which is why onClick matches layout_avchat_bottom_controller_one.
        bottomControllerOneRoot.setOnClickListener(this);

        //第二个页面按钮，接通、拒绝
        llAvchatBottomTwoCancel = (LinearLayout) bottomControllerTwoRoot.findViewById(R.id.ll_avchat_bottom_two_cancel);
        llAvchatBottomTwoCancel.setOnClickListener(this);
        llAvchatBottomTwoAnswer = (LinearLayout) bottomControllerTwoRoot.findViewById(R.id.ll_avchat_bottom_two_answer);
        llAvchatBottomTwoAnswer.setOnClickListener(this);

        //第三个页面按钮：静音，挂断，扬声器
        llAvchatBottomThreeMute = (LinearLayoutWithCheckAttribute) bottomControllerThreeRoot.findViewById(R.id.ll_avchat_bottom_three_mute);
        llAvchatBottomThreeMute.setOnClickListener(this);
        llAvchatBottomThreeHangUp = (LinearLayout) bottomControllerThreeRoot.findViewById(R.id.ll_avchat_bottom_three_hang_up);
        llAvchatBottomThreeHangUp.setOnClickListener(this);
        llAvchatBottomThreeHandsFree = (LinearLayoutWithCheckAttribute) bottomControllerThreeRoot.findViewById(R.id.ll_avchat_bottom_three_handsfree);
        llAvchatBottomThreeHandsFree.setOnClickListener(this);
        // Searched from bottomRoot. onClick swaps their backgrounds to mirror the checked state of
        // the enclosing mute and hands-free layouts.
        mBtnMute = (Button) bottomRoot.findViewById(R.id.btn_left_in_three);
        mBtnSpeaker = (Button) bottomRoot.findViewById(R.id.btn_right_in_three);

        time = (Chronometer) rootView.findViewById(R.id.avchat_audio_time);

        wifiUnavailableNotifyTV = (TextView) rootView.findViewById(R.id.avchat_audio_wifi_unavailable);

        // Both need the context and are built only here, so the tip dialog and animation are
        // shared for the lifetime of this object.
        mTipDialog = new AVChatingTipDialog(context);
        mAnimation = AnimationUtils.loadAnimation(context, R.anim.k);
        init = true;
    }

    private void enableToggle() {
        isEnabled = true;
    }

    private void setSwitchVideo(boolean visible) {
    }

    /**
     * The init check keeps this from dereferencing an unbound chronometer when the call never
     * entered an audio-mode state.
     */
    public void closeSession(int error) {
        if(init) {
            time.stop();
        }
    }

    /**
     * Both chronometers take the same manager.getTimeBase(), so they show the same elapsed time.
     * chronVideoChatTime is started whatever the value of show, and its visibility is left to
     * showTime.
     */
    private void setTime(boolean show) {
        time.setVisibility(show ? View.VISIBLE : View.GONE);
        if (show) {
            time.setBase(manager.getTimeBase());
            time.start();
        }
        chronVideoChatTime.setBase(manager.getTimeBase());
        chronVideoChatTime.start();
    }

    /**
     * The middle chronometer is visible only in the connected AUDIO state and is hidden while
     * calling or connecting.
     */
    private void showTime(CallStateEnum state) {
        if (state == CallStateEnum.AUDIO) {
            chronVideoChatTime.setVisibility(View.VISIBLE);
        } else {
            chronVideoChatTime.setVisibility(View.GONE);
        }
    }

    /**
     * Chooses the same bars as setRefuseReceive, but keyed by call state. Any other state falls to
     * default and leaves the bars unchanged; for example INCOMING_AUDIO_TO_VIDEO changes nothing
     * here, and the following setRefuseReceive(BOTTOM_TYPE_THREE) decides.
     */
    private void setMuteSpeakerHangupControl(CallStateEnum cse) {
        switch (cse) {
            case OUTGOING_AUDIO_CALLING:
                bottomControllerOneRoot.setVisibility(View.VISIBLE);
                bottomControllerTwoRoot.setVisibility(View.GONE);
                bottomControllerThreeRoot.setVisibility(View.GONE);
                break;
            case INCOMING_AUDIO_CALLING:
                bottomControllerTwoRoot.setVisibility(View.VISIBLE);
                bottomControllerOneRoot.setVisibility(View.GONE);
                bottomControllerThreeRoot.setVisibility(View.GONE);
                break;
            case AUDIO:
                bottomControllerThreeRoot.setVisibility(View.VISIBLE);
                bottomControllerTwoRoot.setVisibility(View.GONE);
                bottomControllerOneRoot.setVisibility(View.GONE);
                break;
            default:
                break;
        }
    }

    private void setRoot(boolean on) {
        rootView.setVisibility(on ? View.VISIBLE : View.GONE);
    }

    // ----------------刷新界面-------------------

    private void showNotify(int id1, int id2) {
        tvAudioChatStatus.setText(id1);
        tvAudioChatStatus.setVisibility(View.VISIBLE);
        tvAudioChatTip.setText(id2);
        tvAudioChatTip.setVisibility(View.VISIBLE);
    }

    /**
     * In the AUDIO branch, showNetworkCondition(-1) returns before hideNotify runs, so both lines
     * end up hidden until a real network grade is reported.
     */
    private void hideNotify() {
        tvAudioChatStatus.setVisibility(View.GONE);
        tvAudioChatTip.setVisibility(View.GONE);
    }

    /**
     * Makes exactly one bar visible for types 0 to 2; any other value leaves the current
     * visibility as it is.
     */
    private void setRefuseReceive(int type) {
        switch (type) {
            case BOTTOM_TYPE_ONE:
                bottomControllerOneRoot.setVisibility(View.VISIBLE);
                bottomControllerTwoRoot.setVisibility(View.GONE);
                bottomControllerThreeRoot.setVisibility(View.GONE);
                break;
            case BOTTOM_TYPE_TWO:
                bottomControllerTwoRoot.setVisibility(View.VISIBLE);
                bottomControllerOneRoot.setVisibility(View.GONE);
                bottomControllerThreeRoot.setVisibility(View.GONE);
                break;
            case BOTTOM_TYPE_THREE:
                bottomControllerThreeRoot.setVisibility(View.VISIBLE);
                bottomControllerOneRoot.setVisibility(View.GONE);
                bottomControllerTwoRoot.setVisibility(View.GONE);
                break;
            default:
                break;
        }
    }

    /**
     * Avatar and name always come from the manager's account. The relationship code comes from
     * info when it is non-null, else from manager.getRelationship(). Codes 1 to 3 set the text and
     * icon, and any other code leaves the previous ones; for example, with info null and the
     * manager returning 2, the label becomes s7 with icon fi.
     */
    private void showProfile(AVChatCallResultInfo info) {
        final String account = manager.getAccount();
        eivAudioHead.loadAvatar(account);
        tvAudioChatNickname.setText(DisplayTextFormatter.getInstance().getUserRemarkOrName(account));
        int relationship = info != null ? info.getContact_status() : manager.getRelationship();
        switch (relationship) {
            case 1:
                tvAudioChatRelationship.setText(R.string.s9);
                ivAudioChatRelationship.setImageResource(R.mipmap.fk);
                break;
            case 2:
                tvAudioChatRelationship.setText(R.string.s7);
                ivAudioChatRelationship.setImageResource(R.mipmap.fi);
                break;
            case 3:
                tvAudioChatRelationship.setText(R.string.pf);
                ivAudioChatRelationship.setImageResource(R.mipmap.fl);
                break;
            default:
                break;
        }
    }

    /**
     * Always shows the right-hand balance and hides the left one. The text is the wallet balance,
     * or "0.00" when info or its wallet is null.
     */
    private void showBalance(AVChatCallResultInfo info) {
        //左边显示时，右边一定不显示
        llLeftBalance.setVisibility(View.GONE);
        llRightBalance.setVisibility(View.VISIBLE);
        String balance = info != null && info.getWallet() != null ? info.getWallet().getBalance() : "0.00";
        tvRightBalanceNum.setText(balance);
    }

    /**
     * Reads resultInfo rather than its argument. When there is no payment notice string, the price
     * tip is hidden.
     */
    private void showChatFee(CallStateEnum state) {
        if(resultInfo != null && resultInfo.getPay_notice_string() != null) {
            String paymentStr = resultInfo.getPay_notice_string();
            tvAudioPriceTip.setText(paymentStr);
        } else {
            tvAudioPriceTip.setVisibility(View.GONE);
        }
    }

    /**
     * Shows the tip dialog with the popup notice only when result info is present; with null info
     * nothing appears.
     */
    private void showNotEnoughTipDialog() {
        if(resultInfo != null) {
            mTipDialog.setContent(resultInfo.getPopup_notice_string());
            mTipDialog.show();
        }
    }

    /**
     * Reveals the right-hand recharge text and opens the recharge dialog on tap. A fresh listener
     * replaces the old one on each call, so repeated low-balance states do not stack handlers.
     */
    private void showRechargeButtonOutgoingCalling() {
        tvQuickRechargeRight.setVisibility(View.VISIBLE);
        tvQuickRechargeRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showRechargeDialog();
            }
        });
    }

    /**
     * Left-hand counterpart of the outgoing-call recharge button, with the same dialog behaviour.
     */
    private void showRechargeButtonChating() {
        tvQuickRechargeLeft.setVisibility(View.VISIBLE);
        tvQuickRechargeLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showRechargeDialog();
            }
        });
    }

    /**
     * Creates the dialog lazily on the first tap and reuses it afterwards. Both the close and
     * confirm callbacks cancel its toast and then the dialog. The cast requires that the context
     * passed to the constructor is an Activity.
     */
    private void showRechargeDialog() {
        if(reChargeDialog == null) {
            reChargeDialog = new ReChargeDialog((Activity)context);
            reChargeDialog.setOnRechargeListener(new ReChargeDialog.OnClickListener() {
                @Override
                public void onRechargeClose(View v) {
                    reChargeDialog.cancelToast();
                    reChargeDialog.cancel();
                }

                @Override
                public void onRechargeSure() {
                    reChargeDialog.cancelToast();
                    reChargeDialog.cancel();
                }
            });
        }
        // reset runs before every setChatMode so the reused dialog does not carry over state from
        // its previous opening.
        reChargeDialog.reset();
        reChargeDialog.setChatMode(false, manager.getAccount(), "audio");
    }

    /**
     * Does nothing when the dialog was never created or is not showing, so it can be called on any
     * teardown path.
     */
    public void cancelRechargeDialog() {
        if(reChargeDialog != null && reChargeDialog.isShowing()) {
            reChargeDialog.cancelToast();
            reChargeDialog.cancel();
        }
    }

    /**
     * Visible only when show is true and NetworkUtil reports the app context is not on Wi-Fi;
     * otherwise it is always hidden.
     */
    private void setWifiUnavailableNotifyTV(boolean show) {
        if (show && !NetworkUtil.isWifi(IMSession.getAppContext())) {
            wifiUnavailableNotifyTV.setVisibility(View.VISIBLE);
        } else {
            wifiUnavailableNotifyTV.setVisibility(View.GONE);
        }
    }

    // --------------过程控制-------------

    // 录制时长显示
    public void showRecordView(boolean show, boolean showWarning) {
        // Returns silently unless all three record views are bound.
        if (recordView == null || recordTip == null || recordWarning == null) {
            return;
        }
        if (show) {
            recordView.setVisibility(View.VISIBLE);
            recordTip.setVisibility(View.VISIBLE);
            if (showWarning) {
                recordWarning.setVisibility(View.VISIBLE);
            } else {
                recordWarning.setVisibility(View.GONE);
            }
        } else {
            // INVISIBLE keeps the layout space of the record view and tip, while the warning is
            // removed entirely with GONE.
            recordView.setVisibility(View.INVISIBLE);
            recordTip.setVisibility(View.INVISIBLE);
            recordWarning.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View view) {
        // Dispatches by view id. For mute and speaker the listener is called first, and only then
        // is the local checked flag and button background flipped.
        switch (view.getId()) {
            // audio buttons
            case R.id.ll_avchat_bottom_three_hang_up:
                //挂断
                listener.onHangUp();
                break;
            case R.id.ll_avchat_bottom_three_mute:
                listener.toggleMute();
                // Worked example: the first tap on an unchecked mute sets background o4 and
                // checked true, and the next tap goes to the else branch, setting o5 and checked
                // false. The hands-free case alternates the same way between kn and ko.
                if (llAvchatBottomThreeMute != null && !llAvchatBottomThreeMute.getIsChecked()) {
                    mBtnMute.setBackgroundResource(R.drawable.o4);
                    llAvchatBottomThreeMute.setIsChecked(true);
                } else {
                    mBtnMute.setBackgroundResource(R.drawable.o5);
                    llAvchatBottomThreeMute.setIsChecked(false);
                }
                break;
            case R.id.ll_avchat_bottom_three_handsfree:
                listener.toggleSpeaker();
                if (llAvchatBottomThreeHandsFree != null && !llAvchatBottomThreeHandsFree.getIsChecked()) {
                    mBtnSpeaker.setBackgroundResource(R.drawable.kn);
                    llAvchatBottomThreeHandsFree.setIsChecked(true);
                } else {
                    mBtnSpeaker.setBackgroundResource(R.drawable.ko);
                    llAvchatBottomThreeHandsFree.setIsChecked(false);
                }
                break;
            case R.id.ll_avchat_bottom_two_cancel:
                listener.onRefuse();
                break;
            case R.id.ll_avchat_bottom_two_answer:
                listener.onReceive();
                break;
            case R.id.layout_avchat_bottom_controller_one:
                listener.onHangUp();
                break;

            case R.id.avchat_audio_record:
                listener.toggleRecord();
                break;
        }
    }

    /**
     * Stores info before anything else so the helpers that read resultInfo see this call's data.
     * Views are bound only for audio-mode states, and root visibility is set after the switch so
     * it always follows the mode of the new state.
     */
    void onCallStateChange(AVChatCallResultInfo info, CallStateEnum state) {
        resultInfo = info;
        if (CallStateEnum.isAudioMode(state)) {
            findViews();
        }
        switch (state) {
            case OUTGOING_AUDIO_CALLING:		// 音频拨出：自己主动打个人
                showChatFee(CallStateEnum.OUTGOING_AUDIO_CALLING);
                showProfile(info);
                showBalance(info);
                showNotify(R.string.e2, R.string.dl);
                showTime(CallStateEnum.OUTGOING_AUDIO_CALLING);
                setRefuseReceive(BOTTOM_TYPE_ONE);
                setSwitchVideo(false);
                setWifiUnavailableNotifyTV(true);
                break;
            case INCOMING_AUDIO_CALLING:	// 音频被叫：个人主动打自己
                showChatFee(CallStateEnum.INCOMING_AUDIO_CALLING);
                showProfile(info);
                showBalance(info);
                showNotify(R.string.co, R.string.dl);
                showTime(CallStateEnum.INCOMING_AUDIO_CALLING);
                setRefuseReceive(BOTTOM_TYPE_TWO);
                setSwitchVideo(false);
                setMuteSpeakerHangupControl(state);
                break;
            case AUDIO:							// 接受了音频（可选）
                // Order matters in this branch: hideNotify comes after showNetworkCondition, so
                // the status lines end hidden, and setTime restarts both chronometers from the
                // shared base.
                isInSwitch = false;
                showChatFee(CallStateEnum.AUDIO);
                setWifiUnavailableNotifyTV(false);
                // -1 fails the bounds check in showNetworkCondition, so this call returns without
                // changing the tip.
                showNetworkCondition(-1);
                showProfile(info);
                showBalance(info);
                showTime(CallStateEnum.AUDIO);
                setSwitchVideo(true);
                setTime(true);
                hideNotify();
                setMuteSpeakerHangupControl(state);
                // Together with setMuteSpeakerHangupControl(AUDIO) above, this leaves only the
                // in-call bar visible.
                setRefuseReceive(BOTTOM_TYPE_THREE);
                enableToggle();
                break;
            case AUDIO_CONNECTING:
                showNotify(R.string.d1, R.string.dl);
                showBalance(info);
                showTime(CallStateEnum.AUDIO_CONNECTING);
                break;
            case INCOMING_AUDIO_TO_VIDEO:
                isInSwitch = true;
                showBalance(info);
                showNotify(R.string.cr, R.string.dl);
                setMuteSpeakerHangupControl(state);
                setRefuseReceive(BOTTOM_TYPE_THREE);
                break;
            case NOT_ENOUGH_MONEY_WALLET_FOR_ONE_MINUTE_AUDIO_CALLING:  //钱包不够一分钟&&主动打电话
                showChatFee(CallStateEnum.AUDIO);
                showRechargeButtonOutgoingCalling();        //出现充值按钮,且只有一次动画

                // Clearing first restarts the shared animation from its beginning, even if an
                // earlier run is still playing on the button.
                tvQuickRechargeRight.clearAnimation();
                tvQuickRechargeRight.startAnimation(mAnimation);

                showBalance(info);
                break;
            case NOT_ENOUGH_MONEY_WALLET_FOR_ONE_MINUTE_AUDIO_CHATING: //钱包不够一分钟&&聊天中
                showChatFee(CallStateEnum.AUDIO);
                showRechargeButtonOutgoingCalling();

                tvQuickRechargeRight.clearAnimation();
                tvQuickRechargeRight.startAnimation(mAnimation);

                showBalance(info);
                break;
            // The three-minute wallet states reveal the same recharge button, but without the
            // animation.
            case NOT_ENOUGH_MONEY_WALLET_FOR_THREE_MINUTES_AUDIO_CALLING:
                showChatFee(CallStateEnum.AUDIO);
                showRechargeButtonOutgoingCalling();
                showBalance(info);
                break;
            case NOT_ENOUGH_MONEY_WALLET_FOR_THREE_MINUTES_AUDIO_CHATING:
                showChatFee(CallStateEnum.AUDIO);
                showRechargeButtonOutgoingCalling();
                showBalance(info);
                break;
            // All four member-plan shortage states show the tip dialog instead of a recharge
            // button.
            case NOT_ENOUGH_MONEY_MEMBERPLAN_FOR_ONE_MINUTES_AUDIO_CALLING:
            case NOT_ENOUGH_MONEY_MEMBERPLAN_FOR_ONE_MINUTES_AUDIO_CHATING:
            case NOT_ENOUGH_MONEY_MEMBERPLAN_FOR_THREE_MINUTES_AUDIO_CALLING:
            case NOT_ENOUGH_MONEY_MEMBERPLAN_FOR_THREE_MINUTES_AUDIO_CHATING:
                showChatFee(CallStateEnum.AUDIO);
                showNotEnoughTipDialog();
                showBalance(info);
                break;
        }
        // A non-audio state hides the whole root, whether or not a case above matched it.
        setRoot(CallStateEnum.isAudioMode(state));
    }

    /**
     * Only the two record flags are used; they are forwarded to showRecordView.
     */
    public void onVideoToAudio(boolean isVideo, boolean autoClose, boolean showRecord, boolean showRecordWarning) {
        showRecordView(showRecord, showRecordWarning);
    }

    /**
     * Accepts grades 0 to 3 and ignores anything else. For example, condition 2 selects label dd
     * and drawable l4 and places the icon to the right of the tip text, which is then made
     * visible.
     */
    public void showNetworkCondition(int condition) {
        if (condition < 0 || condition >= NETWORK_GRADE_DRAWABLE.length) {
            return;
        }

        tvAudioChatTip.setText(NETWORK_GRADE_LABEL[condition]);
        // 左右上下图标
        Drawable drawable = IMSession.getAppContext().getResources().getDrawable(NETWORK_GRADE_DRAWABLE[condition]);
        if (drawable != null) {
            // 这一步必须要做,否则不会显示.
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            tvAudioChatTip.setCompoundDrawables(null, null, drawable, null);
        }
        tvAudioChatTip.setVisibility(View.VISIBLE);
    }

    @Override
    public void toggleOn(View v) {
        onClick(v);
    }

    @Override
    public void toggleOff(View v) {
        onClick(v);
    }

    @Override
    public void toggleDisable(View v) {

    }

}
