/*
 * Sends call-related requests for an IAVChatView: a pre-call check by wyid, connecting, hangup and
 * on-connected updates by callid, and a chat statistics fetch by wyid. Each method copies fields
 * from its bean into a string map and submits it through the ApiClient singleton with an anonymous
 * Subscriber. That subscriber's handleResult turns the response into a view callback. Apart from
 * the view, the presenter keeps no state, so the requests do not depend on each other here and the
 * caller decides their order.
 */
package com.belrilor.android.presenter;

import com.belrilor.android.data.bean.RequestResultInfo;
import com.belrilor.android.data.bean.avchat.AVChatBeforeCallRequestBean;
import com.belrilor.android.data.bean.avchat.AVChatCallResultInfo;
import com.belrilor.android.data.bean.avchat.AVChatConnectingRequestBean;
import com.belrilor.android.data.bean.avchat.AVChatHangupRequestBean;
import com.belrilor.android.data.bean.avchat.AVChatOnConnectedCallRequestBean;
import com.belrilor.android.data.bean.chat.ChatStaticsResultInfo2;
import com.belrilor.android.http.api.ApiClient;
import com.belrilor.android.ui.view.IAVChatView;
import com.belrilor.lib.util.Log;

import java.util.HashMap;
import java.util.Map;

import rx.Subscriber;

/**
 * Network errors are only printed, except in the before-call request, where the view also gets an error message.
 */
public class AVChatPresenter {
    /**
     * Receives every result and error. It is never null-checked, so it must stay non-null for as
     * long as responses can arrive.
     */
    private IAVChatView view;

    public AVChatPresenter(IAVChatView view) {
        this.view = view;
    }

