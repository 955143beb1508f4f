package com.belrilor.android.data.bean.wallet;

/**
 * WeChat payment data of a recharge order. It carries no fields that are read.
 */
public class WalletRechargeWechatInfo {
}
