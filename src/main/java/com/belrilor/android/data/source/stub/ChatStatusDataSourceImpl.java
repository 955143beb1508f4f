/*
 * Declares no members, so the interface it implements can have no abstract methods.
 */
package com.belrilor.android.data.source.stub;

import com.belrilor.android.data.source.base.ChatStatusDataSource;

public class ChatStatusDataSourceImpl implements ChatStatusDataSource {
}
