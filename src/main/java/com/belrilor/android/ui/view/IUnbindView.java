/*
 * Lets a presenter hand the user result after unbinding a third-party account.
 */
package com.belrilor.android.ui.view;

import com.belrilor.android.data.bean.user.UserResultInfo;
import com.belrilor.android.ui.base.BaseView;

/**
 * Description:提供解绑第三方接口
 */
public interface IUnbindView extends BaseView {
    void showUnbindResult(UserResultInfo data);
}
