/*
 * Hosts a settings screen: onCreate sets the content layout first, then sets up the toolbar with a
 * title taken from a string resource.
 */
package com.netease.nim.uikit.avchat.activity;

import android.os.Bundle;

import com.iveryone.app.android.R;
import com.netease.nim.uikit.common.activity.UI;
import com.netease.nim.uikit.model.ToolBarOptions;

/**
 * 音视频参数设置
 */

public class AVChatSettingsActivity extends UI{
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.cf);

        ToolBarOptions options = new ToolBarOptions();
        options.titleId = R.string.rp;
        setToolBar(R.id.toolbar, options);

    }
}
