/*
 * Draws a vertical column of letters from a string-array resource and turns touches into letter
 * selections. On touch down, the background and text colour change and the touched letter is
 * reported. Each move reports again, and up or cancel restores the colours and reports release.
 * Touches map to letters by dividing the full height evenly, independent of where onDraw places
 * the letters.
 */
package com.belrilor.android.widget.letterindexview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.iveryone.app.android.R;

/**
 * 字母索引View
 */
public class LetterIndexView extends View {

    /**
     * onLetterSelected fires on down and on every move, even when the letter has not changed.
     * onTouchReleased fires on up or cancel.
     */
    public interface OnTouchingLetterChangedListener {
        void onLetterSelected(String letter);
        void onTouchReleased();
    }

    private Drawable indicator;

    // 显示的字母表数据
    private String[] letters = null;
    private int letterArrayRes = R.array.b;

    private Paint paint = new Paint();
    /**
     * Last touch y in view pixels. onDraw centres the indicator on it while touching.
     */
    private float touchY = 0f;
    // 是否触摸状态
    private boolean touching = false;

    private int normalColor = Color.GRAY;
    private int selectedColor = Color.WHITE;

    // 字母索引改变监听器
    private OnTouchingLetterChangedListener listener;


    public LetterIndexView(Context context) {
        this(context, null);
    }

    public LetterIndexView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LetterIndexView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        indicator = context.getResources().getDrawable(R.drawable.f_);
        indicator.setBounds(0, 0, indicator.getIntrinsicWidth(), indicator.getIntrinsicHeight());
        paint.setAntiAlias(true);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setColor(normalColor);
        letters = context.getResources().getStringArray(letterArrayRes);
    }

    /**
     * Returns the baseline y for a letter so the column is centred on the view's middle, relying
     * on integer letterCount / 2. Example: height 540 and 26 letters give a row of about 13.85, so
     * index 0 sits at 90 and index 25 at about 436. Odd counts shift up by half a row.
     */
    private float letterY(float simpleItemHeight, int index, int letterCount) {
        // 偶数个字母
        if (letterCount % 2 == 0) {
            return getHeight() / 2.0F - letterCount / 2 * simpleItemHeight + index * simpleItemHeight;
        } else {
            return getHeight() / 2.0F - letterCount / 2 * simpleItemHeight - simpleItemHeight / 2.0F + index * simpleItemHeight;
        }
    }

    private void resetTouch() {
        touching = false;
        setBackgroundColor(Color.TRANSPARENT);
        paint.setColor(normalColor);
        refreshDrawableState();
        if (listener != null) {
            listener.onTouchReleased();
        }
    }

    private void handleTouch(float y) {
        // Stored before the check so the indicator follows the finger even without a listener.
        this.touchY = y;
        // 超出边界的取边界上的字母
        if (touching && listener != null) {
            // Scales y to a row index over the full height, and values outside the view clamp to
            // the first or last letter. Example: 26 letters, height 520 and y 130 give 6.5,
            // truncated to index 6.
            int index = (int) (y / getHeight() * letters.length);
            index = Math.max(index, 0);
            index = Math.min(index, letters.length - 1);
            String letter = letters[index];
            listener.onLetterSelected(letter);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                touching = true;
                setBackgroundColor(getResources().getColor(R.color.hv));
                paint.setColor(selectedColor);
                handleTouch(event.getY());
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                resetTouch();
                break;
            case MotionEvent.ACTION_MOVE:
                handleTouch(event.getY());
                break;
            default:
                break;
        }
        // Redraws on every event so the colours and indicator track the touch. Returning true
        // consumes the whole gesture, so moves and up events keep arriving here.
        invalidate();
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Each row is two thirds of a 26th of the height, so 26 letters fill two thirds of the
        // view. Text size is five sixths of a row.
        float simpleItemHeight = getHeight() / 26f / 3f * 2.0f;
        final float contentWidth = getWidth();

        // 设置字母索引栏的字体大小
        float letterRatio = 5f;
        paint.setTextSize(letterRatio * simpleItemHeight / 6.0f);

        float letterY = 0f;
        for (int i = 0; i < letters.length; i++) {
            letterY = letterY(simpleItemHeight, i, letters.length);
            canvas.drawText(letters[i], contentWidth / 2, letterY, paint);
        }

        if (touching) {
            // 绘制字母指示器
            float indicatorLeft = getWidth() / 2 - indicator.getIntrinsicWidth() / 2;
            float indicatorTop = touchY - indicator.getIntrinsicHeight() / 2;
            canvas.save();
            canvas.translate(indicatorLeft, indicatorTop);
            indicator.draw(canvas);
            canvas.restore();
        }
    }

    /**
     * Does not call invalidate(), so the change shows on the next redraw. The array must be
     * non-null and non-empty, since touch handling indexes letters.length - 1.
     */
    public void setLetters(String[] newLetters) {
        letters = newLetters;
    }

    /**
     * Applies to the paint at once, and resetTouch restores it after each gesture.
     */
    public void setNormalColor(int normalColor) {
        this.normalColor = normalColor;
        paint.setColor(this.normalColor);
    }

    public void setOnTouchingLetterChangedListener(OnTouchingLetterChangedListener listener) {
        this.listener = listener;
    }

}
