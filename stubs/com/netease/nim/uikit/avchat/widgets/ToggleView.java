// Stand-in for the NIM UIKit (not in the tree): an on/off button of the call screen. The screens
// here declare one but make none.
package com.netease.nim.uikit.avchat.widgets;

public class ToggleView {
}
