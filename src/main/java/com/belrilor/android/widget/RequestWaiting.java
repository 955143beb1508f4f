/*
 * Builds a fixed-size square RelativeLayout with a transparent background and a child view sized
 * from a radius, centred horizontally at the top. initView reads every size from resources,
 * creates the child views, attaches one of them through addDot and prepares an endless rotation
 * animation. onMeasure ignores the parent's limits and reports the resource-defined square.
 */
package com.belrilor.android.widget;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.AttrRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.RelativeLayout;

import com.iveryone.app.android.R;

public class RequestWaiting extends RelativeLayout {
    /**
     * 中心圆点半径
     */
    private int spinnerRadius;
    /**
     * Both are set to the same resource size in initView, so the view is square.
     */
    private int measuredWidth;
    private int measuredHeight;
    private int offset;

    /**
     * Outer and inner radii read from resources in initView.
     */
    private int outerRadius;

    private int innerRadius;
    private int backgroundColor;
    private View topDot;
    private View rightDot;
    private View bottomDot;
    private View leftDot;
    private View centerDot;
    private int dotRadius;
    private int arcStroke;
    private RotateAnimation spinAnimation;

    public RequestWaiting(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RequestWaiting(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs, defStyleAttr);
    }

    private void initView(Context context, AttributeSet attrs, int defStyleAttr) {
        offset = context.getResources().getDimensionPixelSize(R.dimen.uh);
        measuredWidth = measuredHeight = context.getResources().getDimensionPixelSize(R.dimen.ate);
        innerRadius = context.getResources().getDimensionPixelSize(R.dimen.b0e);
        outerRadius = context.getResources().getDimensionPixelSize(R.dimen.ax4);
        dotRadius = context.getResources().getDimensionPixelSize(R.dimen.ats);
        arcStroke = context.getResources().getDimensionPixelSize(R.dimen.apx);
        spinnerRadius = context.getResources().getDimensionPixelSize(R.dimen.ajx);
        backgroundColor = Color.TRANSPARENT;
        // Transparent background, so only the attached child draws anything.
        setBackgroundColor(backgroundColor);
        topDot = new View(context);
        rightDot = new View(context);
        bottomDot = new View(context);
        leftDot = new View(context);
        centerDot = new View(context);
        // The centre view is attached with a side of twice spinnerRadius.
        addDot(centerDot, spinnerRadius);
        // The pivot values are fractions of the parent's width and height. A value of 0.5 puts the
        // pivot at half the parent's size, measured from this view's own top-left corner.
        spinAnimation = new RotateAnimation(0, 360, Animation.RELATIVE_TO_PARENT, 0.5f, Animation.RELATIVE_TO_PARENT, 0.5f);
        // One full turn every 5000 ms at constant speed, repeated forever and restarting from 0
        // degrees on each cycle.
        spinAnimation.setDuration(5000);
        spinAnimation.setFillAfter(true);
        spinAnimation.setRepeatCount(Animation.INFINITE);
        spinAnimation.setRepeatMode(Animation.RESTART);
        spinAnimation.setInterpolator(new LinearInterpolator());
    }

    /**
     * Gives the view a square size of twice the radius, centres it horizontally under
     * RelativeLayout rules with no vertical rule, and attaches it. Every call uses the same
     * background drawable.
     */
    private void addDot(View view, int redius) {
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(redius * 2, redius * 2);
        lp.addRule(RelativeLayout.CENTER_HORIZONTAL);
        view.setLayoutParams(lp);
        view.setBackgroundResource(R.drawable.cs);
        addView(view);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // super receives EXACTLY specs for the fixed square, so RelativeLayout lays out the
        // children against that size.
        super.onMeasure(MeasureSpec.makeMeasureSpec(measuredWidth, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(measuredHeight, MeasureSpec.EXACTLY));
        // Measures each child again with the specs the parent passed in. A child with exact layout
        // params keeps its size of twice its radius either way.
        measureChildren(widthMeasureSpec, heightMeasureSpec);
        // The children are placed within the fixed square, and the view keeps that size under
        // every parent spec.
        setMeasuredDimension(measuredWidth, measuredHeight);
    }
}
