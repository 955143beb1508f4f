/*
 * A tab-style view that draws an icon with a text label under it, and blends both toward a chosen
 * color as iconAlpha goes from 0 to 1. Attributes read in the constructor set the icon, the
 * colors, the size and the text. onMeasure centres the icon rectangle in the space left above the
 * text. onDraw draws the plain icon, the label twice with opposite alphas, and an offscreen layer
 * in which a colored rectangle is multiplied by the icon. iconAlpha survives instance state saving
 * inside a Bundle that wraps the superclass state.
 */
package com.belrilor.android.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Looper;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import com.belrilor.common.res.R;

public class ChangeColorIconWithTextView extends View {

    private Bitmap icon;
    private Rect iconRect;
    /**
     * The default colors here have no alpha byte, but every paint that uses these colors sets its
     * own alpha afterwards.
     */
    private int defaultIconColor = 0xffffff; // default white
    private int iconColor = defaultIconColor;
    private int iconSize;
    private Paint maskPaint;
    private Canvas targetCanvas;
    private Bitmap targetBitmap;


    private Paint textPaint;
    private int defaultTextColor = 0x666666;
    private int textColor = defaultTextColor;
    /**
     * 11sp converted to pixels. Field initializers run after the superclass constructor, so
     * getResources is already usable here.
     */
    private int textSize = (int) TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_SP, 11,
            getResources().getDisplayMetrics());

    // 0.0f --> 1.0f
    private float iconAlpha = 0.0f;
    /**
     * Must stay non-null, because the constructor measures it. A text attribute that resolves to
     * null would throw there.
     */
    private String text = "";
    private Rect textBounds = new Rect();

    public ChangeColorIconWithTextView(Context context) {
        this(context, null);
    }

    public ChangeColorIconWithTextView(Context context, AttributeSet attrs) {
        super(context, attrs);

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ChangeColorIconView);
        int indexCount = a.getIndexCount();

        for (int i = 0; i < indexCount; ++i) {
            // Only attributes actually set are visited. The case labels are positions in the
            // styleable array.
            int attr = a.getIndex(i);
            switch (attr) {
                case 0: // icon
                    // The icon attribute must be a bitmap drawable; any other drawable type fails
                    // this cast.
                    BitmapDrawable drawable = (BitmapDrawable) a.getDrawable(attr);
                    icon = drawable.getBitmap();
                    break;

                case 1: // icon color
                    iconColor = a.getColor(attr, defaultIconColor);
                    break;

                case 2: // icon size
                    // 50 px when the attribute has no dimension value.
                    iconSize = (int) a.getDimension(attr, TypedValue.applyDimension(
                            TypedValue.COMPLEX_UNIT_PX, 50,
                            getResources().getDisplayMetrics()));
                    break;
                case 3: // text
                    text = a.getString(attr);
                    break;

                case 4: // text color
                    textColor = a.getColor(attr, defaultTextColor);
                    break;

                case 5: // text size
                    textSize = (int) a.getDimension(attr, textSize);
                    break;

                default:
                    break;
            }
        }

        a.recycle();

        textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setTextSize(textSize);
        textPaint.setColor(textColor);
        // textBounds is measured once, with the initial text and size. onMeasure and both text
        // draws depend on it.
        textPaint.getTextBounds(text, 0, text.length(), textBounds);
    }

    private void invalidateView() {
        // invalidate must run on the UI thread; postInvalidate lets any other thread schedule the
        // redraw.
        if (Looper.getMainLooper() == Looper.myLooper()) {
            invalidate();
        } else {
            postInvalidate();
        }
    }

    /**
     * Draws the label in the default color, fading out as alpha rises. It is centred under the
     * icon rectangle, with its baseline one text height below the rectangle.
     */
    private void drawDefaultText(Canvas canvas, int alpha) {

        textPaint.setTextSize(textSize);
        textPaint.setColor(defaultTextColor);
        textPaint.setAlpha(255 - alpha);
        canvas.drawText(text, iconRect.left + iconRect.width() / 2 - textBounds.width() / 2,
                iconRect.bottom + textBounds.height(), textPaint);
    }

    /**
     * Same position as the default label, in the chosen color and at the complementary alpha.
     */
    private void drawSelectedText(Canvas canvas, int alpha) {
        textPaint.setTextSize(textSize);
        textPaint.setColor(textColor);
        textPaint.setAlpha(alpha);
        canvas.drawText(text, iconRect.left + iconRect.width() / 2 - textBounds.width() / 2,
                iconRect.bottom + textBounds.height(), textPaint);
    }

    /**
     * Builds a new view-sized offscreen bitmap on every draw. A rectangle of iconColor at the
     * given alpha covers the icon area, and the icon is then drawn over it with MULTIPLY. MULTIPLY
     * multiplies the alpha and color channels, so the rectangle keeps color only where the icon is
     * opaque.
     */
    private void setupTargetBitmap(int alpha) {
        targetBitmap = Bitmap.createBitmap(getMeasuredWidth(), getMeasuredHeight(), Bitmap.Config.ARGB_8888);
        targetCanvas = new Canvas(targetBitmap);

        maskPaint = new Paint();
        maskPaint.setColor(iconColor);
        maskPaint.setAntiAlias(true);
        maskPaint.setDither(true);
        maskPaint.setAlpha(alpha);

        // draw mask
        targetCanvas.drawRect(iconRect, maskPaint);

        maskPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.MULTIPLY));
        // Full alpha, so that only the rectangle's alpha and the icon's own alpha shape the
        // result.
        maskPaint.setAlpha(255);
        targetCanvas.drawBitmap(icon, null, iconRect, maskPaint);
    }

    @Override
    protected void onDraw(Canvas canvas) {

        // Example: iconAlpha 0.5 gives ceil(127.5) = 128 for the selected text and the mask, and
        // 127 for the default text.
        int alpha = (int) Math.ceil((255 * iconAlpha));
        // Without an icon nothing is drawn, not even the text.
        if (icon == null) {
            return;
        }
        // draw native icon
        canvas.drawBitmap(icon, null, iconRect, null);

        // setup mask bitmap
        setupTargetBitmap(alpha);
        // Both labels are drawn on every draw; their alphas add to 255, so one fades out as the
        // other fades in.
        drawDefaultText(canvas, alpha);

        drawSelectedText(canvas, alpha);
        // The tinted layer is drawn last, over the plain icon.
        canvas.drawBitmap(targetBitmap, 0, 0, null);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // alignCenter

        int iconWidth = getMeasuredWidth() - getPaddingLeft() - getPaddingRight();
        // The icon fills the padded width and leaves room for the text below. Example: measured
        // 100x120, padding 10 on every side and text height 20 give an 80x80 rectangle at left 10,
        // top 50 - 40 = 10, with the text baseline at 110.
        int iconHeight = getMeasuredHeight() - getPaddingTop() - getPaddingBottom() - textBounds.height();
        int left = getMeasuredWidth() / 2 - iconWidth / 2;
        int top = (getMeasuredHeight() - textBounds.height()) / 2 - iconHeight / 2;
        iconRect = new Rect(left, top, left + iconWidth, top + iconHeight);

    }

    @Override
    protected void onRestoreInstanceState(Parcelable state) {
        // Only a Bundle made by onSaveInstanceState carries the alpha. Any other state goes
        // straight to the superclass.
        if (state instanceof  Bundle){
            Bundle b = (Bundle) state;
            iconAlpha = b.getFloat("state_alpha");
            Parcelable savedState = b.getParcelable("instance_state");
            super.onRestoreInstanceState(savedState);
        }
        else {
            super.onRestoreInstanceState(state);
        }
    }

    @Override
    protected Parcelable onSaveInstanceState() {
        Bundle bundle = new Bundle();
        Parcelable parcelable = super.onSaveInstanceState();
        // These keys must match the ones read in onRestoreInstanceState.
        bundle.putParcelable("instance_state", parcelable);
        bundle.putFloat("state_alpha", iconAlpha);
        return bundle;
    }

    public void setIcon(int resId) {
        this.icon = BitmapFactory.decodeResource(getResources(), resId);
        // Before the first measure there is no rectangle, so no redraw is requested yet.
        if (iconRect != null) {
            invalidateView();
        }
    }

    public void setIcon(Bitmap icon) {
        this.icon = icon;
        if (iconRect != null) {
            invalidateView();
        }
    }

    /**
     * Redraws at once, from any thread. Values from 0 to 1 map to alphas from 0 to 255.
     */
    public void setIconAlpha(float alpha) {
        this.iconAlpha = alpha;
        invalidateView();
    }

    /**
     * No redraw is requested here; the new color appears at the next draw.
     */
    public void setIconColor(int color) {
        this.iconColor = color;
    }

    /**
     * No redraw is requested here; drawSelectedText applies the color at the next draw.
     */
    public void setTextColor(int color) {
        this.textColor = color;
    }
}
