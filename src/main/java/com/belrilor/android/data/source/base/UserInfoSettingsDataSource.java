/*
 * Groups four per-user settings: no-disturbing, star user, blacklist and stick-top. Each setting
 * is a set and cancel pair that takes only a user id.
 */
package com.belrilor.android.data.source.base;

import com.belrilor.android.data.bean.RequestResultInfo;
import com.belrilor.android.data.bean.contact.ManageBlackListResultInfo;
import com.belrilor.android.data.bean.contact.ManageNoDisturbingResultInfo;
import com.belrilor.android.data.bean.contact.ManageStarUserResultInfo;
import com.belrilor.android.data.bean.contact.ManageStickTopResultInfo;

import rx.Observable;

public interface UserInfoSettingsDataSource {

    /**
     * Both halves of each pair share one result type, so set and cancel outcomes are read the same
     * way.
     */
    Observable<RequestResultInfo<ManageNoDisturbingResultInfo>> setNoDisturbing(String userId);

    Observable<RequestResultInfo<ManageNoDisturbingResultInfo>> cancelNoDisturbing(String userId);

    /**
     * These result types are the ones ContactsDataSource, BlackListDataSource and
     * StickTopStatusDataSource use, so the same beans describe these changes there too.
     */
    Observable<RequestResultInfo<ManageStarUserResultInfo>> setStarUser(String userId);

    Observable<RequestResultInfo<ManageStarUserResultInfo>> cancelStarUser(String userId);

    Observable<RequestResultInfo<ManageBlackListResultInfo>> setBlackList(String userId);

    Observable<RequestResultInfo<ManageBlackListResultInfo>> cancelBlackList(String userId);

    Observable<RequestResultInfo<ManageStickTopResultInfo>> setStickTopSetting(String userId);

    Observable<RequestResultInfo<ManageStickTopResultInfo>> cancelStickTopSetting(String userId);
}
