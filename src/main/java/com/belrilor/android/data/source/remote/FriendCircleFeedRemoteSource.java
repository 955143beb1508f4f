package com.belrilor.android.data.source.remote;

/**
 * The name FriendCircleFeedRepository gives the remote friend-circle source: it is
 * FriendCircleFeedDataSourceImpl, which asks the server for the feed.
 */
public class FriendCircleFeedRemoteSource extends FriendCircleFeedDataSourceImpl {
}
