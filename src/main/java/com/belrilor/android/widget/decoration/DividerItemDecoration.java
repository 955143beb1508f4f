/*
 * Draws fixed-thickness separators between the items of a RecyclerView laid out linearly, in
 * either orientation. getItemOffsets reserves dividerSize pixels after every item, and also before
 * the item at adapter position 0. onDraw then paints a strip of that size after each visible
 * child, taking the vertical or horizontal path from the orientation fixed at construction. A
 * strip uses the theme's listDivider drawable when there is one; the four-argument constructor
 * also draws a solid colored rectangle over it.
 */
package com.belrilor.android.widget.decoration;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * 线性的分割线构建类
 *
 */

public class DividerItemDecoration extends RecyclerView.ItemDecoration {

    private static final int[] ATTRS = new int[]{android.R.attr.listDivider};//通过获取系统属性中的listDivider来获取Drawable对象
    private Drawable divider;
    private Paint paint;
    /**
     * Thickness of both the reserved offset and the painted strip; the drawable's intrinsic size
     * is ignored.
     */
    private int dividerSize = 2;//默认是2px

    //布局排列方向
    private int orientation;

    /**
     * @param orientation 如果是水平排列{@link LinearLayoutManager#HORIZONTAL}，如果是垂直排列{@link LinearLayoutManager#VERTICAL}
     */
    public DividerItemDecoration(Context context, int orientation) {
        // Only the two LinearLayoutManager constants pass, which lets onDraw treat every
        // non-vertical value as horizontal.
        if (orientation != LinearLayoutManager.VERTICAL&&orientation != LinearLayoutManager.HORIZONTAL) {
            throw new IllegalArgumentException("请输入正确的参数！");
        }
        this.orientation = orientation;
        final TypedArray ta = context.obtainStyledAttributes(ATTRS);
        // Index 0 matches the single attribute in ATTRS; the result is null when the theme has no
        // listDivider, which both draw methods check before use.
        divider = ta.getDrawable(0);
        // The TypedArray is pooled and must be released once the drawable has been read.
        ta.recycle();
    }

    /**
     * @param dividerSize 分割线尺寸
     * @param dividerColor 分割线颜色
     */
    public DividerItemDecoration(Context context, int orientation, int dividerSize,int dividerColor) {
        // Runs the orientation check and theme lookup first, so the theme drawable is still drawn
        // beneath the colored rectangle.
        this(context,orientation);
        this.dividerSize = dividerSize;

        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(dividerColor);
        paint.setStyle(Paint.Style.FILL);
    }

    /**
     * Example: a child with bottom 100, bottom margin 4 and dividerSize 2 gets a strip from y 104
     * to 106, spanning the parent's width inside its padding.
     */
    private void drawVertical(Canvas c, RecyclerView parent) {
        final int left = parent.getPaddingLeft();
        final int right = parent.getMeasuredWidth() - parent.getPaddingRight();

        final int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            final View child = parent.getChildAt(i);
            final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            final int top = child.getBottom() + params.bottomMargin;
            final int bottom = top + dividerSize;
            if (divider!= null) {
                divider.setBounds(left, top, right, bottom);
                divider.draw(c);
            }
            if (paint != null){
                c.drawRect(left,top,right,bottom,paint);
            }
        }
    }

    /**
     * Draws a strip starting at each child's right edge plus its right margin, spanning the parent's
     * height inside its padding.
     */
    private void drawHorizontal(Canvas c, RecyclerView parent) {
        final int top = parent.getPaddingTop();
        final int bottom = parent.getMeasuredHeight() - parent.getPaddingBottom();

        final int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            final View child = parent.getChildAt(i);
            final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            // Example: right edge 300, right margin 8 and dividerSize 2 give a strip from x 308 to
            // 310.
            final int left = child.getRight() + params.rightMargin;
            final int right = left + dividerSize;
            if (divider != null) {
                divider.setBounds(left, top, right, bottom);
                divider.draw(c);
            }
            if (paint != null){
                c.drawRect(left,top,right,bottom,paint);
            }
        }
    }

    //指定每个item的偏移值
    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        // When getChildAdapterPosition returns 0 for the view, the item gets space above and below; every other item
        // gets space only below. Offsets go to top and bottom, or to left and right for a horizontal list.
        if (parent.getChildAdapterPosition(view) == 0) { // 第一个item门顶部加一个尺寸的偏移
            outRect.set(0, dividerSize, 0, dividerSize);
        } else {
            outRect.set(0, 0, 0, dividerSize);
        }
        if (orientation == LinearLayoutManager.HORIZONTAL) {
            // Moves the vertical values onto the horizontal axis: with dividerSize 2, the first
            // item's (0, 2, 0, 2) becomes (2, 0, 2, 0) and a later item's (0, 0, 0, 2) becomes (0,
            // 0, 2, 0).
            outRect.set(outRect.top, 0, outRect.bottom, 0);
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDraw(c, parent, state);
        // Runs before the children are drawn, so the strips lie under the item views and show only
        // in the offset gaps.
        if (orientation == LinearLayoutManager.VERTICAL) {
            drawVertical(c, parent);
        } else {
            drawHorizontal(c, parent);
        }
    }
}
