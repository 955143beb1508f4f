/*
 * Implements the blacklist data source with no store behind it. Both getBlackList and
 * updateBlackList return null instead of an Observable and never read the target id, so callers
 * must check for null before subscribing.
 */
package com.belrilor.android.data.source.stub;

import com.belrilor.android.data.bean.RequestResultInfo;
import com.belrilor.android.data.bean.contact.ContactsListResultInfo;
import com.belrilor.android.data.bean.contact.ManageBlackListResultInfo;
import com.belrilor.android.data.source.base.BlackListDataSource;

import rx.Observable;

public class BlackListDataSourceImpl implements BlackListDataSource {
    @Override
    public Observable<RequestResultInfo<ContactsListResultInfo>> getBlackList() {
        return null;
    }

    @Override
    public Observable<RequestResultInfo<ManageBlackListResultInfo>> updateBlackList(String targetIvoid) {
        return null;
    }
}
