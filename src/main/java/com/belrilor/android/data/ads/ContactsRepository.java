/*
 * Gives callers a contact list read and per-user contact actions: starring, unstarring, adding and
 * removing. Each method takes a stub flag that picks remoteSource when true and localSource
 * otherwise, then returns that source's Observable unchanged.
 */
package com.belrilor.android.data.ads;

import com.belrilor.android.data.bean.RequestResultInfo;
import com.belrilor.android.data.bean.contact.ContactListRequestBean;
import com.belrilor.android.data.bean.contact.ManageContactListResultInfo;
import com.belrilor.android.data.bean.contact.ManageStarUserResultInfo;
import com.belrilor.android.data.bean.user.UserInfo;
import com.belrilor.android.data.source.base.ContactsDataSource;
import com.belrilor.android.data.source.remote.ContactsRemoteSource;

import java.util.List;

import rx.Observable;

/**
 * Both sources are ContactsRemoteSource: the stub-package ContactsDataSourceImpl answers null or
 * a reply without errno, so stub true asks the server too.
 */
public class ContactsRepository {

    private ContactsDataSource remoteSource = new ContactsRemoteSource();
    private ContactsDataSource localSource = new ContactsRemoteSource();

    /**
     * The request bean is handed on as is, and none of its fields are read or checked here.
     */
    public Observable<RequestResultInfo<List<UserInfo>>> getContacts(boolean stub,ContactListRequestBean requestBean) {
        return stub ? remoteSource.getContactList(requestBean) : localSource.getContactList(requestBean) ;
    }

    public Observable<RequestResultInfo<ManageStarUserResultInfo>> starUser(boolean stub, String userId) {
        return stub ? remoteSource.setStarUser(userId) : localSource.setStarUser(userId) ;
    }

    /**
     * Both star methods share ManageStarUserResultInfo as their result type, so callers tell set
     * from unset by which method they called, not by the reply type.
     */
    public Observable<RequestResultInfo<ManageStarUserResultInfo>> unstarUser(boolean stub, String userId) {
        return stub ? remoteSource.unsetStarUser(userId) : localSource.unsetStarUser(userId) ;
    }

    /**
     * Forwards the user id to addContact; cancelContactList below is the removal pair and goes to
     * removeContact.
     */
    public Observable<RequestResultInfo<ManageContactListResultInfo>> setContactList(boolean stub, String userId) {
        return stub ? remoteSource.addContact(userId) : localSource.addContact(userId) ;
    }

    public Observable<RequestResultInfo<ManageContactListResultInfo>> cancelContactList(boolean stub, String userId) {
        return stub ? remoteSource.removeContact(userId) : localSource.removeContact(userId) ;
    }
}
