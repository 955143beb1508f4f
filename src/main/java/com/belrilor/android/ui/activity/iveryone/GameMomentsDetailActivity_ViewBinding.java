/*
 * Binds GameMomentsDetailActivity's web view and progress bar fields, and routes clicks on the
 * toolbar's right icon to its onClick method, after the toolbar parent binding has run. unbind
 * clears the fields, detaches the listener and then calls super.unbind.
 */
package com.belrilor.android.ui.activity.iveryone;

import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.iveryone.app.android.R;
import com.belrilor.android.ui.activity.ToolbarActivity_ViewBinding;

public class GameMomentsDetailActivity_ViewBinding extends ToolbarActivity_ViewBinding {
    private GameMomentsDetailActivity target;

    private View toolbarRightView;

    @UiThread
    public GameMomentsDetailActivity_ViewBinding(final GameMomentsDetailActivity target, View source) {
        super(target, source);

        this.target = target;

        target.mWvArticleDetail = Utils.findRequiredViewAsType(source, R.id.wv_article_detail, "field 'mWvArticleDetail'", WebView.class);
        target.mPb = Utils.findRequiredViewAsType(source, R.id.pb, "field 'mPb'", ProgressBar.class);
        View view;
        // The view is kept in a field only so unbind can remove its listener; the activity itself
        // gets no field for it.
        view = Utils.findRequiredView(source, R.id.toolbar_iv_right, "method 'onClick'");
        toolbarRightView = view;
        // ButterKnife's debouncing listener ignores further clicks until a re-enable posted to the
        // main thread has run.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        GameMomentsDetailActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mWvArticleDetail = null;
        target.mPb = null;

        toolbarRightView.setOnClickListener(null);
        toolbarRightView = null;

        super.unbind();
    }
}
