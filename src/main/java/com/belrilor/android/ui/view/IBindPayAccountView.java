package com.belrilor.android.ui.view;

import com.belrilor.android.ui.base.BaseView;

/**
 * Description:绑定第三方支付账号
 */
public interface IBindPayAccountView extends BaseView {
}
