/*
 * Groups one section of search results: its template type, data type, title and the
 * SearchContactItemBean rows in it.
 */
package com.belrilor.android.data.bean.contact;

import java.util.List;

public class SearchContactsResultInfo {
    private int template_type;
    private int data_type;
    private String title;

    /**
     * Stays null until setList is called, so callers of getList must allow for null.
     */
    private List<SearchContactItemBean> list;



    public int getData_type() {
        return data_type;
    }

    public List<SearchContactItemBean> getList() {
        return list;
    }

    public int getTemplate_type() {
        return template_type;
    }

    public String getTitle() {
        return title;
    }

    public void setData_type(int data_type) {
        this.data_type = data_type;
    }

    public void setList(List<SearchContactItemBean> list) {
        this.list = list;
    }

    public void setTemplate_type(int template_type) {
        this.template_type = template_type;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
