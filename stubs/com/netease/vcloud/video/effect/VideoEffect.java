// Stand-in for NetEase vcloud VideoEffect (com.netease.vcloud.video.effect, not served): the
// beauty filter of the video call. Plain, as a device effect: the settings are kept and frames pass
// through unchanged.
package com.netease.vcloud.video.effect;

import android.content.Context;

public class VideoEffect {

    public enum FilterType {
        nature
    }

    public enum DataFormat {
        NV21, YUV420, RGBA
    }

    public static class YUVData {
        public byte[] data;
        public int width;
        public int height;

        YUVData(byte[] data, int width, int height) {
            this.data = data;
            this.width = width;
            this.height = height;
        }
    }

    private int beautyLevel;
    private float filterLevel;
    private FilterType filterType;

    VideoEffect() {
    }

    public void init(Context context, boolean useFilter, boolean useBeauty) {
    }

    public void setBeautyLevel(int level) {
        beautyLevel = level;
    }

    public void setFilterLevel(float level) {
        filterLevel = level;
    }

    public void setFilterType(FilterType type) {
        filterType = type;
    }

    /** Returns the frame as given. */
    public byte[] filterBufferToRGBA(DataFormat format, byte[] data, int width, int height) {
        return data;
    }

    /** Returns the frame as given, once for the output and once for its mirror. */
    public YUVData[] TOYUV420(byte[] data, DataFormat format, int width, int height, int rotation,
                              int angle, int outWidth, int outHeight, boolean mirror, boolean dualOutput) {
        return new YUVData[]{new YUVData(data, width, height), new YUVData(data, width, height)};
    }
}
