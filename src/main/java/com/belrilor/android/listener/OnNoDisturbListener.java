/*
 * Single no-argument callback that reports success to its implementer.
 */
package com.belrilor.android.listener;

public interface OnNoDisturbListener {
    void onSuccess();
}
