package com.belrilor.android.ui.view;

import com.belrilor.android.data.bean.user.CertificationBean;
import com.belrilor.android.ui.base.BaseView;

/**
 * Description:认证用户信息
 */
public interface ICertificationView extends BaseView {
    /**
     * 显示认证信息
     *
     * @param certification
     */
    void showCertification(CertificationBean certification);
}
