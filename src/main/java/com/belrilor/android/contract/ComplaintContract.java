package com.belrilor.android.contract;

import com.belrilor.android.presenter.BasePresenter;
import com.belrilor.android.ui.view.IAvatarView;

/**
 * 投诉: the complaint screen picks evidence pictures through the avatar flow (permissions,
 * TakePhoto, crop options), so its view is an IAvatarView.
 */
public interface ComplaintContract {

    interface Presenter extends BasePresenter {
    }

    interface View extends IAvatarView {
        /**
         * 1 is success.
         */
        void showComplaintResult(int status);

        void addImage(String path);
    }
}
