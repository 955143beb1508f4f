/*
 * Plain request body naming one bill by a numeric id and a type string; it is not parcelable, and
 * billid defaults to 0.
 */
package com.belrilor.android.data.bean.wallet;

public class DeleteBillRequestBean {
    private int billid;
    private String billtype;

    public int getBillid() {
        return billid;
    }

    public String getBilltype() {
        return billtype;
    }

    public void setBillid(int billid) {
        this.billid = billid;
    }

    public void setBilltype(String billtype) {
        this.billtype = billtype;
    }
}
