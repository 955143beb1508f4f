/*
 * Callback contract through which a presenter hands a screen the ad entries to display.
 */
package com.belrilor.android.ui.view;

import com.belrilor.android.data.bean.ad.AdInfo;
import com.belrilor.android.ui.base.BaseView;

import java.util.List;

public interface IADView extends BaseView {
    /**
     * 显示广告
     *
     * @param ads 广告
     */
    void showAds(List<AdInfo> ads);
}
