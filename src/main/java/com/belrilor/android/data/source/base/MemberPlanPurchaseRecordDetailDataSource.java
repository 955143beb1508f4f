/*
 * Declares an empty interface that places no method obligations on implementers.
 */
package com.belrilor.android.data.source.base;

public interface MemberPlanPurchaseRecordDetailDataSource {

}
