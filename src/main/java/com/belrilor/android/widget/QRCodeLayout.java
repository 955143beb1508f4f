/*
 * Draws a white card behind the layout's children, inset by the padding, with a half-circle notch
 * cut out of each side edge and a dashed line joining the notches. initView prepares the two
 * paints once. onLayout copies the current padding into fields that onDraw reads, so the card
 * follows the padding only after a layout pass. onMeasure gives the layout a fixed,
 * resource-defined content size plus padding on any axis the parent bounds with AT_MOST.
 */
package com.belrilor.android.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.os.Build;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import com.iveryone.app.android.R;

public class QRCodeLayout extends RelativeLayout {

    /**
     * Padding copies refreshed in onLayout; they stay 0 until the first layout pass.
     */
    private int paddingLeft;
    private int paddingRight;
    private int paddingTop;
    private int paddingBottom;
    /**
     * Radius of each side notch. Each circle's centre sits on a padded edge, so only half of it
     * falls inside the card.
     */
    private int circleRadius = getContext().getResources().getDimensionPixelOffset(R.dimen.xj);
    private int backgroundColor = Color.parseColor("#FFFFFF");
    private Paint fillPaint;
    private Paint strokePaint;
    /**
     * Vertical distance from the top padding to the centres of both notches.
     */
    private int circleInset = getContext().getResources().getDimensionPixelOffset(R.dimen.apc);
    private Rect rect;
    private float dashOn = getContext().getResources().getDimensionPixelSize(R.dimen.mm);
    private float dashOff = getContext().getResources().getDimensionPixelSize(R.dimen.ajx);
    /**
     * Horizontal inset of the dashed line at both ends. The left end is measured from the view
     * edge, not from the left padding.
     */
    private int lineInset = getContext().getResources().getDimensionPixelSize(R.dimen.aei);
    private int extra = 0;
    /**
     * Both ends start at circleInset, so the dashed line runs level through the notch centres.
     */
    private int lineStartY = circleInset;
    private int lineEndY = circleInset;
    /**
     * Content width used under AT_MOST: the screen width minus a fixed resource margin, whatever
     * size the parent offers.
     */
    private int contentWidth = getContext().getResources().getDisplayMetrics().widthPixels - getContext().getResources().getDimensionPixelSize(R.dimen.jn);
    private int contentHeight = getContext().getResources().getDimensionPixelSize(R.dimen.axn);

    public QRCodeLayout(Context context) {
        this(context, null);
    }

    public QRCodeLayout(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public QRCodeLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs);
    }

    /**
     * Usable only from API 21, where the four-argument superclass constructor exists.
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public QRCodeLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context, attrs);
    }

    private void initView(Context context, AttributeSet attrs) {
        // ViewGroups skip onDraw by default. Clearing this flag lets the card be painted before,
        // and therefore behind, the children.
        setWillNotDraw(false);
        if (!isInEditMode()) {
            setLayerType(View.LAYER_TYPE_HARDWARE, null);
        }
        rect = new Rect();
        fillPaint = new Paint();
        fillPaint.setAntiAlias(true);
        fillPaint.setDither(true);
        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setColor(backgroundColor);

        strokePaint = new Paint();
        strokePaint.setAntiAlias(true);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setColor(Color.parseColor("#4D979797"));
        strokePaint.setStrokeWidth(getContext().getResources().getDimensionPixelSize(R.dimen.wy));
        // Dashes alternate dashOn pixels drawn with dashOff pixels skipped, starting at phase 0.
        strokePaint.setPathEffect(new DashPathEffect(new float[]{dashOn, dashOff}, 0));
    }

    @SuppressLint("WrongConstant")
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawColor(Color.TRANSPARENT);
        // Draws into an offscreen layer clipped to the padded area. The DST_OUT circles below then
        // erase only this layer's white and leave see-through holes, rather than erasing whatever
        // lies beneath the view.
        canvas.saveLayerAlpha(paddingLeft, paddingTop, getMeasuredWidth() - paddingRight, getMeasuredHeight() - paddingBottom, 0xFF, Canvas.ALL_SAVE_FLAG);
        canvas.drawColor(Color.WHITE);
        // Punch half-circle notches out of both side edges
        fillPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));
        // Only the inner half of each circle lies inside the layer, and that half becomes the
        // notch.
        canvas.drawCircle(paddingLeft, paddingTop + circleInset, circleRadius, fillPaint);
        canvas.drawCircle(getMeasuredWidth() - paddingRight, paddingTop + circleInset, circleRadius, fillPaint);
        // strokePaint has no transfer mode set, so the dashed line is drawn normally over the
        // white.
        canvas.drawLine(lineInset, paddingTop + lineStartY, getMeasuredWidth() - lineInset - paddingRight, paddingTop + lineEndY, strokePaint);
        canvas.save();
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        // Cached for onDraw, which uses these values to place the layer, the notches and the line.
        paddingLeft = getPaddingLeft();
        paddingRight = getPaddingRight();
        paddingTop = getPaddingTop();
        paddingBottom = getPaddingBottom();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int childCount = getChildCount();
        // Measures the children a second time with the raw parent specs, after super.onMeasure has
        // already measured them.
        measureChildren(widthMeasureSpec, heightMeasureSpec);
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        // With no children the layout collapses to zero size.
        if (childCount == 0) {
            setMeasuredDimension(0, 0);
        } else if (widthMode == MeasureSpec.AT_MOST && heightMode == MeasureSpec.AT_MOST) {
            // Under AT_MOST the fixed content size plus padding replaces the offered size. For
            // example, AT_MOST width with EXACTLY 300 height gives contentWidth plus horizontal
            // padding by 300. If neither axis is AT_MOST, the dimensions set by super.onMeasure
            // stand.
            setMeasuredDimension(contentWidth + getPaddingLeft() + getPaddingRight(), contentHeight + getPaddingTop() + getPaddingBottom());
        } else if (widthMode == MeasureSpec.AT_MOST) {
            setMeasuredDimension(contentWidth + getPaddingLeft() + getPaddingRight(), heightSize);
        } else if (heightMode == MeasureSpec.AT_MOST) {
            setMeasuredDimension(widthSize, contentHeight + getPaddingTop() + getPaddingBottom());
        }
    }
}
