/*
 * Submits a complaint built as a ComplaintRequestBean and emits the ComplaintResultInfo reply
 * inside a RequestResultInfo through an Observable.
 */
package com.belrilor.android.data.source.base;

import com.belrilor.android.data.bean.RequestResultInfo;
import com.belrilor.android.data.bean.user.ComplaintRequestBean;
import com.belrilor.android.data.bean.user.ComplaintResultInfo;

import rx.Observable;

/**
 * complaint......
 */
public interface ComplaintDataSource {
    Observable<RequestResultInfo<ComplaintResultInfo>> submitComplaint(ComplaintRequestBean requestBean);
}
