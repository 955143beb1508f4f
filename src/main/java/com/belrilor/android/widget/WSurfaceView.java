/*
 * Shows a live front-camera preview in a SurfaceView that registers itself as its holder's
 * callback. surfaceCreated opens the camera, surfaceChanged sizes and orients the preview, and
 * surfaceDestroyed releases it. The camera field is the state these callbacks share, and
 * surfaceChanged does nothing until it is set. The requested preview size is the screen minus the
 * status and navigation bars, matched against the camera's supported sizes by findBestPreviewSize.
 */
package com.belrilor.android.widget;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.hardware.Camera;
import android.os.Build;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.ViewConfiguration;

import com.belrilor.android.util.DensityUtil;

import java.io.IOException;
import java.lang.reflect.Method;
import java.util.List;

public class WSurfaceView extends SurfaceView implements SurfaceHolder.Callback {

    private Context context;
    /**
     * The holder belongs to this view instance.
     */
    private SurfaceHolder surfaceHolder;
    private Camera camera;

    public WSurfaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        // Registering the callback is what connects this view's surface lifecycle to opening and
        // releasing the camera.
        surfaceHolder = getHolder();
        surfaceHolder.addCallback(this);
    }

    public WSurfaceView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Reads the qemu.hw.mainkeys system property through reflection. It returns null before KitKat
     * or if any Throwable is thrown, and hasNavigationBar then keeps the value from its resource.
     */
    private String getNavBarOverride() {
        String sNavBarOverride = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            try {
                Class c = Class.forName("android.os.SystemProperties");
                Method m = c.getDeclaredMethod("get", String.class);
                m.setAccessible(true);
                sNavBarOverride = (String) m.invoke(null, "qemu.hw.mainkeys");
            } catch (Throwable e) {
            }
        }
        return sNavBarOverride;
    }

    private int[] getRequestSize() {
        int screenWidth = DensityUtil.getInstance().getScreenWidth(context);        // 获取屏幕宽度
        int screenHeight = DensityUtil.getInstance().getScreenHeight(context);      // 获取屏幕高度
        // If the status_bar_height resource is not found, this stays -1, so the subtraction below
        // adds 1 px instead of removing a bar.
        int statusBarHeight = -1;

        // 获取状态栏高度的资源id
        int resourceId = getResources().getIdentifier("status_bar_height","dimen", "android");
        if (resourceId > 0) {
            statusBarHeight = getResources().getDimensionPixelSize(resourceId);
        }
        // This returns {width, usable height}. For example, 1080×1920 with a 63 px status bar and
        // a 126 px navigation bar gives {1080, 1731}.
        return new int[]{screenWidth, screenHeight - statusBarHeight - getNavigationBarHeight(context)};
    }

    public int getNavigationBarHeight(Context context) {
        int result = 0;
        // The navigation bar height is counted only when hasNavigationBar reports one; otherwise
        // the result is 0.
        if (hasNavigationBar(context)) {
            Resources res = context.getResources();
            int resourceId = res.getIdentifier("navigation_bar_height", "dimen", "android");
            if (resourceId > 0) {
                result = res.getDimensionPixelSize(resourceId);
            }
        }
        return result;
    }

    public Camera.Size findBestPreviewSize(boolean landscape, int reqTmpWidth, int reqTmpHeight, List<Camera.Size> lstSize) {
        Camera.Size bestSize = null;
        List<Camera.Size> sizeList = lstSize;
        Log.e("info", "reqTmpWidth: " + reqTmpWidth + "---- reqTmpHeight" + reqTmpHeight);

        if (context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            Log.i("info", "landscape");
        } else if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT){
            Log.i("info", "portrait");
        }

        // landscape swaps the requested width and height before matching.
        if (landscape) {
            int tem = reqTmpHeight;
            reqTmpHeight = reqTmpWidth;
            reqTmpWidth = tem;
        }

        // 取能适应当前屏幕的分辨率
        for (Camera.Size s : sizeList) {
            Log.e("info", "size.width: " + s.width + "----size.height:" + s.height);
            // Camera sizes are compared with the request's width and height swapped. For example,
            // a portrait request of 1080×1731 matches only a camera size of 1731×1080.
            if(s.width == reqTmpHeight && s.height == reqTmpWidth) {
                return s;
            }
        }

        // 得到与传入的宽高比最接近的size
        float reqRatio = ((float) reqTmpHeight) / reqTmpWidth;
        float curRatio;
        float deltaRatio;

        float deltaRatioMin = Float.MAX_VALUE;

        for (Camera.Size s : sizeList) {
            curRatio = ((float) s.width) / s.height;
            deltaRatio = Math.abs(reqRatio - curRatio);

            if(deltaRatio < deltaRatioMin) {
                deltaRatioMin = deltaRatio;
                bestSize = s;
            }
        }
        Log.e("info", "retsize.width: " + bestSize.width + "---retSize.height:" + bestSize.height);
        return bestSize;
    }

    //显示预览的方向
    public void setCameraDisplayOrientation(Activity activity, int cameraId, Camera camera) {
        Camera.CameraInfo cameraInfo = new Camera.CameraInfo();
        Camera.getCameraInfo(cameraId, cameraInfo);
        int rotation = activity.getWindowManager().getDefaultDisplay().getRotation();
        int degree = 0;
        switch (rotation) {
            case Surface.ROTATION_0: degree = 0; break;
            case Surface.ROTATION_90: degree = 90; break;
            case Surface.ROTATION_180: degree = 180; break;
            case Surface.ROTATION_270: degree = 270; break;
        }
        int result;
        if (cameraInfo.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
            // For the front camera the sum is mirrored. With sensor 270 and rotation 90, (270 +
            // 90) % 360 = 0, then (360 − 0) % 360 = 0.
            result = (cameraInfo.orientation + degree) % 360;
            result = (360 - result) % 360;  // compensate the mirror
        } else {  // back-facing
            // For the back camera, adding 360 before the modulo keeps the result non-negative.
            // With sensor 90 and rotation 0 the result is 90.
            result = (cameraInfo.orientation - degree + 360) % 360;
        }
        camera.setDisplayOrientation(result);
    }

    @TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
    public boolean hasNavigationBar(Context context) {
        boolean hasNavigationBar = false;
        Resources rs = context.getResources();
        final int id = rs.getIdentifier("config_showNavigationBar", "bool", "android");     // 判断是否有导航栏
        // The config_showNavigationBar resource gives the default. A property value of "1" turns
        // the bar off and "0" forces it on. Without the resource, a device with no permanent menu
        // key is assumed to have a bar.
        if (id != 0) {
            hasNavigationBar = rs.getBoolean(id);
            String navBarOverride = getNavBarOverride();

            if ("1".equals(navBarOverride)) {
                hasNavigationBar = false;
            } else if ("0".equals(navBarOverride)) {
                hasNavigationBar = true;
            }
        } else {
            hasNavigationBar = !ViewConfiguration.get(context).hasPermanentMenuKey();
        }
        return hasNavigationBar;
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        // This checks the field holder, not the holder argument.
        if (surfaceHolder.getSurface() == null || camera == null) return;
        // The preview is stopped before the display and parameters change, and restarted at the
        // end. Exceptions here are only printed.
        try {
            camera.stopPreview();
        } catch (Exception e) {
            e.printStackTrace();
        }
        Log.i("surface_preview", "surfaceChanged...");
        try {
            camera.setPreviewDisplay(surfaceHolder);
        } catch (IOException e) {
            e.printStackTrace();
        }

        Camera.Parameters parameters = camera.getParameters();
        int[] requestSize = getRequestSize();   // 预览大小
        // false keeps the request unswapped, so the portrait screen size is matched against sizes
        // the camera reports with width and height swapped.
        Camera.Size bestSize = findBestPreviewSize(false, requestSize[0], requestSize[1], parameters.getSupportedPreviewSizes());    // 预览大小

        parameters.setPreviewSize(bestSize.width, bestSize.height);
        camera.setParameters(parameters);               // 将参数设置给camera对象
        // context must be an Activity for this cast. The front-facing constant is passed as the
        // camera id, the same value surfaceCreated passes to Camera.open.
        setCameraDisplayOrientation((Activity)context, Camera.CameraInfo.CAMERA_FACING_FRONT, camera);   // 设置旋转方向
        camera.startPreview(); // 开始预览
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        Log.i("surface_preview", "surfaceCreated...");
        // A camera that is already open is reused. If opening fails, camera stays null and
        // surfaceChanged returns early.
        if (camera == null) {
            try {
                camera = Camera.open(Camera.CameraInfo.CAMERA_FACING_FRONT);    // 打开id为1的摄像头
            } catch (RuntimeException e) {
                e.printStackTrace();
                return;
            }
            try {
                camera.setPreviewDisplay(surfaceHolder);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        Log.i("surface_preview", "surfaceChanged...");
        // The field is set back to null after release, so the next surfaceCreated opens the camera
        // again instead of using the released one.
        if (camera != null) {
            camera.release();
            camera = null;
        }
    }
}
