/*
 * Replaces the height limit with a very large AT_MOST bound while measuring, so the grid sizes
 * itself to its full content height and never scrolls on its own.
 */
package com.belrilor.android.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.GridView;

/**
 * 高度完全展开、可放在ScrollView中的GridView
 */

public class InScrollViewGv extends GridView {
    public InScrollViewGv(Context context) {
        super(context);
    }

    public InScrollViewGv(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public InScrollViewGv(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        // MeasureSpec keeps the mode in the top two bits, so the size must fit in the other 30;
        // shifting Integer.MAX_VALUE right by two stays in range while exceeding any real content
        // height.
        int expandSpec = View.MeasureSpec.makeMeasureSpec(
                View.MeasureSpec.getSize(Integer.MAX_VALUE >> 2),
                View.MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, expandSpec);
    }
}
