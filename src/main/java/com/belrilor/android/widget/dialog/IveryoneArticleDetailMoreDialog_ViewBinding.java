/*
 * Connects IveryoneArticleDetailMoreDialog's annotated fields and click handler to the views
 * inside a given root view; ButterKnife.bind finds this class by name. For each of the three ids,
 * the constructor stores the view in the dialog's field and installs a debounced listener that
 * forwards to the dialog's onClick. It also keeps the views itself so unbind can detach them.
 * unbind undoes all of this exactly once.
 */
package com.belrilor.android.widget.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.iveryone.app.android.R;

public class IveryoneArticleDetailMoreDialog_ViewBinding implements Unbinder {
  private IveryoneArticleDetailMoreDialog target;

  /**
   * These references are held only so unbind can remove their click listeners.
   */
  private View copyLinkView;

  private View contactView;

  private View cancelView;

  @UiThread
  public IveryoneArticleDetailMoreDialog_ViewBinding(final IveryoneArticleDetailMoreDialog target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the source view, with a message naming the
    // field and method that needed it.
    view = Utils.findRequiredView(source, R.id.tv_copy_link, "field 'mTvCopyLink' and method 'onClick'");
    target.mTvCopyLink = Utils.castView(view, R.id.tv_copy_link, "field 'mTvCopyLink'", TextView.class);
    copyLinkView = view;
    // ButterKnife's DebouncingOnClickListener drops rapid repeat taps before calling doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_contact_iveryone, "field 'mCancelTV' and method 'onClick'");
    target.mCancelTV = Utils.castView(view, R.id.tv_contact_iveryone, "field 'mCancelTV'", TextView.class);
    contactView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'mTvCancel' and method 'onClick'");
    target.mTvCancel = Utils.castView(view, R.id.tv_cancel, "field 'mTvCancel'", TextView.class);
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    IveryoneArticleDetailMoreDialog target = this.target;
    // target is nulled on the first call, so a second unbind throws instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvCopyLink = null;
    target.mCancelTV = null;
    target.mTvCancel = null;

    // Removing the listeners stops them from calling back into the released dialog.
    copyLinkView.setOnClickListener(null);
    copyLinkView = null;
    contactView.setOnClickListener(null);
    contactView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
  }
}
