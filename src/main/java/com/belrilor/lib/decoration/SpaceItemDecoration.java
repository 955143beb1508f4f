package com.belrilor.lib.decoration;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Space around the rows of a list or a grid of spanCount columns (0 or 1: a plain list). Every
 * item gets left, top, right and bottom pixels; the first column gets firstLeft, the last column
 * lastRight, the first row firstTop and the last row lastBottom instead, where those are not 0.
 * With reverse (a list laid out from its end) the first and last rows swap.
 */
public class SpaceItemDecoration extends RecyclerView.ItemDecoration {
    private final boolean reverse;
    private final int spanCount;
    private final int firstLeft, left, lastRight, right, top, bottom, firstTop, lastBottom;

    public SpaceItemDecoration(boolean reverse, int spanCount, int firstLeft, int left, int lastRight, int right,
                               int top, int firstTop, int lastBottom) {
        this(reverse, spanCount, firstLeft, left, lastRight, right, top, 0, firstTop, lastBottom);
    }

    public SpaceItemDecoration(boolean reverse, int spanCount, int firstLeft, int left, int lastRight, int right,
                               int top, int bottom, int firstTop, int lastBottom) {
        this.reverse = reverse;
        this.spanCount = Math.max(1, spanCount);
        this.firstLeft = firstLeft;
        this.left = left;
        this.lastRight = lastRight;
        this.right = right;
        this.top = top;
        this.bottom = bottom;
        this.firstTop = firstTop;
        this.lastBottom = lastBottom;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        int column = position % spanCount;
        boolean firstRow = position < spanCount;
        boolean lastRow = position / spanCount == (state.getItemCount() - 1) / spanCount;
        boolean topRow = reverse ? lastRow : firstRow;
        boolean bottomRow = reverse ? firstRow : lastRow;
        outRect.left = column == 0 && firstLeft != 0 ? firstLeft : left;
        outRect.right = column == spanCount - 1 && lastRight != 0 ? lastRight : right;
        outRect.top = topRow && firstTop != 0 ? firstTop : top;
        outRect.bottom = bottomRow && lastBottom != 0 ? lastBottom : bottom;
    }
}
