/*
 * An image view that reports press and release to its own listener. It raises a long press either
 * from its own timer after longPressDelay milliseconds or from the platform long click. A down
 * counts the press and posts the timer runnable. Up, cancel and any move mark the press released
 * and call onPressRelease. The runnable calls onLongPress only when it is the last pending run and
 * no release has come since.
 */
package com.belrilor.android.widget;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import com.belrilor.lib.util.Log;

public class AwesomeImageView extends ImageView implements View.OnLongClickListener{

    public interface OnLongClickListener {
        void onLongPress(View v);
        void onPressRelease(View v);
    }

    private OnLongClickListener longClickListener;
    private Runnable longPressRunnable;
    /**
     * Timer runs posted and not yet executed. Each run lowers it by one, so only the newest of
     * several quick presses can fire.
     */
    private int pressCount;
    private boolean released;
    /**
     * Milliseconds from down to the timer's long press.
     */
    private int longPressDelay = 300;

    public AwesomeImageView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public AwesomeImageView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public void init() {
        setOnLongClickListener(this);
        // Setting a null click listener still marks the view clickable. super.onTouchEvent needs
        // that to track presses and the platform long click.
        setOnClickListener(null);
        longPressRunnable = new Runnable() {
            @Override
            public void run() {
                pressCount--;
                // Example: two downs within 300 ms. The first run lowers the count to 1 and does
                // nothing; the second lowers it to 0 and fires if no up, cancel or move came in
                // between.
                if (pressCount <= 0 && ((released == false)
                                && (longClickListener != null)) ) {
                    longClickListener.onLongPress(AwesomeImageView.this);
                    // The platform long press would report the same press again.
                    cancelLongPress();
                }
            }
        };
    }

    @Override
    public boolean onLongClick(View v) {
        // Platform long click path, which also reaches onLongPress. Returning true stops the view
        // from also delivering a click on release.
        boolean processed = false;
        if (longClickListener != null) {
            Log.debug("AwesomeImageView - onLongClick()");
            longClickListener.onLongPress(AwesomeImageView.this);
            processed = true;

        }
        return processed;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean processed = true;
        switch(event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                pressCount++;
                released = false;
                postDelayed(longPressRunnable, longPressDelay);
                processed = super.onTouchEvent(event);
                break;
            // Up and cancel reach super, which clears its pending long press; move returns true
            // without reaching super.
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                released = true;
                processed = super.onTouchEvent(event);
                if (longClickListener != null) {
                    Log.debug("AwesomeImageView - ACTION_UP()");
                    longClickListener.onPressRelease(this);
                }
                break;
            // Every move reports a release and sets released, so the delayed long press
            // does not fire afterwards.
            case MotionEvent.ACTION_MOVE:
                released = true;
                if (longClickListener != null) {
                    Log.debug("AwesomeImageView - ACTION_CANCEL()");
                    longClickListener.onPressRelease(this);
                }
                break;
            default:
                processed = super.onTouchEvent(event);
        }
        return processed;
    }

    public void setLongClickListener(OnLongClickListener longClickListener) {
        this.longClickListener = longClickListener;
    }
}
