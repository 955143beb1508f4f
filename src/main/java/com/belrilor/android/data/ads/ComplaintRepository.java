package com.belrilor.android.data.ads;

import com.belrilor.android.data.bean.RequestResultInfo;
import com.belrilor.android.data.bean.user.ComplaintRequestBean;
import com.belrilor.android.data.bean.user.ComplaintResultInfo;
import com.belrilor.android.data.source.base.ComplaintDataSource;
import com.belrilor.android.data.source.remote.ComplaintRemoteSource;

import rx.Observable;

public class ComplaintRepository {
    private ComplaintDataSource remoteSource = new ComplaintRemoteSource();
    private ComplaintDataSource localSource = new ComplaintRemoteSource();

    /**
     * Both sources are ComplaintRemoteSource (the stub-package one only saves locally and reports
     * success), so the complaint reaches the server either way. The bean passes through unchanged.
     */
    public Observable<RequestResultInfo<ComplaintResultInfo>> submitComplaint(boolean stub, ComplaintRequestBean requestBean) {
        return stub ? remoteSource.submitComplaint(requestBean) : localSource.submitComplaint(requestBean) ;
    }
}
