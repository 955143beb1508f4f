package com.belrilor.android.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import com.belrilor.android.http.security.Md5;
import com.belrilor.lib.util.FileUtil;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

/**
 * 图片加载（Glide）与保存
 */
public class ImageUtil {

    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    private ImageUtil() {
    }

    private static class SingletonHolder {
        private static final ImageUtil INSTANCE = new ImageUtil();
    }

    public static ImageUtil getInstance() {
        return SingletonHolder.INSTANCE;
    }

    public interface BitmapGetListener {
        void onBitmapGet(Bitmap bitmap);
    }

    public interface ImageSaveListener {
        void onSaveSuccess();

        void onSaveFailure();
    }

    /**
     * placeholder 0 means none; it is also shown when the load fails.
     */
    public void loadUrl(Context context, String url, ImageView imageView, int placeholder) {
        loadUrl(context, url, imageView, placeholder, null, true);
    }

    public void loadUrl(Context context, String url, ImageView imageView, int placeholder,
                        Transformation<Bitmap> transformation) {
        loadUrl(context, url, imageView, placeholder, transformation, true);
    }

    /**
     * animate false shows the image at once, without the cross fade, which keeps recycled list
     * rows from flickering. A null transformation shows the image as it is.
     */
    public void loadUrl(Context context, String url, ImageView imageView, int placeholder,
                        Transformation<Bitmap> transformation, boolean animate) {
        into(Glide.with(context).load(url), imageView, options(placeholder, transformation), animate);
    }

    /**
     * Loads the image scaled to width x height pixels.
     */
    public void loadUrl(Context context, String url, ImageView imageView, int width, int height,
                        int placeholder) {
        into(Glide.with(context).load(url), imageView, options(placeholder, null).override(width, height), true);
    }

    public void loadUrlWithTransformation(Context context, String url, ImageView imageView,
                                          int placeholder, Transformation<Bitmap> transformation) {
        loadUrl(context, url, imageView, placeholder, transformation, true);
    }

    public void loadFile(Context context, File file, ImageView imageView, int placeholder) {
        loadFile(context, file, imageView, placeholder, null);
    }

    public void loadFile(Context context, File file, ImageView imageView, int placeholder,
                         Transformation<Bitmap> transformation) {
        into(Glide.with(context).load(file), imageView, options(placeholder, transformation), true);
    }

    /**
     * The listener hears only of a loaded bitmap; a failed load calls nothing.
     */
    public void fetchBitmap(Context context, String url, final BitmapGetListener listener) {
        Glide.with(context).asBitmap().load(url).into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                if (listener != null) {
                    listener.onBitmapGet(resource);
                }
            }
        });
    }

    /**
     * Writes the bitmap as PNG to FileUtil.getFile(activity, md5(name) + ".png") on a worker
     * thread, so the same name always gives the same file, and tells the media scanner. The
     * listener and, when isShowMsg is set, a toast (tip, or a failure text) follow on the main
     * thread. A null bitmap fails.
     */
    public void saveBitmap(final Activity activity, final Bitmap bitmap, final String name,
                           final boolean isShowMsg, final String tip, final ImageSaveListener listener) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                File file = null;
                boolean saved = false;
                if (bitmap != null) {
                    file = FileUtil.getFile(activity, Md5.getInstance().md5(name) + ".png");
                    try (OutputStream out = new FileOutputStream(file)) {
                        saved = bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                final boolean success = saved;
                final File savedFile = file;
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (success) {
                            activity.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
                                    Uri.fromFile(savedFile)));
                        }
                        if (isShowMsg) {
                            String msg = success ? tip : "图片保存失败";
                            if (!TextUtils.isEmpty(msg)) {
                                Toast.makeText(activity, msg, Toast.LENGTH_SHORT).show();
                            }
                        }
                        if (listener != null) {
                            if (success) {
                                listener.onSaveSuccess();
                            } else {
                                listener.onSaveFailure();
                            }
                        }
                    }
                });
            }
        }).start();
    }

    /**
     * Draws the view as it is laid out now and saves that picture as saveBitmap does. A view
     * that has not been laid out yet (0 width or height) fails.
     */
    public void saveView(Activity activity, View view, String name, boolean isShowMsg, String tip,
                         ImageSaveListener listener) {
        Bitmap bitmap = null;
        if (view != null && view.getWidth() > 0 && view.getHeight() > 0) {
            bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
            view.draw(new Canvas(bitmap));
        }
        saveBitmap(activity, bitmap, name, isShowMsg, tip, listener);
    }

    private RequestOptions options(int placeholder, Transformation<Bitmap> transformation) {
        RequestOptions options = new RequestOptions().placeholder(placeholder).error(placeholder);
        if (transformation != null) {
            options = options.transform(transformation);
        }
        return options;
    }

    private void into(RequestBuilder<android.graphics.drawable.Drawable> request, ImageView imageView,
                      RequestOptions options, boolean animate) {
        request = request.apply(animate ? options : options.dontAnimate());
        if (animate) {
            request = request.transition(DrawableTransitionOptions.withCrossFade());
        }
        request.into(imageView);
    }
}
