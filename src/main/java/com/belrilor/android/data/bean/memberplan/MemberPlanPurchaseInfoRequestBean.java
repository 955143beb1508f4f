/*
 * Carries a type string and a wyid string; both stay null until set, and neither is validated
 * here.
 */
package com.belrilor.android.data.bean.memberplan;

public class MemberPlanPurchaseInfoRequestBean {
    private String type;
    private String wyid;

    public String getType() {
        return type;
    }

    public String getWyid() {
        return wyid;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setWyid(String wyid) {
        this.wyid = wyid;
    }
}
