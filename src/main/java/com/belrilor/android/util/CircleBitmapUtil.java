package com.belrilor.android.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Shader;

/**
 * 圆形图片
 */
public class CircleBitmapUtil {

    private CircleBitmapUtil() {
    }

    private static class SingletonHolder {
        private static final CircleBitmapUtil INSTANCE = new CircleBitmapUtil();
    }

    public static CircleBitmapUtil getInstance() {
        return SingletonHolder.INSTANCE;
    }

    /**
     * Cuts the largest centred circle out of the bitmap; the corners are transparent. The result
     * is square with the shorter side's length. A null bitmap gives null.
     */
    public Bitmap toCircle(Context context, Bitmap source) {
        if (source == null) {
            return null;
        }
        int size = Math.min(source.getWidth(), source.getHeight());
        Bitmap output = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        BitmapShader shader = new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        Matrix matrix = new Matrix();
        matrix.setTranslate(-(source.getWidth() - size) / 2f, -(source.getHeight() - size) / 2f);
        shader.setLocalMatrix(matrix);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setShader(shader);
        new Canvas(output).drawCircle(size / 2f, size / 2f, size / 2f, paint);
        return output;
    }
}
