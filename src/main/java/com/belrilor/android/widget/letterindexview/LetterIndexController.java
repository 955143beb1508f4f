/*
 * Connects a LetterIndexView to a list. Touching a letter shows the hint text and background,
 * looks up the letter's position in the supplied map, and scrolls the layout manager there;
 * releasing hides the hint. The map is read on every selection and stored by reference, so the
 * caller can refill it after the data changes. Counts from a VryFollowAdapter shift the target
 * position.
 */
package com.belrilor.android.widget.letterindexview;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.belrilor.android.ui.adapter.FollowersAdapter;
import com.belrilor.android.ui.adapter.iveryone.VryFollowAdapter;
import com.belrilor.android.widget.enhancedrecyclerview.EnhancedRecyclerView;

import java.util.Map;

/**
 * 字母索引表控制器
 */
public class LetterIndexController {

    private final LetterIndexView letterIndexView;
    private final TextView hintView;
    private final ImageView hintBackground;
    /**
     * Needed for scrolling. The ListView and EnhancedRecyclerView constructors leave it null.
     */
    private LinearLayoutManager layoutManager = null;
    /**
     * When null, selecting a letter never scrolls.
     */
    private RecyclerView.Adapter adapter;
    private FollowersAdapter followersAdapter;
    private RecyclerView recyclerView;
    private ListView listView;
    /**
     * Maps a tag letter to its item index before getFooterCount() is added.
     */
    private final Map<String, Integer> letterPositions;

    public LetterIndexController(RecyclerView recyclerView, LetterIndexView letterIndexView, TextView hintView, ImageView hintBackground, LinearLayoutManager layoutManager, RecyclerView.Adapter adapter, Map<String, Integer> letterPositions) {
        this.recyclerView = recyclerView;
        this.letterIndexView = letterIndexView;
        this.hintView = hintView;
        this.hintBackground = hintBackground;
        this.layoutManager = layoutManager;
        this.adapter = adapter;
        this.letterPositions = letterPositions;
        // setOnTouchingLetterChangedListener replaces any earlier listener, so only the last
        // controller built on a view reacts to it.
        this.letterIndexView.setOnTouchingLetterChangedListener(new LetterTouchListener());
    }
    public LetterIndexController(RecyclerView recyclerView, LetterIndexView letterIndexView, TextView hintView, ImageView hintBackground, LinearLayoutManager layoutManager, FollowersAdapter adapter, Map<String, Integer> letterPositions) {
        this.recyclerView = recyclerView;
        this.letterIndexView = letterIndexView;
        this.hintView = hintView;
        this.hintBackground = hintBackground;
        this.layoutManager = layoutManager;
        this.followersAdapter = adapter;
        // The same object fills both fields, so it also drives scrolling.
        this.adapter = adapter;
        this.letterPositions = letterPositions;
        this.letterIndexView.setOnTouchingLetterChangedListener(new LetterTouchListener());
    }

    public LetterIndexController(ListView listView, LetterIndexView letterIndexView, TextView hintView, ImageView hintBackground, Map<String, Integer> letterPositions) {
        this.listView = listView;
        this.letterIndexView = letterIndexView;
        this.hintView = hintView;
        this.hintBackground = hintBackground;
        this.letterPositions = letterPositions;
        this.letterIndexView.setOnTouchingLetterChangedListener(new LetterTouchListener());
    }

    public LetterIndexController(EnhancedRecyclerView recyclerView, LetterIndexView letterIndexView, TextView hintView, ImageView hintBackground, Map<String, Integer> letterPositions) {
        this.recyclerView = recyclerView;
        this.letterIndexView = letterIndexView;
        this.hintView = hintView;
        this.hintBackground = hintBackground;
        this.letterPositions = letterPositions;
        this.letterIndexView.setOnTouchingLetterChangedListener(new LetterTouchListener());
    }


    /**
     * Returns a VryFollowAdapter's section count, and 0 for any other adapter or none. It is used
     * only as the target for "#".
     */
    private int getHeaderCount() {
        int headers = 0;
        if ((adapter != null) && (adapter instanceof VryFollowAdapter)) {
            headers = ((VryFollowAdapter)adapter).getSectionCount();
        }

        return headers;
    }
    /**
     * Returns a VryFollowAdapter's star-user count, else 0. It is added to every target position,
     * so those rows sit before the indexed items.
     */
    private int getFooterCount() {
        int footers = 0;
        if ((adapter != null) && (adapter instanceof VryFollowAdapter)) {
            footers = ((VryFollowAdapter)adapter).getStarUserCount();
        }

        return footers;
    }

    /**
     * 显示字母索引View
     */
    public void show() {
        letterIndexView.setVisibility(View.VISIBLE);
    }
    private class LetterTouchListener implements LetterIndexView.OnTouchingLetterChangedListener {

        @Override
        public void onTouchReleased() {
            hintView.setVisibility(View.INVISIBLE);
            hintBackground.setVisibility(View.INVISIBLE);
        }

        @Override
        public void onLetterSelected(String letter) {
            hintView.setVisibility(View.VISIBLE);
            hintBackground.setVisibility(View.VISIBLE);
            hintView.setText(letter);

            int footerCount = getFooterCount();
            int position = -1;
            // Example: with 3 star users, 2 sections and "C" mapped to 5, "C" scrolls to 8 and "#"
            // to 5. A letter missing from the map leaves position at -1, so nothing scrolls.
            if ("#".equals(letter)) {
                position = getHeaderCount() + footerCount;
            } else if (letterPositions.containsKey(letter)) {
                position = letterPositions.get(letter) + footerCount;
            }
            // Only the constructors taking a RecyclerView.Adapter or a FollowersAdapter set
            // adapter. With the other constructors, selecting a letter only updates the hint. The
            // target must lie between footerCount and the last item.
            if ((position >= 0) && (null != adapter)
                    && position>=footerCount
                    && position<adapter.getItemCount()) {
                // Offset 0 puts the target item at the top edge.
                layoutManager.scrollToPositionWithOffset(position, 0);
            }
        }
    }
}
