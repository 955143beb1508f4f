/*
 * Backs a single-chat screen with server calls: loading chat statistics for a user, reporting a
 * message, sending a message with a callback listener, and loading one contact's details. Each
 * method builds a parameter map, subscribes a Subscriber, and routes onNext to a handle method
 * that checks the reply before touching the view or listener. Chat statistics are also stored in
 * the shared AppConfig.chatStaticsInfo field. Transport errors are printed, ignored or passed to
 * the listener, never shown through the view.
 */
package com.belrilor.android.presenter;

import android.app.Activity;

import com.netease.nim.uikit.listener.OnChatSendMessageListener;
import com.belrilor.android.costant.AppConfig;
import com.belrilor.android.data.bean.RequestResultInfo;
import com.belrilor.android.data.bean.chat.ChatStaticsResultInfo2;
import com.belrilor.android.data.bean.contact.ManageContactListResultInfo;
import com.belrilor.android.data.bean.singlechat.ChatExtBean;
import com.belrilor.android.data.bean.user.StatusResultInfo;
import com.belrilor.android.http.api.ApiClient;
import com.belrilor.android.ui.view.IChatView;
import com.belrilor.lib.rx.RxSchedulers;
import com.belrilor.lib.util.Log;

import java.util.HashMap;
import java.util.Map;

import rx.Subscriber;
import rx.functions.Func1;

/**
 * 单聊
 */

public class ChatPresenter {
    /**
     * Null when built with the one-argument constructor; handleContactInfoResult checks for that
     * before use.
     */
    IChatView view;
    private Activity activity;

    public ChatPresenter(Activity activity) {
        this.activity = activity;
    }

    public ChatPresenter(Activity activity, IChatView view) {
        this.activity = activity;
        this.view = view;
    }

    /**
     * Errors are only printed, and no subscription is kept, so nothing here can cancel a pending
     * request.
     */
    private Subscriber<ManageContactListResultInfo> contactInfoSubscriber() {
        return new Subscriber<ManageContactListResultInfo>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
            }

