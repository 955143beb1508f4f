/*
 * A presenter loads a user by id, pages that user's feed and deletes a feed item, between
 * initSubscriptions and clearSubscriptions. The view gets one result object per call.
 */
package com.belrilor.android.contract;

import com.belrilor.android.data.bean.contact.ManageContactListResultInfo;
import com.belrilor.android.data.bean.iveryone.DeleteFeedRequestBean;
import com.belrilor.android.data.bean.iveryone.DeleteFeedResultInfo;
import com.belrilor.android.data.bean.iveryone.GetUserFeedRequestBean;
import com.belrilor.android.data.bean.iveryone.GetUserFeedResultInfo;
import com.belrilor.android.data.bean.user.UserResultInfo;
import com.belrilor.android.presenter.BasePresenter;
import com.belrilor.android.ui.base.BaseView;

/**
 * A user's page: the user, their feed, deleting one's own feed, following and unfollowing.
 */
public interface UserInfoContract {

    interface Presenter extends BasePresenter {
        void initSubscriptions();

        void clearSubscriptions();

        /**
         * userId picks whose page is loaded, and the result reaches showUserInfo.
         */
        void loadUserInfo(boolean needRefresh, String userId);

        /**
         * The request bean describes the page of the user's feed; the result reaches showUserFeed.
         */
        void loadUserFeed(boolean isRefresh, GetUserFeedRequestBean userFeedRequestBean);

        /**
         * The result reaches showDeleteFeedResult.
         */
        void deleteFeed(boolean isRefresh, DeleteFeedRequestBean bean);
    }

    /**
     * Besides the three answers to presenter calls, the view takes two ManageContactListResultInfo
     * results, for follow and unfollow. This presenter has no method that starts either one.
     */
    interface View extends BaseView {
        void showUserInfo(UserResultInfo info);

        void showUserFeed(GetUserFeedResultInfo feed);

        void showDeleteFeedResult(DeleteFeedResultInfo result);

        /**
         * The result of following the user.
         */
        void showContacts(ManageContactListResultInfo result);

        /**
         * The result of unfollowing the user.
         */
        void showManagedContacts(ManageContactListResultInfo result);
    }
}
