/*
 * Draws a column of index letters. On touch it shows the letter under the finger in a hint view
 * and scrolls a LinearLayoutManager to the first list item with that tag. The letters are A to Z
 * plus # unless real indexes are asked for; setSourceData then replaces them with the data's tags,
 * so setNeedRealIndex must be called before setSourceData. The hint view, layout manager and
 * header count are read on each touch.
 */
package com.belrilor.android.widget.indexbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.v7.widget.LinearLayoutManager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.belrilor.android.widget.indexbar.bean.AreaCodeBean;
import com.belrilor.android.widget.indexbar.helper.IIndexBarDataHelper;
import com.belrilor.android.widget.indexbar.helper.IndexBarDataHelper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 索引栏：竖排显示索引字母，触摸时在提示框显示当前字母，并把列表滚到该字母的第一项。
 * The source list is sorted by its tags in place when it is set, so the list it shares with the
 * RecyclerView keeps the same positions.
 */
public class IndexBar extends View {

    private static final String[] DEFAULT_INDEXES = {"A", "B", "C", "D", "E", "F", "G", "H", "I",
            "J", "K", "L", "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "#"};

    /**
     * Copied into an ArrayList because the fixed-size list from Arrays.asList cannot be cleared
     * when real indexes replace it.
     */
    private final List<String> indexes = new ArrayList<>(Arrays.asList(DEFAULT_INDEXES));
    private final IIndexBarDataHelper dataHelper = new IndexBarDataHelper();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private List<AreaCodeBean> sourceData;
    private TextView hintTextView;
    private LinearLayoutManager layoutManager;
    private boolean needRealIndex;
    private int headerViewCount;

    public IndexBar(Context context) {
        this(context, null);
    }

    public IndexBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public IndexBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint.setColor(Color.GRAY);
        paint.setTextAlign(Paint.Align.CENTER);
        // 12 scaled pixels, e.g. 36 px where scaledDensity is 3.
        paint.setTextSize(12 * context.getResources().getDisplayMetrics().scaledDensity);
    }

    /**
     * The TextView that shows the touched letter; it is hidden while nothing is touched.
     */
    public IndexBar setHintTextView(TextView hintTextView) {
        this.hintTextView = hintTextView;
        return this;
    }

    /**
     * true shows only the tags the source data has, in sorted order, instead of A-Z and #.
     */
    public IndexBar setNeedRealIndex(boolean needRealIndex) {
        this.needRealIndex = needRealIndex;
        return this;
    }

    public IndexBar setLayoutManager(LinearLayoutManager layoutManager) {
        this.layoutManager = layoutManager;
        return this;
    }

    /**
     * Fills each item's pinyin and tag, sorts the list in place by tag ("#" last) and, with real
     * indexes, collects the tags shown.
     */
    public IndexBar setSourceData(List<AreaCodeBean> sourceData) {
        this.sourceData = sourceData;
        // Null or empty data leaves the current letters as they are.
        if (sourceData != null && !sourceData.isEmpty()) {
            dataHelper.sortAndIndex(sourceData);
            if (needRealIndex) {
                indexes.clear();
                dataHelper.collectTags(sourceData, indexes);
            }
        }
        return this;
    }

    /**
     * Rows above the data in the list, added to every scroll position.
     */
    public IndexBar setHeaderViewCount(int headerViewCount) {
        this.headerViewCount = headerViewCount;
        return this;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (indexes.isEmpty()) {
            return;
        }
        int top = getPaddingTop();
        // Each letter gets an equal slot; e.g. 540 px of height with no padding and 27 letters
        // gives 20 px slots.
        float itemHeight = (getHeight() - top - getPaddingBottom()) / (float) indexes.size();
        Paint.FontMetrics metrics = paint.getFontMetrics();
        // Centres the text in its slot. Ascent is negative, so with ascent -11 and descent 3 the
        // baseline sits 10 + 4 = 14 px below the slot top.
        float baseline = itemHeight / 2 - (metrics.ascent + metrics.descent) / 2;
        for (int i = 0; i < indexes.size(); i++) {
            canvas.drawText(indexes.get(i), getWidth() / 2f, top + i * itemHeight + baseline, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                if (!indexes.isEmpty()) {
                    float itemHeight = (getHeight() - getPaddingTop() - getPaddingBottom()) / (float) indexes.size();
                    // E.g. a touch at y = 105 with 20 px slots gives slot 5, the letter F in the
                    // default set.
                    int index = (int) ((event.getY() - getPaddingTop()) / itemHeight);
                    // Clamps touches above or below the letters to the first or last one, so
                    // dragging past either end still gives a valid letter.
                    index = Math.max(0, Math.min(index, indexes.size() - 1));
                    onIndexTouched(indexes.get(index));
                }
                // Consuming ACTION_DOWN is what keeps the MOVE, UP and CANCEL events of the
                // gesture coming to this view.
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (hintTextView != null) {
                    hintTextView.setVisibility(View.GONE);
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    private void onIndexTouched(String index) {
        if (hintTextView != null) {
            hintTextView.setVisibility(View.VISIBLE);
            hintTextView.setText(index);
        }
        if (layoutManager == null || sourceData == null) {
            return;
        }
        // The list was sorted by tag, so the first match is the start of that letter's group. A
        // letter that no item carries shows the hint but does not scroll.
        for (int i = 0; i < sourceData.size(); i++) {
            if (index.equals(sourceData.get(i).getTag())) {
                // Header rows sit before the data, so they shift each position; offset 0 puts the
                // item at the top of the list.
                layoutManager.scrollToPositionWithOffset(i + headerViewCount, 0);
                return;
            }
        }
    }
}
