package com.belrilor.android.costant;

/**
 * name() returns these lowercase spellings as written, e.g. "findpass".
 */
public enum VerifyCodeType {
    /**
     * 注册
     */
    register,
    /**
     * 找回密码
     */
    findpass,
    /**
     * 绑定字段
     */
    bindfield,
    /**
     * 校验是否绑定
     */
    checkbind,
    /**
     * 重置密码
     */
    resetpass,
    /**
     * 登录
     */
    login
}
