package com.belrilor.android.widget;

import android.content.Context;
import android.support.v4.util.Pools;

public class AutoRectImageViewPool {

    private static AutoRectImageViewPool instance;
    private static Context appContext;
    private Pools.SynchronizedPool<AutoRectImageView> pool = new Pools.SynchronizedPool<>(55);

    private AutoRectImageViewPool(Context context) {
        appContext = context.getApplicationContext();
    }

    private Pools.SynchronizedPool<AutoRectImageView> getPool() {
        return pool;
    }

    /**
     * The first caller's application context is kept, and later calls ignore theirs.
     */
    public static synchronized AutoRectImageViewPool getInstance(Context context) {
        if (instance == null) {
            instance = new AutoRectImageViewPool(context);
        }
        return instance;
    }

    public static AutoRectImageView obtainView(Context context) {
        AutoRectImageView view;
        try {
            // When the pool is empty or throws, a new view is built from the first caller's
            // application context, not from the argument.
            view = getInstance(context).getPool().acquire();
            if (view == null) {
                view = new AutoRectImageView(appContext);
            }
        } catch (Exception e) {
            e.printStackTrace();
            view = new AutoRectImageView(appContext);
        }
        return view;
    }
}
