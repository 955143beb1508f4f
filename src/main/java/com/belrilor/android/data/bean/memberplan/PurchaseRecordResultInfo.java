package com.belrilor.android.data.bean.memberplan;

import java.util.List;

/**
 * Purchase records of a member plan, filled by JsonResultParser.parsePurchaseRecord.
 */
public class PurchaseRecordResultInfo {
    private List<PurchaseListBean> list;

    public List<PurchaseListBean> getList() {
        return list;
    }

    public void setList(List<PurchaseListBean> list) {
        this.list = list;
    }
}
