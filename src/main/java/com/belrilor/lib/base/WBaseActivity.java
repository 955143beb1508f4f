package com.belrilor.lib.base;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.Window;
import android.view.WindowManager;

import com.belrilor.lib.net.NetUtil;

/**
 * Base screen. onCreate reads the intent extras (getBundleExtras), sets up the window (no title,
 * full screen, translucent status bar) and sets the content view getContentViewLayoutID();
 * initData() runs in onPostCreate, once the subclasses' onCreate (e.g. the swipe-back page made
 * in BaseActivity.onCreate) is done. While the screen exists it is told when the network connects
 * or goes away.
 */
public abstract class WBaseActivity extends AppCompatActivity {
    private BroadcastReceiver networkReceiver;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            getBundleExtras(extras);
        }
        if (isNoTitle()) {
            supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        }
        if (isFullScreen()) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        if (isNoStateBar()) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        setContentView(getContentViewLayoutID());

        networkReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                NetUtil.NetType type = NetUtil.getInstance().getNetType(context);
                if (type != null) {
                    onNetWorkConneted(type);
                } else {
                    onNetWorkDisConneted();
                }
            }
        };
        registerReceiver(networkReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        initData();
    }

    @Override
    protected void onDestroy() {
        if (networkReceiver != null) {
            unregisterReceiver(networkReceiver);
            networkReceiver = null;
        }
        super.onDestroy();
    }

    protected boolean isNetworkAvailable() {
        return NetUtil.getInstance().isNetworkAvailable(this);
    }

    protected abstract int getContentViewLayoutID();

    /**
     * Called after the content view is set.
     */
    protected void initData() {
    }

    /**
     * Called with the intent's extras, when it has any, before the content view is set.
     */
    protected abstract void getBundleExtras(Bundle extras);

    protected abstract boolean isNoTitle();

    protected abstract boolean isFullScreen();

    /**
     * True to let the content draw under a translucent status bar.
     */
    protected abstract boolean isNoStateBar();

    protected abstract void onNetWorkConneted(NetUtil.NetType netType);

    protected abstract void onNetWorkDisConneted();
}
