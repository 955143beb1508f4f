/*
 * Shows a screen whose toolbar title and body text both come from the launching intent's extras,
 * and makes the toolbar and a divider line visible.
 */
package com.belrilor.android.ui.activity.iveryone;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.iveryone.app.android.R;
import com.belrilor.android.ui.activity.ToolbarActivity;

public class EmptyActivity extends ToolbarActivity {


    @Override
    protected int getContentViewLayoutID() {
        return R.layout.am;
    }

    @BindView(R.id.empty_content)
    TextView mContent;

    @BindView(R.id.empty_line)
    View mLine;

    String title = "";
    String content = "";

    @Override
    protected void getBundleExtras(Bundle extras) {
        super.getBundleExtras(extras);
        // Bundle.getString returns null for a missing key, so an absent extra replaces the ""
        // default with null.
        title = extras.getString("empty_title");
        content = extras.getString("empty_content");
    }


    @Override
    protected void setData() {
        mContent.setText(content);
    }

    @Override
    protected void setToolbar() {
        // mTitle and mToolbar come from ToolbarActivity; mLine is bound by this class's view
        // binding.
        mTitle.setText(title);
        mToolbar.setVisibility(View.VISIBLE);
        mLine.setVisibility(View.VISIBLE);
    }


}
