/*
 * Fetches a user's profile as raw text, parses it locally and saves the parsed user through
 * DataRepository; the user-list lookup is passed to the API unchanged. Parsing and saving run
 * inside map, so they happen only once the Observable is subscribed and a non-empty response
 * arrives.
 */
package com.belrilor.android.data.source.remote;

import android.text.TextUtils;

import com.belrilor.android.data.DataRepository;
import com.belrilor.android.data.bean.RequestResultInfo;
import com.belrilor.android.data.bean.ad.AdUserInfoList;
import com.belrilor.android.data.bean.iveryone.GetUserInfoRequestBean;
import com.belrilor.android.data.bean.user.UserInfo;
import com.belrilor.android.data.bean.user.UserResultInfo;
import com.belrilor.android.data.source.base.UserInfoDataSource;
import com.belrilor.android.http.api.BelriLorApi;
import com.belrilor.android.util.JsonResultParser;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Observable;

public class UserInfoHttpDataSource implements UserInfoDataSource {

    public UserInfoHttpDataSource() {

    }

    @Override
    public Observable<RequestResultInfo<UserResultInfo>> getUserInfo(GetUserInfoRequestBean requestBean) {
        Map<String, String> params = new HashMap<>();
        params.put("ivoid", String.valueOf(requestBean.getIvoid()));
        return BelriLorApi.getInstance().fetchRawText(params)
                .map(new rx.functions.Func1<String, RequestResultInfo<UserResultInfo>>() {
                    @Override
                    public RequestResultInfo<UserResultInfo> call(String rawString) {
                        RequestResultInfo<UserResultInfo> result = new RequestResultInfo<UserResultInfo>();
                        // Null or empty text skips parsing and saving and emits a default result.
                        if (!TextUtils.isEmpty(rawString)) {
                            result = JsonResultParser.getInstance().parseUserResult(rawString);
                            // errno is forced to "0" after parsing, replacing any value the parser
                            // set.
                            result.setErrno("0");

                            //save user info
                            UserInfo userInfo = result.getData().getUserinfo();
                            DataRepository.getInstance().saveUserInfo(userInfo);
                        }

                        return result;
                    }
                });
    }

    @Override
    public Observable<RequestResultInfo<AdUserInfoList>> getUserInfoList(List<String> uids) {
        // The uid list is handed to the API as is.
        return BelriLorApi.getInstance().fetchAdUserInfoList(uids);
    }
}
