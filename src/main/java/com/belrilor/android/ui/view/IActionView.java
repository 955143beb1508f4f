/*
 * Activity-feed screen contract: the presenter supplies the fetched action list and reports the
 * result of any action performed on it.
 */
package com.belrilor.android.ui.view;

import com.belrilor.android.data.bean.Action1;
import com.belrilor.android.data.bean.iveryone.GetActionListResultInfo;
import com.belrilor.android.ui.base.BaseView;

public interface IActionView extends BaseView {
    /**
     * 显示动态列表
     */
    void showActionList(GetActionListResultInfo info);

    /**
     * 响应操作结果
     *
     * @param body
     */
    void showActionResult(Action1 body);
}
