/*
 * Stand-in for the payment apps a recharge hands its order to (WeChat Pay, Alipay): a billing
 * service, not available here. It takes the order the server created and answers unpaid, in the
 * form each app answers in: WeChat Pay's errCode -1 (not paid), Alipay's result string with
 * resultStatus 4000 (not paid). It moves no money.
 */
package com.iveryone.pay;

public final class PayApp {

    private PayApp() {
    }

    /** WeChat Pay: errCode 0 paid, -1 not paid, -2 cancelled by the user. */
    public static int payWithWeChat(Object tradeData) {
        return -1;
    }

    /** Alipay: "resultStatus={...};memo={...};result={...}", 9000 paid, 4000 not paid. */
    public static String payWithAlipay(String orderInfo) {
        return "resultStatus={4000};memo={未支付};result={}";
    }
}
