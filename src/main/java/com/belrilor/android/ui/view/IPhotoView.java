/*
 * Package-private hooks supplying a TakePhoto instance and crop options for photo capture.
 */
package com.belrilor.android.ui.view;

import com.jph.takephoto.app.TakePhoto;
import com.jph.takephoto.model.CropOptions;

interface IPhotoView {
    TakePhoto getTakePhoto();

    CropOptions getCropOptions();
}
