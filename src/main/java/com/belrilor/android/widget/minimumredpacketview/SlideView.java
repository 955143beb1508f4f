/*
 * Lets the user drag a dot horizontally and snaps it to one of five evenly spaced stops, reporting
 * the stop index to a SelectMoney listener. A ViewDragHelper owns the drag: touches reach it
 * through onInterceptTouchEvent and onTouchEvent, it moves only the dot, and each position change
 * pulls the wing bar along at a fixed offset to the dot's left. On release, the dot's centre picks
 * the stop and the helper settles the dot there. computeScroll then advances that settle frame by
 * frame.
 */
package com.belrilor.android.widget.minimumredpacketview;

import android.content.Context;
import android.graphics.Rect;
import android.support.v4.widget.ViewDragHelper;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.iveryone.app.android.R;
import com.belrilor.android.util.DensityUtil;

public class SlideView extends FrameLayout {
    private ViewDragHelper dragHelper;
    private Context context;
    private ImageView yellowDot;
    private WingBarView wingBar;
    private int selectedIndex = 0;//默认的为第一个选项；
    public SelectMoney moneyListener;
    private Rect hitRect;

    public interface SelectMoney {
        void onMoneySelected(int a);
    }

    public SlideView(Context context) {
        this(context, null);
    }

    public SlideView(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public SlideView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        dragHelper = ViewDragHelper.create(this, new ViewDragHelper.Callback() {
            @Override
            public void onViewReleased(View capturedChild, float xvel, float yvel) {
                super.onViewReleased(capturedChild, xvel, yvel);
                Log.e("moriarty", "stop drag");
                int finalLeft = 0;
                // Stops sit at 0, 1/4, 1/2, 3/4 and the full width. For width 800 and dot 40
                // released at left 250, the centre 270 lies between W/8 = 100 and 3W/8 = 300,
                // giving index 1 and finalLeft = 200 − 20 = 180.
                if (capturedChild.getLeft() + capturedChild.getWidth() / 2 < getWidth() / 8) {
                    finalLeft = 0;
                    selectedIndex = 0;
                } else if ((capturedChild.getLeft() + capturedChild.getWidth() / 2 < getWidth() / 4 && capturedChild.getLeft() + capturedChild.getWidth() / 2 > getWidth() / 8) || (capturedChild.getLeft() + capturedChild.getWidth() / 2 >= getWidth() / 4 && capturedChild.getLeft() + capturedChild.getWidth() / 2 < getWidth() * 3 / 8)) {
                    finalLeft = getWidth() / 4 - capturedChild.getWidth() / 2;
                    selectedIndex = 1;
                } else if ((capturedChild.getLeft() + capturedChild.getWidth() / 2 > getWidth() * 3 / 8 && capturedChild.getLeft() + capturedChild.getWidth() / 2 < getWidth() / 2) || (capturedChild.getLeft() + capturedChild.getWidth() / 2 >= getWidth() / 2 && capturedChild.getLeft() + capturedChild.getWidth() / 2 < getWidth() * 5 / 8)) {
                    finalLeft = getWidth() / 2 - capturedChild.getWidth() / 2;
                    selectedIndex = 2;
                } else if ((capturedChild.getLeft() + capturedChild.getWidth() / 2 > getWidth() * 5 / 8 && capturedChild.getLeft() + capturedChild.getWidth() / 2 < getWidth() * 3 / 4) || (capturedChild.getLeft() + capturedChild.getWidth() / 2 >= getWidth() * 3 / 4 && capturedChild.getLeft() + capturedChild.getWidth() / 2 < getWidth() * 7 / 8)) {
                    finalLeft = getWidth() * 3 / 4 - capturedChild.getWidth() / 2;
                    selectedIndex = 3;
                } else {
                    finalLeft = getWidth() - capturedChild.getWidth();
                    selectedIndex = 4;
                }
                // The listener is told before settling starts, on every release, even when the
                // stop is unchanged.
                if (moneyListener != null) {
                    moneyListener.onMoneySelected(selectedIndex);
                }
                // The dot stays level with the bar's top; invalidate leads to computeScroll, which
                // keeps invalidating while continueSettling reports progress.
                dragHelper.settleCapturedViewAt(finalLeft, wingBar.getTop());
                invalidate();
            }

            @Override
            public void onViewPositionChanged(View changedView, int left, int top, int dx, int dy) {
                super.onViewPositionChanged(changedView, left, top, dx, dy);
                DensityUtil densityUtil = DensityUtil.getInstance();
                // Keeps the bar 0.092 of screen width left of the dot, e.g. 99 pixels on a
                // 1080-pixel screen.
                wingBar.setLeft((int) (left - densityUtil.getScreenWidth(context) * 0.092));
            }

            @Override
            public boolean tryCaptureView(View child, int pointerId) {
                return child == yellowDot;
            }

            @Override
            public int getViewHorizontalDragRange(View child) {
                // A positive range lets ViewDragHelper begin horizontal drags on the dot.
                return 1;
            }

            @Override
            public int clampViewPositionHorizontal(View child, int left, int dx) {
                // Left padding bounds both ends: with width 800, dot 40 and no padding, left is
                // held within 0–760.
                final int leftBound = getPaddingLeft();
                final int rightBound = getWidth() - child.getWidth() - leftBound;

                final int newLeft = Math.min(Math.max(left, leftBound), rightBound);
                return newLeft;
            }

            @Override
            public void onEdgeDragStarted(int edgeFlags, int pointerId) {
                // Edge drags from the left or right border capture the dot even when the touch did
                // not start on it.
                dragHelper.captureChildView(yellowDot, pointerId);
            }

            @Override
            public void onViewCaptured(View capturedChild, int activePointerId) {
                super.onViewCaptured(capturedChild, activePointerId);
                Log.e("moriarty", "start\u00a0drag");
                wingBar.setVisibility(VISIBLE);
                yellowDot.setTop(wingBar.getTop());
            }
        });
        //检测左右两侧的边缘拖动
        dragHelper.setEdgeTrackingEnabled(ViewDragHelper.EDGE_LEFT | ViewDragHelper.EDGE_RIGHT);
    }

