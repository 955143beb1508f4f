/*
 * Forwards a permission request for the activity given at construction to PermissionManager,
 * passing the callback action along.
 */
package com.belrilor.android.presenter;

import android.app.Activity;
import android.os.Build;

import com.belrilor.android.util.PermissionManager;

import rx.functions.Action1;

/**
 * 权限设置的Presenter
 */
public class PermissionPresenter implements BasePresenter {

    private Activity activity;

    public PermissionPresenter(Activity activity) {
        this.activity = activity;
    }

    public void requestPermissions(String[] permissions, Action1 action) {
        // On API level JELLY_BEAN and below nothing is requested, and this method never invokes
        // the action.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.JELLY_BEAN) {
            PermissionManager.getInstance().requestPermissionsList(activity, permissions, action);
        }
    }



}
