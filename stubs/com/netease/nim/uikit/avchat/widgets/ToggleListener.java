// Stand-in for the NIM UIKit (not in the tree): told when a ToggleView is switched on, off or
// disabled.
package com.netease.nim.uikit.avchat.widgets;

import android.view.View;

public interface ToggleListener {
    void toggleOn(View v);

    void toggleOff(View v);

    void toggleDisable(View v);
}
