/*
 * Lets a presenter report the outcome of a user-info field change.
 */
package com.belrilor.android.ui.view;

import com.belrilor.android.data.bean.Action1;
import com.belrilor.android.ui.base.BaseView;

public interface IUserInfoFiledView extends BaseView {
    void showFieldResult(Action1 data);
}
