/*
 * Requests runtime permissions through RxPermissions and checks an app-op mode by reflection. Each
 * request method builds a new RxPermissions for the given activity and subscribes the caller's
 * listener, which gets one result per permission from requestEach or one combined Boolean from
 * request. The class is a lazily created singleton.
 */
package com.belrilor.android.util;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.os.Binder;
import android.os.Build;

import java.lang.reflect.Method;

public class PermissionManager {

    private PermissionManager() {
    }

    private static class PermissionManagerHolder {
        private static final PermissionManager INSTANCE = new PermissionManager();
    }

    /**
     * requestPermissions passes this whole array to requestEach, so the listener is called once
     * for each of the seven permissions.
     */
    private final String[] permissions = {
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA,
            Manifest.permission.RECORD_AUDIO,
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.READ_PHONE_STATE,
    };

    public static PermissionManager getInstance() {
        return PermissionManagerHolder.INSTANCE;
    }

    public void requestPermissions(Activity activity, rx.functions.Action1 listener) {
        new com.tbruyelle.rxpermissions.RxPermissions(activity)
                .requestEach(permissions)
                .subscribe(listener);
    }

    /**
     * Works like requestPermissions with a caller-chosen array; the parameter shadows the default
     * field.
     */
    public void requestPermissionsList(Activity activity, String[] permissions, rx.functions.Action1 listener) {
        new com.tbruyelle.rxpermissions.RxPermissions(activity)
                .requestEach(permissions)
                .subscribe(listener);
    }


    /**
     * Calls AppOpsManager.checkOp(op, uid, packageName) by reflection with index as the op code
     * and returns true only for mode 0, MODE_ALLOWED. Before KitKat, or on any reflection failure
     * such as a missing method, it returns false. Outside a binder call, Binder.getCallingUid
     * gives this process's own uid.
     */
    public boolean checkAppOp(Context context, int index) {

        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                Object object = context.getSystemService(Context.APP_OPS_SERVICE);
                if (object == null) {
                    return false;
                }
                Class localClass = object.getClass();
                Class[] arrayOfClass = new Class[3];
                arrayOfClass[0] = Integer.TYPE;
                arrayOfClass[1] = Integer.TYPE;
                arrayOfClass[2] = String.class;
                Method method = localClass.getMethod("checkOp", arrayOfClass);
                if (method == null) {
                    return false;
                }
                Object[] arrayOfObject = new Object[3];
                arrayOfObject[0] = Integer.valueOf(index);
                arrayOfObject[1] = Binder.getCallingUid();
                arrayOfObject[2] = context.getPackageName();
                int m = ((Integer) method.invoke(object, arrayOfObject)).intValue();

                return m == 0;
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        return false;
    }

    /**
     * request emits a single Boolean that is true only if every permission is granted, not a
     * result for each permission.
     */
    public void requestPermissionsDirect(Activity activity, String[] permissions, rx.functions.Action1 listener) {
        new com.tbruyelle.rxpermissions.RxPermissions(activity)
                .request(permissions)
                .subscribe(listener);
    }
}
