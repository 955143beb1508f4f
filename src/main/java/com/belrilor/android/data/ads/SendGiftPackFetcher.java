/*
 * Sends a gift-pack request through one of two data sources selected by a boolean and returns that
 * source's Observable; both sources are built when the fetcher is constructed.
 */
package com.belrilor.android.data.ads;

import com.belrilor.android.data.bean.RequestResultInfo;
import com.belrilor.android.data.bean.memberplan.SendGiftPackRequestBean;
import com.belrilor.android.data.bean.memberplan.SendGiftPackResultInfo;
import com.belrilor.android.data.source.base.SendGiftPackDataSource;
import com.belrilor.android.data.source.local.SendGiftPackDataSourceImpl;

import rx.Observable;

public class SendGiftPackFetcher {
    private SendGiftPackDataSource remoteSource;
    private SendGiftPackDataSource localSource;

    public SendGiftPackFetcher() {
        remoteSource = new SendGiftPackDataSourceImpl();
        localSource = new com.belrilor.android.data.source.remote.SendGiftPackDataSourceImpl();
    }

    public Observable<RequestResultInfo<SendGiftPackResultInfo>> sendGiftPack(boolean local, SendGiftPackRequestBean bean) {
        // True uses the data.source.local implementation and false the data.source.remote one; the
        // bean is passed as given.
        return local ? remoteSource.sendGiftPack(bean) : localSource.sendGiftPack(bean);
    }
}
