package com.belrilor.android.data.bean.iveryone;

/**
 * Data of a feed deletion reply. The reply carries no fields that are read; errno tells the
 * result.
 */
public class DeleteFeedResultInfo {
}
