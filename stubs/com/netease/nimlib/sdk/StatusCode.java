// Stand-in for the NIM SDK (not usable here): the IM online status the AuthServiceObserver
// reports. UNLOGIN before login and after logout, LOGINED once logged in, PWD_ERROR when the
// login was refused; only a refused login means the SDK will not log in again by itself.
package com.netease.nimlib.sdk;

public enum StatusCode {
    UNLOGIN,
    LOGINED,
    PWD_ERROR;

    public boolean wontAutoLogin() {
        return this == PWD_ERROR;
    }
}
