/*
 * Handles red packets in chat: it checks the amount typed on the send screen, sends a packet, and
 * collects, opens and checks packets on the server. Each of the three constructors fills different
 * fields, so a method only works on an instance built the matching way. setupAmountInput and
 * trySendRedPacket need the Activity and IRedPacketView, collectRedPacket and the error path of
 * openRedPacket need the toast made only by the Context constructor, and checkRedPacket reports to
 * the IRedPacketCheckView. Every server call builds a string map, submits it through the
 * BelriLorApi singleton and branches on the errno its Subscriber receives, with "0" meaning
 * success.
 */
package com.belrilor.android.presenter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import com.iveryone.app.android.R;
import com.netease.nim.uikit.listener.OnChatSendMessageListener;
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.belrilor.android.BelriLorApp;
import com.belrilor.android.costant.AppConfig;
import com.belrilor.android.data.bean.RequestResultInfo;
import com.belrilor.android.data.bean.singlechat.ChatCheckRedPacketResult;
import com.belrilor.android.data.bean.singlechat.ChatExtBean;
import com.belrilor.android.data.bean.singlechat.ChatRedPacketCollectResult;
import com.belrilor.android.data.format.ContactSearchHelper;
import com.belrilor.android.http.api.BelriLorApi;
import com.belrilor.android.im.activity.RedPacketOpenActivity;
import com.belrilor.android.ui.view.IRedPacketCheckView;
import com.belrilor.android.ui.view.IRedPacketView;
import com.belrilor.android.widget.AwesomeToast;
import com.belrilor.android.widget.dialog.ReChargeDialog;
import com.belrilor.android.widget.dialog.RedPacketDialog;

import java.util.HashMap;
import java.util.Map;

import rx.Subscriber;

public class RedPacketPresenter2 {

    /**
     * Set only by the Activity constructor; sendRedPacket returns its result through it and
     * finishes it, and the recharge dialog is built on it.
     */
    Activity activity;
    Context context;
    IRedPacketView view;
    IRedPacketCheckView checkView;
    /**
     * Created only by the Context-only constructor; the other two constructors leave it null.
     */
    AwesomeToast toast;
    /**
     * Built lazily on the first errno "4222" from a send, then reset and reused on later ones.
     */
    ReChargeDialog rechargeDialog;

    public RedPacketPresenter2(Context context) {
        this.context = context;
        toast = new AwesomeToast(context);
    }

    public RedPacketPresenter2(Activity activity, IRedPacketView view) {
        this.activity = activity;
        this.view = view;
    }

    public RedPacketPresenter2(Context context, IRedPacketCheckView checkView) {
        this.context = context;
        this.checkView = checkView;
    }

    /**
     * Installs an input filter that caps the digits and a watcher that refreshes the submit text
     * and hint view after each edit. Call it only on an instance built with an IRedPacketView,
     * once its inputs exist.
     */
    public void setupAmountInput() {

        // at most 4 integer digits and 2 decimals
        view.getAmountInput().setFilters(new InputFilter[]{new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {

                // A typed "." is always accepted; for anything else, returning "" rejects the
                // insertion once the part it would land in is full.
                if (!".".equals(source)) {
                    if (dest.toString().contains(".")) {
                        int index = dest.toString().indexOf(".");
                        // The cursor sits after the point, so the decimal part is checked:
                        // substring(index) keeps the point, so "12.34" gives ".34", length 3, and
                        // a third decimal is dropped.
                        if (index < dstart) {
                            String tmpStr = dest.toString().substring(index);
                            if (tmpStr.length() >= 3) {
                                source = "";
                            }
                        } else {
                            // The insertion is before the point, so the integer part is checked:
                            // "1234.5" gives "1234", length 4, and a fifth integer digit is
                            // dropped.
                            String tmp = dest.toString().substring(0, index);
                            if (tmp.length() >= 4) {
                                source = "";
                            }
                        }

                    } else {
                        // With no point yet the whole text is the integer part, so "1234" blocks a
                        // fifth digit.
                        String amount = dest.toString();
                        if (amount.length() >= 4) {
                            source = "";
                        }
                    }
                }
                return source;
            }
        }});

