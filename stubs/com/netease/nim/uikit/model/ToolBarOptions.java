// Stand-in for the NIM UIKit (not in the tree): what UI.setToolBar puts on the toolbar.
package com.netease.nim.uikit.model;

public class ToolBarOptions {
    /** String resource of the title; 0 leaves the toolbar's title as it is. */
    public int titleId = 0;
}
