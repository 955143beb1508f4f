/*
 * Connects the views of a user profile layout to fields of UserInfoActivity and sends taps on six
 * of those views to its click method. The constructor looks up each id in source, and `Utils`
 * raises an exception if a required view is missing or has the wrong type. Each clickable view is
 * also kept in a field of its own, so that unbind can later remove its listener. The constructor
 * runs once, before any click can arrive. Only the first call to unbind succeeds, and any later
 * call throws.
 */
package com.belrilor.android.ui.activity.contact;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.iveryone.app.android.R;

public class UserInfoActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null in unbind, and that null is how a second unbind is detected.
   */
  private UserInfoActivity target;

  /**
   * This and the five fields below keep only the views that got a click listener, so that unbind
   * can detach exactly those.
   */
  private View toolbarAttentionView;

  private View toolbarMoreOrChatView;

  private View avatarView;

  private View attentionView;

  private View chatView;

  private View backLayoutView;

  @UiThread
  public UserInfoActivity_ViewBinding(UserInfoActivity target, View source) {
    this.target = target;

    // Finding and casting in one call is enough for views that take no listener; a missing id or a
    // view of another class makes the lookup throw.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.main_user_detail_toolbar, "field 'mToolbar'", Toolbar.class);
    View view;
    // The lookup and the cast are two steps here because the uncast view is also stored for unbind
    // and given the listener; the description names both the field and the method so that a
    // failure message shows what needed the view.
    view = Utils.findRequiredView(source, R.id.main_user_title_attention, "field 'mToolbarAttention' and method 'click'");
    target.mToolbarAttention = Utils.castView(view, R.id.main_user_title_attention, "field 'mToolbarAttention'", ImageView.class);
    toolbarAttentionView = view;
    // All six listeners call the same click method with the tapped view, so the activity has to
    // tell them apart from that argument; the debouncing base class drops rapid repeat taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.main_user_title_more_or_chat, "field 'mToolbarMoreOrChat' and method 'click'");
    target.mToolbarMoreOrChat = Utils.castView(view, R.id.main_user_title_more_or_chat, "field 'mToolbarMoreOrChat'", ImageView.class);
    toolbarMoreOrChatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.mToolbarAvatar = Utils.findRequiredViewAsType(source, R.id.main_user_title_avatar, "field 'mToolbarAvatar'", ImageView.class);
    target.mToolbarTitle = Utils.findRequiredViewAsType(source, R.id.main_user_title, "field 'mToolbarTitle'", TextView.class);
    // The divider is kept as a plain View with no cast, so any view class in the layout is
    // accepted.
    target.mToolbarDivider = Utils.findRequiredView(source, R.id.main_user_detail_toolbar_divider, "field 'mToolbarDivider'");
    view = Utils.findRequiredView(source, R.id.main_user_info_avatar, "field 'mAvatar' and method 'click'");
    target.mAvatar = Utils.castView(view, R.id.main_user_info_avatar, "field 'mAvatar'", ImageView.class);
    avatarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.mNickName = Utils.findRequiredViewAsType(source, R.id.main_user_info_nickname, "field 'mNickName'", TextView.class);
    target.mUserName = Utils.findRequiredViewAsType(source, R.id.main_user_info_username, "field 'mUserName'", TextView.class);
    target.mInfoLayout = Utils.findRequiredViewAsType(source, R.id.main_user_info_layout, "field 'mInfoLayout'", LinearLayout.class);
    target.mBlur = Utils.findRequiredViewAsType(source, R.id.main_user_info_blur, "field 'mBlur'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.main_user_info_attention, "field 'mAttention' and method 'click'");
    target.mAttention = Utils.castView(view, R.id.main_user_info_attention, "field 'mAttention'", ImageView.class);
    attentionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.main_user_info_chat, "field 'mChat' and method 'click'");
    target.mChat = Utils.castView(view, R.id.main_user_info_chat, "field 'mChat'", ImageView.class);
    chatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.mAppBarLayout = Utils.findRequiredViewAsType(source, R.id.main_user_detail_appbarlayout, "field 'mAppBarLayout'", AppBarLayout.class);
    target.mBack = Utils.findRequiredViewAsType(source, R.id.main_user_back, "field 'mBack'", ImageView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.main_user_recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.main_user_srl, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    // The back layout is bound only for its click and gets no field on the activity, so unbind
    // removes its listener but has no activity field to clear for it.
    view = Utils.findRequiredView(source, R.id.main_user_back_layout, "method 'click'");
    backLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  /**
   * Subclasses that override this have to call it, or the fields and listeners here stay attached.
   */
  @Override
  @CallSuper
  public void unbind() {
    UserInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so the binding already counts as spent while the rest
    // of the method runs.
    this.target = null;

    target.mToolbar = null;
    target.mToolbarAttention = null;
    target.mToolbarMoreOrChat = null;
    target.mToolbarAvatar = null;
    target.mToolbarTitle = null;
    target.mToolbarDivider = null;
    target.mAvatar = null;
    target.mNickName = null;
    target.mUserName = null;
    target.mInfoLayout = null;
    target.mBlur = null;
    target.mAttention = null;
    target.mChat = null;
    target.mAppBarLayout = null;
    target.mBack = null;
    target.mRecyclerView = null;
    target.mSwipeRefreshLayout = null;

    // The anonymous listeners hold the activity they captured, so removing them lets views that
    // live longer stop referencing the activity.
    toolbarAttentionView.setOnClickListener(null);
    toolbarAttentionView = null;
    toolbarMoreOrChatView.setOnClickListener(null);
    toolbarMoreOrChatView = null;
    avatarView.setOnClickListener(null);
    avatarView = null;
    attentionView.setOnClickListener(null);
    attentionView = null;
    chatView.setOnClickListener(null);
    chatView = null;
    backLayoutView.setOnClickListener(null);
    backLayoutView = null;
  }
}
