/*
 * Declares only a presenter, with initSubscriptions and release around eight calls in four
 * set/cancel pairs. Each call takes a flag and the user id of the contact it changes. No result
 * type is declared here, so outcomes are not routed through this contract.
 */
package com.belrilor.android.contract;

import com.belrilor.android.presenter.BasePresenter;

/**
 * Per-contact settings: do-not-disturb, star, blacklist and stick-to-top, each set or cancelled.
 */
public interface UserInfoSettingsContract {

    interface Presenter extends BasePresenter {
        void initSubscriptions();

        void release();

        /**
         * Each set call has a cancel counterpart with the same parameters.
         */
        void setNoDisturbing(boolean multipart, String userId);

        void cancelNoDisturbing(boolean multipart, String userId);

        void setStarUser(boolean multipart, String userId);

        void cancelStarUser(boolean multipart, String userId);

        void setBlackList(boolean multipart, String userId);

        void cancelBlackList(boolean multipart, String userId);

        void setStickTop(boolean multipart, String userId);

        void cancelStickTop(boolean multipart, String userId);
    }
}
