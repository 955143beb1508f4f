/*
 * Lets a presenter hand the screen the user result returned after binding a third-party account.
 */
package com.belrilor.android.ui.view;

import com.belrilor.android.data.bean.user.UserResultInfo;
import com.belrilor.android.ui.base.BaseView;

/**
 * Description:提供绑定第三方接口
 */
public interface IBindThirdView extends BaseView {
    void showBindThirdResult(UserResultInfo primaryData);
}
