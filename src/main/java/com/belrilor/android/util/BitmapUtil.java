/*
 * Encodes a bitmap as PNG bytes in memory, optionally recycling it after encoding.
 */
package com.belrilor.android.util;

import android.graphics.Bitmap;

import java.io.ByteArrayOutputStream;

public class BitmapUtil {
    /**
     * Bitmap 转换为可写入 WXMediaMessage 的 PNG 字节内容。
     */
    public static byte[] bitmapToPngBytes(Bitmap bitmap, boolean recycle) {

        ByteArrayOutputStream os = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, os);
        // Recycling only after compress has written the pixels is required, because the bitmap is
        // unusable once recycled.
        if (recycle) bitmap.recycle();

        byte[] bytes = os.toByteArray();
        try {
            os.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bytes;
    }
}
