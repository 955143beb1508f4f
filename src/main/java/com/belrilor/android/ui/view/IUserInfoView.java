/*
 * User-info screen contract; the presenter may deliver either a UserInfo or a full UserResultInfo
 * through overloads sharing one name.
 */
package com.belrilor.android.ui.view;

import com.belrilor.android.data.bean.user.UserInfo;
import com.belrilor.android.data.bean.user.UserResultInfo;
import com.belrilor.android.ui.base.BaseView;

/**
 * 用户信息
 * Description:提供用户信息的接口
 */
public interface IUserInfoView extends BaseView {
    void getUserInfoData(UserInfo userInfo);
    
    void getUserInfoData(UserResultInfo token);
}
