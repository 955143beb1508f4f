/*
 * Item decoration that reserves the divider's space in getItemOffsets and paints the divider in
 * onDraw; both skip the row isLast reports. Any orientation value other than
 * LinearLayoutManager.VERTICAL is handled as horizontal. One Paint, set to fill with the given
 * color, is built once and reused for every rectangle.
 */
package com.belrilor.lib.recyclerview.decoration;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * A line of size pixels in color after every row but the last. In a vertical list it runs from
 * marginStart to marginEnd pixels inside the list's sides; in a horizontal list it is a vertical
 * line with those margins from the top and bottom.
 */
public class DividerItemDecoration extends RecyclerView.ItemDecoration {
    private final int orientation;
    private final int marginStart;
    private final int marginEnd;
    private final int size;
    private final Paint paint = new Paint();

    public DividerItemDecoration(Context context, int orientation, int marginStart, int marginEnd, int size, int color) {
        this.orientation = orientation;
        this.marginStart = marginStart;
        this.marginEnd = marginEnd;
        this.size = size;
        paint.setColor(color);
        paint.setStyle(Paint.Style.FILL);
    }

    private boolean isLast(View view, RecyclerView parent) {
        RecyclerView.Adapter adapter = parent.getAdapter();
        // With no adapter every row counts as last, so nothing is offset or drawn.
        return adapter == null || parent.getChildAdapterPosition(view) == adapter.getItemCount() - 1;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (isLast(view, parent)) {
            return;
        }
        if (orientation == LinearLayoutManager.VERTICAL) {
            // The divider gets its own gap below the row, so onDraw paints into space that no row
            // covers.
            outRect.bottom = size;
        } else {
            outRect.right = size;
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        // onDraw runs before the rows are drawn, so a divider sits beneath any row that overlaps
        // it.
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (isLast(child, parent)) {
                continue;
            }
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            if (orientation == LinearLayoutManager.VERTICAL) {
                // The line starts at the row's bottom plus its bottom margin, where the reserved
                // gap begins. With a list width of 1080, no padding, marginStart 32, marginEnd 16
                // and size 2, the rectangle spans 32 to 1064 across and top to top+2 down.
                int top = child.getBottom() + params.bottomMargin;
                c.drawRect(parent.getPaddingLeft() + marginStart, top,
                        parent.getWidth() - parent.getPaddingRight() - marginEnd, top + size, paint);
            } else {
                int left = child.getRight() + params.rightMargin;
                c.drawRect(left, parent.getPaddingTop() + marginStart,
                        left + size, parent.getHeight() - parent.getPaddingBottom() - marginEnd, paint);
            }
        }
    }
}
