/*
 * Loads a user's profile for IUserInfoView, preferring the local copy. loadUserInfo asks
 * DataRepository.queryFullUserInfo first and only goes to the network when nothing is found, while
 * refreshUserInfo always goes to the network. The network path calls BelriLorApi.submitUserReport
 * with the id under "ivoid" and parses the raw JSON string with JsonResultParser. It then saves
 * the returned user info into DataRepository and hands the view both the whole result and the
 * inner user info. Empty or null ids are ignored on every path, and the single-argument overloads
 * pass source "0".
 */
package com.belrilor.android.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.belrilor.android.data.DataRepository;
import com.belrilor.android.data.bean.RequestResultInfo;
import com.belrilor.android.data.bean.user.UserInfo;
import com.belrilor.android.data.bean.user.UserResultInfo;
import com.belrilor.android.http.api.BelriLorApi;
import com.belrilor.android.ui.view.IUserInfoView;
import com.belrilor.android.util.JsonResultParser;

import java.util.HashMap;
import java.util.Map;

import rx.Subscriber;

public class UserInfoPresenter implements BasePresenter {
    Context context;
    IUserInfoView view;
    /**
     * Last value read from the local store by loadUserInfo; null when nothing was stored for that
     * id.
     */
    UserInfo userInfo;

    public UserInfoPresenter(Context context, IUserInfoView view) {
        this.context = context;
        this.view = view;
    }

    private void loadUserInfoRemote(String userId, String source) {
        if (!TextUtils.isEmpty(userId)) {
            Map<String, String> map = new HashMap<>();
            map.put("ivoid", userId);

            // The reply arrives as a JSON string rather than a typed envelope, so parsing happens
            // inside the subscriber.
            BelriLorApi.getInstance().submitUserReport(map, new Subscriber<String>() {
                @Override
                public void onCompleted() {

                }

                @Override
                public void onError(Throwable e) {
                    view.errorMsg(e.getMessage());
                }

                @Override
                public void onNext(String resultInfoJson) {
                    onUserInfoResult(resultInfoJson);
                }

                private void onUserInfoResult(String resultInfoJson) {
                    if (resultInfoJson != null) {
                        RequestResultInfo<UserResultInfo> resultInfo = JsonResultParser.getInstance()
                                .parseUserResult(resultInfoJson);
                        // Errno "0" is the only success code; a success with null data is reported
                        // as an error carrying errno "0".
                        if ("0".equals(resultInfo.getErrno())) {
                            UserResultInfo userResultInfo = resultInfo.getData();
                            if (userResultInfo != null) {
                                // Stored before the view callbacks, so the store already holds the
                                // new data when the view reacts.
                                DataRepository.getInstance().saveUserInfo(userResultInfo
                                        .getUserinfo());

                                // Two overloads of getUserInfoData are called in turn: first with
                                // the whole result, then with its inner user object.
                                view.getUserInfoData(userResultInfo);
                                view.getUserInfoData(userResultInfo.getUserinfo());
                            } else {
                                view.errorMsg(resultInfo.getErrno(), resultInfo.getErrmsg());
                            }
                        } else {
                            view.errorMsg(resultInfo.getErrno(), resultInfo.getErrmsg());
                        }
                    } else {
                        // A null JSON string produces a fixed message instead of a parse attempt.
                        view.errorMsg("resultInfo == null");
                    }
                }
            });
        }
    }

    public void loadUserInfo(String userId) {
        loadUserInfo(userId, "0");
    }

    public void loadUserInfo(String userId, String source) {
        if (!TextUtils.isEmpty(userId)) {
            // A local hit goes only to the view; no network refresh follows it.
            userInfo = DataRepository.getInstance().queryFullUserInfo(userId);

            if (userInfo != null) {
                view.getUserInfoData(userInfo);
            } else {
                loadUserInfoRemote(userId, source);
            }
        }
    }

    public void refreshUserInfo(String userId) {
        refreshUserInfo(userId, "0");
    }

    /**
     * Skips the local store, so the view gets fresh server data or an error.
     */
    public void refreshUserInfo(String userId, String source) {
        if (!TextUtils.isEmpty(userId))
            loadUserInfoRemote(userId, source);
    }
}
