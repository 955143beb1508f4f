/*
 * Implements the chat panel button that starts a paid audio or video call with the current peer. A
 * click first refreshes the cached chat statistics in AppConfig, then shows a confirmation dialog
 * with a price notice. Confirming submits a call request with the call type and minimum fee,
 * throttled to one success per 20 seconds. On success it asks for RECORD_AUDIO, plus CAMERA for
 * video, stores the call data and opens AVChatActivity. Error codes lead to an info dialog, a
 * retry through managed contacts, a recharge dialog, a toast, or a dialog that can still start the
 * call.
 */
package com.netease.nim.uikit.session.actions;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.Toast;

import com.iveryone.app.android.R;
import com.netease.nim.uikit.avchat.activity.AVChatActivity;
import com.netease.nim.uikit.common.util.sys.NetworkUtil;
import com.netease.nimlib.sdk.avchat.constant.AVChatType;
import com.tbruyelle.rxpermissions.Permission;
import com.belrilor.android.data.bean.RequestResultInfo;
import com.belrilor.android.data.bean.avchat.AVChatCallResultInfo;
import com.belrilor.android.data.bean.chat.ChatStaticsResultInfo2;
import com.belrilor.android.data.bean.contact.ManageContactListResultInfo;
import com.belrilor.android.http.api.BelriLorApi;
import com.belrilor.android.presenter.PermissionPresenter;
import com.belrilor.android.widget.AwesomeToast;
import com.belrilor.android.widget.dialog.AndroidCommonDialog;
import com.belrilor.android.widget.dialog.ConfirmCommunicationDialog;
import com.belrilor.android.widget.dialog.ReChargeDialog;
import com.belrilor.lib.rx.RxSchedulers;
import com.belrilor.lib.util.Log;

import java.util.HashMap;
import java.util.Map;

import rx.Subscriber;
import rx.functions.Action1;
import rx.functions.Func1;

/**
 * One instance serves one call type; the click flow reads and writes the shared static fields
 * AppConfig.chatStaticsInfo, AppConfig.lastSyncTime and AppConfig.avChatCallInfo.
 */
public class AVChatAction extends BaseAction {
    /**
     * Minimum gap in milliseconds between successful call requests, measured against
     * AppConfig.lastSyncTime; 20000 is 20 seconds and a gap of exactly 20000 still counts as too
     * soon.
     */
    private static final long AVCHAT_INTERVAL = 20000L;

    /**
     * Shared by the throttle, permission-denied and error-code paths; the throttle path always
     * makes a new one, the others create it only when it is still null.
     */
    private AwesomeToast toast;

    /**
     * Picks the icon and title, the request type (1 for AUDIO, 2 otherwise), which minimum fee is
     * sent and which permissions are asked for.
     */
    private AVChatType avChatType;

    public AVChatAction(AVChatType avChatType) {
        // AUDIO takes the first icon and title pair; every other type, VIDEO included, takes the
        // second.
        super(avChatType == AVChatType.AUDIO ? R.mipmap.h : R.mipmap.i,
                avChatType == AVChatType.AUDIO ? R.string.jh :
                        R.string.jo);
        this.avChatType = avChatType;
    }

    /**
     * 获取提示数据
     *
     * @return 提示数据
     */
    private String getData() {

        // Returns an empty price text unless the stats, their cost block and the audiochat switch
        // value are all present; the switch is checked for video calls as well.
        if (com.belrilor.android.costant.AppConfig.chatStaticsInfo == null || com.belrilor.android.costant.AppConfig.chatStaticsInfo.getCost() == null
                || com.belrilor.android.costant.AppConfig.chatStaticsInfo.getCost().getAudiochat_switch() == null) {
            return "";
        }

        // Any type other than AUDIO reads the video notice string.
        if (avChatType == AVChatType.AUDIO) {
            return String.valueOf(com.belrilor.android.costant.AppConfig.chatStaticsInfo.getCost().getAudio_notice_string());
        } else {
            return String.valueOf(com.belrilor.android.costant.AppConfig.chatStaticsInfo.getCost().getVideo_notice_string());
        }
    }

