/*
 * A presenter loads the bill of one chat from a request bean and can release its resources. The
 * view gets the bill as one ChatBillResultInfo.
 */
package com.belrilor.android.contract;

import com.belrilor.android.data.bean.singlechat.chatbill.ChatBillResultInfo;
import com.belrilor.android.data.bean.singlechat.chatbill.SingleChatBillRequestBean;
import com.belrilor.android.presenter.BasePresenter;
import com.belrilor.android.ui.base.BaseView;

/**
 * The bill of one chat.
 */
public interface SingleChatBillBelrilorRedPacketContract {

    interface Presenter extends BasePresenter {
        void initSubscriptions();

        void loadBill(boolean showDialog, SingleChatBillRequestBean requestBean);

        /**
         * The only teardown call this contract declares.
         */
        void release();
    }

    interface View extends BaseView {
        void showChatBill(ChatBillResultInfo bill);
    }
}
