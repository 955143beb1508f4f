/*
 * Binds ArticleMomentsDetailActivity's WebView and progress bar, and routes the toolbar's right
 * icon to onClick through a debouncing listener. unbind clears both fields and the listener before
 * the parent binding releases its own views, and throws if called twice.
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

public class ArticleMomentsDetailActivity_ViewBinding extends ToolbarActivity_ViewBinding {
  private ArticleMomentsDetailActivity target;

  private View toolbarIvRightView;

  @UiThread
  public ArticleMomentsDetailActivity_ViewBinding(final ArticleMomentsDetailActivity target,
      View source) {
    super(target, source);

    this.target = target;

    View view;
    target.mWvArticleDetail = Utils.findRequiredViewAsType(source, R.id.wv_article_detail, "field 'mWvArticleDetail'", WebView.class);
    target.mPb = Utils.findRequiredViewAsType(source, R.id.pb, "field 'mPb'", ProgressBar.class);
    // The right toolbar icon must exist in the layout; only its click is bound here, not a field.
    view = Utils.findRequiredView(source, R.id.toolbar_iv_right, "method 'onClick'");
    toolbarIvRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    ArticleMomentsDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first marks the binding as cleared, so a second unbind hits the exception
    // above.
    this.target = null;

    target.mWvArticleDetail = null;
    target.mPb = null;

    toolbarIvRightView.setOnClickListener(null);
    toolbarIvRightView = null;

    super.unbind();
  }
}
