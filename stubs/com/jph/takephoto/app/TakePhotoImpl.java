// Stand-in for TakePhoto's TakePhotoImpl (not served): starts the gallery or camera app, copies the
// answer into the output file, cuts it to the crop options and reports the file.
package com.jph.takephoto.app;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;

import com.jph.takephoto.model.CropOptions;
import com.jph.takephoto.model.TImage;
import com.jph.takephoto.model.TResult;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Starts the gallery or camera app after storing the output Uri and crop options, then on a
 * matching OK result copies any picked image into the file, crops and rescales it in place and
 * reports the file. Unlike the library, which opens a crop screen where the user frames the image,
 * this stub cuts the centre without asking.
 */
public class TakePhotoImpl implements TakePhoto {

    public static final int RC_PICK_FROM_GALLERY = 0x1901;
    public static final int RC_PICK_FROM_CAPTURE = 0x1902;

    private final Activity activity;
    private final TakeResultListener listener;
    private Uri outPutUri;
    private CropOptions cropOptions;

    public TakePhotoImpl(Activity activity, TakeResultListener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    @Override
    public void a(Uri outPutUri, CropOptions options) {
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        intent.setType("image/*");
        start(intent, RC_PICK_FROM_GALLERY, outPutUri, options);
    }

    @Override
    public void b(Uri outPutUri, CropOptions options) {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, outPutUri);
        start(intent, RC_PICK_FROM_CAPTURE, outPutUri, options);
    }

    private void start(Intent intent, int requestCode, Uri outPutUri, CropOptions options) {
        this.outPutUri = outPutUri;
        this.cropOptions = options;
        try {
            activity.startActivityForResult(intent, requestCode);
        } catch (ActivityNotFoundException e) {
            listener.takeFail(TResult.of(null), "没有找到可用的应用");
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != RC_PICK_FROM_GALLERY && requestCode != RC_PICK_FROM_CAPTURE) {
            return;
        }
        if (resultCode != Activity.RESULT_OK) {
            listener.takeCancel();
            return;
        }
        File outFile = new File(outPutUri.getPath());
        try {
            if (requestCode == RC_PICK_FROM_GALLERY) {
                if (data == null || data.getData() == null) {
                    listener.takeFail(TResult.of(null), "没有获取到图片");
                    return;
                }
                copy(data.getData(), outFile);
            }
            crop(outFile, cropOptions);
        } catch (Exception e) {
            listener.takeFail(TResult.of(null), "图片处理失败: " + e.getMessage());
            return;
        }
        listener.takeSuccess(TResult.of(new TImage(outFile.getPath(), outFile.getPath())));
    }

    private void copy(Uri from, File to) throws Exception {
        InputStream in = activity.getContentResolver().openInputStream(from);
        if (in == null) {
            throw new java.io.FileNotFoundException(String.valueOf(from));
        }
        try (InputStream input = in; OutputStream out = new FileOutputStream(to)) {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = input.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
        }
    }

    /** Cuts the middle of the image to the aspect ratio and scales it to the output size, in place. */
    private void crop(File file, CropOptions options) throws Exception {
        Bitmap source = BitmapFactory.decodeFile(file.getPath());
        if (source == null) {
            throw new IllegalStateException("not an image: " + file);
        }
        if (options == null) {
            return;
        }
        int ratioX = options.getAspectX() > 0 ? options.getAspectX() : options.getOutputX();
        int ratioY = options.getAspectY() > 0 ? options.getAspectY() : options.getOutputY();
        int width = source.getWidth();
        int height = source.getHeight();
        if (ratioX > 0 && ratioY > 0) {
            if ((long) width * ratioY > (long) height * ratioX) {
                width = (int) ((long) height * ratioX / ratioY);
            } else {
                height = (int) ((long) width * ratioY / ratioX);
            }
        }
        Bitmap cropped = Bitmap.createBitmap(source, (source.getWidth() - width) / 2,
                (source.getHeight() - height) / 2, Math.max(1, width), Math.max(1, height));
        if (options.getOutputX() > 0 && options.getOutputY() > 0) {
            cropped = Bitmap.createScaledBitmap(cropped, options.getOutputX(), options.getOutputY(), true);
        }
        try (OutputStream out = new FileOutputStream(file)) {
            cropped.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
    }
}
