/*
 * Holds one list of IveryoneActionBean items, returned by reference and null until setList is
 * called.
 */
package com.belrilor.android.data.bean.iveryone;

import java.util.List;

public class GetActionListResultInfo {
    private List<IveryoneActionBean> list;

    public List<IveryoneActionBean> getList() {
        return list;
    }

    public void setList(List<IveryoneActionBean> list) {
        this.list = list;
    }
}
