package com.belrilor.lib.util;

import android.content.Context;
import android.os.Environment;

import java.io.File;

/**
 * App-private places for cached and saved files. External storage is used while it is mounted,
 * internal storage otherwise.
 */
public final class FileUtil {
    private FileUtil() {
    }

    /**
     * The cache directory uniqueName, created if needed (e.g. "HttpCache" for the HTTP cache).
     */
    public static File getDiskCacheDir(Context context, String uniqueName) {
        File base = null;
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            base = context.getExternalCacheDir();
        }
        if (base == null) {
            base = context.getCacheDir();
        }
        File dir = new File(base, uniqueName);
        dir.mkdirs();
        return dir;
    }

    /**
     * A new, not yet existing file for a photo to be taken or cropped.
     */
    public static File createTempFile(Context context) {
        return new File(getDiskCacheDir(context, "temp"), "IMG_" + System.currentTimeMillis() + ".jpg");
    }

    /**
     * The file name in the app's picture directory, where saved images are kept; it may not exist.
     */
    public static File getFile(Context context, String name) {
        File dir = null;
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            dir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        }
        if (dir == null) {
            dir = new File(context.getFilesDir(), Environment.DIRECTORY_PICTURES);
        }
        dir.mkdirs();
        return new File(dir, name);
    }
}