        view.getAmountInput().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String amount = s.toString();
                if (!TextUtils.isEmpty(amount)) {
                    // A lone "." is rewritten as "0." so Float.valueOf can parse it; setText fires
                    // this watcher again before the rest of this call runs on the re-read text.
                    if (".".equals(amount)) {
                        view.getAmountInput().setText("0.");
                        view.getAmountInput().setSelection(view.getAmountInput().getText().length());
                        amount = view.getAmountInput().getText().toString();
                    }

                    Float tmpValue = Float.valueOf(amount);
                    // Anything above 200 is clamped by rewriting the field, e.g. typing "250"
                    // leaves "200"; tmpValue still holds 250 until value is re-read below.
                    if (tmpValue > 200) {
                        view.getAmountInput().setText("200");
                        view.getAmountInput().setSelection(view.getAmountInput().getText().length());
                    }

                    amount = view.getAmountInput().getText().toString();

                    // value is re-parsed from the field so the clamp is reflected: "250" gives
                    // 200, while an unclamped "12.5" stays 12.5.
                    Float value = tmpValue;
                    if (!TextUtils.isEmpty(amount)) {
                        value = Float.valueOf(amount);
                    }
                    amount = ContactSearchHelper.getInstance().formatTwoDecimals(value);

                    view.getSubmitText().setText(amount);

                    // The hint view is enabled only for 0.1 to 200 inclusive; "0.05" gives 0.05
                    // and disables it with the bv background and translucent white text.
                    if (value < 0.1f || value > 200) {
                        view.getHintText().setBackgroundResource(R.drawable.bv);
                        view.getHintText().setTextColor(Color.parseColor("#99FFFFFF"));
                        view.getHintText().setEnabled(false);
                    } else {
                        view.getHintText().setBackgroundResource(R.drawable.bu);
                        view.getHintText().setTextColor(Color.parseColor("#FFFFFF"));
                        view.getHintText().setEnabled(true);
                    }
                    view.getAmountInput().setSelection(view.getAmountInput().getText().toString().length());
                } else {
                    // An emptied field shows "0.00" and disables the hint view, matching the
                    // out-of-range look.
                    view.getSubmitText().setText("0.00");

                    view.getHintText().setBackgroundResource(R.drawable.bv);
                    view.getHintText().setTextColor(Color.parseColor("#99FFFFFF"));
                    view.getHintText().setEnabled(false);
                }
            }
        });
    }

    /**
     * Repeats the watcher's 0.1 to 200 range check and returns silently outside it; an empty
     * amount and any session type other than P2P also send nothing.
     */
    public void trySendRedPacket(String sessionId, SessionTypeEnum sessionType) {
        String amount = view.getAmountInput().getText().toString();

        if (!TextUtils.isEmpty(amount)) {
            float fee = Float.valueOf(amount);

            if (fee < 0.1f || fee > 200) {
                return;
            }

            if (sessionType == SessionTypeEnum.P2P) {
                sendRedPacket(sessionId, fee);
            }
        }
    }

    private void sendRedPacket(final String sessionId, final float fee) {

        String msg = view.getMessageInput().getText().toString();
        if (!TextUtils.isEmpty(msg)) {
            // Only the two-character sequence "\n\r" is removed before trimming, so lone line
            // breaks inside the text remain.
            msg = msg.replace("\n\r", "").trim();
        }

        final String message = msg;

        Map<String, String> paramsMap = new HashMap<>();
        paramsMap.put("wyid", sessionId);
        // The float is turned into text by concatenation, so 200 is sent as "200.0" and 12.5 as
        // "12.5".
        paramsMap.put("fee", "" + fee);
        paramsMap.put("msg", message);

        BelriLorApi.getInstance().submitStickerChange(paramsMap, new Subscriber() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                // Transport errors are printed and reported to the view.
                e.printStackTrace();
                view.errorMsg(e.getMessage());
            }

            @Override
            public void onNext(Object o) {
                RequestResultInfo<ChatExtBean> result = (RequestResultInfo<ChatExtBean>) o;

                onResult(result);
            }

            public void onResult(RequestResultInfo<ChatExtBean> result) {
                if (result != null) {
                    if ("0".equals(result.getErrno())) {
                        ChatExtBean newBean = result.getData();
                        if (newBean != null) {
                            // Only status "1" counts as sent: the fee, session id, trimmed message
                            // and returned bean go back to the calling activity as an OK result,
                            // and the activity finishes.
                            if ("1".equals(newBean.getStatus())) {

                                Intent intent = new Intent();
                                intent.putExtra("red_packet_money", "" + fee);
                                intent.putExtra("sessionId", sessionId);
                                intent.putExtra("redpacketDes", message);

                                intent.putExtra(ChatExtBean.class.getSimpleName(), newBean);

                                activity.setResult(Activity.RESULT_OK, intent);

                                activity.finish();
                            } else {
                                view.errorMsg(result.getErrno(), result.getErrmsg());
                            }
                        } else {
                            view.errorMsg(result.getErrno(), result.getErrmsg());
                        }
                    } else if ("4222".equals(result.getErrno())) {

                        if (rechargeDialog == null) {
                            rechargeDialog = new ReChargeDialog(activity);
                        }

                        rechargeDialog.reset();
                        rechargeDialog.setOnRechargeListener(new ReChargeDialog.OnClickListener() {
                            @Override
                            public void onRechargeClose(View view) {
                                rechargeDialog.cancel();
                            }

                            @Override
                            public void onRechargeSure() {
                                rechargeDialog.cancel();
                            }
                        });
                        rechargeDialog.setChatMode(true, "", "");

                    } else {
                        view.errorMsg(result.getErrno(), result.getErrmsg());
                    }
                }
            }
        });

    }

    /**
     * Asks the server to collect a received packet; listener may be null. Success with data calls
     * onSuccess and toasts the collected fee. Transport errors, a missing data object and any
     * errno other than "0" or "2102" call onFailed with all arguments null.
     */
    public void collectRedPacket(String chatid, String msgid, final String timestamp, final OnChatSendMessageListener listener) {

        Map<String, String> paramsMap = new HashMap<>();
        paramsMap.put("chatid", chatid);
        paramsMap.put("msgid", msgid);
        paramsMap.put("timestamp", timestamp);

        BelriLorApi.getInstance().submitComplaintAction(paramsMap, new Subscriber() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                if (listener != null) {
                    listener.onFailed(null, null, null, null);
                }
            }

            @Override
            public void onNext(Object o) {

                RequestResultInfo<ChatRedPacketCollectResult> info = (RequestResultInfo<ChatRedPacketCollectResult>) o;

                onResult(info);
            }

            public void onResult(RequestResultInfo<ChatRedPacketCollectResult> result) {
                if (result != null) {

                    if ("0".equals(result.getErrno())) {

                        ChatRedPacketCollectResult collectResult = result.getData();

                        if (collectResult != null) {
                            if (listener != null) {
                                listener.onSuccess(null);
                            }

                            toast.show("成功领取" + collectResult.getFee() + "元气泡红包");

                        } else {

                            if (listener != null) {
                                listener.onFailed(null, null, null, null);
                            }
                        }

                    } else if ("2102".equals(result.getErrno())) {

                        // Errno "2102" only shows a toast asking the user to reply first; the
                        // listener gets neither onSuccess nor onFailed.
                        toast.show("回复对方才能领取红包");
                    } else {

                        if (listener != null) {
                            listener.onFailed(null, null, null, null);
                        }

                        toast.show(result.getErrmsg());
                    }
                }
            }
        });
    }

    /**
     * Opens a packet on the server. On success it closes the given dialog, marks the IM message as
     * collected and notifies the global listener in AppConfig. It then starts
     * RedPacketOpenActivity with the result, direction, session type and money. Transport errors
     * are only printed, leaving the dialog open.
     */
    public void openRedPacket(String chaitid, String msgid, String timestamp,
                              final MsgDirectionEnum direction, final SessionTypeEnum typeEnum, final String money,
                              final RedPacketDialog dialog, final IMMessage message) {

        Map<String, String> paramsMap = new HashMap<>();
        paramsMap.put("chatid", chaitid);
        paramsMap.put("msgid", msgid);
        paramsMap.put("timestamp", timestamp);

        BelriLorApi.getInstance().submitStickerAction(paramsMap, new Subscriber() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
            }

            @Override
            public void onNext(Object o) {

                RequestResultInfo<ChatCheckRedPacketResult> info = (RequestResultInfo<ChatCheckRedPacketResult>) o;

                onResult(info);
            }

            public void onResult(RequestResultInfo<ChatCheckRedPacketResult> info) {
                // A non-zero errno shows the server's message through toast.
                if (info != null && "0".equals(info.getErrno())) {

                    ChatCheckRedPacketResult result = info.getData();

                    if (result != null) {
                        if (dialog != null) {
                            dialog.cancel();
                        }

                        // An empty or null status is set to "1" before the result is handed to the
                        // open screen.
                        if (TextUtils.isEmpty(result.getStatus())) {
                            result.setStatus("1");
                        }

                        if (message != null) {
                            Map<String, Object> map = message.getLocalExtension();
                            // A message without local extensions gets a new map, so the collect
                            // flag can always be stored.
                            if (map == null) {
                                map = new HashMap<>();
                            }
                            map.put("red_packet_collect_status", "1");

                            message.setLocalExtension(map);

                            // The static listener is optional; when set, it is told about the
                            // message after its extension is updated.
                            if (AppConfig.redPacketCollectListener != null) {
                                AppConfig.redPacketCollectListener.onRedPacketCollected(message);
                            }
                        }

                        Intent intent = new Intent(BelriLorApp.getContext(), RedPacketOpenActivity.class);
                        intent.putExtra(ChatCheckRedPacketResult.class.getSimpleName(), result);
                        intent.putExtra(MsgDirectionEnum.class.getSimpleName(), direction);
                        intent.putExtra(SessionTypeEnum.class.getSimpleName(), typeEnum);
                        intent.putExtra("red_packet_money", money);
                        // The activity is started from the application context, which Android
                        // allows only with FLAG_ACTIVITY_NEW_TASK.
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        BelriLorApp.getContext().startActivity(intent);
                    }

                } else {
                    toast.show(info.getErrmsg());
                }
            }

        });
    }


    /**
     * Queries a packet's state and also sends the sender id. Only errno "0" with data reaches
     * checkView; other codes do nothing, and transport errors only print a trace.
     */
    public void checkRedPacket(final String chatid, String from, String msgid, String timestamp) {

        Map<String, String> paramsMap = new HashMap<>();
        paramsMap.put("chatid", chatid);
        paramsMap.put("msgid", msgid);
        paramsMap.put("timestamp", timestamp);
        paramsMap.put("from", from);

        BelriLorApi.getInstance().submitStickerUpdate(paramsMap, new Subscriber() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
            }

            @Override
            public void onNext(Object o) {

                RequestResultInfo<ChatCheckRedPacketResult> info = (RequestResultInfo<ChatCheckRedPacketResult>) o;

                onResult(info);

            }

            public void onResult(RequestResultInfo<ChatCheckRedPacketResult> result) {
                if (result != null) {

                    if ("0".equals(result.getErrno())) {

                        final ChatCheckRedPacketResult checkResult = result.getData();
                        if (checkResult != null) {
                            // checkView is null unless the IRedPacketCheckView constructor was
                            // used, so other instances skip the callback.
                            if (checkView != null) {
                                checkView.getCheckRedPacketData(checkResult);
                            }
                        }
                    }
                }
            }
        });
    }

    /**
     * Closes the recharge dialog and its toast only while it is showing; a dialog never built is
     * ignored.
     */
    public void dismissDialog() {
        if (rechargeDialog != null && rechargeDialog.isShowing()) {
            rechargeDialog.cancelToast();
            rechargeDialog.cancel();
        }
    }
}
