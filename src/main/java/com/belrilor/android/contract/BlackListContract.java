/*
 * The presenter adds no methods beyond BasePresenter. The view gets the blacklisted contacts and,
 * for each removal, a numeric status.
 */
package com.belrilor.android.contract;

import com.belrilor.android.data.bean.contact.ContactAndUserInfo;
import com.belrilor.android.presenter.BasePresenter;
import com.belrilor.android.ui.base.BaseView;

import java.util.List;

/**
 * 黑名单
 */
public interface BlackListContract {

    interface Presenter extends BasePresenter {
    }

    interface View extends BaseView {
        /**
         * Gets the blacklisted contacts, each paired with its user info, in one list.
         */
        void showBlackList(List<ContactAndUserInfo> contacts);

        /**
         * The status of a remove-from-blacklist request; 1 is success.
         */
        void showManageResult(int status);
    }
}
