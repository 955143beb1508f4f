/*
 * Holds two lists of SearchContactItemBean, one called expanded and one unexpanded. Both start as
 * null and are stored and returned as references.
 */
package com.belrilor.android.data.bean.contact;

import java.util.List;

public class SearchBeanWithBothExpAndUnexp {
    /**
     * Independent of unexpandList; nothing here stops the same item from appearing in both.
     */
    private List<SearchContactItemBean> expandList;
    private List<SearchContactItemBean> unexpandList;

    public List<SearchContactItemBean> getExpandList() {
        return expandList;
    }

    public List<SearchContactItemBean> getUnexpandList() {
        return unexpandList;
    }

    public void setExpandList(List<SearchContactItemBean> expandList) {
        this.expandList = expandList;
    }

    public void setUnexpandList(List<SearchContactItemBean> unexpandList) {
        this.unexpandList = unexpandList;
    }
}
