/*
 * Requests the member plan dashboard through the ApiClient singleton and returns that observable
 * as it is.
 */
package com.belrilor.android.data.source.remote;

import com.belrilor.android.data.bean.RequestResultInfo;
import com.belrilor.android.data.bean.memberplan.MemberPlanDashBoardBean;
import com.belrilor.android.data.source.base.MemberPlanDashBoardDataSource;
import com.belrilor.android.http.api.ApiClient;

import java.util.HashMap;

import rx.Observable;

public class MemberPlanDashBoardDataSourceImpl implements MemberPlanDashBoardDataSource {
    @Override
    public Observable<RequestResultInfo<MemberPlanDashBoardBean>> getDashBoard() {
        // The map is left empty because the method takes no arguments and has nothing to put in
        // it.
        HashMap<String, String> params = new HashMap<>();
        return ApiClient.getInstance().fetchMemberDashboard(params);
    }
}
