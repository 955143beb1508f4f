/*
 * Shows a forwarded text message in full. The text arrives in the launch extras under the key
 * ForwardBaseActivity writes, and setData hands it, with the bound TextView, to
 * MoonUtil.identifyFaceExpression, which fills the view.
 */
package com.belrilor.android.im.activity.forward;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.iveryone.app.android.R;
import com.netease.nim.uikit.session.emoji.MoonUtil;
import com.belrilor.android.ui.activity.ToolbarActivity;

public class ForwardPreViewActivity extends ToolbarActivity {
    /**
     * Replaced in getBundleExtras by the extra's value, which is null when the extra is absent.
     */
    private String previewContent = "";

    @BindView(R.id.forward_preview_text)
    TextView mPreViewText;

    @Override
    protected void getBundleExtras(Bundle extras) {
        super.getBundleExtras(extras);
        previewContent = extras.getString("forward_preview_content_action");
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.aq;
    }

    @Override
    protected void setData() {
        MoonUtil.identifyFaceExpression(this, mPreViewText, previewContent, 0);

    }

    @Override
    protected void setToolbar() {
        mBack.setImageResource(R.mipmap.es);
        mVerticalDivider.setVisibility(View.GONE);
    }
}
