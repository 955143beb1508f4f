/*
 * Forwards a click to onNoRepeatClick only if more than 800 ms of elapsed uptime have passed since
 * the last forwarded click, so rapid repeat taps are dropped.
 */
package com.belrilor.android.listener;

import android.os.SystemClock;
import android.view.View;

/**
 * 防暴力点击
 */
public abstract class NoRepeatClickListener implements View.OnClickListener{

    public static final int MINIMUM_CLICK_DELAY_TIME = 800; //点击间隔阈值
    private long last_click_time = 0;


    @Override
    public void onClick(View view){
        long current_click_time =
                SystemClock.elapsedRealtime();
        // The comparison is strict, so clicks at 1000 ms and 1800 ms are exactly 800 apart and the
        // second is dropped. Dropped clicks do not move last_click_time, so a burst cannot extend
        // the blocked window.
        if( current_click_time - last_click_time > MINIMUM_CLICK_DELAY_TIME){
            onNoRepeatClick(view);
            last_click_time = current_click_time;
        }
    }


    /**
     * 抽象方法 - 点击事件
     * @param view 被点击的view
     */
    public abstract void onNoRepeatClick(View view);
}
