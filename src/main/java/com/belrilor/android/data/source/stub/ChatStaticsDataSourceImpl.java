/*
 * Implements the chat statistics source without any data access. getChatStatics returns null
 * rather than an Observable, so a caller has to check the value before subscribing.
 */
package com.belrilor.android.data.source.stub;

import com.belrilor.android.data.bean.RequestResultInfo;
import com.belrilor.android.data.bean.singlechat.ChatStaticsResultInfo;
import com.belrilor.android.data.source.base.ChatStaticsDataSource;

import rx.Observable;

public class ChatStaticsDataSourceImpl implements ChatStaticsDataSource {
    @Override
    public Observable<RequestResultInfo<ChatStaticsResultInfo>> getChatStatics() {
        return null;
    }
}
