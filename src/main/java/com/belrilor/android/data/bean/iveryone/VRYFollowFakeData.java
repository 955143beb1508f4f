/*
 * Declares four private string fields, with no constructor arguments, getters or setters.
 */
package com.belrilor.android.data.bean.iveryone;

/**
 * 关注fake数据
 */
public class VRYFollowFakeData {
    private String adCardAvatar;
    private String adCardName;
    private String adCardSelfIntroduction;

    // 广告位的提示文字
    private String adTopTip;

}
