// Stand-in for the NIM UIKit (not in the tree): base activity of the kit's screens. setToolBar
// finds the toolbar in the content view and puts the options' title on it.
package com.netease.nim.uikit.common.activity;

import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;

import com.netease.nim.uikit.model.ToolBarOptions;

public abstract class UI extends AppCompatActivity {

    public void setToolBar(int toolBarId, ToolBarOptions options) {
        Toolbar toolbar = (Toolbar) findViewById(toolBarId);
        if (toolbar != null && options.titleId != 0) {
            toolbar.setTitle(options.titleId);
        }
    }
}
