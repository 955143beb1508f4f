/*
 * Implements the chat status and last-chat-info data source interfaces with nothing but a
 * no-argument constructor.
 */
package com.belrilor.android.data.source.remote;

import com.belrilor.android.data.source.base.ChatStatusDataSource;
import com.belrilor.android.data.source.base.LastChatInfoDataSource;

public class ChatStatusRemoteSource implements ChatStatusDataSource, LastChatInfoDataSource {

    public ChatStatusRemoteSource() {
    }

}
