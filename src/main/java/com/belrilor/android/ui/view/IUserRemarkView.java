/*
 * Lets a presenter report a contact remark change by list position.
 */
package com.belrilor.android.ui.view;

import com.belrilor.android.ui.base.BaseView;

/**
 * Description:修改联系人备注
 */
public interface IUserRemarkView extends BaseView {
    void showRemarkStatus(int position);
}
