/*
 * Draws two yellow round-capped segments on one horizontal line, placed by fractions of the screen
 * size rather than this view's size.
 */
package com.belrilor.android.widget.minimumredpacketview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.belrilor.android.util.DensityUtil;

public class WingBarView extends View {
    private Paint linePaint;
    private Context context;

    public WingBarView(Context context) {
        this(context, null);
    }

    public WingBarView(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public WingBarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initPaint(context);
    }

    //初始化画笔
    private void initPaint(Context context) {
        linePaint = new Paint();
        // Round caps reach half the 10-pixel width past each endpoint, so the first segment
        // starting at x = 5 has its left cap touch x = 0.
        linePaint.setStrokeWidth(10);
        linePaint.setStrokeCap(Paint.Cap.ROUND);
        linePaint.setColor(Color.YELLOW);
    }


    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        DensityUtil densityUtil = DensityUtil.getInstance();
        // For a 1080×1920 screen the line sits at y ≈ 35.9, the first segment spans x = 5 to ≈
        // 112.4, and the second spans ≈ 152.6 to ≈ 262.4.
        float rawx = 5;
        float rawy = (float) (densityUtil.getScreenHeight(context) * 0.0187);
        float rawblackx = (float) (densityUtil.getScreenWidth(context) * 0.1041);
        float rawblacky = (float) (densityUtil.getScreenHeight(context) * 0.0187);
        float yellowx = (float) (densityUtil.getScreenWidth(context) * 0.1413);
        float yellowy = (float) (densityUtil.getScreenHeight(context) * 0.0187);
        float yellowblackx = (float) (densityUtil.getScreenWidth(context) * 0.2430);
        float yellowblacky = (float) (densityUtil.getScreenHeight(context) * 0.0187);
        canvas.drawLine(rawx, rawy, rawblackx, rawblacky, linePaint);
        canvas.drawLine(yellowx, yellowy, yellowblackx, yellowblacky, linePaint);

    }
}
