/*
 * Declares an empty interface; implementers gain the type but need no methods.
 */
package com.belrilor.android.data.source.base;

public interface ChatStatusDataSource {

}
