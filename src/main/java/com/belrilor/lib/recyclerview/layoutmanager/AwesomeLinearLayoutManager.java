/*
 * LinearLayoutManager built from a context alone, so it keeps the default vertical, unreversed
 * layout.
 */
package com.belrilor.lib.recyclerview.layoutmanager;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;

public class AwesomeLinearLayoutManager extends LinearLayoutManager {
    public AwesomeLinearLayoutManager(Context context) {
        super(context);
    }
}
