/*
 * Passes a selling-detail request straight to a single remote data source and returns its
 * Observable of String, leaving the caller to interpret the string.
 */
package com.belrilor.android.data.ads;

import com.belrilor.android.data.bean.memberplan.SellingDetailRequestBean;
import com.belrilor.android.data.source.base.MemberSellingDetailDataSource;
import com.belrilor.android.data.source.remote.MemberSellingDetailDataSourceImpl;

import rx.Observable;

public class MemberSellingDetailFetcher {
    /**
     * Created in the constructor; it is the only source this class uses.
     */
    private MemberSellingDetailDataSource source;
    public MemberSellingDetailFetcher() {
        source = new MemberSellingDetailDataSourceImpl();
    }

    public Observable<String> fetchSellingDetail(SellingDetailRequestBean request) {
        return source.getSellingDetail(request);
    }

}
