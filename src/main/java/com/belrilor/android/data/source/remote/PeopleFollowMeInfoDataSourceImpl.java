/*
 * Implements PeopleFollowMeInfoDataSource while declaring no members of its own.
 */
package com.belrilor.android.data.source.remote;

import com.belrilor.android.data.source.base.PeopleFollowMeInfoDataSource;

public class PeopleFollowMeInfoDataSourceImpl implements PeopleFollowMeInfoDataSource {

}
