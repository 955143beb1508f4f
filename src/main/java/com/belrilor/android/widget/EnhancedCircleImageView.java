/*
 * ImageView that clips its image to the largest centred circle and, while a url load is pending,
 * draws a turning 90° arc on the edge. setImageUrl sets loadingStart. Whichever comes first clears
 * it: a Glide callback, the timeout post or detaching. onDraw keeps asking for frames only while
 * it is set.
 */
package com.belrilor.android.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.belrilor.android.data.DataRepository;
import com.belrilor.android.data.bean.user.UserInfo;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.netease.nimlib.sdk.team.model.Team;

/**
 * 圆形头像：图片裁成圆形显示。In loading mode a ring turns around the edge while an image url
 * loads, one turn per loading duration, until the image arrives or the loading timeout passes.
 */
public class EnhancedCircleImageView extends ImageView {

    private final Path clipPath = new Path();
    private final Paint ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF ringRect = new RectF();

    private boolean loadingMode = true;
    private int loadingDuration = 1000;
    private int loadingTimeout = 10000;
    /**
     * Uptime at which the current load began; -1 means no load is pending, so no ring is drawn.
     */
    private long loadingStart = -1;

    /**
     * Shared by the timeout, both Glide callbacks and detach, so whichever runs first ends the
     * ring; later runs just set -1 again.
     */
    private final Runnable stopLoading = new Runnable() {
        @Override
        public void run() {
            loadingStart = -1;
            invalidate();
        }
    };

    public EnhancedCircleImageView(Context context) {
        this(context, null);
    }

    public EnhancedCircleImageView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public EnhancedCircleImageView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        ringPaint.setStyle(Paint.Style.STROKE);
        ringPaint.setStrokeWidth(2 * context.getResources().getDisplayMetrics().density);
        ringPaint.setColor(Color.LTGRAY);
    }

    public void setLoadingMode(boolean loadingMode) {
        this.loadingMode = loadingMode;
        invalidate();
    }

    /**
     * Milliseconds per turn of the ring.
     */
    public void setLoadingDuration(int loadingDuration) {
        // At least 1, so the modulo and the division in onDraw never divide by zero.
        this.loadingDuration = Math.max(1, loadingDuration);
    }

    /**
     * Milliseconds after which the ring stops even if the image has not arrived.
     */
    public void setLoadingTimeout(int loadingTimeout) {
        this.loadingTimeout = loadingTimeout;
    }

    /**
     * Loads the image at url into this view.
     */
    public void setImageUrl(String url) {
        // Restarts the ring and the timeout for this url before Glide begins the load.
        startLoading();
        Glide.with(getContext()).load(url).listener(new RequestListener<Drawable>() {
            @Override
            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                stopLoading.run();
                // Returning false lets Glide go on with its usual handling of the target.
                return false;
            }

            @Override
            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                stopLoading.run();
                return false;
            }
        }).into(this);
    }

    /**
     * 按账号加载头像
     */
    public void loadAvatar(String account) {
        loadAvatarDefault(account);
    }

    /**
     * Shows the avatar of the locally stored user; an unknown account or one without avatar
     * leaves the view as it is.
     */
    public void loadAvatarDefault(String account) {
        // Looks the account up in the local repository. A null user or an empty avatar starts no
        // load, so no ring appears.
        UserInfo userInfo = DataRepository.getInstance().queryFullUserInfo(account);
        if (userInfo != null && !TextUtils.isEmpty(userInfo.getAvatar())) {
            setImageUrl(userInfo.getAvatar());
        }
    }

    /**
     * Subclasses show the team's picture; this view has none of its own.
     */
    public void setTeam(Team team) {
    }

    private void startLoading() {
        // Cancels an earlier timeout, so a new load gets the full loadingTimeout.
        removeCallbacks(stopLoading);
        loadingStart = SystemClock.uptimeMillis();
        postDelayed(stopLoading, loadingTimeout);
        invalidate();
    }

    @Override
    protected void onDetachedFromWindow() {
        // Drops the pending timeout and the ring state when the view leaves the window.
        removeCallbacks(stopLoading);
        loadingStart = -1;
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Half the shorter side: a 100 x 60 view gets a circle of radius 30 centred at (50, 30).
        float radius = Math.min(getWidth(), getHeight()) / 2f;
        clipPath.reset();
        clipPath.addCircle(getWidth() / 2f, getHeight() / 2f, radius, Path.Direction.CW);
        canvas.save();
        // The image draws only inside the circle; restore removes the clip so the ring drawn after
        // it is not cut.
        canvas.clipPath(clipPath);
        super.onDraw(canvas);
        canvas.restore();
        if (loadingMode && loadingStart >= 0) {
            // Inset by half the stroke, so the whole ring width stays inside the circle.
            float inset = ringPaint.getStrokeWidth() / 2;
            ringRect.set(getWidth() / 2f - radius + inset, getHeight() / 2f - radius + inset,
                    getWidth() / 2f + radius - inset, getHeight() / 2f + radius - inset);
            long elapsed = SystemClock.uptimeMillis() - loadingStart;
            // The angle comes from the time within the current turn: with duration 1000, 2250 ms
            // elapsed leaves 250, and 250 / 1000 of 360 is 90°.
            float start = 360f * (elapsed % loadingDuration) / loadingDuration;
            canvas.drawArc(ringRect, start, 90, false, ringPaint);
            // Asks for the next frame, so the ring redraws until loadingStart goes back to -1.
            postInvalidateOnAnimation();
        }
    }
}
