/*
 * Lets a presenter deliver the fetched wallet result to the screen.
 */
package com.belrilor.android.ui.view;

import com.belrilor.android.data.bean.wallet.WalletResultInfo;
import com.belrilor.android.ui.base.BaseView;

/**
 * Description:提供提现接口
 */
public interface IWalletView extends BaseView {
    void showWalletResult(WalletResultInfo data);
}