            @Override
            public void onNext(ManageContactListResultInfo resultInfo) {
                handleContactInfoResult(resultInfo);
            }
        };
    }

    /**
     * wyid is the only parameter sent.
     */
    public void loadChatStatics(String wyid) {
        Map<String, String> map = new HashMap<>();
        map.put("wyid", wyid);
        ApiClient.getInstance().submitPeopleFollow(map, new Subscriber<RequestResultInfo<ChatStaticsResultInfo2>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
            }

            @Override
            public void onNext(RequestResultInfo<ChatStaticsResultInfo2> resultInfo) {
                handleChatStaticsResult(resultInfo);
            }
        });
    }


    /**
     * AppConfig.chatStaticsInfo is written before the null check, so a successful reply with null
     * data clears the shared value. Server errors go to the two-argument errorMsg with errno and
     * errmsg.
     */
    private void handleChatStaticsResult(RequestResultInfo<ChatStaticsResultInfo2> resultInfo) {
        if (resultInfo != null) {
            if ("0".equals(resultInfo.getErrno())) {
                ChatStaticsResultInfo2 chatStaticsResultInfo = resultInfo.getData();
                AppConfig.chatStaticsInfo = chatStaticsResultInfo;
                if (chatStaticsResultInfo != null) {
                    view.getChatStaticData2(chatStaticsResultInfo);
                } else {
                    view.errorMsg(resultInfo.getErrno(), resultInfo.getErrmsg());
                }
            } else {
                view.errorMsg(resultInfo.getErrno(), resultInfo.getErrmsg());
            }
        }
    }

    /**
     * Sends userId under the key "wyid" together with msgid, chatid and timestamp. onError
     * swallows failures and the reply is only inspected in handleReportResult.
     */
    public void reportMessage(String userId, String chatId, String msgId, String timestamp) {
        Map<String, String> map = new HashMap<>();
        map.put("wyid", userId);
        map.put("msgid", msgId);
        map.put("chatid", chatId);
        map.put("timestamp", timestamp);
        ApiClient.getInstance().submitBillRemoval(map, new Subscriber<RequestResultInfo<StatusResultInfo>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(RequestResultInfo<StatusResultInfo> resultInfo) {
                handleReportResult(resultInfo);
            }
        });
    }

    private void handleReportResult(RequestResultInfo<StatusResultInfo> resultInfo) {
        if (resultInfo != null && "0".equals(resultInfo.getErrno())) {
            StatusResultInfo statusResultInfo = resultInfo.getData();
            if (statusResultInfo != null && "1".equals(statusResultInfo.getStatus())) {

            }
        }
    }

    /**
     * The map goes to the server unchanged. The outcome reaches the listener, which may be null,
     * and never the view.
     */
    public void sendMessage(Map<String, String> map, OnChatSendMessageListener listener) {
        ApiClient.getInstance().submitNoDisturbChange(map, new Subscriber<RequestResultInfo<ChatExtBean>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                // Every transport failure is reported with the fixed code "net_error", a fixed
                // message and two empty strings.
                if (listener != null) {
                    listener.onFailed("net_error",
                            "\u7f51\u7edc\u5f02\u5e38", "", "");
                }
            }

            @Override
            public void onNext(RequestResultInfo<ChatExtBean> resultInfo) {
                handleSendResult(resultInfo);
            }

            private void handleSendResult(RequestResultInfo<ChatExtBean> resultInfo) {
                // A null reply or non-zero errno gives onFailed with errno and errmsg, or empty
                // strings when the reply is null. errno "0" with status "1" gives onSuccess, and
                // with another status gives onFailed with errno "0". errno "0" with null data
                // calls the listener not at all.
                if (resultInfo == null || !"0".equals(resultInfo.getErrno())) {
                    if (listener != null) {
                        listener.onFailed(resultInfo == null ? "" : resultInfo.getErrno(),
                                resultInfo == null ? "" : resultInfo.getErrmsg(), "", "");
                    }
                } else {
                    ChatExtBean chatExt = resultInfo.getData();
                    if (chatExt != null) {
                        if ("1".equals(chatExt.getStatus())) {
                            if (listener != null) {
                                listener.onSuccess(chatExt);
                            }
                        } else {
                            if (listener != null) {
                                listener.onFailed(resultInfo.getErrno(), resultInfo.getErrmsg(), "", "");
                            }
                        }
                    }
                }
            }
        });
    }

    /**
     * String.valueOf(wyid) turns a null wyid into the text "null". "switch" is always sent as "1".
     */
    public void loadContactInfo(String wyid) {
        HashMap<String, String> params = new HashMap<>();
        params.put("wyid", String.valueOf(wyid));
        params.put("switch", String.valueOf(1));
        Subscriber<ManageContactListResultInfo> endorseSubscriber = contactInfoSubscriber();
        ApiClient.getInstance().fetchManagedContacts(params)
                .map(new Func1<RequestResultInfo<ManageContactListResultInfo>, ManageContactListResultInfo>() {
                    @Override
                    public ManageContactListResultInfo call(RequestResultInfo<ManageContactListResultInfo> resultInfo) {
                        ManageContactListResultInfo manageContactListResultInfo = null;
                        if (resultInfo != null) {
                            manageContactListResultInfo = resultInfo.getData();
                        }
                        return manageContactListResultInfo;
                    }
                })
                .compose(RxSchedulers.<ManageContactListResultInfo>applySchedulers())
                .subscribe(endorseSubscriber);

    }

    /**
     * Receives the unwrapped payload from the map step in loadContactInfo, not the full reply.
     */
    private void handleContactInfoResult(ManageContactListResultInfo resultInfo) {
        if (resultInfo != null) {
            if (view != null) {
                view.getContactInfoData(resultInfo);
            }
        } else {
            Log.debug("presenter_log", "resultInfo == null!");
        }
    }
}
