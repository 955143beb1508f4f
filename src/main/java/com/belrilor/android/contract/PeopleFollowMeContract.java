/*
 * A presenter pages through the user's followers and follows or unfollows one of them by wyid,
 * between initSubscriptions and clearSubscriptions. The view gets each page as a result object and
 * each follow change as an int status.
 */
package com.belrilor.android.contract;

import com.belrilor.android.data.bean.contact.PeopleFollowMeRequestBean;
import com.belrilor.android.data.bean.contact.PeopleFollowMeResultInfo;
import com.belrilor.android.presenter.BasePresenter;
import com.belrilor.android.ui.base.BaseView;

/**
 * People who follow me: paging through them, following one back and undoing it.
 */
public interface PeopleFollowMeContract {

    interface Presenter extends BasePresenter {
        /**
         * followMeBean describes the page to load, and the result reaches onFollowersLoaded.
         */
        void loadPeopleFollowMe(boolean pull, PeopleFollowMeRequestBean followMeBean);

        /**
         * Follows the user with this wyid back; the status reaches onFollowResult.
         */
        void setManageContact(boolean pull, String wyid);

        /**
         * Undoes that follow; the status reaches onUnfollowResult.
         */
        void cancelManageContact(boolean pull, String wyid);

        void initSubscriptions();

        void clearSubscriptions();
    }

    interface View extends BaseView {
        void onFollowersLoaded(PeopleFollowMeResultInfo resultInfo);

        /**
         * 1 is success.
         */
        void onFollowResult(int status);

        void onUnfollowResult(int status);
    }
}
