/*
 * Opens the system picker for images in shared external media storage; the chosen image comes back
 * to the given activity's onActivityResult under request code 1.
 */
package com.belrilor.android.presenter;

import android.app.Activity;
import android.content.Intent;
import android.provider.MediaStore;

public class ImagePickPresenter implements BasePresenter {

    private Activity activity;

    public ImagePickPresenter(Activity activity) {
        this.activity = activity;
    }

    public void pickImage() {
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setData(MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        activity.startActivityForResult(intent, 1);
    }
}
