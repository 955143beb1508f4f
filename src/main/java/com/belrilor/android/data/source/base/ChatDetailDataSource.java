/*
 * Declares an interface with no methods, so implementing it adds no obligations.
 */
package com.belrilor.android.data.source.base;

public interface ChatDetailDataSource {

}
