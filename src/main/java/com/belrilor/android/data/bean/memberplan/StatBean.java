/*
 * Holds two int totals, income and outlay, as a plain container; nothing here computes or checks a
 * balance.
 */
package com.belrilor.android.data.bean.memberplan;

public class StatBean {

    private int income;
    private int outlay;

    public int getIncome() {
        return income;
    }

    public int getOutlay() {
        return outlay;
    }

    public void setIncome(int income) {
        this.income = income;
    }

    public void setOutlay(int outlay) {
        this.outlay = outlay;
    }
}
