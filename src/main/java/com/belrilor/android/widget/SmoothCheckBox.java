/*
 * Draws an animated check box in three layers: an outer rounded square in the current colour, an
 * inner rounded square in the unchecked colour that shrinks away as the box becomes checked, and a
 * two-stroke tick on top. A click toggles the state, then starts ValueAnimators that drive
 * boxProgress, pulseScale and currentColor and invalidate on each frame. The tick appears only
 * once the ready flag is set, then grows one step per draw through invalidations re-posted every
 * 10 ms. onLayout derives the geometry from the measured size. setChecked skips animation and
 * jumps to the end state.
 */
package com.belrilor.android.widget;

import android.animation.ValueAnimator;
import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.RectF;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.Checkable;

import com.belrilor.core.res.ViewFactory;
import com.belrilor.lib.util.AppInfoUtil;

public class SmoothCheckBox extends View implements Checkable {
    private static final int DEFAULT_UNCHECKED_COLOR = Color.parseColor("#D2D2D2");//默认未选择颜色
    private static final int DEFAULT_CHECKED_COLOR = Color.parseColor("#5F6DAD");//默认已选择颜色
    /**
     * Default border colour, which also becomes baseColor.
     */
    private static final int DEFAULT_BORDER_COLOR = Color.parseColor("#D2D2D2");

    /**
     * Border colour from the attributes, kept as the colour the outer square returns to when
     * unchecked.
     */
    private int baseColor;
    /**
     * Colour of the outer square. The animations blend it between checkedColor and either
     * uncheckedColor or baseColor.
     */
    private int currentColor;
    private int checkedColor;
    private int uncheckedColor;

    private int measuredWidth;
    /**
     * Stroke width of the tick and the border left around the inner square. A value of 0 from the
     * attributes means onLayout derives it.
     */
    private int strokeWidth;
    private boolean checked;
    private int animDuration;

    private Paint boxPaint;
    private Paint checkMarkPaint;
    private Paint innerPaint;
    private Point center;
    /**
     * Tick corners on a 30-unit grid of the view: start point, bottom vertex and end point.
     */
    private Point checkPoints[];
    private Path checkPath;
    /**
     * Pixel lengths of the tick's two strokes, computed in onLayout. checkProgress runs from 0 to
     * their sum.
     */
    private float firstSegmentLength;
    private float secondSegmentLength;

    /**
     * Gates drawing of the tick. It is cleared when an animation starts, set again after
     * animDuration by scheduleReady, and set immediately by resetState.
     */
    private boolean ready;
    private OnCheckedChangeListener checkedChangeListener;
    /**
     * Scale of the outer square, pulsed 1 → 0.8 → 1 during both animations.
     */
    private float pulseScale = 1.0f;
    /**
     * Scale of the inner square: 1 fills the box inside the border (the unchecked look), 0 removes
     * it (the checked look).
     */
    private float boxProgress = 1.0f;
    /**
     * Length of the tick drawn so far, in pixels along both strokes.
     */
    private float checkProgress;

    public SmoothCheckBox(Context context) {
        this(context, null);
    }

