/*
 * Draws five filled dots of shrinking size that orbit the view's centre, each driven by its own
 * endlessly repeating animator. start() clears earlier state and posts a runnable that creates the
 * five animators with staggered start delays, so the dots trail one another around the circle.
 * Each animator writes a shared angle field and invalidates, and onDraw turns the five angles into
 * positions on a circle of the resource-defined radius. stop(), which also runs on detach, cancels
 * the animators and any pending posts, and start() calls it through reset() before building a new
 * set.
 */
package com.belrilor.android.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;

import java.util.ArrayList;
import java.util.List;

import com.iveryone.app.android.R;

public class CircleMoveImageView extends View {
	private Paint paint;// 定义一个画笔
	/**
	 * Current angle of each dot in degrees, 0 to 360, written by the animator callbacks and read
	 * by onDraw.
	 */
	private float firstAngle = 0f;
	private float secondAngle = 0f;
	private float thirdAngle = 0f;
	private float fourthAngle = 0f;
	private float fifthAngle = 0f;
	/**
	 * Orbit radius in pixels, read from a dimension resource in the constructor.
	 */
	private int radius = 0;
	private int elapsed = 0;
	/**
	 * Every animator started since the last stop(), kept so stop() can cancel them; without
	 * cancelling, the infinite animators would keep running and invalidating.
	 */
	private final List<ValueAnimator> animators = new ArrayList<ValueAnimator>();
	/**
	 * Each instance has its own handler and the runnable assigned by its start().
	 */
	private Handler handler = new Handler() {
		// On any message, reposts the current runnable after 1250 ms.
		public void handleMessage(Message msg) {
			handler.postDelayed(animationRunnable, 1250);
		}
	};
	private Runnable animationRunnable;

	public CircleMoveImageView(Context context) {
		this(context, null);
	}

	public CircleMoveImageView(Context context, AttributeSet attrs) {
		this(context, attrs, -1);
	}

	public CircleMoveImageView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		initPaint();
		radius = context.getResources().getDimensionPixelSize(R.dimen.jn);
	}

	/**
	 * The delay does two jobs: it sets the animator's start delay and picks which angle field the
	 * animator writes. Only 50, 90, 130, 170 and 210 map to a field; any other value would animate
	 * and invalidate without moving a dot. An animated value of 0.25 gives an angle of 90 degrees.
	 */
	private void startRing(final int delay) {// 开个动画用于移动
		ValueAnimator valueAnimator = createAnimator();
		valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
			@Override
			public void onAnimationUpdate(ValueAnimator animation) {
				switch (delay) {
					case 50:
						firstAngle = 360f * ((Float) animation
								.getAnimatedValue());
						break;
					case 90:
						secondAngle = 360f * ((Float) animation
								.getAnimatedValue());
						break;
					case 130:
						thirdAngle = 360f * ((Float) animation
								.getAnimatedValue());
						break;
					case 170:
						fourthAngle = 360f * ((Float) animation
								.getAnimatedValue());
						break;
					case 210:
						fifthAngle = 360f * ((Float) animation
								.getAnimatedValue());
						break;
				}
				invalidate();
			}
		});
		valueAnimator.setStartDelay(delay);
		animators.add(valueAnimator);
		valueAnimator.start();
	}

	/**
	 * Index 0 to 4 chooses both the angle and the dot radius, from 20 px down to 12 px in steps of
	 * 2; any other index draws nothing.
	 */
	private void drawRing(Canvas canvas, int i) {
		float angle = 0f;
		// 5个小圆的角度（弧度）
		switch (i) {
			case 0:
				angle = (float) (firstAngle * (Math.PI / 180));
				break;
			case 1:
				angle = (float) (secondAngle * (Math.PI / 180));
				break;
			case 2:
				angle = (float) (thirdAngle * (Math.PI / 180));
				break;
			case 3:
				angle = (float) (fourthAngle * (Math.PI / 180));
				break;
			case 4:
				angle = (float) (fifthAngle * (Math.PI / 180));
				break;
		}
		// 以中心点（偏移5px）为圆心、radius为半径，从顶部开始顺时针计算小圆位置
		float x = (float) (getWidth() / 2 + 5 + radius * Math.sin(angle));
		float y = (float) (getHeight() / 2 + 5 - radius * Math.cos(angle));
		switch (i) {
			case 0:
				canvas.drawCircle(x, y, 20, paint);
				break;
			case 1:
				canvas.drawCircle(x, y, 18, paint);
				break;
			case 2:
				canvas.drawCircle(x, y, 16, paint);
				break;
			case 3:
				canvas.drawCircle(x, y, 14, paint);
				break;
			case 4:
				canvas.drawCircle(x, y, 12, paint);
				break;
		}
	}

	/**
	 * Clearing elapsed lets the next start() run its round again.
	 */
	private void reset() {// 将相关相关值恢复
		firstAngle = 0f;
		secondAngle = 0f;
		thirdAngle = 0f;
		fourthAngle = 0f;
		fifthAngle = 0f;
		elapsed = 0;
		if (handler != null && animationRunnable != null) {
			handler.removeCallbacks(animationRunnable);
		}
		// Cancels the previous run's animators so a restart never stacks a second set on top of
		// the first.
		stop();
	}

	/**
	 * Each cycle runs 0 to 1 over 1200 ms, slow at both ends, and restarts until cancelled.
	 */
	private ValueAnimator createAnimator() {
		ValueAnimator valueAnimator = ValueAnimator.ofFloat(0, 1);
		valueAnimator.setDuration(1200);
		valueAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
		valueAnimator.setRepeatCount(ValueAnimator.INFINITE);
		return valueAnimator;
	}

	public void initPaint() {// 初始化paint
		paint = new Paint();
		paint.setColor(getResources().getColor(R.color.ka));
		paint.setStyle(Paint.Style.FILL);
		paint.setAntiAlias(true);
	}

	public void start() {// 开始动画
		reset();
		animationRunnable = new Runnable() {
			@Override
			public void run() {
				// elapsed goes from 0 to 150, so this block runs once and starts the five infinite
				// animators; the one repost finds it done and stops.
				if (elapsed < 150) {
					startRing(50);
					startRing(90);
					startRing(130);
					startRing(170);
					startRing(210);
					elapsed += 150;
					handler.postDelayed(animationRunnable, 1250);
				}
			}
		};
		// The first round runs on the looper of the thread that created the handler, not inside
		// this call.
		handler.post(animationRunnable);
	}

	/**
	 * Removes pending posts and cancels the animators already started.
	 */
	public void stop() {
		handler.removeCallbacks(animationRunnable);
		for (ValueAnimator animator : animators) {
			animator.cancel();
		}
		animators.clear();
	}

	@Override
	protected void onDetachedFromWindow() {
		// Stops the infinite animators when the view leaves the window so they no longer
		// invalidate a detached view.
		stop();
		super.onDetachedFromWindow();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		drawRing(canvas, 0);
		drawRing(canvas, 1);
		drawRing(canvas, 2);
		drawRing(canvas, 3);
		drawRing(canvas, 4);
	}
}
