/*
 * Shared contract for screens that receive chat statistics and app update information from a
 * presenter.
 */
package com.belrilor.android.ui.view;

import com.belrilor.android.data.bean.UpdateAppInfoBean;
import com.belrilor.android.data.bean.singlechat.ChatStaticsResultInfo;
import com.belrilor.android.ui.base.BaseView;

public interface ICommonStaticView extends BaseView {
    void showChatStatics(ChatStaticsResultInfo chatStatics);

    void showAppUpdate(UpdateAppInfoBean updateAppInfo);
}