    /**
     * 发起音视频会话
     */
    private void startAudioVideoCall(AVChatType type) {
        // Opens the call screen for the peer account of this action, passing the type's integer
        // value and the fixed argument 1.
        AVChatActivity.launch(getActivity(), getAccount(), type.getValue(), 1);
    }

    @Override
    public void onClick(final Context context) {

        // All work depends on network being available and on the cached stats holding user info;
        // otherwise only the toast at the end of this method appears and no request is sent.
        if (NetworkUtil.isNetAvailable(getActivity())
                && com.belrilor.android.costant.AppConfig.chatStaticsInfo != null
                && com.belrilor.android.costant.AppConfig.chatStaticsInfo.getUserinfo() != null) {

            // 更新
            Map<String, String> map = new HashMap<String, String>();
            // The peer id comes from the cached stats, so it is only as current as the last
            // refresh.
            map.put("wyid", com.belrilor.android.costant.AppConfig.chatStaticsInfo.getUserinfo().getId());
            // Refreshes the chat statistics before any dialog appears, so the price text and the
            // minimum fees come from the server reply and not from the older cache.
            BelriLorApi.getInstance().submitPeopleFollow(map, new Subscriber<RequestResultInfo<ChatStaticsResultInfo2>>() {
                @Override
                public void onCompleted() {
                }

                @Override
                public void onError(Throwable e) {
                    // A failed refresh prints the trace and shows the network toast; the
                    // confirmation dialog is not shown.
                    e.printStackTrace();
                    Toast.makeText(getActivity(), R.string.pk, Toast.LENGTH_SHORT).show();
                }

                @Override
                public void onNext(RequestResultInfo<ChatStaticsResultInfo2> info) {
                    // Only errno "0" goes on; a null reply or any other code ends the click with
                    // no dialog and no message.
                    if (info != null && "0".equals(info.getErrno())) {

                        // 成功
                        final ChatStaticsResultInfo2 data = info.getData();

                        // A successful reply with no data keeps the old cache and shows nothing.
                        if (data != null) {

                            // 聊天统计
                            com.belrilor.android.costant.AppConfig.chatStaticsInfo = data;

                        } else {

                            // 不存在
                            return;
                        }

                        // Built with the context given to onClick, which later casts to Activity
                        // for permissions and the recharge dialog, so that context must be an
                        // Activity.
                        final ConfirmCommunicationDialog dialog = new ConfirmCommunicationDialog(context);
                        // Computed after the cache is replaced, so the notice reflects the
                        // refreshed statistics.
                        dialog.setPrice(getData());
                        dialog.setListener(new ConfirmCommunicationDialog.OnClickListener() {
                            // Belongs to this listener, so it lives as long as the confirmation
                            // dialog; it stays null until an error branch creates it, and the 4222
                            // and toast branches check it for null before dismissing.
                            private AndroidCommonDialog commonDialog;

                            @Override
                            public void onBottomClick(View view) {
                                // Cancelling sends nothing and leaves lastSyncTime unchanged.
                                dialog.dismiss();
                            }

                            @Override
                            public void onTopClick(View view) {

                                // 获取当前时间戳
                                long current = System.currentTimeMillis();

                                // 判断两次时间间隔是否达到20秒
                                if (current - com.belrilor.android.costant.AppConfig.lastSyncTime <= AVCHAT_INTERVAL) {
                                    // Example: with lastSyncTime 100000 a tap at 115000 gives
                                    // 15000, which is not above 20000, so it stops here; a tap at
                                    // 120001 gives 20001 and goes on.
                                    toast = new AwesomeToast(context);
                                    if (!toast.isShowing()) {
                                        toast.show(context.getResources().getString(R.string.e0));
                                        dialog.dismiss();
                                    }
                                    return;
                                }

                                // Re-checks the cache at tap time and returns silently, leaving
                                // the confirmation dialog open, if the cost block or user info is
                                // gone.
                                if (com.belrilor.android.costant.AppConfig.chatStaticsInfo == null
                                        || com.belrilor.android.costant.AppConfig.chatStaticsInfo.getCost() == null
                                        || com.belrilor.android.costant.AppConfig.chatStaticsInfo.getUserinfo() == null) {
                                    return;
                                }

                                // Request body: peer id, type 1 for audio or 2 for video, and the
                                // minimum fee under the "redenvelope" key.
                                HashMap<String, String> map = new HashMap<>();
                                map.put("wyid", com.belrilor.android.costant.AppConfig.chatStaticsInfo.getUserinfo().getId());
                                map.put("type", String.valueOf(AVChatAction.this.avChatType == AVChatType.AUDIO ? 1 : 2));

                                // Filled with the minimum audio or video fee from the freshly
                                // cached cost block.
                                String money = null;

                                // 音频
                                if (AVChatAction.this.avChatType == AVChatType.AUDIO) {

                                    money = com.belrilor.android.costant.AppConfig.chatStaticsInfo.getCost().getMinimal_audiochat();
                                }

                                // 视频
                                else {

                                    money = com.belrilor.android.costant.AppConfig.chatStaticsInfo.getCost().getMinimal_videochat();
                                }

                                map.put("redenvelope", money);

                                // Sends the call request; its reply picks the branch below, and
                                // only a reply of "0" sets lastSyncTime.
                                BelriLorApi.getInstance().submitTextUpdate(map, new Subscriber<RequestResultInfo<AVChatCallResultInfo>>() {
                                    @Override
                                    public void onCompleted() {

                                    }

                                    @Override
                                    public void onError(Throwable e) {
                                        // On a network failure the user sees the toast and the
                                        // dialog closes; lastSyncTime is unchanged, so an
                                        // immediate retry passes the throttle.
                                        e.printStackTrace();
                                        Toast.makeText(context, R.string.pk, Toast.LENGTH_SHORT).show();
                                        dialog.dismiss();
                                    }

                                    @Override
                                    public void onNext(final RequestResultInfo<AVChatCallResultInfo> resultInfo) {

                                        // Success is errno "0"; lastSyncTime is set before any
                                        // permission prompt, so even a denied permission starts
                                        // the 20-second window.
                                        if (resultInfo != null && resultInfo.getErrno().equals("0")) {

                                            // 同步聊天更新时间
                                            com.belrilor.android.costant.AppConfig.lastSyncTime = System.currentTimeMillis();

                                            // 主动索取权限
                                            PermissionPresenter permissionPresenter = new PermissionPresenter((Activity) context);
                                            // RECORD_AUDIO is requested for both call types; a
                                            // grant opens the audio call directly, and video goes
                                            // on to a CAMERA request.
                                            permissionPresenter.requestPermissions(new String[]{Manifest.permission.RECORD_AUDIO}, new Action1<Permission>() {
                                                @Override
                                                public void call(Permission permission) {

                                                    // Audio needs only the microphone: close the
                                                    // confirmation dialog if still open, store the
                                                    // returned call data, then open the call screen.
                                                    if (permission.granted && AVChatAction.this.avChatType == AVChatType.AUDIO) {

                                                        if (dialog.isShowing()) {
                                                            dialog.dismiss();
                                                        }

                                                        // 音频包含录音权限
                                                        // 设置会话信息
                                                        com.belrilor.android.costant.AppConfig.avChatCallInfo = resultInfo.getData();

                                                        // 开启音频聊天
                                                        AVChatAction.this.startAudioVideoCall(AVChatAction.this.avChatType);
                                                    } else if (permission.granted && AVChatAction.this.avChatType == AVChatType.VIDEO) {

                                                        // 视频包含相机和录音权限
                                                        permissionPresenter.requestPermissions(new String[]{Manifest.permission.CAMERA}, new Action1<Permission>() {
                                                            // Video needs both microphone and camera; CAMERA is
                                                            // asked for only after RECORD_AUDIO was granted.
                                                            @Override
                                                            public void call(Permission permission) {

                                                                // The call data is stored just before launch, so the
                                                                // call screen reads it from
                                                                // AppConfig.avChatCallInfo.
                                                                if (permission.granted) {

                                                                    if (dialog.isShowing()) {
                                                                        dialog.dismiss();
                                                                    }

                                                                    // 设置会话信息
                                                                    com.belrilor.android.costant.AppConfig.avChatCallInfo = resultInfo.getData();

                                                                    // 开启视频聊天
                                                                    AVChatAction.this.startAudioVideoCall(AVChatAction.this.avChatType);
                                                                } else {

                                                                    // Camera denied: the toast is made once and reused,
                                                                    // and the dialog is dismissed only when that toast
                                                                    // is not already showing.
                                                                    if (toast == null) {
                                                                        toast = new AwesomeToast(context);
                                                                    }
                                                                    if (!toast.isShowing()) {
                                                                        toast.show(context.getResources().getString(R.string.q4));
                                                                        // 关闭dialog
                                                                        dialog.dismiss();
                                                                    }
                                                                }
                                                            }
                                                        });
                                                    } else {

                                                        // 拒绝该系统权限
                                                        if (toast == null) {
                                                            // Microphone denied, for either call type; the same
                                                            // reuse and isShowing rule as the camera branch
                                                            // applies.
                                                            toast = new AwesomeToast(context);
                                                        }
                                                        if (!toast.isShowing()) {
                                                            toast.show(context.getResources().getString(R.string.q4));
                                                            // 关闭dialog
                                                            dialog.dismiss();
                                                        }
                                                    }
                                                }
                                            });
                                        } else {

                                            // 判空
                                            if (resultInfo != null) {

                                                // 继续异常判断
                                                int errno = Integer.parseInt(resultInfo.getErrno());
                                                // The server code is handled as a number;
                                                // Integer.parseInt throws NumberFormatException for
                                                // a code that is not numeric.
                                                Log.b("chatdev", "avchat-second confirm-- errno:" + errno);

                                                // Case order has no effect on matching: 4222 is
                                                // reached even though it is written after default,
                                                // and any code not listed falls to default.
                                                switch (errno) {
                                                    // Both codes show the server message in a plain
                                                    // dialog whose two buttons only close it; no call is
                                                    // started.
                                                    case 20001:
                                                    case 2060:
                                                        commonDialog = new AndroidCommonDialog(getActivity());
                                                        commonDialog.setOnClickDialogListener(new AndroidCommonDialog.OnClickDialogListener() {
                                                            @Override
                                                            public void onAndroidCommonDialogCancel() {
                                                                commonDialog.cancel();
                                                            }

                                                            @Override
                                                            public void onAndroidCommonDialogSure() {
                                                                commonDialog.cancel();
                                                            }
                                                        });
                                                        // The confirmation dialog is closed before the info
                                                        // dialog is shown, so only one is on screen.
                                                        dialog.dismiss();
                                                        commonDialog.show();
                                                        commonDialog.setContentText(resultInfo.getErrmsg());
                                                        commonDialog.setContentColor(context.getResources().getColor(R.color.hr));
                                                        commonDialog.setSureColor(context.getResources().getColor(R.color.hr));
                                                        commonDialog.setCancelColor(context.getResources().getColor(R.color.in));

                                                        break;
                                                    // Code 2070 shows the server message; its sure
                                                    // button runs a retry chain: fetch managed contacts,
                                                    // refresh the stats, send the call request again.
                                                    case 2070:
                                                        commonDialog = new AndroidCommonDialog(getActivity());
                                                        commonDialog.setOnClickDialogListener(new AndroidCommonDialog.OnClickDialogListener() {
                                                            @Override
                                                            public void onAndroidCommonDialogCancel() {
                                                                commonDialog.cancel();
                                                            }

                                                            @Override
                                                            public void onAndroidCommonDialogSure() {
                                                                // Asks for managed contacts with switch set to 1;
                                                                // the info dialog stays open until the retried call
                                                                // request succeeds.
                                                                HashMap<String, String> map = new HashMap<>();
                                                                map.put("wyid", String.valueOf(com.belrilor.android.costant.AppConfig.chatStaticsInfo.getUserinfo().getId()));
                                                                map.put("switch", String.valueOf(1));

                                                                // 获取托管联系人
                                                                BelriLorApi.getInstance().fetchManagedContacts(map)
                                                                        .map(new Func1<RequestResultInfo<ManageContactListResultInfo>, ManageContactListResultInfo>() {
                                                                            // Unwraps the reply to its data, giving null for a
                                                                            // null reply; the subscriber below treats null as a
                                                                            // stop.
                                                                            @Override
                                                                            public ManageContactListResultInfo call(RequestResultInfo<ManageContactListResultInfo> info) {
                                                                                return (info != null ? info.getData() : null);
                                                                            }
                                                                        }).compose(RxSchedulers.<ManageContactListResultInfo>applySchedulers())
                                                                        .subscribe(new Subscriber<Object>() {
                                                                            // Receives the unwrapped data as Object; its
                                                                            // contents are not read, only whether it is null.
                                                                            @Override
                                                                            public void onCompleted() {
                                                                            }

                                                                            @Override
                                                                            public void onError(Throwable e) {
                                                                                // Failures anywhere in this chain are only printed;
                                                                                // both dialogs stay as they were and no message is
                                                                                // shown.
                                                                                e.printStackTrace();
                                                                            }

                                                                            @Override
                                                                            public void onNext(Object manageData) {
                                                                                // Non-null contact data is the only gate for the
                                                                                // next step.
                                                                                if (manageData != null) {
                                                                                    // 提交更新
                                                                                    Map<String, String> map = new HashMap<>();
                                                                                    map.put("wyid", com.belrilor.android.costant.AppConfig.chatStaticsInfo.getUserinfo().getId());
                                                                                    // Refreshes the statistics again so the retried
                                                                                    // request uses the current peer id and fees.
                                                                                    BelriLorApi.getInstance().submitPeopleFollow(map, new Subscriber<RequestResultInfo<ChatStaticsResultInfo2>>() {
                                                                                        @Override
                                                                                        public void onCompleted() {
                                                                                        }

                                                                                        @Override
                                                                                        public void onError(Throwable e) {
                                                                                            e.printStackTrace();
                                                                                        }

                                                                                        @Override
                                                                                        public void onNext(RequestResultInfo<ChatStaticsResultInfo2> info) {
                                                                                            // As in the first refresh, only errno "0" with data
                                                                                            // goes on; otherwise the chain ends silently.
                                                                                            if (info != null && "0".equals(info.getErrno())) {
                                                                                                // 成功
                                                                                                final ChatStaticsResultInfo2 data = info.getData();
                                                                                                if (data != null) {
                                                                                                    // 聊天统计
                                                                                                    com.belrilor.android.costant.AppConfig.chatStaticsInfo = data;

                                                                                                    // Rebuilds the same three-key body as the first
                                                                                                    // request, from the cache just replaced.
                                                                                                    HashMap<String, String> map = new HashMap<>();
                                                                                                    map.put("wyid", com.belrilor.android.costant.AppConfig.chatStaticsInfo.getUserinfo().getId());
                                                                                                    map.put("type", String.valueOf(AVChatAction.this.avChatType == AVChatType.AUDIO ? 1 : 2));

                                                                                                    String money = null;

                                                                                                    // 音频
                                                                                                    if (AVChatAction.this.avChatType == AVChatType.AUDIO) {
                                                                                                        money = com.belrilor.android.costant.AppConfig.chatStaticsInfo.getCost().getMinimal_audiochat();
                                                                                                    }

                                                                                                    // 视频
                                                                                                    else {
                                                                                                        money = com.belrilor.android.costant.AppConfig.chatStaticsInfo.getCost().getMinimal_videochat();
                                                                                                    }

                                                                                                    map.put("redenvelope", money);
                                                                                                    // The retried call request; on success it opens the
                                                                                                    // call without running the permission prompts of the
                                                                                                    // first path.
                                                                                                    BelriLorApi.getInstance().submitTextUpdate(map, new Subscriber<RequestResultInfo<AVChatCallResultInfo>>() {
                                                                                                        @Override
                                                                                                        public void onCompleted() {

                                                                                                        }

                                                                                                        @Override
                                                                                                        public void onError(Throwable e) {
                                                                                                            e.printStackTrace();
                                                                                                        }

                                                                                                        @Override
                                                                                                        public void onNext(RequestResultInfo<AVChatCallResultInfo> info) {

                                                                                                            // Success updates the throttle time and the call
                                                                                                            // data, then closes both dialogs before launch.
                                                                                                            if (info != null && info.getErrno().equals("0")) {

                                                                                                                // 同步聊天更新时间
                                                                                                                com.belrilor.android.costant.AppConfig.lastSyncTime = System.currentTimeMillis();


                                                                                                                // 拿到会话信息
                                                                                                                com.belrilor.android.costant.AppConfig.avChatCallInfo = info.getData();


                                                                                                                // 关闭dialog
                                                                                                                commonDialog.cancel();
                                                                                                                // Closes the confirmation dialog, which was already
                                                                                                                // dismissed when the info dialog appeared.
                                                                                                                dialog.dismiss();

                                                                                                                AVChatAction.this.startAudioVideoCall(AVChatAction.this.avChatType);
                                                                                                            } else if (info != null && info.getErrno() != null && 4222 == Integer.parseInt(info.getErrno())) {

                                                                                                                // 余额不足
                                                                                                                final ReChargeDialog dialog3 = new ReChargeDialog((Activity) context);
                                                                                                                // In the retry path a code of 4222 opens the
                                                                                                                // recharge dialog; any other code is ignored. Both
                                                                                                                // of its buttons clear its toast and close it.
                                                                                                                dialog3.setOnRechargeListener(new ReChargeDialog.OnClickListener() {

                                                                                                                    @Override
                                                                                                                    public void onRechargeClose(View view) {
                                                                                                                        dialog3.cancelToast();
                                                                                                                        dialog3.cancel();
                                                                                                                    }

                                                                                                                    @Override
                                                                                                                    public void onRechargeSure() {
                                                                                                                        dialog3.cancelToast();
                                                                                                                        dialog3.cancel();
                                                                                                                    }
                                                                                                                });
                                                                                                                dialog.dismiss();
                                                                                                                dialog3.show();
                                                                                                                // Set after show(), with the peer id and "audio" or
                                                                                                                // "video" from the call type.
                                                                                                                dialog3.setChatMode(false, com.belrilor.android.costant.AppConfig.chatStaticsInfo.getUserinfo().getId(), AVChatAction.this.avChatType == AVChatType.AUDIO ? "audio" : "video");
                                                                                                            }
                                                                                                        }
                                                                                                    });
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    });
                                                                                }
                                                                            }
                                                                        });

                                                            }
                                                        });
                                                        // Dismiss the confirmation dialog first, then show
                                                        // the message dialog whose sure button starts the
                                                        // retry chain.
                                                        dialog.dismiss();
                                                        commonDialog.show();
                                                        commonDialog.setContentText(resultInfo.getErrmsg());
                                                        commonDialog.setContentColor(context.getResources().getColor(R.color.hr));
                                                        commonDialog.setSureColor(context.getResources().getColor(R.color.hr));
                                                        commonDialog.setCancelColor(context.getResources().getColor(R.color.in));
                                                        break;
                                                    // Any other code shows the server message; sure
                                                    // stamps lastSyncTime, stores the reply's data as
                                                    // call data and starts the call anyway, while cancel
                                                    // just closes the dialog.
                                                    default:
                                                        commonDialog = new AndroidCommonDialog(getActivity());
                                                        commonDialog.setOnClickDialogListener(new AndroidCommonDialog.OnClickDialogListener() {
                                                            @Override
                                                            public void onAndroidCommonDialogCancel() {
                                                                commonDialog.cancel();
                                                            }

                                                            // Sets the throttle time only here, so merely seeing
                                                            // this dialog does not start the 20-second window.
                                                            @Override
                                                            public void onAndroidCommonDialogSure() {

                                                                // 同步聊天更新时间
                                                                com.belrilor.android.costant.AppConfig.lastSyncTime = System.currentTimeMillis();

                                                                // 拿到会话信息
                                                                com.belrilor.android.costant.AppConfig.avChatCallInfo = resultInfo.getData();

                                                                // Launches without the permission prompts the
                                                                // success path runs, using whatever data this error
                                                                // reply carried.
                                                                AVChatAction.this.startAudioVideoCall(AVChatAction.this.avChatType);
                                                            }
                                                        });
                                                        dialog.dismiss();
                                                        commonDialog.show();
                                                        commonDialog.setContentText(resultInfo.getErrmsg());
                                                        commonDialog.setContentColor(context.getResources().getColor(R.color.hr));
                                                        commonDialog.setSureColor(context.getResources().getColor(R.color.hr));
                                                        commonDialog.setCancelColor(context.getResources().getColor(R.color.in));
                                                        break;
                                                    // Opens the recharge dialog; both of its buttons
                                                    // also dismiss commonDialog if an earlier error on
                                                    // this confirmation dialog left one behind.
                                                    case 4222:
                                                        final ReChargeDialog dialog2 = new ReChargeDialog((Activity) context);
                                                        dialog2.setOnRechargeListener(new ReChargeDialog.OnClickListener() {
                                                            @Override
                                                            public void onRechargeClose(View view) {
                                                                dialog2.cancelToast();
                                                                dialog2.cancel();
                                                                if (commonDialog != null) {
                                                                    commonDialog.dismiss();
                                                                }
                                                            }

                                                            @Override
                                                            public void onRechargeSure() {
                                                                dialog2.cancelToast();
                                                                dialog2.cancel();
                                                                if (commonDialog != null) {
                                                                    commonDialog.dismiss();
                                                                }
                                                            }
                                                        });
                                                        // The confirmation dialog closes before the recharge
                                                        // dialog opens.
                                                        dialog.dismiss();
                                                        dialog2.show();

                                                        // Called after show(), with the peer id and "audio"
                                                        // or "video".
                                                        dialog2.setChatMode(false, com.belrilor.android.costant.AppConfig.chatStaticsInfo.getUserinfo().getId(), AVChatAction.this.avChatType == AVChatType.AUDIO ? "audio" : "video");
                                                        break;
                                                    // These codes show the server message in the shared
                                                    // toast and close the confirmation dialog and any
                                                    // earlier commonDialog; no call is started.
                                                    case 2101:
                                                    case 2106:
                                                    case 2086:
                                                    case 2071:
                                                    case 2069:
                                                    case 2075:
                                                    case 2076:
                                                        if (null == toast) {
                                                            toast = new AwesomeToast(context);
                                                        }
                                                        // Unlike the permission-denied branches, this toast
                                                        // is shown without an isShowing check.
                                                        toast.show(resultInfo.getErrmsg());
                                                        if (dialog != null) {
                                                            dialog.dismiss();
                                                        }
                                                        if (commonDialog != null) {
                                                            commonDialog.dismiss();
                                                        }
                                                        break;
                                                }
                                            }
                                        }
                                    }
                                });
                            }
                        });

                        // Shown only after a successful refresh with data, so its price text and
                        // the later request use refreshed values.
                        dialog.show();
                    }
                }
            });
        } else {

            // No network, or no cached user info: only the toast is shown, and no request is sent.
            Toast.makeText(getActivity(), R.string.pk, Toast.LENGTH_SHORT).show();
        }
    }
}
