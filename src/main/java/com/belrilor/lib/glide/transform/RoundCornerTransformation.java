package com.belrilor.lib.glide.transform;

import android.content.Context;

/**
 * The same rounding as {@link RoundedCornersTransformation}, under the name the feed adapters use.
 */
public class RoundCornerTransformation extends RoundedCornersTransformation {
    public RoundCornerTransformation(Context context) {
        super(context);
    }

    public RoundCornerTransformation(Context context, int radius) {
        super(context, radius);
    }
}
