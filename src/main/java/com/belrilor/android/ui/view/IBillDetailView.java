package com.belrilor.android.ui.view;

/**
 * 账单详情
 * Description:提供操作账单详情的接口
 */
public interface IBillDetailView {
}
