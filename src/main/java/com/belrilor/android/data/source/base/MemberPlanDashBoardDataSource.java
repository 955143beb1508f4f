/*
 * Loads the member plan dashboard through one parameterless call, emitting a
 * MemberPlanDashBoardBean wrapped in RequestResultInfo.
 */
package com.belrilor.android.data.source.base;

import com.belrilor.android.data.bean.RequestResultInfo;
import com.belrilor.android.data.bean.memberplan.MemberPlanDashBoardBean;

import rx.Observable;

public interface MemberPlanDashBoardDataSource {

    Observable<RequestResultInfo<MemberPlanDashBoardBean>> getDashBoard();
}
