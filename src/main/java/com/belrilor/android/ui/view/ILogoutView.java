/*
 * Lets a presenter report the outcome of a logout request.
 */
package com.belrilor.android.ui.view;

import com.belrilor.android.data.bean.Action1;
import com.belrilor.android.ui.base.BaseView;

public interface ILogoutView extends BaseView {
    void showLogoutResult(Action1 data);
}
