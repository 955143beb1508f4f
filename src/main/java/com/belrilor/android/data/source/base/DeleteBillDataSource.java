/*
 * Declares an interface with no methods, so implementing it costs nothing.
 */
package com.belrilor.android.data.source.base;

public interface DeleteBillDataSource {

}
