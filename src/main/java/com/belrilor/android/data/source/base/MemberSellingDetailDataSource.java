package com.belrilor.android.data.source.base;

import com.belrilor.android.data.bean.memberplan.SellingDetailRequestBean;

import rx.d_2;

public interface MemberSellingDetailDataSource {

    /**
     * Returns the raw String body, not a typed RequestResultInfo.
     */
    d_2<String> getSellingDetail(SellingDetailRequestBean requestBean);
}
