/*
 * Reads the contact list and toggles two per-user relations, starring and contact membership. Each
 * relation is a pair of calls that take only a user id.
 */
package com.belrilor.android.data.source.base;

import com.belrilor.android.data.bean.RequestResultInfo;
import com.belrilor.android.data.bean.contact.ContactListRequestBean;
import com.belrilor.android.data.bean.contact.ManageContactListResultInfo;
import com.belrilor.android.data.bean.contact.ManageStarUserResultInfo;
import com.belrilor.android.data.bean.user.UserInfo;

import java.util.List;

import rx.Observable;

/**
 * Interface to the endpoint of contacts API......
 */
public interface ContactsDataSource {

    /**
     * Unlike the toggles, the list is requested through a ContactListRequestBean and comes back as
     * a plain List of UserInfo.
     */
    Observable<RequestResultInfo<List<UserInfo>>> getContactList(ContactListRequestBean requestBean);

    /**
     * setStarUser and unsetStarUser share ManageStarUserResultInfo, so callers read both outcomes
     * the same way.
     */
    Observable<RequestResultInfo<ManageStarUserResultInfo>> setStarUser(String userId);

    Observable<RequestResultInfo<ManageStarUserResultInfo>> unsetStarUser(String userId);

    Observable<RequestResultInfo<ManageContactListResultInfo>> addContact(String userId);

    Observable<RequestResultInfo<ManageContactListResultInfo>> removeContact(String userId);
}
