package com.belrilor.android.contract;

import com.belrilor.android.presenter.BasePresenter;
import com.belrilor.android.ui.base.BaseView;

/**
 * Chat status: sticking a chat to the top and undoing it.
 */
public interface ChatStatusContract {

    interface Presenter extends BasePresenter {
        void start();

        void stop();

        void setStickTop(boolean visibility, String wyid);

        void cancelStickTop(boolean visibility, String wyid);
    }

    interface View extends BaseView {
        void onStickTopSet(int status);

        void onStickTopCanceled(int status);
    }
}
