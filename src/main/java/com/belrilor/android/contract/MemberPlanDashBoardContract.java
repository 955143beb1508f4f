/*
 * A presenter loads the member plan dashboard and can drop all its subscriptions. The view gets
 * the dashboard as one bean.
 */
package com.belrilor.android.contract;

import com.belrilor.android.data.bean.memberplan.MemberPlanDashBoardBean;
import com.belrilor.android.presenter.BasePresenter;
import com.belrilor.android.ui.base.BaseView;

/**
 * 咨询套餐 dashboard.
 */
public interface MemberPlanDashBoardContract {

    interface Presenter extends BasePresenter {
        /**
         * The only load call; the result reaches showDashBoard.
         */
        void loadDashBoard(boolean isRefresh);

        void unsubscribeAll();
    }

    interface View extends BaseView {
        void showDashBoard(MemberPlanDashBoardBean dashBoard);
    }
}
