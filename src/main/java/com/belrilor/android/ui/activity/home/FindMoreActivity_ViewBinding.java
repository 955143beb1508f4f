/*
 * Binds FindMoreActivity's result list and subtitle after the toolbar binding, and nulls them
 * again in unbind, which throws if called a second time.
 */
package com.belrilor.android.ui.activity.home;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.iveryone.app.android.R;
import com.belrilor.android.ui.activity.ToolbarActivity_ViewBinding;

public class FindMoreActivity_ViewBinding extends ToolbarActivity_ViewBinding {
    private FindMoreActivity target;

    @UiThread
    public FindMoreActivity_ViewBinding(FindMoreActivity target, View source) {
        super(target, source);

        this.target = target;

        // Each lookup throws if the view is missing or of another type.
        target.mRvMore = Utils.findRequiredViewAsType(source, R.id.rv_more, "field 'mRvMore'", RecyclerView.class);
        target.mTvSubtitle = Utils.findRequiredViewAsType(source, R.id.tv_subtitle, "field 'mTvSubtitle'", TextView.class);
    }

    @Override
    public void unbind() {
        FindMoreActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.mRvMore = null;
        target.mTvSubtitle = null;
        super.unbind();
    }
}
