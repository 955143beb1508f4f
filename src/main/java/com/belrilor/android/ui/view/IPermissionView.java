/*
 * Shared permission callbacks, each given the permission name: denied, granted, or rationale
 * needed.
 */
package com.belrilor.android.ui.view;

/**
 * Description:统一权限处理
 */
public interface IPermissionView {
    void onPermissionDenied(String permission);

    void onPermissionGranted(String permission);

    void showPermissionRationale(String permission);
}
