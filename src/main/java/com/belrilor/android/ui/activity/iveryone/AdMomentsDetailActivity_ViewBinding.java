/*
 * Binds AdMomentsDetailActivity's web view and progress bar as required views, so each lookup
 * throws when its view is missing. It also routes clicks on the toolbar's right icon to the
 * activity's onClick. unbind clears both fields, removes the click listener and then clears the
 * parent's bindings. It may run only once, because it nulls the target first and throws on a
 * second call.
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

public class AdMomentsDetailActivity_ViewBinding extends ToolbarActivity_ViewBinding {
    private AdMomentsDetailActivity target;

    /**
     * The right icon is kept so that unbind can detach the listener set on it.
     */
    private View rightButton;

    @UiThread
    public AdMomentsDetailActivity_ViewBinding(final AdMomentsDetailActivity target, View source) {
        super(target, source);
        this.target = target;

        target.mWvArticleDetail = Utils.findRequiredViewAsType(source, R.id.wv_article_detail, "field 'mWvArticleDetail'", WebView.class);
        target.mPb = Utils.findRequiredViewAsType(source, R.id.pb, "field 'mPb'", ProgressBar.class);

        // The debouncing listener drops repeat clicks that arrive before the first click's frame
        // ends, so that a double tap starts only one share.
        rightButton = Utils.findRequiredView(source, R.id.toolbar_iv_right, "method 'onClick'");
        ((View) rightButton).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        AdMomentsDetailActivity target = this.target;

        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        // Once the target is nulled, any second unbind call hits the exception above.
        this.target = null;

        target.mWvArticleDetail = null;

        target.mPb = null;

        // Removing the listener drops its reference to the activity, so the view no longer calls
        // into an unbound target.
        rightButton.setOnClickListener(null);
        rightButton = null;

        super.unbind();
    }
}
