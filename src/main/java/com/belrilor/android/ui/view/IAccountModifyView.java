/*
 * Lets a presenter report the outcome of a user-attribute change back to the screen that requested
 * it.
 */
package com.belrilor.android.ui.view;

import com.belrilor.android.data.bean.Action1;
import com.belrilor.android.ui.base.BaseView;

public interface IAccountModifyView extends BaseView{
    /**
     * 修改用户属性结果
     *
     * @param result
     */
    void showModifyResult(Action1 result);
}
