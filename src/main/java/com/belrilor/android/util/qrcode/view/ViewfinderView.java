/*
 * Draws the scan overlay. Each onDraw works out the frame from the current view size, dims
 * everything outside it, marks its corners and draws a moving line. It then schedules a redraw of
 * only the frame area, so the line keeps moving.
 */
package com.belrilor.android.util.qrcode.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

/**
 * 扫码取景框：框外半透明遮罩、四角标记和上下移动的扫描线。The frame is a centred square of 3/5 of
 * the shorter side.
 */
public final class ViewfinderView extends View {

    private static final long ANIMATION_DELAY = 20L;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Rect frame = new Rect();
    /**
     * Y position of the scan line; -1 means not yet placed, which the reset check in onDraw
     * catches.
     */
    private int laserTop = -1;

    public ViewfinderView(Context context) {
        this(context, null);
    }

    public ViewfinderView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Redraws the frame, e.g. when scanning (re)starts.
     */
    public void drawViewfinder() {
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int width = getWidth();
        int height = getHeight();
        // A 1080 x 1920 view gives side 648, left 216 and top 636.
        int side = Math.min(width, height) * 3 / 5;
        if (side <= 0) {
            return;
        }
        int left = (width - side) / 2;
        int top = (height - side) / 2;
        frame.set(left, top, left + side, top + side);

        paint.setColor(0x60000000);
        // Four strips (above, left, right, below) cover the area outside the frame without drawing
        // over it.
        canvas.drawRect(0, 0, width, frame.top, paint);
        canvas.drawRect(0, frame.top, frame.left, frame.bottom, paint);
        canvas.drawRect(frame.right, frame.top, width, frame.bottom, paint);
        canvas.drawRect(0, frame.bottom, width, height, paint);

        paint.setColor(Color.GREEN);
        // For side 648 the corner marks are 64 px long and 8 px thick (648 / 80 = 8, at least 4).
        int corner = side / 10;
        int thick = Math.max(4, side / 80);
        canvas.drawRect(frame.left, frame.top, frame.left + corner, frame.top + thick, paint);
        canvas.drawRect(frame.left, frame.top, frame.left + thick, frame.top + corner, paint);
        canvas.drawRect(frame.right - corner, frame.top, frame.right, frame.top + thick, paint);
        canvas.drawRect(frame.right - thick, frame.top, frame.right, frame.top + corner, paint);
        canvas.drawRect(frame.left, frame.bottom - thick, frame.left + corner, frame.bottom, paint);
        canvas.drawRect(frame.left, frame.bottom - corner, frame.left + thick, frame.bottom, paint);
        canvas.drawRect(frame.right - corner, frame.bottom - thick, frame.right, frame.bottom, paint);
        canvas.drawRect(frame.right - thick, frame.bottom - corner, frame.right, frame.bottom, paint);

        // Sends the line back to the top once it reaches the bottom edge, or when it lies outside
        // a frame that moved after a resize.
        if (laserTop < frame.top || laserTop >= frame.bottom - thick) {
            laserTop = frame.top;
        }
        canvas.drawRect(frame.left + thick, laserTop, frame.right - thick, laserTop + thick / 2 + 1, paint);
        // Steps at least 1 px per frame; side 648 gives 6 px every 20 ms.
        laserTop += Math.max(1, side / 100);
        // Redraws only the frame rectangle, which keeps the animation going for as long as the
        // view draws.
        postInvalidateDelayed(ANIMATION_DELAY, frame.left, frame.top, frame.right, frame.bottom);
    }
}
