/*
 * Fetches the people-follow-me data described by a PeopleFollowMeRequestBean and emits a
 * PeopleFollowMeResultInfo wrapped in RequestResultInfo through an Observable.
 */
package com.belrilor.android.data.source.base;

import com.belrilor.android.data.bean.RequestResultInfo;
import com.belrilor.android.data.bean.contact.PeopleFollowMeRequestBean;
import com.belrilor.android.data.bean.contact.PeopleFollowMeResultInfo;

import rx.Observable;

public interface PeopleFollowMeDataSource {

    Observable<RequestResultInfo<PeopleFollowMeResultInfo>> getPeopleFollowMe(PeopleFollowMeRequestBean requestBean);
}
