/*
 * Holds a recharge reply whose trade data is a WalletRechargeWechatInfo object rather than a
 * string; neither this type nor its string sibling is Parcelable.
 */
package com.belrilor.android.data.bean.wallet;

public class WalletRechargeWechatResultInfo {
    private String order_id;
    private WalletRechargeWechatInfo trade_data;

    public String getOrder_id() {
        return order_id;
    }

    public WalletRechargeWechatInfo getTrade_data() {
        return trade_data;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    public void setTrade_data(WalletRechargeWechatInfo trade_data) {
        this.trade_data = trade_data;
    }
}
