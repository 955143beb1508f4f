/*
 * Drives a QR-code screen through the IQRCodeView it is given. It fetches the user's code over the
 * network, builds and reuses one share dialog, and saves a bitmap or a rendered view to storage
 * after asking for write permission. The dialog is created lazily by showShareDialog and released
 * by cancelDialog. This presenter is its click listener, so copy-link and share callbacks close it
 * before they act. All results, including plain notices, reach the screen through the view's
 * showQRCode, successMsg and errorMsg calls.
 */
package com.belrilor.android.presenter;

import android.Manifest;
import android.app.Activity;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;

import com.belrilor.android.data.bean.RequestResultInfo;
import com.belrilor.android.data.bean.user.QRCodeResultInfo;
import com.belrilor.android.http.api.BelriLorApi;
import com.belrilor.android.ui.view.IQRCodeView;
import com.belrilor.android.util.ImageUtil;
import com.belrilor.android.widget.dialog.SharedDialog;
import com.belrilor.lib.util.Log;

import java.util.HashMap;
import java.util.Map;

import rx.functions.Action1;

public class QRCodePresenter implements BasePresenter, SharedDialog.OnClickListener {

    private Activity activity;

    private IQRCodeView qrCodeView;
    /**
     * Null until showShareDialog runs and again after cancelDialog, so every use checks for null
     * first.
     */
    private SharedDialog sharedDialog;
    private PermissionPresenter permissionRequester;


    public QRCodePresenter(Activity activity, IQRCodeView view) {
        this.activity = activity;
        this.qrCodeView = view;
        permissionRequester = new PermissionPresenter(activity);
    }

    /**
     * Sends the uid under the key "wyid" and keeps the view's progress dialog open until the
     * stream completes or fails.
     */
    public void loadQRCode(String uid) {
        qrCodeView.showDialog();
        Map map = new HashMap<String, String>();
        map.put("wyid", uid);
        BelriLorApi.getInstance().submitBillSync(map, new rx.Subscriber() {
            // Set only by a rejected reply, so onCompleted can choose between the success notice
            // and silence.
            private boolean failed;

            // A reply counts as success only when errno is "0" and data is present. A null reply
            // changes nothing, so a stream carrying only null still ends with the success notice.
            public void onResult(RequestResultInfo<QRCodeResultInfo> requestResultInfo) {
                if (requestResultInfo != null) {
                    if ("0".equals(requestResultInfo.getErrno())) {
                        QRCodeResultInfo qrCodeResultInfo = requestResultInfo.getData();
                        if (qrCodeResultInfo != null) {
                            qrCodeView.showQRCode(qrCodeResultInfo);
                        } else {
                            failed = true;
                            qrCodeView.errorMsg(requestResultInfo.getErrno(), requestResultInfo.getErrmsg());
                        }
                    } else {
                        failed = true;
                        qrCodeView.errorMsg(requestResultInfo.getErrno(), requestResultInfo.getErrmsg());
                    }
                }
            }

            @Override
            public void onCompleted() {
                // Runs after every onNext, so the success notice appears only when no reply was
                // rejected. The dialog is hidden in both cases.
                if (!failed) {
                    qrCodeView.successMsg();
                }
                qrCodeView.hideDialog();
            }

            @Override
            public void onError(Throwable throwable) {
                // A transport failure skips onCompleted, so the dialog must also be hidden here.
                qrCodeView.hideDialog();
                qrCodeView.errorMsg(throwable.getMessage());
            }

            @Override
            public void onNext(Object o) {
                // The raw subscriber type delivers Object, so each item is cast to
                // RequestResultInfo before it is handled.
                onResult((RequestResultInfo) o);
            }

        });
    }

    public void cancelDialog() {
        if (sharedDialog != null) {
            sharedDialog.cancel();
            // Clearing the reference makes the next showShareDialog build a fresh dialog and
            // register its listener again.
            sharedDialog = null;
        }
    }

