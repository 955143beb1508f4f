package com.belrilor.android.data.source.base;

/**
 * Interface to the endpoint of LastChatInfo API......
 */
public interface LastChatInfoDataSource {

}