    /**
     * Every outcome of this request reaches the view: data on errno "0", a message for a null
     * result, and a dedicated or generic callback for any other errno.
     */
    public void requestBeforeCall(AVChatBeforeCallRequestBean beforeCallRequestBean) {
        HashMap<String, String> paraMap = new HashMap<>();
        paraMap.put("wyid", beforeCallRequestBean.getWyid());
        paraMap.put("type", String.valueOf(beforeCallRequestBean.getType()));
        paraMap.put("redenvelope", beforeCallRequestBean.getRedenvelope());

        ApiClient.getInstance().submitTextUpdate(paraMap, new Subscriber<RequestResultInfo<AVChatCallResultInfo>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                view.errorMsg("avchat before call: request failed");
            }

            @Override
            public void onNext(RequestResultInfo<AVChatCallResultInfo> t) {
                handleResult(t);
            }

            public void handleResult(RequestResultInfo<AVChatCallResultInfo> resultInfo) {
                // Success means a non-null result whose errno equals "0". The data is then passed
                // to getBeforeAVChatData without a check, so it may be null.
                if (resultInfo != null && resultInfo.getErrno().equals("0")) {
                    view.getBeforeAVChatData(resultInfo.getData());
                } else {
                    // Here a null result is both shown to the view and logged, while the other
                    // call requests only log it.
                    if (resultInfo == null) {
                        view.errorMsg("avchat before call: resultInfo == null");
                        Log.print("devtrace", "avchat before call: resultInfo == null");
                    } else {
                        // A non-zero errno is parsed as an int to pick a callback, so a
                        // non-numeric errno makes Integer.parseInt throw inside onNext. Codes
                        // 2069, 2071 and 2076 also pass errmsg, while 2060 and 2070 pass nothing.
                        // Any other code, for example 5, falls back to errorMsg with the server
                        // message.
                        switch (Integer.parseInt(resultInfo.getErrno())) {
                            case 2060:
                                view.onBeforeAVChatDataGetErr2060();
                                break;
                            case 2069:
                                view.onBeforeAVChatDataGetErr2069(resultInfo.getErrmsg());
                                break;
                            case 2070:
                                view.onBeforeAVChatDataGetErr2070();
                                break;
                            case 2071:
                                view.onBeforeAVChatDataGetErr2071(resultInfo.getErrmsg());
                                break;
                            case 2076:
                                view.onBeforeAVChatDataGetErr2076(resultInfo.getErrmsg());
                                break;
                            default:
                                view.errorMsg(resultInfo.getErrmsg());
                                break;
                        }
                    }
                }
            }
        });
    }

    public void requestConnecting(AVChatConnectingRequestBean connectingRequestBean) {
        HashMap<String, String> paraMap = new HashMap<>();
        // act is copied from the bean as is; this class does not check its value.
        paraMap.put("callid", connectingRequestBean.getCallid());
        paraMap.put("act", connectingRequestBean.getAct());

        ApiClient.getInstance().submitAdOrder(paraMap, new Subscriber<RequestResultInfo<AVChatCallResultInfo>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
            }

            @Override
            public void onNext(RequestResultInfo<AVChatCallResultInfo> t) {
                handleResult(t);
            }

            public void handleResult(RequestResultInfo<AVChatCallResultInfo> resultInfo) {
                // Success hands the data to getConnectingAVChatData. A server error shows errmsg,
                // and a null result is only logged, so the view hears nothing in that case.
                if (resultInfo != null && resultInfo.getErrno().equals("0")) {
                    view.getConnectingAVChatData(resultInfo.getData());
                } else {
                    if (resultInfo == null) {
                        Log.print("devtrace", "avchat connecting: resultInfo == null");
                    } else {
                        view.errorMsg(resultInfo.getErrmsg());
                    }
                }
            }
        });
    }

    /**
     * Only callid is sent. The response is handled like requestConnecting, except that success
     * goes to getHangupAVChatData.
     */
    public void requestHangup(AVChatHangupRequestBean hangupRequestBean) {
        HashMap<String, String> paraMap = new HashMap<>();
        paraMap.put("callid", hangupRequestBean.getCallid());

        ApiClient.getInstance().submitAdPutIn(paraMap, new Subscriber<RequestResultInfo<AVChatCallResultInfo>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
            }

            @Override
            public void onNext(RequestResultInfo<AVChatCallResultInfo> t) {
                handleResult(t);
            }

            public void handleResult(RequestResultInfo<AVChatCallResultInfo> resultInfo) {
                if (resultInfo != null && resultInfo.getErrno().equals("0")) {
                    view.getHangupAVChatData(resultInfo.getData());
                } else {
                    if (resultInfo == null) {
                        Log.print("devtrace", "avchat hangup: resultInfo == null");
                    } else {
                        view.errorMsg(resultInfo.getErrmsg());
                    }
                }
            }
        });
    }

    /**
     * Same request shape as requestHangup; success goes to getJustConnectedAVChatData.
     */
    public void requestOnConnected(AVChatOnConnectedCallRequestBean onConnectedCallRequestBean) {
        HashMap<String, String> paraMap = new HashMap<>();
        paraMap.put("callid", onConnectedCallRequestBean.getCallid());

        ApiClient.getInstance().submitRejectRefund(paraMap, new Subscriber<RequestResultInfo<AVChatCallResultInfo>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
            }

            @Override
            public void onNext(RequestResultInfo<AVChatCallResultInfo> t) {
                handleResult(t);
            }

            public void handleResult(RequestResultInfo<AVChatCallResultInfo> resultInfo) {
                if (resultInfo != null && resultInfo.getErrno().equals("0")) {
                    view.getJustConnectedAVChatData(resultInfo.getData());
                } else {
                    if (resultInfo == null) {
                        Log.print("devtrace", "avchat onConnected: resultInfo == null");
                    } else {
                        view.errorMsg(resultInfo.getErrmsg());
                    }
                }
            }
        });
    }


    /**
     * 获取聊天统计数据
     * @param wyId 用户id
     */
    public void requestChatStatics(String wyId){
        // Sends the same single wyid parameter as the before-call request, but expects
        // ChatStaticsResultInfo2 data.
        Map<String, String> params = new HashMap<>();
        params.put("wyid", wyId);

        ApiClient.getInstance().submitPeopleFollow(params, new Subscriber<RequestResultInfo<ChatStaticsResultInfo2>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
            }

            @Override
            public void onNext(RequestResultInfo<ChatStaticsResultInfo2> t) {
                handleResult(t);
            }

            public void handleResult(RequestResultInfo<ChatStaticsResultInfo2> resultInfo){
                // Unlike the call requests, this one compares with "0".equals, so a null errno
                // goes to errorMsg instead of throwing. Success with null data also reports
                // errmsg, and a null result is ignored without any log or message.
                if (resultInfo != null) {
                    if ("0".equals(resultInfo.getErrno())) {
                        ChatStaticsResultInfo2 info = resultInfo.getData();
                        if (info != null) {
                            view.getChatStaticData2(info);
                        } else {
                            view.errorMsg(resultInfo.getErrmsg());
                        }
                    } else {
                        view.errorMsg(resultInfo.getErrmsg());
                    }
                }

            }
        });

    }

}
