/*
 * Lets a presenter deliver chat statistics to a consulting-mode screen.
 */
package com.belrilor.android.ui.view;

import com.belrilor.android.data.bean.singlechat.ChatStaticsResultInfo;
import com.belrilor.android.ui.base.BaseView;

public interface IConsultingModeView extends BaseView {
    void showConsultingStatics(ChatStaticsResultInfo chatStatics);
}
