/*
 * Watches the NIM SDK login status and sends the user back to the login screen when the SDK
 * reports it will not log in again on its own. registerOnlineStatus must be called for anything to
 * happen, and each call registers a new observer. On such a status the observer clears the saved
 * token, sets preference flags and starts LoginActivity in a fresh task.
 */
package com.netease.nim.uikit.event;

import android.content.Intent;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.StatusCode;
import com.netease.nimlib.sdk.auth.AuthServiceObserver;
import com.belrilor.android.BelriLorApp;
import com.belrilor.android.ui.activity.login.LoginActivity;
import com.belrilor.android.util.PrefsUtil;

public class OnlineStatusManager {
    private OnlineStatusManager() {

    }

    private static class SingleHolder {
        /**
         * Built once, when getInstance first loads SingleHolder; the class loader makes this
         * creation happen only once.
         */
        private static final OnlineStatusManager ourInstance = new OnlineStatusManager();
    }

    public static OnlineStatusManager getInstance () {
        return SingleHolder.ourInstance;
    }

    public void registerOnlineStatus() {
        //监听在线状态，无法自动登录时清除登录信息并跳转到登录界面
        Observer<StatusCode> statusCodeObserver = new Observer<StatusCode>() {


            @Override
            public void onEvent(StatusCode statusCode) {
                if (statusCode.wontAutoLogin()) {
                    Intent intent = new Intent(BelriLorApp.getContext(),LoginActivity.class);
                    // NEW_TASK is needed because the start comes from the application context.
                    // CLEAR_TASK removes the existing activities, so login becomes the only
                    // screen.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    PrefsUtil.putBoolean("exit_flag",true);
                    intent.putExtra("login_token_error",true);
                    PrefsUtil.putBoolean("login_token_error",true);
                    PrefsUtil.putString("token","");
                    intent.putExtra("KICK_OUT",true);
                    BelriLorApp.getContext().startActivity(intent);
                }
            }
        };
        NIMClient.getService(AuthServiceObserver.class)
                .observeOnlineStatus(statusCodeObserver, true);
    }
}
