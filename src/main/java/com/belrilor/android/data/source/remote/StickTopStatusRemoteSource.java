package com.belrilor.android.data.source.remote;

/**
 * The name StickTopRepository gives the remote stick-top source: it is
 * StickTopStatusDataSourceImpl, which sets and cancels stick-top on the server.
 */
public class StickTopStatusRemoteSource extends StickTopStatusDataSourceImpl {
}
