package com.belrilor.android.data.source.base;

import com.belrilor.android.data.bean.RequestResultInfo;
import com.belrilor.android.data.bean.contact.ManageBlackListResultInfo;
import com.belrilor.android.data.bean.contact.ManageNoDisturbingResultInfo;
import com.belrilor.android.data.bean.contact.ManageStarUserResultInfo;
import com.belrilor.android.data.bean.contact.ManageStickTopResultInfo;

import rx.d_2;

/**
 * Each setting comes as a set/cancel pair taking one user id, and a pair shares one result type.
 */
public interface UserInfoSettingsDataSource {

    d_2<RequestResultInfo<ManageNoDisturbingResultInfo>> setNoDisturbing(String userId);

    d_2<RequestResultInfo<ManageNoDisturbingResultInfo>> cancelNoDisturbing(String userId);

    /**
     * The star and blacklist pairs reuse the result types of ContactsDataSource and
     * BlackListDataSource.
     */
    d_2<RequestResultInfo<ManageStarUserResultInfo>> setStarUser(String userId);

    d_2<RequestResultInfo<ManageStarUserResultInfo>> cancelStarUser(String userId);

    d_2<RequestResultInfo<ManageBlackListResultInfo>> setBlackList(String userId);

    d_2<RequestResultInfo<ManageBlackListResultInfo>> cancelBlackList(String userId);

    d_2<RequestResultInfo<ManageStickTopResultInfo>> setStickTopSetting(String userId);

    d_2<RequestResultInfo<ManageStickTopResultInfo>> cancelStickTopSetting(String userId);
}
