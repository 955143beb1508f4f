/*
 * Lets a presenter report the status result of binding a contact back to the screen.
 */
package com.belrilor.android.ui.view;

import com.belrilor.android.data.bean.user.StatusResultInfo;
import com.belrilor.android.ui.base.BaseView;

/**
 * Description:提供绑定联系人接口
 */
public interface IBindContactView extends BaseView {
    void showBindContactResult(StatusResultInfo data);
}
