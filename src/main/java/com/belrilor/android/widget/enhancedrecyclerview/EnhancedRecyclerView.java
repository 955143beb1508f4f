/*
 * A RecyclerView with no behaviour of its own: its three constructors pass straight to
 * RecyclerView, so it can be built in code or inflated from XML, with or without a default style.
 */
package com.belrilor.android.widget.enhancedrecyclerview;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

/**
 * 联系人列表用的 RecyclerView
 */
public class EnhancedRecyclerView extends RecyclerView {

    public EnhancedRecyclerView(Context context) {
        super(context);
    }

    public EnhancedRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public EnhancedRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
