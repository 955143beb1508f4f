/*
 * Lets the user shoot or pick an avatar, shows it in the view and uploads it. showPhotoChooser
 * either opens a TakePhotoDialog or asks for the camera permission directly; the dialog's two
 * buttons ask for camera or storage permission. The permission callback hands a Uri and the view's
 * crop options to the view's TakePhoto object. When images come back, handleSelectedImages draws
 * the compressed file into the view's ImageView and passes it to uploadAvatar. uploadAvatar posts
 * it as a multipart PNG to one of two endpoints, chosen by assetsMode.
 */
package com.belrilor.android.presenter;

import android.Manifest;
import android.app.Activity;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.tbruyelle.rxpermissions.Permission;
import com.iveryone.app.android.R;
import com.jph.takephoto.model.TImage;
import com.belrilor.android.data.bean.RequestResultInfo;
import com.belrilor.android.data.bean.user.AvatarResultInfo;
import com.belrilor.android.http.api.ApiClient;
import com.belrilor.android.ui.view.IAvatarView;
import com.belrilor.android.util.ImageUtil;
import com.belrilor.android.widget.dialog.TakePhotoDialog;
import com.belrilor.lib.glide.transform.CircleCropTransformation;
import com.belrilor.lib.util.FileUtil;
import com.belrilor.lib.util.Log;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import rx.functions.Action1;
import rx.Subscriber;

/**
 * 头像
 */
public class AvatarPresenter implements BasePresenter, TakePhotoDialog.OnClickListener {

    private Activity activity;
    private IAvatarView avatarView;

    /**
     * Created only by the three-argument constructor and null with the other one, which is why the
     * click handlers and cancelDialog check it first.
     */
    private TakePhotoDialog takePhotoDialog;
    /**
     * Built in both constructors from the same Activity, so requestPermissions can use it without
     * a null check.
     */
    PermissionPresenter permissionRequester;

    /**
     * Stays false unless the three-argument constructor sets it; showPhotoChooser reads it to
     * choose between the dialog and a direct camera request.
     */
    private boolean useDialog = false;
    /**
     * Read when each upload starts, so calling setAssetsMode between uploads changes both the
     * endpoint and the part name.
     */
    private boolean assetsMode = false;

    /**
     * Leaves useDialog false and takePhotoDialog null, so showPhotoChooser goes straight to the
     * camera permission request.
     */
    public AvatarPresenter(Activity activity, IAvatarView avatarView) {
        this.activity = activity;
        this.avatarView = avatarView;
        permissionRequester = new PermissionPresenter(activity);
    }

    public AvatarPresenter(Activity activity, IAvatarView avatarView, boolean useDialog) {
        this.useDialog = useDialog;
        this.activity = activity;
        this.avatarView = avatarView;
        permissionRequester = new PermissionPresenter(activity);

        takePhotoDialog = new TakePhotoDialog(activity);
        takePhotoDialog.setOnClickListener(this);

        takePhotoDialog.setTitle(activity.getResources().getString(R.string.take_photo_dialog_title));
        takePhotoDialog.setSecondaryText(activity.getResources().getString(R.string.take_photo_dialog_subtitle));
    }

    public void showPhotoChooser() {
        if (useDialog) {
            takePhotoDialog.show();
        } else {
            requestPermissions(new String[] {Manifest.permission.CAMERA});
        }
    }

    @Override
    public void onTakePhotoClicked(View view) {
        if (takePhotoDialog != null && takePhotoDialog.isShowing()) {
            takePhotoDialog.dismiss();
        }

        requestPermissions(new String[]{Manifest.permission.CAMERA});
    }

    /**
     * 更换头像
     */
    public void uploadAvatar(File avatarFile) {
        // A null or missing file makes the call do nothing: no dialog, no request, no message.
        // handleSelectedImages relies on this when its image list is empty.
        if (avatarFile != null && avatarFile.exists()) {
            avatarView.showDialog();

            // Each map key holds both the part name and the file name, for example avatar\";
            // filename=\"avatar.png\". Both branches type the body as image/png whatever the file
            // holds.
            Map<String, RequestBody> files = new HashMap<>();
            MediaType mediaType = MediaType.parse("image/png");

            if (assetsMode) {
                files.put("assets\"; filename=\"" + "assets.png\"", RequestBody.create(mediaType, avatarFile));
                ApiClient.getInstance().submitAvatarUpload(files, new Subscriber<RequestResultInfo<AvatarResultInfo>>() {

                    @Override
                    public void onNext(RequestResultInfo<AvatarResultInfo> resultInfo) {
                        // Errno "0" with empty data shows nothing, yet still calls successMsg.
                        if (resultInfo != null && "0".equals(resultInfo.getErrno())) {
                            AvatarResultInfo result = resultInfo.getData();
                            if (result != null) {
                                avatarView.showAvatarResult(result);
                            }
                            avatarView.successMsg();
                        } else {
                            avatarView.errorMsg(resultInfo.getErrmsg());
                        }
                    }

                    @Override
                    public void onCompleted() {
                        // The progress dialog opened at the start is closed from onCompleted or
                        // from onError, so it closes on either ending.
                        avatarView.hideDialog();
                    }

                    @Override
                    public void onError(Throwable e) {
                        avatarView.hideDialog();
                        avatarView.errorMsg(e.getMessage());
                    }
                });
            } else {
                files.put("avatar\"; filename=\"" + "avatar.png\"", RequestBody.create(mediaType, avatarFile));
                ApiClient.getInstance().submitAvatarChange(files, new Subscriber<RequestResultInfo<AvatarResultInfo>>() {

                    @Override
                    public void onNext(RequestResultInfo<AvatarResultInfo> resultInfo) {
                        if (resultInfo != null && "0".equals(resultInfo.getErrno())) {
                            AvatarResultInfo result = resultInfo.getData();
                            if (result != null) {
                                avatarView.showAvatarResult(result);
                            }
                            avatarView.successMsg();
                        } else {
                            avatarView.errorMsg(resultInfo.getErrmsg());
                        }
                    }

                    @Override
                    public void onCompleted() {
                        avatarView.hideDialog();
                    }

                    @Override
                    public void onError(Throwable e) {
                        avatarView.hideDialog();
                        avatarView.errorMsg(e.getMessage());
                    }
                });
            }
        }
    }

