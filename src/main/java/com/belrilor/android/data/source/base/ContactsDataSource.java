package com.belrilor.android.data.source.base;

import com.belrilor.android.data.bean.RequestResultInfo;
import com.belrilor.android.data.bean.contact.ContactListRequestBean;
import com.belrilor.android.data.bean.contact.ManageContactListResultInfo;
import com.belrilor.android.data.bean.contact.ManageStarUserResultInfo;
import com.belrilor.android.data.bean.user.UserInfo;

import java.util.List;

import rx.d_2;

/**
 * Interface to the endpoint of contacts API......
 */
public interface ContactsDataSource {

    /**
     * Only this call returns a plain list of UserInfo; the others return manage-result beans.
     */
    d_2<RequestResultInfo<List<UserInfo>>> getContactList(ContactListRequestBean requestBean);

    /**
     * Each star or contact change takes one user id; each set/unset pair shares a result type.
     */
    d_2<RequestResultInfo<ManageStarUserResultInfo>> setStarUser(String userId);

    d_2<RequestResultInfo<ManageStarUserResultInfo>> unsetStarUser(String userId);

    d_2<RequestResultInfo<ManageContactListResultInfo>> addContact(String userId);

    d_2<RequestResultInfo<ManageContactListResultInfo>> removeContact(String userId);
}
