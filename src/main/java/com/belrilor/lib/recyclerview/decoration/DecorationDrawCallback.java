package com.belrilor.lib.recyclerview.decoration;

import android.graphics.Canvas;
import android.support.v7.widget.RecyclerView;

/**
 * Supplies the groups of a list and draws a group's header band for {@link SpacingItemDecoration}.
 */
public interface DecorationDrawCallback {
    /**
     * Whether the row at position belongs to the same group as the row before it.
     */
    boolean isSameGroup(int position);

    /**
     * Draws the header of the group starting at position, in the band left..right, top..bottom
     * (height pixels high) above the row.
     */
    void onDrawDecoration(Canvas canvas, RecyclerView parent, int position, RecyclerView.LayoutParams params,
                          int height, int left, int right, int top, int bottom);
}
