/*
 * Info screen with a fixed toolbar title. setData hands the tip view, its current text and a
 * string resource to ClickableTextHelper.
 */
package com.belrilor.android.ui.activity.iveryone;

import android.widget.TextView;

import butterknife.BindView;

import com.iveryone.app.android.R;
import com.belrilor.android.ui.activity.ToolbarActivity;
import com.belrilor.android.util.ClickableTextHelper;

public class OpenPlatActivity extends ToolbarActivity {

    @BindView(R.id.open_plat_tip)
    TextView mTip;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.bl;
    }

    @Override
    protected void setData() {
        // This reads the tip's text from the inflated layout, so mTip must already be bound when
        // setData runs.
        ClickableTextHelper.getInstance().setClickableText(mTip, mTip.getText().toString(), getResources().getString(R.string.k3), false, null);
    }

    @Override
    protected void setToolbar() {
        mTitle.setText("ExampleApp开放平台");
    }
}
