/*
 * Creates and holds two follow-me-info data sources, one from data.source.local and one from
 * data.source.remote, but exposes no method that uses them.
 */
package com.belrilor.android.data.ads;

import com.belrilor.android.data.source.base.PeopleFollowMeInfoDataSource;
import com.belrilor.android.data.source.local.PeopleFollowMeInfoDataSourceImpl;

public class PeopleFollowMeInfoFetcher {
    private PeopleFollowMeInfoDataSource remoteSource;
    private PeopleFollowMeInfoDataSource localSource;

    public PeopleFollowMeInfoFetcher() {
        remoteSource = new PeopleFollowMeInfoDataSourceImpl();
        localSource = new com.belrilor.android.data.source.remote.PeopleFollowMeInfoDataSourceImpl();
    }
}
