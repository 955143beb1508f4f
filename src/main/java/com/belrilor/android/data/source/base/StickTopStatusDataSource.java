package com.belrilor.android.data.source.base;

import com.belrilor.android.data.bean.RequestResultInfo;
import com.belrilor.android.data.bean.contact.ManageStickTopResultInfo;

import rx.d_2;

public interface StickTopStatusDataSource {

    /**
     * Set and cancel each take one user id and share ManageStickTopResultInfo.
     */
    d_2<RequestResultInfo<ManageStickTopResultInfo>> setStickTop(String userId);

    d_2<RequestResultInfo<ManageStickTopResultInfo>> cancelStickTop(String userId);
}
