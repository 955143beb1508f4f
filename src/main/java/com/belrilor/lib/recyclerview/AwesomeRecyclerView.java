/*
 * RecyclerView subclass whose three constructors each pass straight to the matching RecyclerView
 * constructor; the attribute-set forms are the ones layout inflation calls.
 */
package com.belrilor.lib.recyclerview;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

/**
 * The RecyclerView the layouts name; it adds nothing to it.
 */
public class AwesomeRecyclerView extends RecyclerView {
    public AwesomeRecyclerView(Context context) {
        super(context);
    }

    public AwesomeRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AwesomeRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
