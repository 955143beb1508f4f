package com.belrilor.android.data.ads;

import com.belrilor.android.data.bean.RequestResultInfo;
import com.belrilor.android.data.bean.user.ComplaintRequestBean;
import com.belrilor.android.data.bean.user.ComplaintResultInfo;
import com.belrilor.android.data.source.base.ComplaintDataSource;
import com.belrilor.android.data.source.remote.ComplaintRemoteSource;
import com.belrilor.android.data.source.stub.ComplaintDataSourceImpl;

import rx.Observable;

public class ComplaintRepository {
    private ComplaintDataSource remoteSource = new ComplaintDataSourceImpl();
    private ComplaintDataSource localSource = new ComplaintRemoteSource();

    /**
     * stub true sends to remoteSource, the stub-package ComplaintDataSourceImpl. False sends to
     * localSource, ComplaintRemoteSource. The bean passes through unchanged.
     */
    public Observable<RequestResultInfo<ComplaintResultInfo>> submitComplaint(boolean stub, ComplaintRequestBean requestBean) {
        return stub ? remoteSource.submitComplaint(requestBean) : localSource.submitComplaint(requestBean) ;
    }
}
