/*
 * Butter Knife view binding for the article list. The constructor looks up the refresh layout and
 * the RecyclerView by id and assigns them to the activity's fields, and it fails if either view is
 * missing or has another type. unbind sets both fields back to null.
 */
package com.belrilor.android.ui.activity.iveryone;

import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.Utils;

import com.iveryone.app.android.R;
import com.belrilor.android.ui.activity.ToolbarActivity_ViewBinding;

public class IveryoneArticleListActivity_ViewBinding extends ToolbarActivity_ViewBinding {
    private IveryoneArticleListActivity target;

    @UiThread
    public IveryoneArticleListActivity_ViewBinding(IveryoneArticleListActivity target, View source) {
        super(target, source);

        this.target = target;

        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshlayout_iveryone_article_list, "field 'mRefreshLayout'", SwipeRefreshLayout.class);
        target.mRvIveryoneArticleList = Utils.findRequiredViewAsType(source, R.id.rv_iveryone_article_list, "field 'mRvIveryoneArticleList'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        IveryoneArticleListActivity target = this.target;
        // unbind may run only once; the second call finds target null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRefreshLayout = null;
        target.mRvIveryoneArticleList = null;

        super.unbind();
    }
}
