// Stand-in for TakePhoto (com.jph.takephoto:takephoto_library, not served): picks an image from the
// gallery (a) or captures one with the camera app (b), crops it into the given file and reports the
// file. The activity forwards onActivityResult; results come through TakeResultListener.
package com.jph.takephoto.app;

import android.content.Intent;
import android.net.Uri;

import com.jph.takephoto.model.CropOptions;
import com.jph.takephoto.model.TResult;

public interface TakePhoto {

    /** onPickFromGalleryWithCrop: the picked image is cropped into outPutUri. */
    void a(Uri outPutUri, CropOptions options);

    /** onPickFromCaptureWithCrop: the photo is taken into outPutUri, then cropped there. */
    void b(Uri outPutUri, CropOptions options);

    void onActivityResult(int requestCode, int resultCode, Intent data);

    interface TakeResultListener {
        void takeSuccess(TResult result);

        void takeFail(TResult result, String msg);

        void takeCancel();
    }
}
