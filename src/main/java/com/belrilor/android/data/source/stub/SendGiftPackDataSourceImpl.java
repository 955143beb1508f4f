/*
 * Implements gift-pack sending without any data access. sendGiftPack never reads its request bean
 * and returns null, so no gift pack is sent from here and callers must null-check.
 */
package com.belrilor.android.data.source.stub;

import com.belrilor.android.data.bean.RequestResultInfo;
import com.belrilor.android.data.bean.memberplan.SendGiftPackRequestBean;
import com.belrilor.android.data.bean.memberplan.SendGiftPackResultInfo;
import com.belrilor.android.data.source.base.SendGiftPackDataSource;

import rx.Observable;

public class SendGiftPackDataSourceImpl implements SendGiftPackDataSource {
    @Override
    public Observable<RequestResultInfo<SendGiftPackResultInfo>> sendGiftPack(SendGiftPackRequestBean bean) {
        return null;
    }
}