    public SmoothCheckBox(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SmoothCheckBox(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttributes(attrs);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public SmoothCheckBox(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initAttributes(attrs);
    }

    /**
     * Returns the exact size for EXACTLY. Otherwise it returns the default size capped by the
     * offered size: AT_MOST 10 gives 10 whenever the default is larger.
     */
    private int measureSize(int measureSpec) {
        int defaultSize = AppInfoUtil.dpToPx(getContext(), 25.0f);//默认开关按钮尺寸
        int mode = MeasureSpec.getMode(measureSpec);
        int size = MeasureSpec.getSize(measureSpec);
        int result;
        switch (mode) {
            case MeasureSpec.AT_MOST:
            case MeasureSpec.UNSPECIFIED:
                result = Math.min(defaultSize, size);
                break;
            case MeasureSpec.EXACTLY:
                result = size;
                break;
            default:
                // Be wary of unknown modes
                result = 0;
        }
        return result;
    }

    /**
     * Snaps every animated value to its final state for the current flag. Checked means no inner
     * square, the checked colour and a complete tick; unchecked means a full inner square, the
     * base colour and no tick.
     */
    private void resetState() {
        ready = true;
        pulseScale = 1.0f;
        boxProgress = isChecked() ? 0.0f : 1.0f;
        currentColor = isChecked() ? checkedColor : baseColor;
        checkProgress = isChecked() ? firstSegmentLength + secondSegmentLength : 0;
    }

    private void drawInnerBox(Canvas canvas) {
        innerPaint.setColor(uncheckedColor);
        // The inner half-side is the outer half-side minus the border, scaled by boxProgress. For
        // example, width 50, strokeWidth 5 and boxProgress 1 give 20, a square spanning 5 to 45.
        // Corners use a fixed 4 px radius.
        float innerScale = center.x - strokeWidth;
        innerScale = innerScale * boxProgress;
        RectF rect = new RectF();
        rect.left = center.x - innerScale;
        rect.top = center.y - innerScale;
        rect.right = center.x + innerScale;
        rect.bottom = center.y + innerScale;
        canvas.drawRoundRect(rect, 4, 4, innerPaint);
    }

    private void initAttributes(AttributeSet attrs) {
        // Values are read by index into the styleable array: 0 duration, 1 stroke width, 2 tick
        // colour, 3 checked colour, 4 unchecked colour, 5 border colour. The given defaults apply
        // when an attribute is absent.
        TypedArray typed = getContext().obtainStyledAttributes(attrs, ViewFactory.Styleables.SmoothCheckBox);
        int checkColor = typed.getColor(2, Color.WHITE);
        animDuration = typed.getInt(0, 300);
        currentColor = typed.getColor(5, DEFAULT_BORDER_COLOR);
        checkedColor = typed.getColor(3, DEFAULT_CHECKED_COLOR);
        uncheckedColor = typed.getColor(4, DEFAULT_UNCHECKED_COLOR);
        strokeWidth = typed.getDimensionPixelSize(1, 0);
        typed.recycle();

        baseColor = currentColor;

        checkMarkPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        checkMarkPaint.setStyle(Paint.Style.STROKE);
        checkMarkPaint.setStrokeCap(Paint.Cap.ROUND);
        checkMarkPaint.setColor(checkColor);

        boxPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        boxPaint.setStyle(Paint.Style.FILL);
        boxPaint.setColor(currentColor);

        innerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        innerPaint.setStyle(Paint.Style.FILL);
        innerPaint.setColor(checkedColor);

        checkPath = new Path();

        center = new Point();
        checkPoints = new Point[3];
        checkPoints[0] = new Point();
        checkPoints[1] = new Point();
        checkPoints[2] = new Point();
        // toggle goes through setChecked, which snaps to the end state and notifies the listener.
        // The next two lines then hide and rewind the tick so it is redrawn from scratch. Placed
        // before toggle, they would be undone by resetState.
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                SmoothCheckBox.this.toggle();
                ready = false;
                checkProgress = 0.0f;

                if (isChecked()) {
                    startCheckedAnimation();
                } else {
                    startUncheckedAnimation();
                }
            }
        });
    }

    /**
     * Interpolates each ARGB channel linearly and truncates to int: radio 0 gives fromColor, 1
     * gives toColor. For example, a channel going from 0 to 255 at 0.5 gives 127.5, stored as 127.
     */
    private static int blendColor(int fromColor, int toColor, float radio) {
        final float inverseRadio = 1f - radio;

        final float r = Color.red(fromColor) * inverseRadio + Color.red(toColor) * radio;
        final float g = Color.green(fromColor) * inverseRadio + Color.green(toColor) * radio;
        final float b = Color.blue(fromColor) * inverseRadio + Color.blue(toColor) * radio;
        final float a = Color.alpha(fromColor) * inverseRadio + Color.alpha(toColor) * radio;

        return Color.argb((int) a, (int) r, (int) g, (int) b);
    }

    private void startCheckedAnimation() {
        ValueAnimator animator = ValueAnimator.ofFloat(1.0f, 0.0f);
        // Uses integer division, so 300 ms gives 300 / 3 * 2 = 200 ms and the inner square is gone
        // before the 300 ms pulse ends.
        animator.setDuration(animDuration / 3 * 2);
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                boxProgress = (Float) animation.getAnimatedValue();
                // As boxProgress falls from 1 to 0, the weight 1 - boxProgress rises and moves the
                // outer colour from uncheckedColor to checkedColor.
                currentColor = blendColor(uncheckedColor, checkedColor, 1.0f - boxProgress);
                postInvalidate();
            }
        });
        animator.start();

        ValueAnimator checkAnimator = ValueAnimator.ofFloat(1.0f, 0.8f, 1.0f);
        checkAnimator.setDuration(animDuration);
        checkAnimator.setInterpolator(new LinearInterpolator());
        checkAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                pulseScale = (Float) animation.getAnimatedValue();
                postInvalidate();
            }
        });
        checkAnimator.start();
        // Both animators run in parallel. The tick starts only after animDuration, when
        // scheduleReady sets ready.
        scheduleReady();
    }


    private void drawCheckedBox(Canvas canvas) {
        boxPaint.setColor(currentColor);
        // The outer half-side is half the width times pulseScale, so the box shrinks to 80% at
        // mid-pulse. Height is not used; the square is sized from the width alone.
        float outerScale = center.x;
        outerScale = outerScale * pulseScale;
        RectF rect = new RectF();
        rect.left = center.x - outerScale;
        rect.top = center.y - outerScale;
        rect.right = center.x + outerScale;
        rect.bottom = center.y + outerScale;
        canvas.drawRoundRect(rect, 4, 4, boxPaint);
    }


    /**
     * Reverses the checked animation over the full duration, blending from checkedColor back to
     * baseColor. Nothing sets ready here, and drawCheckMark also requires the checked state, so no
     * tick is drawn.
     */
    private void startUncheckedAnimation() {
        ValueAnimator animator = ValueAnimator.ofFloat(0.0f, 1.0f);
        animator.setDuration(animDuration);
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                boxProgress = (Float) animation.getAnimatedValue();
                currentColor = blendColor(checkedColor, baseColor, boxProgress);
                postInvalidate();
            }
        });
        animator.start();

        ValueAnimator checkAnimator = ValueAnimator.ofFloat(1.0f, 0.8f, 1.0f);
        checkAnimator.setDuration(animDuration);
        checkAnimator.setInterpolator(new LinearInterpolator());
        checkAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                pulseScale = (Float) animation.getAnimatedValue();
                postInvalidate();
            }
        });
        checkAnimator.start();
    }

    private void drawCheckMark(Canvas canvas) {
        // Draws nothing while an animation has ready cleared, or while unchecked.
        if (ready && isChecked()) {
            drawCheckPath(canvas);
        }
    }

    private void scheduleReady() {
        // Fires once after animDuration to allow the tick and to request the frame that begins
        // drawing it.
        postDelayed(new Runnable() {
            @Override
            public void run() {
                ready = true;
                postInvalidate();
            }
        }, animDuration);
    }

    /**
     * Advances the tick by one step per draw and paints the part reached. It first draws from
     * checkPoints[0] toward [1], then the full first stroke plus the second stroke from [1] toward
     * [2].
     */
    private void drawCheckPath(final Canvas canvas) {
        checkPath.reset();
        if (checkProgress < firstSegmentLength) {
            // The step is width / 20 pixels, with a minimum of 3: width 100 gives 5, width 40
            // gives 3.
            checkProgress += (measuredWidth / 20.0f < 3 ? 3 : measuredWidth / 20.0f);
            float stopX = checkPoints[0].x + (checkPoints[1].x - checkPoints[0].x) * checkProgress / firstSegmentLength;
            float stopY = checkPoints[0].y + (checkPoints[1].y - checkPoints[0].y) * checkProgress / firstSegmentLength;

            checkPath.moveTo(checkPoints[0].x, checkPoints[0].y);
            checkPath.lineTo(stopX, stopY);
            canvas.drawPath(checkPath, checkMarkPaint);
            // Clamps the progress so the next frame starts the second stroke exactly at the
            // vertex.
            if (checkProgress > firstSegmentLength) {
                checkProgress = firstSegmentLength;
            }

        } else {
            checkPath.moveTo(checkPoints[0].x, checkPoints[0].y);
            checkPath.lineTo(checkPoints[1].x, checkPoints[1].y);
            canvas.drawPath(checkPath, checkMarkPaint);
            if (checkProgress < firstSegmentLength + secondSegmentLength) {
                float stopX = checkPoints[1].x + (checkPoints[2].x - checkPoints[1].x) * (checkProgress - firstSegmentLength) / secondSegmentLength;
                // Written as [1].y minus the drop, which equals the same interpolation used for x.
                float stopY = checkPoints[1].y - (checkPoints[1].y - checkPoints[2].y) * (checkProgress - firstSegmentLength) / secondSegmentLength;
                checkPath.reset();
                checkPath.moveTo(checkPoints[1].x, checkPoints[1].y);
                checkPath.lineTo(stopX, stopY);
                canvas.drawPath(checkPath, checkMarkPaint);

                checkProgress += (measuredWidth / 20 < 3 ? 3 : measuredWidth / 20);
            } else {
                checkPath.reset();
                checkPath.moveTo(checkPoints[1].x, checkPoints[1].y);
                checkPath.lineTo(checkPoints[2].x, checkPoints[2].y);
                canvas.drawPath(checkPath, checkMarkPaint);
            }
        }
        // Keeps requesting frames about every 10 ms until checkProgress reaches the total length.
        // For example, width 60 gives a step of 3 and lengths near 17 and 27, so roughly 15
        // frames.
        if (checkProgress < firstSegmentLength + secondSegmentLength) {
            postDelayed(new Runnable() {
                @Override
                public void run() {
                    postInvalidate();
                }
            }, 10);
        }
    }

    /**
     * Set the checked state of this view.
     *
     * @param checked The new checked state.
     */
    @Override
    public void setChecked(boolean checked) {
        // Jumps straight to the final look and calls the listener on every call, whether or not
        // the value changed.
        this.checked = checked;
        resetState();
        invalidate();
        if (checkedChangeListener != null) {
            checkedChangeListener.onCheckedChanged(this, this.checked);
        }
    }

    /**
     * Change the checked state of this view with animation effect.
     *
     * @param checked The new checked state.
     */
    public void setCheckedAnimated(boolean checked, boolean animate) {
        // Sets the field directly instead of calling setChecked, so resetState is skipped and the
        // animators drive the values. The listener is notified at once, before the animation
        // finishes.
        if (animate) {
            ready = false;
            this.checked = checked;
            checkProgress = 0.0f;

            if (isChecked()) {
                startCheckedAnimation();
            } else {
                startUncheckedAnimation();
            }

            if (checkedChangeListener != null) {
                checkedChangeListener.onCheckedChanged(this, this.checked);
            }

        } else {
            setChecked(checked);
        }
    }

    @Override
    public boolean isChecked() {
        return checked;
    }

    @Override
    public void toggle() {
        setChecked(!isChecked());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The drawing order builds the layers: outer square, inner square over it, then the tick
        // on top.
        drawCheckedBox(canvas);
        drawInnerBox(canvas);
        drawCheckMark(canvas);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        measuredWidth = getMeasuredWidth();
        // A stroke width of 0 defaults to width / 10, then it is clamped to at most width / 5 and
        // at least 3. Width 50 gives 5; width 20 gives 2, raised to 3. The result is stored back,
        // so later layouts treat it as already set.
        strokeWidth = strokeWidth == 0 ? getMeasuredWidth() / 10 : strokeWidth;
        strokeWidth = strokeWidth > getMeasuredWidth() / 5 ? getMeasuredWidth() / 5 : strokeWidth;
        strokeWidth = strokeWidth < 3 ? 3 : strokeWidth;
        // 圆心
        center.x = measuredWidth / 2;
        center.y = getMeasuredHeight() / 2;
        // 打勾划线 开始点
        checkPoints[0].x = Math.round(getMeasuredWidth() / 30f * 7);
        checkPoints[0].y = Math.round(getMeasuredHeight() / 30f * 14);
        // 打勾划线 结束点
        checkPoints[1].x = Math.round(getMeasuredWidth() / 30f * 13);
        checkPoints[1].y = Math.round(getMeasuredHeight() / 30f * 20);
        // 第三点
        checkPoints[2].x = Math.round(getMeasuredWidth() / 30f * 22);
        checkPoints[2].y = Math.round(getMeasuredHeight() / 30f * 10);

        // Segment lengths are Euclidean distances. For example, a 60 by 60 view gives points
        // (14,28), (26,40) and (44,20), and lengths of about 16.97 and 26.91.
        firstSegmentLength = (float) Math.sqrt(Math.pow(checkPoints[1].x - checkPoints[0].x, 2) + Math.pow(checkPoints[1].y - checkPoints[0].y, 2));
        secondSegmentLength = (float) Math.sqrt(Math.pow(checkPoints[2].x - checkPoints[1].x, 2) + Math.pow(checkPoints[2].y - checkPoints[1].y, 2));

        checkMarkPaint.setStrokeWidth(strokeWidth);

    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Sizes width and height independently from their own specs, replacing what super
        // measured.
        setMeasuredDimension(measureSize(widthMeasureSpec), measureSize(heightMeasureSpec));
    }

    @Override
    protected void onRestoreInstanceState(Parcelable state) {
        // Only a Bundle written by onSaveInstanceState carries the checked flag. setChecked
        // restores it without animation and calls the listener.
        if (state instanceof Bundle) {
            Bundle bundle = (Bundle) state;
            setChecked(bundle.getBoolean("CheckedState"));
            super.onRestoreInstanceState(bundle.getParcelable("InstanceState"));
        } else {
            super.onRestoreInstanceState(state);
        }
    }

    @Override
    protected Parcelable onSaveInstanceState() {
        Bundle bundle = new Bundle();
        // The superclass state is nested under its own key so onRestoreInstanceState can unwrap
        // it.
        bundle.putParcelable("InstanceState", super.onSaveInstanceState());
        bundle.putBoolean("CheckedState", isChecked());
        return bundle;
    }

    public void setOnCheckedChangeListener(OnCheckedChangeListener listener) {
        this.checkedChangeListener = listener;
    }

    /**
     * Called from setChecked and setCheckedAnimated with the new state.
     */
    public interface OnCheckedChangeListener {
        void onCheckedChanged(SmoothCheckBox checkBox, boolean isChecked);
    }
}
