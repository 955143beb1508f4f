/*
 * Wraps a list of ContactAndUserInfoBunch entries, which is null until setList is called.
 */
package com.belrilor.android.data.bean.contact;

import java.util.List;

public class VryContactResultInfo {

    private List<ContactAndUserInfoBunch> list;

    public List<ContactAndUserInfoBunch> getList() {
        return list;
    }

    public void setList(List<ContactAndUserInfoBunch> list) {
        this.list = list;
    }
}
