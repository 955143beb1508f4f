/*
 * Wraps a list of FollowersInfoBean entries; getList returns null until setList stores one.
 */
package com.belrilor.android.data.bean.memberplan;

import java.util.List;

public class FollowersResultInfo {
    private List<FollowersInfoBean> list;

    public List<FollowersInfoBean> getList() {
        return list;
    }

    public void setList(List<FollowersInfoBean> list) {
        this.list = list;
    }
}
