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
     * stub true keeps the complaint as a local draft (ComplaintDataSourceImpl), false sends it
     * (ComplaintRemoteSource, which deletes the draft once the server accepts it). The submit
     * button does both, the back button only the first, so a complaint reaches the server once.
     */
    public Observable<RequestResultInfo<ComplaintResultInfo>> submitComplaint(boolean stub, ComplaintRequestBean requestBean) {
        return stub ? remoteSource.submitComplaint(requestBean) : localSource.submitComplaint(requestBean) ;
    }
}
