/*
 * Glide bitmap transformation that shrinks the source by the sampling factor into a pooled
 * ARGB_8888 bitmap and blurs that small copy in place. transform() draws the scaled source and
 * copies its pixels into an int array. It then runs blur() four times, alternating rows and
 * columns, using a scratch array. clamp() keeps window reads inside each line, and equals,
 * hashCode and the disk cache key all use key().
 */
package com.belrilor.lib.glide.transform.blur;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.nio.charset.Charset;
import java.security.MessageDigest;

/**
 * Scales the image down by sampling and blurs it with a box blur of the given radius (two
 * horizontal + vertical passes). The small result is scaled up again by the view.
 */
public class BlurTransformation extends BitmapTransformation {
    private final int radius;
    private final int sampling;

    public BlurTransformation(Context context, int radius, int sampling) {
        this.radius = radius;
        // A sampling below 1 becomes 1, which keeps the size division in transform from dividing
        // by zero.
        this.sampling = Math.max(1, sampling);
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        // A 400x300 source with sampling 4 gives a 100x75 bitmap; max(1, ..) keeps a tiny source
        // from giving a zero-sized one.
        int width = Math.max(1, toTransform.getWidth() / sampling);
        int height = Math.max(1, toTransform.getHeight() / sampling);
        Bitmap bitmap = pool.get(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // Drawing at the origin under a 1/sampling scale fits the whole source into the small
        // bitmap, and the filter flag smooths the downscale.
        canvas.scale(1f / sampling, 1f / sampling);
        canvas.drawBitmap(toTransform, 0, 0, new Paint(Paint.FILTER_BITMAP_FLAG));

        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        int[] tmp = new int[pixels.length];
        for (int pass = 0; pass < 2; pass++) {
            // Rows read pixels and write tmp, and columns read tmp and write pixels, so each pass
            // leaves its result back in pixels, the array copied to the bitmap below.
            blur(pixels, tmp, width, height, 1, width);   // rows
            blur(tmp, pixels, height, width, width, 1);   // columns
        }
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
        return bitmap;
    }

    /**
     * Averages each pixel of every line with radius neighbours on both sides (clamped at the
     * ends). A line has len pixels step apart; lines start lineStep apart.
     */
    private void blur(int[] in, int[] out, int len, int lines, int step, int lineStep) {
        int window = 2 * radius + 1;
        for (int line = 0; line < lines; line++) {
            int start = line * lineStep;
            int a = 0, r = 0, g = 0, b = 0;
            // Seeds the running sums with the window around index 0; indices below 0 clamp to the
            // first pixel, so with radius 2 the sums hold pixel 0 three times plus pixels 1 and 2.
            for (int i = -radius; i <= radius; i++) {
                int p = in[start + clamp(i, len) * step];
                a += p >>> 24; r += (p >> 16) & 0xff; g += (p >> 8) & 0xff; b += p & 0xff;
            }
            for (int i = 0; i < len; i++) {
                out[start + i * step] = ((a / window) << 24) | ((r / window) << 16) | ((g / window) << 8) | (b / window);
                // Slides the window one step by adding the pixel entering at i+radius+1 and
                // removing the one leaving at i-radius, both clamped, so each output costs the
                // same whatever the radius.
                int add = in[start + clamp(i + radius + 1, len) * step];
                int sub = in[start + clamp(i - radius, len) * step];
                a += (add >>> 24) - (sub >>> 24);
                r += ((add >> 16) & 0xff) - ((sub >> 16) & 0xff);
                g += ((add >> 8) & 0xff) - ((sub >> 8) & 0xff);
                b += (add & 0xff) - (sub & 0xff);
            }
        }
    }

    private static int clamp(int i, int len) {
        return i < 0 ? 0 : (i >= len ? len - 1 : i);
    }

    private String key() {
        return getClass().getName() + radius + "/" + sampling;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update(key().getBytes(Charset.forName("UTF-8")));
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof BlurTransformation && key().equals(((BlurTransformation) o).key());
    }

    @Override
    public int hashCode() {
        return key().hashCode();
    }
}
