package com.belrilor.android.data.bean.contact;

/**
 * Paging of a contact list request: start offset and page size.
 */
public class ContactListRequestBean {
    private int start;
    private int limit;

    public int getStart() {
        return start;
    }

    public void setStart(int start) {
        this.start = start;
    }

    public int getLimit() {
        return limit;
    }

    public void setLimit(int limit) {
        this.limit = limit;
    }
}
