package com.belrilor.android.ui.activity;

import android.content.Intent;

import com.jph.takephoto.app.TakePhoto;
import com.jph.takephoto.app.TakePhotoImpl;
import com.jph.takephoto.model.CropOptions;
import com.jph.takephoto.model.TResult;

/**
 * Base of the screens that pick or take a photo. The TakePhoto instance is created on first use
 * with this screen as its listener; activity results are handed to it, and its answers come back
 * through onTakePhotoSuccess / onTakePhotoFailed, which subclasses override (calling super).
 */
public abstract class PhotoActivity extends ToolbarActivity implements TakePhoto.TakeResultListener {

    private TakePhoto takePhoto;

    public TakePhoto obtainTakePhoto() {
        if (takePhoto == null) {
            takePhoto = new TakePhotoImpl(this, this);
        }
        return takePhoto;
    }

    /**
     * A square crop, the shape of avatars and of the picture grid tiles.
     */
    public CropOptions obtainCropOptions() {
        return new CropOptions.Builder().setAspectX(1).setAspectY(1).create();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        obtainTakePhoto().onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void takeSuccess(TResult result) {
        onTakePhotoSuccess(result);
    }

    @Override
    public void takeFail(TResult result, String msg) {
        onTakePhotoFailed(result, msg);
    }

    @Override
    public void takeCancel() {
        dismissLoading();
    }

    public void onTakePhotoSuccess(TResult result) {
        dismissLoading();
    }

    public void onTakePhotoFailed(TResult result, String msg) {
        dismissLoading();
        showAwesomeToast(msg);
    }

    /**
     * Hook for a subclass that reacts to the camera being opened; nothing to do here.
     */
    public void onCameraOpened() {
    }

    public void dismissLoading() {
        hideDialog();
    }
}
