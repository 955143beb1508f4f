/*
 * An image view that can set its height from its width and a ratio, and darkens its drawable while
 * pressed. The ratio comes from the first styled attribute at construction or from setRatio, and
 * onMeasure turns it into an exact height. onTouchEvent adds a multiply filter on down, clears it
 * on up or cancel, and passes every event on to the superclass.
 */
package com.belrilor.android.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import com.belrilor.common.res.R;

public class AutoRectImageView extends ImageView {

    /**
     * Width divided by height. Zero leaves the parent's height spec as it is.
     */
    private float ratio = 0;

    public AutoRectImageView(Context context) {
        this(context, null);
    }

    public AutoRectImageView(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public AutoRectImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.AutoRectImageView);
        ratio = a.getFloat(0, 0);
        a.recycle();
    }


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int currentWidth = View.MeasureSpec.getSize(widthMeasureSpec);
        // Example: a width of 300 with ratio 1.5 gives an exact height of 200. The cast drops any
        // fraction.
        int currentHeightAbs = ratio == 0 ? heightMeasureSpec : View.MeasureSpec.makeMeasureSpec((int) (currentWidth / ratio), View.MeasureSpec.EXACTLY);
        super.onMeasure(widthMeasureSpec, currentHeightAbs);
    }


    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                Drawable drawable = getDrawable();
                if ( drawable != null) {
                    // mutate keeps the filter on this drawable's own state, not on a constant
                    // state shared with other drawables from the same resource.
                    drawable.mutate().setColorFilter(0xff888888, PorterDuff.Mode.MULTIPLY);
                }
                break;
            case MotionEvent.ACTION_CANCEL: //fallthrough
            case MotionEvent.ACTION_UP:
                drawable = getDrawable();
                if (drawable != null) {
                    drawable.mutate().clearColorFilter();
                }
                break;
        }
        return super.onTouchEvent(event);
    }

    /**
     * Takes effect at the next measure pass, because no layout is requested here.
     */
    public void setRatio(float r) {
        ratio = r;
    }
}
