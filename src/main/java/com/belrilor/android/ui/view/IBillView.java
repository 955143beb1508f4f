/*
 * Bill-list screen contract: the presenter delivers the fetched wallet detail records as a list
 * for display.
 */
package com.belrilor.android.ui.view;

import com.belrilor.android.data.bean.wallet.WalletDetails;
import com.belrilor.android.ui.base.BaseView;

import java.util.List;

/**
 * 账单列表
 * Description:提供账单列表的接口
 */
public interface IBillView extends BaseView {
    void showBillDetails(List<WalletDetails> details);
}
