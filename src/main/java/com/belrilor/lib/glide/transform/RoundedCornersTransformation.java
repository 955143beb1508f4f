/*
 * Glide bitmap transformation that center-crops the image to the requested size and then rounds
 * the corners of the cropped bitmap. Equality, hash and disk cache key all come from the class and
 * the radius, so Glide treats two instances with the same radius as the same transformation.
 */
package com.belrilor.lib.glide.transform;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.nio.charset.Charset;
import java.security.MessageDigest;

/**
 * Centre-crops the image to the target size and rounds its corners by radius pixels (4dp when not
 * given).
 */
public class RoundedCornersTransformation extends BitmapTransformation {
    private final int radius;

    public RoundedCornersTransformation(Context context) {
        // 4dp is converted to pixels with rounding: at density 2.0 this is 8 + 0.5, truncated to
        // 8, and at density 1.5 it is 6 + 0.5, truncated to 6.
        this(context, (int) (4 * context.getResources().getDisplayMetrics().density + 0.5f));
    }

    public RoundedCornersTransformation(Context context, int radius) {
        this.radius = radius;
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        Bitmap cropped = TransformationUtils.centerCrop(pool, toTransform, outWidth, outHeight);
        // Rounding runs after the crop, so the corners fall on the final edges of the target
        // rectangle.
        return TransformationUtils.roundedCorners(pool, cropped, radius);
    }

    private String key() {
        return getClass().getName() + radius;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update(key().getBytes(Charset.forName("UTF-8")));
    }

    @Override
    public boolean equals(Object o) {
        return o != null && o.getClass() == getClass() && radius == ((RoundedCornersTransformation) o).radius;
    }

    @Override
    public int hashCode() {
        return key().hashCode();
    }
}
