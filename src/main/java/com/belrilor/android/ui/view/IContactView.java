/*
 * Contact-list screen contract: the presenter delivers the full list, then removes or refreshes
 * single entries by position.
 */
package com.belrilor.android.ui.view;

import com.belrilor.android.data.bean.contact.ManageContactListResultInfo;
import com.belrilor.android.ui.base.BaseView;

public interface IContactView extends BaseView {
    void showContactList(ManageContactListResultInfo result);

    void removeContactAt(int removePosition);

    void updateContactAt(int position);
}
