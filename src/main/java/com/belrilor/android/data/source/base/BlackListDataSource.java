/*
 * Fetches the blacklist and changes it for one user, with each result delivered through an
 * Observable wrapped in RequestResultInfo.
 */
package com.belrilor.android.data.source.base;

import com.belrilor.android.data.bean.RequestResultInfo;
import com.belrilor.android.data.bean.contact.ContactsListResultInfo;
import com.belrilor.android.data.bean.contact.ManageBlackListResultInfo;

import rx.Observable;

/**
 * get-blacklist......
 */
public interface BlackListDataSource {

  Observable<RequestResultInfo<ContactsListResultInfo>> getBlackList();

  /**
   * The call takes only a user id and has no flag for the direction of the change.
   */
  Observable<RequestResultInfo<ManageBlackListResultInfo>> updateBlackList(String user_id);
}
