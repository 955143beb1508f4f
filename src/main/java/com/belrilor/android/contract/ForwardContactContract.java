/*
 * A presenter loads one page of contacts between initSubscriptions and clearSubscriptions. The
 * view receives that page as user info objects.
 */
package com.belrilor.android.contract;

import com.belrilor.android.data.bean.contact.ContactListRequestBean;
import com.belrilor.android.data.bean.user.UserInfo;
import com.belrilor.android.presenter.BasePresenter;
import com.belrilor.android.ui.base.BaseView;

import java.util.List;

/**
 * Contacts to forward to.
 */
public interface ForwardContactContract {

    interface Presenter extends BasePresenter {
        void initSubscriptions();

        /**
         * contactListRequestBean gives the start offset and page size of the page requested.
         */
        void loadContacts(boolean force, ContactListRequestBean contactListRequestBean);

        void clearSubscriptions();
    }

    interface View extends BaseView {
        /**
         * Gets the contacts as UserInfo objects rather than as contact records.
         */
        void showContacts(List<UserInfo> list);
    }
}
