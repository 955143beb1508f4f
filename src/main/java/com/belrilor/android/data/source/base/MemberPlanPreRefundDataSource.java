package com.belrilor.android.data.source.base;

import com.belrilor.android.data.bean.RequestResultInfo;
import com.belrilor.android.data.bean.memberplan.PreRefundResultInfo;

import rx.d_2;

public interface MemberPlanPreRefundDataSource {

    /**
     * Also paged by an int page, like the followers query.
     */
    d_2<RequestResultInfo<PreRefundResultInfo>> getPreRefund(int page);
}
