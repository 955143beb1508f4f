// Stand-in for the NIM UIKit (not in the tree): tells a TAdapter how many row kinds there are,
// which TViewHolder class shows a position, and whether that row can be clicked.
package com.netease.nim.uikit.common.adapter;

public interface TAdapterDelegate {

    int getViewTypeCount();

    Class<? extends TViewHolder> viewHolderAtPosition(int position);

    boolean enabled(int position);
}
