/*
 * Looks up one user by request bean, or several users by id list, through a UserInfoDataSource,
 * picking remoteSource when stub is true and localSource otherwise.
 */
package com.belrilor.android.data.ads;

import com.belrilor.android.data.bean.RequestResultInfo;
import com.belrilor.android.data.bean.ad.AdUserInfoList;
import com.belrilor.android.data.bean.iveryone.GetUserInfoRequestBean;
import com.belrilor.android.data.bean.user.UserResultInfo;
import com.belrilor.android.data.source.base.UserInfoDataSource;
import com.belrilor.android.data.source.remote.UserInfoHttpDataSource;

import java.util.List;

import rx.Observable;

public class UserInfoRepository {

    private UserInfoDataSource remoteSource = new UserInfoHttpDataSource();
    private UserInfoDataSource localSource = new UserInfoHttpDataSource();


    /**
     * Both sources are the HTTP source; the stub-package one reads only the local copy and answers
     * null for user lists.
     */
    public Observable<RequestResultInfo<UserResultInfo>> getUserInfo(boolean stub,GetUserInfoRequestBean getUserInfoRequestBean) {
        return stub ? remoteSource.getUserInfo(getUserInfoRequestBean) : localSource.getUserInfo(getUserInfoRequestBean) ;
    }

    /**
     * The id list is forwarded as given, with duplicates and empty or null lists not filtered
     * here, and the reply comes back as one AdUserInfoList.
     */
    public Observable<RequestResultInfo<AdUserInfoList>> getUserInfoList(boolean stub, List<String> userIdList) {
        return stub ? remoteSource.getUserInfoList(userIdList) : localSource.getUserInfoList(userIdList) ;

    }
}
