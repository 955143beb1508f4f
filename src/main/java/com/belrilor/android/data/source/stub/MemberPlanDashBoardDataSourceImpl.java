/*
 * Provides the member-plan dashboard query without any data access. getDashBoard returns null
 * instead of an Observable, so subscribers must guard against a null return.
 */
package com.belrilor.android.data.source.stub;

import com.belrilor.android.data.bean.RequestResultInfo;
import com.belrilor.android.data.bean.memberplan.MemberPlanDashBoardBean;
import com.belrilor.android.data.source.base.MemberPlanDashBoardDataSource;

import rx.Observable;

public class MemberPlanDashBoardDataSourceImpl implements MemberPlanDashBoardDataSource {
    @Override
    public Observable<RequestResultInfo<MemberPlanDashBoardBean>> getDashBoard() {
        return null;
    }
}
