/*
 * Declares only a presenter, with no view interface. It has start and stop, a paged contact load,
 * and three calls that each act on one contact by user id.
 */
package com.belrilor.android.contract;

import com.belrilor.android.data.bean.contact.ContactListRequestBean;
import com.belrilor.android.presenter.BasePresenter;

/**
 * Contact list: loading contacts, removing one, and setting or clearing its star.
 */
public interface BelrilorContactContract {

    interface Presenter extends BasePresenter {
        void start();

        void stop();

        /**
         * bodyContent carries the start offset and page size of the page to load.
         */
        void loadContacts(boolean pullToRefresh, ContactListRequestBean bodyContent);

        void manageContacts(boolean pullToRefresh, String userId);

        void setStarUser(boolean pullToRefresh, String userId);

        void unsetStarUser(boolean pullToRefresh, String userId);
    }
}
