/*
 * Wraps one list of ContactAndUserInfo, which is null until set and returned by reference.
 */
package com.belrilor.android.data.bean.contact;

import java.util.List;

public class PeopleFollowMeResultInfo {
    // 返回的用户信息   (有 contact_status字段，取值为1 2， 1 为已关注，2为未关注)
    private List<ContactAndUserInfo> list;

    public List<ContactAndUserInfo> getList() {
        return list;
    }

    public void setList(List<ContactAndUserInfo> list) {
        this.list = list;
    }
}
