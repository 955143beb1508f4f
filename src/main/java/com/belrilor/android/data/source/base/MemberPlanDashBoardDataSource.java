package com.belrilor.android.data.source.base;

import com.belrilor.android.data.bean.RequestResultInfo;
import com.belrilor.android.data.bean.memberplan.MemberPlanDashBoardBean;

import rx.d_2;

public interface MemberPlanDashBoardDataSource {

    /**
     * No arguments; the dashboard bean comes wrapped in RequestResultInfo.
     */
    d_2<RequestResultInfo<MemberPlanDashBoardBean>> getDashBoard();
}
