/*
 * An activity that only inflates its layout, with no data loading or toolbar setup.
 */
package com.belrilor.android.ui.activity.mine.card;

import com.iveryone.app.android.R;
import com.belrilor.android.ui.activity.ToolbarActivity;

public class MineSharedBusinessCardActivity extends ToolbarActivity {

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.hz;
    }

    @Override
    protected void setData() {
    }

    @Override
    protected void setToolbar() {
    }
}
