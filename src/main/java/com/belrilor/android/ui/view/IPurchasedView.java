/*
 * Lets a presenter deliver the purchased-content feed result to the screen.
 */
package com.belrilor.android.ui.view;

import com.belrilor.android.data.bean.iveryone.GetFriendCircleFeedResultInfo;
import com.belrilor.android.ui.base.BaseView;

public interface IPurchasedView extends BaseView {
    void showPurchasedFeed(GetFriendCircleFeedResultInfo result);
}
