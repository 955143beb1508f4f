/*
 * Handles a complaint submission locally. The bean is handed to the DataRepository singleton, and
 * a ready-made success result is emitted at once without waiting on any remote reply.
 */
package com.belrilor.android.data.source.stub;

import com.belrilor.android.data.DataRepository;
import com.belrilor.android.data.bean.RequestResultInfo;
import com.belrilor.android.data.bean.user.ComplaintRequestBean;
import com.belrilor.android.data.bean.user.ComplaintResultInfo;
import com.belrilor.android.data.source.base.ComplaintDataSource;

import rx.Observable;

public class ComplaintDataSourceImpl implements ComplaintDataSource {
    @Override
    public Observable<RequestResultInfo<ComplaintResultInfo>> submitComplaint(ComplaintRequestBean bean) {
        // The save runs when submitComplaint is called, not when the stream is subscribed, because
        // it happens before Observable.just builds the stream.
        DataRepository.getInstance().saveComplaint(bean);
        RequestResultInfo<ComplaintResultInfo> result = new RequestResultInfo<>();
        // Errno "0" and status 1 are reported whatever the save did, since nothing here inspects
        // its outcome.
        result.setErrno("0");
        ComplaintResultInfo data = new ComplaintResultInfo();
        data.setStatus(1);
        result.setData(data);
        return Observable.just(result);
    }
}
