/*
 * A Glide transformation that crops the centre of the bitmap to a circle and, when enabled with a
 * positive width, strokes a coloured ring on it. One configuration string drives the disk cache
 * key, equals and hashCode together, so two instances with the same settings share cached results.
 */
package com.belrilor.lib.glide.transform;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.nio.charset.Charset;
import java.security.MessageDigest;

/**
 * Crops the centre of the image to a circle, optionally with a ring of borderColor and borderWidth
 * pixels drawn inside its edge.
 */
public class CircleCropTransformation extends BitmapTransformation {
    private final boolean border;
    private final int borderColor;
    private final int borderWidth;

    public CircleCropTransformation(Context context) {
        this(context, false, 0, 0);
    }

    public CircleCropTransformation(Context context, boolean border, int borderColor, int borderWidth) {
        this.border = border;
        this.borderColor = borderColor;
        this.borderWidth = borderWidth;
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        Bitmap circle = TransformationUtils.circleCrop(pool, toTransform, outWidth, outHeight);
        if (border && borderWidth > 0) {
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(borderColor);
            paint.setStrokeWidth(borderWidth);
            // A stroke is centred on its path, so the radius is pulled in by half the width; e.g.
            // a 100 px circle with width 4 draws at 48, covering 46 to 50 inside the edge.
            float radius = Math.min(circle.getWidth(), circle.getHeight()) / 2f;
            new Canvas(circle).drawCircle(circle.getWidth() / 2f, circle.getHeight() / 2f,
                    radius - borderWidth / 2f, paint);
        }
        return circle;
    }

    private String key() {
        return getClass().getName() + border + borderColor + "/" + borderWidth;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        // Glide hashes these bytes into the disk cache key, so every field that changes the output
        // must be part of key().
        messageDigest.update(key().getBytes(Charset.forName("UTF-8")));
    }

    @Override
    public boolean equals(Object o) {
        return o != null && o.getClass() == getClass() && key().equals(((CircleCropTransformation) o).key());
    }

    @Override
    public int hashCode() {
        return key().hashCode();
    }
}
