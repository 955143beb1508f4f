/*
 * Wraps a map from string keys to ContactAndUserInfo values, which is null until setList is
 * called.
 */
package com.belrilor.android.data.bean.contact;

import java.util.Map;

public class VryContactListResultInfo {

    private Map<String,ContactAndUserInfo> list;

    public Map<String,ContactAndUserInfo> getList() {
        return list;
    }

    public void setList(Map<String,ContactAndUserInfo> list) {
        this.list = list;
    }
}
