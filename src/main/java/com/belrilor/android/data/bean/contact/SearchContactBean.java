/*
 * Pairs an int data_type with a list of SearchContactItemBean. Neither field is checked, and the
 * list is returned by reference.
 */
package com.belrilor.android.data.bean.contact;

import java.util.List;

public class SearchContactBean {
    /**
     * Defaults to 0; the class gives no meaning to its values.
     */
    private int data_type;
    private List<SearchContactItemBean> list;

    public int getData_type() {
        return data_type;
    }

    public List<SearchContactItemBean> getList() {
        return list;
    }

    public void setData_type(int data_type) {
        this.data_type = data_type;
    }

    public void setList(List<SearchContactItemBean> list) {
        this.list = list;
    }
}