    /**
     * Compares the touch point, in this view's coordinates, with the child's bounds in the same
     * coordinates; hitRect is allocated once and reused for later events.
     */
    private boolean hitsSpecificCircle(MotionEvent event) {
        View specificcircle = getSpecificCircle();
        if (specificcircle == null) {
            return false;
        }
        if (hitRect == null) {
            hitRect = new Rect();
        }
        specificcircle.getHitRect(hitRect);

        return hitRect.contains((int) event.getX(), (int) event.getY());
    }

    @Override
    public void computeScroll() {
        super.computeScroll();
        if (dragHelper.continueSettling(true)) {
            invalidate();
        }
    }


    public View getSpecificCircle() {
        if (getChildCount() == 0) {
            return null;
        }
        // Returns the second-to-last child; with one child, getChildAt(-1) returns null, which the
        // caller treats as no hit.
        return getChildAt(getChildCount() - 2);
    }


    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        wingBar = (WingBarView) findViewById(R.id.horizontal_bar);
        yellowDot = (ImageView) findViewById(R.id.little_yellow_dot);
        // The lookups must come first because capturing calls onViewCaptured, which reads both
        // views.
        dragHelper.captureChildView(yellowDot, 0);

    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        final boolean isHittingSpecificChild = hitsSpecificCircle(ev);

        // Once this returns true, the rest of the gesture goes to onTouchEvent, which hands each
        // event to the helper and returns true to keep receiving them.
        return isHittingSpecificChild || dragHelper.shouldInterceptTouchEvent(ev);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        // Runs after FrameLayout has placed the children, so the bar's offset from the dot and
        // their shared top are reapplied on every layout pass.
        super.onLayout(changed, left, top, right, bottom);
        DensityUtil densityUtil = DensityUtil.getInstance();
        wingBar.setLeft((int) (yellowDot.getLeft() - densityUtil.getScreenWidth(context) * 0.092));
        yellowDot.setTop(wingBar.getTop());
        wingBar.setVisibility(VISIBLE);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        dragHelper.processTouchEvent(event);
        return true;
    }

    public void setOnMoneySelected(SelectMoney setMoney) {
        this.moneyListener = setMoney;
    }
}
