/*
 * VIP screen contract: the presenter delivers the user's VIP data and its review data separately,
 * and reports the outcome of VIP actions.
 */
package com.belrilor.android.ui.view;

import com.belrilor.android.data.bean.Action1;
import com.belrilor.android.data.bean.vip.MineVIPBean;
import com.belrilor.android.data.bean.vip.MineVIPReviewBean;
import com.belrilor.android.ui.base.BaseView;

/**
 * Description:支付选项
 */
public interface IVIPView extends BaseView {
    void showVipActionResult(Action1 resultInfo);

    void showMineVip(MineVIPBean mineVip);

    void showMineVipReview(MineVIPReviewBean mineVipReview);
}
