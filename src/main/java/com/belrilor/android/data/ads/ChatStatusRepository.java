/*
 * Holds two chat-status data sources, remoteSource built from the stub-package
 * ChatStatusDataSourceImpl and localSource from ChatStatusRemoteSource, and declares no methods.
 */
package com.belrilor.android.data.ads;

import com.belrilor.android.data.source.base.ChatStatusDataSource;
import com.belrilor.android.data.source.remote.ChatStatusRemoteSource;
import com.belrilor.android.data.source.stub.ChatStatusDataSourceImpl;

public class ChatStatusRepository {
    private ChatStatusDataSource remoteSource = new ChatStatusDataSourceImpl();
    private ChatStatusDataSource localSource = new ChatStatusRemoteSource();


}
