/*
 * Pairs a name with a list of ContactAndUserInfo entries; both stay null until set.
 */
package com.belrilor.android.data.bean.contact;

import java.util.List;

public class ContactAndUserInfoBunch {
    private String name;
    /**
     * Returned by reference, so changes by callers reach this bunch.
     */
    private List<ContactAndUserInfo> list;

    public List<ContactAndUserInfo> getList() {
        return list;
    }

    public String getName() {
        return name;
    }

    public void setList(List<ContactAndUserInfo> list) {
        this.list = list;
    }

    public void setName(String name) {
        this.name = name;
    }
}
