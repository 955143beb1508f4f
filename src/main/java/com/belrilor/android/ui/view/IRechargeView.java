/*
 * Lets a presenter deliver a chat recharge result to the screen.
 */
package com.belrilor.android.ui.view;

import com.belrilor.android.data.bean.chat.RechargeChatBean;
import com.belrilor.android.ui.base.BaseView;

public interface IRechargeView extends BaseView {
    void showRechargeResult(RechargeChatBean body);
}
