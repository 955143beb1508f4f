/*
 * Answers user-profile lookups from the local DataRepository rather than the network. getUserInfo
 * maps the repository's user Observable into a RequestResultInfo holding a UserResultInfo. The
 * batch lookup by a list of ids returns null instead of a stream.
 */
package com.belrilor.android.data.source.stub;

import com.belrilor.android.data.DataRepository;
import com.belrilor.android.data.bean.RequestResultInfo;
import com.belrilor.android.data.bean.ad.AdUserInfoList;
import com.belrilor.android.data.bean.iveryone.GetUserInfoRequestBean;
import com.belrilor.android.data.bean.user.UserInfo;
import com.belrilor.android.data.bean.user.UserResultInfo;
import com.belrilor.android.data.source.base.UserInfoDataSource;

import java.util.List;

import rx.Observable;
import rx.functions.Func1;

public class UserInfoDataSourceImpl implements UserInfoDataSource {
    @Override
    public Observable<RequestResultInfo<UserResultInfo>> getUserInfo(GetUserInfoRequestBean requestBean) {
        // The ivoid goes through String.valueOf because the repository query takes a String key. A
        // null requestBean throws here, before any Observable exists.
        Observable<UserInfo> userInfoData = DataRepository.getInstance().queryUserObservable(String.valueOf(requestBean.getIvoid()));
        return userInfoData.map(new Func1<UserInfo, RequestResultInfo<UserResultInfo>>() {
            @Override
            public RequestResultInfo<UserResultInfo> call(UserInfo userInfo) {
                RequestResultInfo<UserResultInfo> result = new RequestResultInfo<>();
                // Errno is set to "0" and the user is stored as emitted even if the repository
                // emits null, so a success result does not guarantee a profile.
                result.setErrno("0");
                UserResultInfo data = new UserResultInfo();
                data.setUserinfo(userInfo);
                result.setData(data);
                return result;
            }
        });
    }

    @Override
    public Observable<RequestResultInfo<AdUserInfoList>> getUserInfoList(List<String> ivoids) {
        // None of the ivoids are looked up; the method returns null, so callers must null-check
        // before subscribing.
        return null;
    }
}
