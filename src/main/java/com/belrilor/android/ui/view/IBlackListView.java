package com.belrilor.android.ui.view;

import com.belrilor.android.contract.BlackListContract;

/**
 * Description: 黑名单
 */
public interface IBlackListView extends BlackListContract.View{
}
