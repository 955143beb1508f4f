/*
 * Shows a splash screen, then about one second after each resume decides whether to open the login
 * screen, open the main screen, or just finish. On the first check in a process (static
 * firstStart), it looks at the stored uid and token. Later checks and new intents go through
 * routeByLoginState, which reads the "login_token_error" preference and forwards notification or
 * peer-to-peer extras to startMainOrLogin. startMainOrLogin finishes this activity in both of its
 * branches, and onPause cancels a pending delayed check.
 */
package com.belrilor.android.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;

import com.iveryone.app.android.R;
import com.jude.swipbackhelper.SwipeBackHelper;
import com.belrilor.android.im.helper.ImLoginHelper;
import com.belrilor.android.ui.activity.login.LoginActivity;
import com.belrilor.android.ui.base.BaseActivity;
import com.belrilor.android.util.PrefsUtil;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * ================================================
 * app 启动页面
 * ================================================
 */
public class WelcomeActivity extends BaseActivity {


    /**
     * Static, so it outlives this activity instance and stays false for the rest of the process
     * once the first delayed check has run.
     */
    private static boolean firstStart = true;

    /**
     * Runs the one-second routing check; it is created in onCreate and cleared in onPause.
     */
    private Handler handler;

    /**
     * 处理云信 push 内容跳转
     */
    private void handleNotifyContent(Intent notify) {
        // When the list is non-null with at most one entry, only its first item is forwarded under
        // the same key; otherwise no extras are passed on.
        ArrayList list = (ArrayList) notify.getSerializableExtra("com.netease.nim.EXTRA.NOTIFY_CONTENT");

        if (list != null && list.size() <= 1) {
            Intent intent;
            intent = new Intent().putExtra("com.netease.nim.EXTRA.NOTIFY_CONTENT", (Serializable) list.get(0));
            startMainOrLogin(intent);
        } else {
            startMainOrLogin(null);
        }
    }

    private void routeByLoginState() {
        // With the token error flag set, this screen finishes, and the login screen is opened
        // first only when ImLoginHelper reports no IM login.
        if (PrefsUtil.getBooleanOrDefault("login_token_error", false)) {
            if (!ImLoginHelper.isLoggedIn(this)) {
                Intent mIntent = new Intent(WelcomeActivity.this, LoginActivity.class);
                mIntent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(mIntent);
            }
            finish();
            overridePendingTransition(R.anim.v, 0);
        } else {
            // Extras are checked in order, notification content before the peer-to-peer jump; each
            // handler does its own routing, so the method returns.
            Intent intent = getIntent();
            if (intent != null) {
                if (intent.hasExtra("com.netease.nim.EXTRA.NOTIFY_CONTENT")) {
                    handleNotifyContent(intent);
                    return;
                } else if (intent.hasExtra("EXTRA_JUMP_P2P")) {
                    handleP2pJump(intent);
                    return;
                }
            }

            // On a later start with no intent there is nothing to route, so the activity just
            // closes; otherwise it goes on with no extras.
            if (!firstStart && intent == null) {
                finish();
            } else {
                enterMain();
            }
        }
    }

    private void handleP2pJump(Intent extras) {
        startMainOrLogin(extras);
    }

    /**
     * 登录失效或已退出（非首次启动）时跳登录界面，
     * 否则带上传入的 extras 跳主界面
     */
    private void startMainOrLogin(Intent intent) {
        boolean isExit = PrefsUtil.getBoolean("exit_flag");

        // Login wins when the token error flag is set, or when exit_flag is set and firstStart has
        // already been cleared; NEW_TASK with CLEAR_TASK makes the started screen the only
        // activity in a fresh task.
        if (PrefsUtil.getBooleanOrDefault("login_token_error", false)
                || (isExit && !firstStart)) {
            Intent mIntent = new Intent(WelcomeActivity.this, LoginActivity.class);
            mIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(mIntent);
        } else {
            Intent mIntent = new Intent();
            mIntent.setClass(WelcomeActivity.this, MainActivity.class);
            mIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            // putExtras copies every extra of the given intent, which is how notification content
            // or the p2p jump reach MainActivity.
            if (intent != null) {
                mIntent.putExtras(intent);
            }
            startActivity(mIntent);
        }
        finish();
        overridePendingTransition(R.anim.v, 0);
    }

    /**
     * Both the stored uid and token must be non-empty; if either is missing, the user counts as
     * logged out.
     */
    private boolean hasLoginInfo() {
        String uid = PrefsUtil.getString("uid");
        String token = PrefsUtil.getString("token");
        return !TextUtils.isEmpty(uid) && !TextUtils.isEmpty(token);
    }

    private void enterMain() {
        startMainOrLogin(null);
    }

    private void setSplashBackground() {
        getWindow().setBackgroundDrawableResource(R.mipmap.g6);
    }

    @Override
    protected boolean isNoTitle() {
        return true;
    }

    @Override
    protected boolean isFullScreen() {
        return true;
    }

    @Override
    protected boolean isNoStateBar() {
        return true;
    }

    @Override
    protected void getBundleExtras(Bundle bundleExtras) {

    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.c4;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 关闭滑动返回
        SwipeBackHelper.getCurrentPage(this).setSwipeBackEnable(false);
        // On recreation the launch intent is swapped for an empty one, so its notification or jump
        // extras are not routed a second time.
        if (savedInstanceState != null) {
            setIntent(new Intent());
        }

        handler = new Handler();

        setSplashBackground();
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Cancels a pending routing check so it cannot fire after the screen is left; onResume
        // posts a fresh one.
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replacing the intent first lets routeByLoginState read the new extras through getIntent.
        setIntent(intent);
        routeByLoginState();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The check runs one second after each resume, which keeps the splash visible for that
        // time.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!firstStart) {
                    routeByLoginState();
                } else {
                    // firstStart is cleared before the check, so every later resume in this
                    // process, even in a new instance, takes the routeByLoginState path.
                    firstStart = false;
                    new Runnable() {
                        @Override
                        public void run() {
                            // On the first check, missing stored credentials lead straight to
                            // login without consulting the token error flag or any extras.
                            if (hasLoginInfo()) {
                                routeByLoginState();
                            } else {
                                Intent mIntent = new Intent(WelcomeActivity.this, LoginActivity.class);
                                mIntent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                startActivity(mIntent);
                                finish();
                                overridePendingTransition(R.anim.v, 0);
                            }
                        }
                    }.run();
                }
            }
        }, 1000);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (outState != null) {
            // Clearing the bundle means nothing the superclass saved is handed back on recreation.
            outState.clear();
        }
    }
}
