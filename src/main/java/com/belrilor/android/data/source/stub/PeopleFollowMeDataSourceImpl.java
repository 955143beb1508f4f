/*
 * Implements the query for people who follow the user without any data access. getPeopleFollowMe
 * ignores its request bean and returns null, so callers must check before subscribing.
 */
package com.belrilor.android.data.source.stub;

import com.belrilor.android.data.bean.RequestResultInfo;
import com.belrilor.android.data.bean.contact.PeopleFollowMeRequestBean;
import com.belrilor.android.data.bean.contact.PeopleFollowMeResultInfo;
import com.belrilor.android.data.source.base.PeopleFollowMeDataSource;

import rx.Observable;

public class PeopleFollowMeDataSourceImpl implements PeopleFollowMeDataSource {
    @Override
    public Observable<RequestResultInfo<PeopleFollowMeResultInfo>> getPeopleFollowMe(PeopleFollowMeRequestBean bean) {
        return null;
    }
}
