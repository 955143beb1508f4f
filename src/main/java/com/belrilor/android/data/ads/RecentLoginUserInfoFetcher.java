/*
 * Creates a recent-login user-info source from the data.source.stub package and keeps it in a
 * package-private field with no accessor.
 */
package com.belrilor.android.data.ads;

import com.belrilor.android.data.source.base.RecentLoginUserInfoSourceData;
import com.belrilor.android.data.source.stub.RecentLoginUserInfoSourceDataImpl;

public class RecentLoginUserInfoFetcher {
    RecentLoginUserInfoSourceData source;

    public RecentLoginUserInfoFetcher() {
        source = new RecentLoginUserInfoSourceDataImpl();
    }

}
