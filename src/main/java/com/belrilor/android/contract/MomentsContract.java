/*
 * A presenter loads the signed-in user and pages through the friend-circle feed between
 * initSubscriptions and clearSubscriptions. The view gets the user and each feed page as separate
 * results.
 */
package com.belrilor.android.contract;

import com.belrilor.android.data.bean.iveryone.GetFriendCircleFeedResultInfo;
import com.belrilor.android.data.bean.user.UserResultInfo;
import com.belrilor.android.presenter.BasePresenter;
import com.belrilor.android.ui.base.BaseView;

/**
 * The feed tab: the signed-in user and the friend-circle feed.
 */
public interface MomentsContract {

    interface Presenter extends BasePresenter {
        void initSubscriptions();

        /**
         * Takes no user id, unlike the user page contract's loadUserInfo.
         */
        void loadUserInfo(boolean needRefresh);

        /**
         * page selects which page of the feed to load, and the result reaches
         * showFriendCircleFeed.
         */
        void loadFriendCircle(boolean needRefresh, int page);

        void clearSubscriptions();
    }

    interface View extends BaseView {
        void showUserInfo(UserResultInfo userResultInfo);

        void showFriendCircleFeed(GetFriendCircleFeedResultInfo feed);
    }
}