    @Override
    public void onCopyLink(View v) {
        if (sharedDialog != null && sharedDialog.isShowing()) {
            sharedDialog.dismiss();
        }
        // The fixed notice goes through the view's error channel, because that is the message call
        // the view offers here.
        qrCodeView.errorMsg("已复制到剪切板");
    }


    @Override
    public Bitmap getShareBitmap(View view) {
        if (sharedDialog != null && sharedDialog.isShowing()) {
            sharedDialog.dismiss();
        }
        // The dialog is closed before the bitmap is read, so the share goes ahead with the bitmap
        // the view supplies.
        return qrCodeView.getQRCodeBitmap();
    }

    /**
     * Reuses one dialog across calls but sets the share content each time. An empty URL also
     * switches the dialog to share type 2.
     */
    public void showShareDialog(String qrCodeUrl) {
        if (sharedDialog == null) {
            sharedDialog = new SharedDialog(activity);
            sharedDialog.setOnClickListener(this);
        }
        sharedDialog.setShareContent(activity, qrCodeUrl);
        if (TextUtils.isEmpty(qrCodeUrl)) {
            sharedDialog.setShareType(2);
        }
    }


    /**
     * Saving happens only inside the permission callback, after WRITE_EXTERNAL_STORAGE is granted.
     * A denial, with or without a rationale, gives the same message when isShowMsg is set and only
     * the log line differs.
     */
    public void saveImage(final String name, final Bitmap bitmap, final boolean isShowMsg,
                          final String tip, final ImageUtil.ImageSaveListener listener) {
        permissionRequester.requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, new Action1() {
            public void onPermission(com.tbruyelle.rxpermissions.Permission permission) {
                if (permission.granted) {
                    Log.debug("Permission : " + permission.name + " is granted!");
                    // The callback receives a Permission per requested name, and only this one
                    // name triggers the save.
                    if (Manifest.permission.WRITE_EXTERNAL_STORAGE.equals(permission.name)) {
                        ImageUtil.getInstance().saveBitmap(activity,
                                bitmap, name,
                                isShowMsg, tip, listener);
                    }
                } else if (permission.shouldShowRequestPermissionRationale) {
                    Log.debug(permission.name + " is denied. More info should be provided.");
                    if (isShowMsg) {
                        qrCodeView.errorMsg("权限被禁止，无法保存图片到本地");
                    }
                } else {
                    Log.debug(permission.name + " is denied.");
                    if (isShowMsg) {
                        qrCodeView.errorMsg("权限被禁止，无法保存图片到本地");
                    }
                }
            }

            @Override
            public void call(Object o) {
                // Action1 is raw here, so each emitted item is cast to the rxpermissions
                // Permission type.
                onPermission((com.tbruyelle.rxpermissions.Permission) o);
            }
        });
    }


    /**
     * Works the same as saveImage, but ImageUtil renders the given view instead of taking a ready
     * bitmap.
     */
    public void saveViewImage(final String name, final View view, final boolean isShowMsg,
                              final String tip, final ImageUtil.ImageSaveListener listener) {
        permissionRequester.requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, new Action1() {
            public void onPermission(com.tbruyelle.rxpermissions.Permission permission) {
                if (permission.granted) {
                    Log.debug("Permission : " + permission.name + " is granted!");
                    if (Manifest.permission.WRITE_EXTERNAL_STORAGE.equals(permission.name)) {
                        ImageUtil.getInstance().saveView(activity, view, name, isShowMsg, tip, listener);
                    }
                } else if (permission.shouldShowRequestPermissionRationale) {
                    Log.debug(permission.name + " is denied. More info should be provided.");
                    if (isShowMsg) {
                        qrCodeView.errorMsg("权限被禁止，无法保存图片到本地");
                    }
                } else {
                    Log.debug(permission.name + " is denied.");
                    if (isShowMsg) {
                        qrCodeView.errorMsg("权限被禁止，无法保存图片到本地");
                    }
                }
            }

            @Override
            public void call(Object o) {
                onPermission((com.tbruyelle.rxpermissions.Permission) o);
            }
        });
    }
}
