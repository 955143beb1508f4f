/*
 * Measures and empties the app's internal and external cache directories. getCacheSize sums both
 * trees through sizeOf and formats the total, while clearCache walks both trees through
 * deleteContents.
 */
package com.belrilor.android.util;

import android.content.Context;

import java.io.File;
import java.text.DecimalFormat;

/**
 * 缓存大小与清理：应用的内部与外部缓存目录（图片缓存也在其中）
 */
public class CacheUtil {

    private CacheUtil() {
    }

    private static class SingletonHolder {
        private static final CacheUtil INSTANCE = new CacheUtil();
    }

    public static CacheUtil getInstance() {
        return SingletonHolder.INSTANCE;
    }

    /**
     * Total size of both cache directories, e.g. "0B", "512.00KB", "1.25MB".
     */
    public String getCacheSize(Context context) {
        // getExternalCacheDir can return null, for example when external storage is unavailable;
        // sizeOf counts a null directory as 0.
        long size = sizeOf(context.getCacheDir()) + sizeOf(context.getExternalCacheDir());
        return formatSize(size);
    }

    /**
     * Deletes everything inside both cache directories; the directories themselves stay.
     */
    public void clearCache(Context context) {
        deleteContents(context.getCacheDir());
        deleteContents(context.getExternalCacheDir());
    }

    private long sizeOf(File file) {
        if (file == null || !file.exists()) {
            return 0;
        }
        if (file.isFile()) {
            return file.length();
        }
        long size = 0;
        // listFiles gives null when a directory cannot be read, so such a directory adds nothing
        // to the total.
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                size += sizeOf(child);
            }
        }
        return size;
    }

    private void deleteContents(File dir) {
        File[] children = dir == null ? null : dir.listFiles();
        if (children == null) {
            return;
        }
        for (File child : children) {
            // Children are emptied first because File.delete removes a directory only when it is
            // empty.
            if (child.isDirectory()) {
                deleteContents(child);
            }
            // A failed delete is ignored; the file stays where it is and is counted by the next
            // getCacheSize.
            child.delete();
        }
    }

    private String formatSize(long size) {
        if (size <= 0) {
            return "0B";
        }
        DecimalFormat format = new DecimalFormat("0.00");
        // Example: 1536 bytes is under 1024 * 1024, so 1536 / 1024 = 1.5 gives "1.50KB". 1023
        // bytes gives "1023B" with no decimals.
        if (size < 1024) {
            return size + "B";
        } else if (size < 1024 * 1024) {
            return format.format(size / 1024d) + "KB";
        } else if (size < 1024L * 1024 * 1024) {
            return format.format(size / 1024d / 1024d) + "MB";
        }
        return format.format(size / 1024d / 1024d / 1024d) + "GB";
    }
}