    /**
     * 加载头像
     */
    public void loadAvatar(String avatarUrl) {
        // The ImageView is fetched before the check. An empty URL leaves the current image as it
        // is; otherwise the URL and the default-avatar resource are handed to ImageUtil.
        ImageView mAvatarImage = avatarView.getAvatarImage();
        if (!TextUtils.isEmpty(avatarUrl)) {
            ImageUtil.getInstance().loadUrl(activity, avatarUrl, mAvatarImage, R.mipmap.ic_default_avatar);
        }
    }

    public void handleSelectedImages(ArrayList<TImage> images, boolean needCircle, int borderWidth) {
        // Only the last image is uploaded, because each pass overwrites avatarFile. For example,
        // with two images both are drawn into the same ImageView in turn, and the second one's
        // compressed file is sent.
        File avatarFile = null;
        if (images != null && images.size() > 0) {
            for (TImage image : images) {
                avatarFile = new File(image.getCompressPath());
                if (avatarView.getAvatarImage() != null) {
                    // needCircle adds a CircleCropTransformation with the given borderWidth; the
                    // other path loads the file with no transformation. Both pass 0 as the fourth
                    // argument.
                    if (needCircle) {
                        ImageUtil.getInstance().loadFile(activity, avatarFile, avatarView.getAvatarImage(), 0,
                                new CircleCropTransformation(activity,true, -1, borderWidth));
                    } else {
                        ImageUtil.getInstance().loadFile(activity, avatarFile, avatarView.getAvatarImage(), 0);
                    }
                }
            }
        }
        // Reached even when images is null or empty; avatarFile is then null and uploadAvatar does
        // nothing.
        uploadAvatar(avatarFile);
    }

    /**
     * 设置是否使用资源模式
     */
    public void setAssetsMode(boolean mode) {
        this.assetsMode = mode;
    }

    public void requestPermissions(String[] permissions) {
        permissionRequester.requestPermissions(permissions, new Action1<Permission>() {
            @Override
            public void call(Permission permission) {
                // A grant always reaches onPermissionGranted first; the CAMERA and
                // WRITE_EXTERNAL_STORAGE names then also call the TakePhoto object, and any other
                // granted name stops there.
                if (permission.granted) {
                    // 请求的权限被授予
                    Log.debug("Permission : " + permission.name + " is granted!");
                    avatarView.onPermissionGranted(permission.name);
                    if (Manifest.permission.CAMERA.equals(permission.name)) {
                        // 拍照
                        avatarView.getTakePhoto().b(Uri.fromFile(FileUtil.createTempFile(activity)), avatarView.getCropOptions());
                    } else if (Manifest.permission.WRITE_EXTERNAL_STORAGE.equals(permission.name)) {
                        // 从图库选择图片
                        Uri imageUri = Uri.fromFile(FileUtil.createTempFile(activity));
                        // Both granted branches build their Uri with Uri.fromFile over
                        // FileUtil.createTempFile and pass the view's crop options; they differ
                        // only in calling b or a.
                        avatarView.getTakePhoto().a(imageUri, avatarView.getCropOptions());
                    }
                } else if (permission.shouldShowRequestPermissionRationale) {
                    // 请求的权限被拒绝过，但是还可以提示用户为何需要这个权限
                    Log.debug(permission.name + " is denied. More info should be provided.");
                    // 告诉用户权限被拒绝，但是谨慎使用不要太烦扰用户
                    avatarView.showPermissionRationale(permission.name);
                } else {
                    // 权限被拒绝，用户之前明确告诉过了，不再询问，需要提示用户去手机设置界面修改
                    Log.debug(permission.name + " is denied.");
                    avatarView.onPermissionDenied(permission.name);
                }
            }
        });
    }

    public void cancelDialog() {
        if (takePhotoDialog != null) {
            // Uses cancel rather than dismiss, and does nothing when the presenter was built
            // without a dialog.
            takePhotoDialog.cancel();
        }
    }

    @Override
    public void onPickPhotoClicked(View view) {
        if (takePhotoDialog != null && takePhotoDialog.isShowing()) {
            takePhotoDialog.dismiss();
        }
        // The pick button asks for WRITE_EXTERNAL_STORAGE, which the permission callback maps to
        // the a call.
        requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE});
    }
}
