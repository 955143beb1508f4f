/*
 * Holds two follower counts as strings; nothing here parses or checks them.
 */
package com.belrilor.android.data.bean.contact;

public class PeopleFollowMeInfoResultInfo {
    // 关注我的会员人数
    private String followernum;
    // 最新关注的会员人数
    private String newfollowers;

    public String getFollowernum() {
        return followernum;
    }

    public String getNewfollowers() {
        return newfollowers;
    }

    public void setFollowernum(String followernum) {
        this.followernum = followernum;
    }

    public void setNewfollowers(String newfollowers) {
        this.newfollowers = newfollowers;
    }
}
