package com.belrilor.android.contract;

import com.belrilor.android.data.bean.contact.ContactListRequestBean;
import com.belrilor.android.data.bean.user.UserInfo;
import com.belrilor.android.data.bean.user.UserResultInfo;
import com.belrilor.android.presenter.BasePresenter;
import com.belrilor.android.ui.view.IContactView;

import java.util.List;

/**
 * People I follow (contacts): the list, removing one (showContactList gets the result), starring
 * (removeContactAt gets the status) and unstarring (updateContactAt gets the status).
 */
public interface PeopleFollowMeInfoContractor {

    interface Presenter extends BasePresenter {
        void start();

        void stop();

        void loadContacts(boolean pullToRefresh, ContactListRequestBean bodyJson);

        void manageContacts(boolean pullToRefresh, String userId);

        void setStarUser(boolean pullToRefresh, String userId);

        void unsetStarUser(boolean pullToRefresh, String userId);
    }

    interface View extends IContactView {
        void onUserInfoLoaded(UserResultInfo resultInfo);

        void onContactListLoaded(List<UserInfo> list);
    }
}
