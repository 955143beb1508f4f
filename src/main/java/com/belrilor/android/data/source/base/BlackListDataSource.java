package com.belrilor.android.data.source.base;

import com.belrilor.android.data.bean.RequestResultInfo;
import com.belrilor.android.data.bean.contact.ContactsListResultInfo;
import com.belrilor.android.data.bean.contact.ManageBlackListResultInfo;

import rx.d_2;

/**
 * get-blacklist......
 */
public interface BlackListDataSource {

  d_2<RequestResultInfo<ContactsListResultInfo>> getBlackList();

  /**
   * Acts on one user id and returns ManageBlackListResultInfo, not the list getBlackList returns.
   */
  d_2<RequestResultInfo<ManageBlackListResultInfo>> updateBlackList(String user_id);
}
