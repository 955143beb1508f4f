/*
 * Callback that receives a found position as latitude and longitude text.
 */
package com.belrilor.android.util.location;

/**
 * 定位结果：纬度、经度（文本形式的度数）
 */
public interface OnLocationListener {
    void onLocationFound(String latitude, String longitude);
}
