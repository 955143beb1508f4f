/*
 * Shows an about screen: setData writes the app's version name from AppInfoUtil into the bound
 * text view, and setToolbar sets the back icon and title.
 */
package com.belrilor.android.ui.activity.mine.settings;

import android.widget.TextView;

import butterknife.BindView;

import com.iveryone.app.android.R;
import com.belrilor.android.ui.activity.ToolbarActivity;
import com.belrilor.lib.util.AppInfoUtil;

public class MineAboutActivity extends ToolbarActivity {
    @BindView(R.id.mine_settings_about_version)
    TextView mVersion;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.ic;
    }

    @Override
    protected void setData() {
        String versionName = AppInfoUtil.getVersionName(this);
        mVersion.setText(versionName);
    }

    @Override
    protected void setToolbar() {
        mBack.setImageResource(R.mipmap.es);
        mTitle.setText("关于小窗");
    }
}
