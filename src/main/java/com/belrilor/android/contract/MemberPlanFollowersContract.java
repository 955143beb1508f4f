/*
 * A presenter loads followers page by page, and the view receives each page as a list.
 */
package com.belrilor.android.contract;

import com.belrilor.android.data.bean.memberplan.FollowersInfoBean;
import com.belrilor.android.presenter.BasePresenter;
import com.belrilor.android.ui.base.BaseView;

import java.util.List;

/**
 * Followers of a member plan.
 */
public interface MemberPlanFollowersContract {

    interface Presenter extends BasePresenter {
        /**
         * page selects which page of followers to fetch. The result arrives through showFollowers.
         */
        void loadFollowers(boolean isFromApi, int page);

        void unsubscribeAll();
    }

    interface View extends BaseView {
        void showFollowers(List<FollowersInfoBean> followers);
    }
}
