/*
 * Holds two lists from a wallet bill reply: message entries in list and bill entries in records.
 * Getters return the stored lists themselves, and setters keep the caller's list without copying
 * it.
 */
package com.belrilor.android.data.bean.wallet;

import java.util.List;

public class WalletBillRecordsInfo {
    private List<WalletBillMessageInfo> list;
    private List<WalletBillInfo> records;

    public List<WalletBillMessageInfo> getList() {
        return list;
    }

    public List<WalletBillInfo> getRecords() {
        return records;
    }

    public void setList(List<WalletBillMessageInfo> list) {
        this.list = list;
    }

    public void setRecords(List<WalletBillInfo> records) {
        this.records = records;
    }
}
