/*
 * Chat screen contract through which a presenter delivers the managed contact list and chat
 * statistics results.
 */
package com.belrilor.android.ui.view;

import com.belrilor.android.data.bean.chat.ChatStaticsResultInfo2;
import com.belrilor.android.data.bean.contact.ManageContactListResultInfo;
import com.belrilor.android.ui.base.BaseView;

public interface IChatView extends BaseView {
    void getContactInfoData(ManageContactListResultInfo manageContactListResultInfo);

    void getChatStaticData2(ChatStaticsResultInfo2 chatStatics2);
}
