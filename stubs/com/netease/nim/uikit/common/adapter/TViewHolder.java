// Stand-in for the NIM UIKit (not in the tree): one row of a TAdapter list. The adapter makes it
// with its no-argument constructor, lets it build its view once and refreshes it with each item.
package com.netease.nim.uikit.common.adapter;

import android.content.Context;
import android.view.View;

public abstract class TViewHolder {

    protected Context context;

    protected abstract View inflate(Context context);

    protected abstract void refresh(Object item);
}
