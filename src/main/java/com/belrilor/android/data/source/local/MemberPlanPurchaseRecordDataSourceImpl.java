package com.belrilor.android.data.source.local;

/**
 * The source a fetcher picks when asked for the local one. Nothing of this is kept on the device,
 * so it is the source.remote implementation under this name and asks the server.
 */
public class MemberPlanPurchaseRecordDataSourceImpl extends com.belrilor.android.data.source.remote.MemberPlanPurchaseRecordDataSourceImpl {
}
