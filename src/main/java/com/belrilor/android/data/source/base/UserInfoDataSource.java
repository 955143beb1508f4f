/*
 * Looks up user info either singly through a GetUserInfoRequestBean or in bulk from a list of ids.
 * Both calls return an Observable of RequestResultInfo.
 */
package com.belrilor.android.data.source.base;

import com.belrilor.android.data.bean.RequestResultInfo;
import com.belrilor.android.data.bean.ad.AdUserInfoList;
import com.belrilor.android.data.bean.iveryone.GetUserInfoRequestBean;
import com.belrilor.android.data.bean.user.UserResultInfo;

import java.util.List;

import rx.Observable;

public interface UserInfoDataSource {

    Observable<RequestResultInfo<UserResultInfo>> getUserInfo(GetUserInfoRequestBean requestBean);

    /**
     * The bulk lookup returns AdUserInfoList, a type from the ad bean package rather than the user
     * package.
     */
    Observable<RequestResultInfo<AdUserInfoList>> getUserInfoList(List<String> idList);

}
