/*
 * Item decoration driven by a DecorationDrawCallback whose isSameGroup marks each group's first
 * row. getItemOffsets opens the header band above that row, and onDraw has the callback paint
 * every visible band. When sticky, onDrawOver repaints the current group's header at the top. Rows
 * without an adapter position, such as rows being removed, are skipped.
 */
package com.belrilor.lib.recyclerview.decoration;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Leaves a band of headerHeight pixels above the first row of every group and lets the callback
 * draw the group header there. When sticky, the header of the topmost visible row's group is also
 * drawn pinned at the top of the list.
 */
public class SpacingItemDecoration extends RecyclerView.ItemDecoration {
    private final int headerHeight;
    private final boolean sticky;
    private final DecorationDrawCallback callback;

    public SpacingItemDecoration(Context context, int headerHeight, DecorationDrawCallback callback) {
        this(context, headerHeight, false, callback);
    }

    public SpacingItemDecoration(Context context, int headerHeight, boolean sticky, DecorationDrawCallback callback) {
        this.headerHeight = headerHeight;
        this.sticky = sticky;
        this.callback = callback;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // Only a group's first row gets the band, so rows inside a group stay flush.
        if (position != RecyclerView.NO_POSITION && !callback.isSameGroup(position)) {
            outRect.top = headerHeight;
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (position == RecyclerView.NO_POSITION || callback.isSameGroup(position)) {
                continue;
            }
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            // The band ends at the row's top minus its top margin: a row top of 300, top margin 0
            // and headerHeight 80 give a band from 220 to 300.
            int bottom = child.getTop() - params.topMargin;
            callback.onDrawDecoration(c, parent, position, params, headerHeight, left, right, bottom - headerHeight, bottom);
        }
    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        // onDrawOver paints after the rows, so the pinned header covers whatever has scrolled
        // beneath it.
        if (!sticky || parent.getChildCount() == 0) {
            return;
        }
        View first = parent.getChildAt(0);
        int position = parent.getChildAdapterPosition(first);
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        // The group's first row: walk back while rows continue the group.
        int groupStart = position;
        // If isSameGroup is true for 7 and 6 but false for 5, a first visible row 7 draws the
        // header of group start 5; the loop stops at 0 whatever isSameGroup says there.
        while (groupStart > 0 && callback.isSameGroup(groupStart)) {
            groupStart--;
        }
        int top = parent.getPaddingTop();
        // The params passed are those of the first visible row, which need not be the group start.
        callback.onDrawDecoration(c, parent, groupStart, (RecyclerView.LayoutParams) first.getLayoutParams(),
                headerHeight, parent.getPaddingLeft(), parent.getWidth() - parent.getPaddingRight(), top, top + headerHeight);
    }
}
