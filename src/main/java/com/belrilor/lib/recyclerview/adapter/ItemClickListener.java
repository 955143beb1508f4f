package com.belrilor.lib.recyclerview.adapter;

/**
 * The row click listener of this package's adapters.
 */
public interface ItemClickListener extends com.belrilor.lib.recyclerview.listener.ItemClickListener {
}
