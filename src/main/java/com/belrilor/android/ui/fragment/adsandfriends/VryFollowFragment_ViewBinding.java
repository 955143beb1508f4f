/*
 * Connects VryFollowFragment's @BindView fields to views in the inflated layout and releases them
 * again. The constructor looks up each id in source and assigns the typed view straight into the
 * fragment's package-private fields, and unbind sets all nine back to null.
 */
package com.belrilor.android.ui.fragment.adsandfriends;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.iveryone.app.android.R;
import com.belrilor.android.widget.letterindexview.LetterIndexView;

public class VryFollowFragment_ViewBinding implements Unbinder {
  private VryFollowFragment target;

  @UiThread
  public VryFollowFragment_ViewBinding(VryFollowFragment target, View source) {
    this.target = target;

    // Butter Knife's findRequiredViewAsType throws an IllegalStateException naming the field when
    // the id is missing or the view has another type, so layout ids and field types have to stay
    // in step.
    target.mVryFollowRv = Utils.findRequiredViewAsType(source, R.id.vry_follow_rv, "field 'mVryFollowRv'", RecyclerView.class);
    target.mIndexBar = Utils.findRequiredViewAsType(source, R.id.contact_indexBar, "field 'mIndexBar'", LetterIndexView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.titleSub = Utils.findRequiredViewAsType(source, R.id.toolbar_sub_title, "field 'titleSub'", TextView.class);
    target.mIvBack = Utils.findRequiredViewAsType(source, R.id.toolbar_back, "field 'mIvBack'", ImageView.class);
    // The divider field is declared as a plain View, so no cast is needed.
    target.mToolbarDivider = Utils.findRequiredView(source, R.id.toolbar_divider, "field 'mToolbarDivider'");
    target.rightIV = Utils.findRequiredViewAsType(source, R.id.toolbar_iv_right, "field 'rightIV'", ImageView.class);
    target.rightIVSearch = Utils.findRequiredViewAsType(source, R.id.toolbar_iv_next_to_right, "field 'rightIVSearch'", ImageView.class);
    target.mTvMiddleTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title_middle, "field 'mTvMiddleTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VryFollowFragment target = this.target;
    // target also serves as the bound flag: a second unbind finds it null and throws instead of
    // clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mVryFollowRv = null;
    target.mIndexBar = null;
    target.toolbar = null;
    target.titleSub = null;
    target.mIvBack = null;
    target.mToolbarDivider = null;
    target.rightIV = null;
    target.rightIVSearch = null;
    target.mTvMiddleTitle = null;
  }
}
