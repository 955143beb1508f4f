package com.belrilor.android.data.bean.ad;

import com.belrilor.android.data.bean.user.UserInfo;

import java.util.List;

/**
 * Users returned for a list of ids.
 */
public class AdUserInfoList {
    private List<UserInfo> list;

    public List<UserInfo> getList() {
        return list;
    }

    public void setList(List<UserInfo> list) {
        this.list = list;
    }
}
