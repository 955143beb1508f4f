/*
 * Draws a stroked circle filling the view's height with a single text string inside it, taken from
 * the first styled attribute or from setHanzi. Text size is 8% of the screen width, so it does not
 * follow the view's own size.
 */
package com.belrilor.android.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import com.iveryone.app.android.R;
import com.belrilor.android.util.DensityUtil;

public class HanziWithCircle extends View {
    private String hanzi;
    private Paint paint;
    private Context context;

    public HanziWithCircle(Context context) {
        this(context, null);
        initPaint();
    }

    public HanziWithCircle(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;

        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.HanziWithCircle);
        hanzi = array.getString(0);
        array.recycle();
        initPaint();
    }

    private void initPaint() {
        paint = new Paint();
        paint.setColor(context.getResources().getColor(R.color.kj));
        paint.setStrokeWidth(1);
        paint.setTextSize(getTextSize());
        paint.setAntiAlias(true);
    }

    private float getTextSize() {
        // For a 1080 px wide screen this gives 86.4 px text.
        return DensityUtil.getInstance().getScreenWidth(context) * 0.08f;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        paint.setStyle(Paint.Style.STROKE);
        // The centre is the view centre and the radius is half the height, so a wider view leaves
        // space at the sides and a taller one clips the circle at left and right.
        canvas.drawCircle(getWidth() / 2, getHeight() / 2, getHeight() / 2, paint);
        paint.setStyle(Paint.Style.FILL);
        if (TextUtils.isEmpty(hanzi))
            hanzi = "";
        // Integer division: for a 100 px high view the text starts at x 25 with its baseline at y
        // 75. A string from setHanzi shows only on the next draw.
        canvas.drawText(hanzi, getHeight() / 2 / 2, getHeight() * 3 / 4, paint);
    }

    public void setHanzi(String hanzi) {
        this.hanzi = hanzi;
    }
}
