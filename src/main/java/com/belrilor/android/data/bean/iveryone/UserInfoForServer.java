/*
 * Six string fields, device_platform, device_udid, token, uid, version_code and version_name, each
 * with a plain getter and setter and no validation.
 */
package com.belrilor.android.data.bean.iveryone;

public class UserInfoForServer {
    private String device_platform;
    private String device_udid;
    /**
     * Held as an ordinary String field and returned unchanged by getToken.
     */
    private String token;
    private String uid;
    /**
     * version_code is a String, so ordering codes numerically needs parsing; compared as text,
     * "10" sorts before "9".
     */
    private String version_code;
    private String version_name;

    public String getDevice_platform() {
        return device_platform;
    }

    public String getDevice_udid() {
        return device_udid;
    }

    public String getToken() {
        return token;
    }

    public String getUid() {
        return uid;
    }

    public String getVersion_code() {
        return version_code;
    }

    public String getVersion_name() {
        return version_name;
    }

    public void setDevice_platform(String device_platform) {
        this.device_platform = device_platform;
    }

    public void setDevice_udid(String device_udid) {
        this.device_udid = device_udid;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setVersion_code(String version_code) {
        this.version_code = version_code;
    }

    public void setVersion_name(String version_name) {
        this.version_name = version_name;
    }
}
