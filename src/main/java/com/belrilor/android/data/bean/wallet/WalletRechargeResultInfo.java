/*
 * Holds a recharge reply's order id and its trade data as a plain, unparsed string.
 * WalletRechargeWechatResultInfo holds the same order id beside a structured trade data object.
 */
package com.belrilor.android.data.bean.wallet;

public class WalletRechargeResultInfo {
    private String order_id;
    private String trade_data;

    public String getOrder_id() {
        return order_id;
    }

    public String getTrade_data() {
        return trade_data;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    public void setTrade_data(String trade_data) {
        this.trade_data = trade_data;
    }
}
