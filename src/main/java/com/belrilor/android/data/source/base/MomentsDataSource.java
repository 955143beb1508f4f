/*
 * Declares an interface with no methods; implementers take on no obligations.
 */
package com.belrilor.android.data.source.base;

public interface MomentsDataSource {

}
