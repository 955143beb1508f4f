/*
 * Picks between two dashboard data sources by a boolean flag and returns the chosen source's
 * Observable unchanged; both sources are built in the constructor and kept for the life of the
 * fetcher.
 */
package com.belrilor.android.data.ads;

import com.belrilor.android.data.bean.RequestResultInfo;
import com.belrilor.android.data.bean.memberplan.MemberPlanDashBoardBean;
import com.belrilor.android.data.source.base.MemberPlanDashBoardDataSource;
import com.belrilor.android.data.source.local.MemberPlanDashBoardDataSourceImpl;

import rx.Observable;

public class MemberPlanDashboardFetcher {
    private MemberPlanDashBoardDataSource remoteSource;
    private MemberPlanDashBoardDataSource localSource;

    public MemberPlanDashboardFetcher() {
        remoteSource = new MemberPlanDashBoardDataSourceImpl();
        localSource = new com.belrilor.android.data.source.remote.MemberPlanDashBoardDataSourceImpl();
    }

    public Observable<RequestResultInfo<MemberPlanDashBoardBean>> fetchDashboard(boolean local) {
        // A true flag routes the call to the data.source.local implementation and false to the
        // data.source.remote one.
        return local ? remoteSource.getDashBoard() : localSource.getDashBoard();
    }
}
