package com.belrilor.android.contract;

import com.belrilor.android.presenter.BasePresenter;

/**
 * Setting the remark shown for a user.
 */
public interface UserRemarkContract {

    interface Presenter extends BasePresenter {
        void initSubscriptions();

        void setRemark(boolean multipart, String userId, String remark);

        void release();
    }
}
