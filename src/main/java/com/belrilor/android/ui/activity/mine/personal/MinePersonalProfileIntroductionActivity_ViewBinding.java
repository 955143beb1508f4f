/*
 * Binds the introduction screen's views to fields of MinePersonalProfileIntroductionActivity and
 * sends clicks on the look-up text and three toolbar views to the activity's click method. The
 * constructor finds each view by id and throws if one is missing. It keeps every clickable view in
 * a field so unbind can later detach its listener. unbind may run only once: it clears target
 * first, nulls the activity's bound fields, removes the listeners and finally lets the parent
 * release the shared toolbar bindings.
 */
package com.belrilor.android.ui.activity.mine.personal;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.iveryone.app.android.R;
import com.belrilor.android.ui.activity.ToolbarActivity_ViewBinding;

public class MinePersonalProfileIntroductionActivity_ViewBinding extends ToolbarActivity_ViewBinding {
  /**
   * Holds the activity until unbind; null means the bindings are already cleared.
   */
  private MinePersonalProfileIntroductionActivity target;

  /**
   * Kept so unbind can remove the listener, since this view is also exposed to the activity as
   * mLookUp.
   */
  private View lookUpView;

  private View toolbarRightView;

  private View toolbarLeftView;

  private View toolbarBackView;

  @UiThread
  public MinePersonalProfileIntroductionActivity_ViewBinding(final MinePersonalProfileIntroductionActivity target, View source) {
    // The parent binds the shared toolbar views before this class binds the screen-specific ones.
    super(target, source);

    this.target = target;

    View view;
    target.mNum = Utils.findRequiredViewAsType(source, R.id.personal_profile_experience_num, "field 'mNum'", TextView.class);
    target.mEditText = Utils.findRequiredViewAsType(source, R.id.personal_profile_experience_edit, "field 'mEditText'", EditText.class);
    // One lookup serves both the mLookUp field and the click listener; castView then checks that
    // the view really is a TextView.
    view = Utils.findRequiredView(source, R.id.personal_profile_experience_lookup, "field 'mLookUp' and method 'click'");
    target.mLookUp = Utils.castView(view, R.id.personal_profile_experience_lookup, "field 'mLookUp'", TextView.class);
    lookUpView = view;
    // The debouncing listener drops a repeated tap that arrives before the first one is handled,
    // so click runs once per burst.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    target.mProfilePicsLayout = Utils.findRequiredViewAsType(source, R.id.mine_personal_profile_pics_layout, "field 'mProfilePicsLayout'", LinearLayout.class);
    // The right toolbar layout has no field in the activity; only its listener is bound. The
    // quoted text is used in the exception message when the id is absent.
    view = Utils.findRequiredView(source, R.id.toolbar_layout_right, "method 'click'");
    toolbarRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.toolbar_layout_left, "method 'click'");
    toolbarLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.toolbar_back, "method 'click'");
    toolbarBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
  }

  @Override
  public void unbind() {
    MinePersonalProfileIntroductionActivity target = this.target;
    // A second call throws here, before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mNum = null;
    target.mEditText = null;
    target.mLookUp = null;
    target.mProfilePicsLayout = null;

    // Removing each listener drops the anonymous class that still refers to the activity.
    lookUpView.setOnClickListener(null);
    lookUpView = null;
    toolbarRightView.setOnClickListener(null);
    toolbarRightView = null;
    toolbarLeftView.setOnClickListener(null);
    toolbarLeftView = null;
    toolbarBackView.setOnClickListener(null);
    toolbarBackView = null;

    // The parent runs last, after this class's own views are released.
    super.unbind();
  }
}
