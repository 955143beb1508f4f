/*
 * Binds the experience screen's views with Butter Knife. The example link, the character counter
 * and the editor are stored in the activity's fields. Taps on the link and on three toolbar views
 * go to the activity's click method. Views with listeners are kept so unbind can detach them.
 * unbind clears the activity's fields and listeners, then the toolbar binding, and throws if
 * called a second time.
 */
package com.belrilor.android.ui.activity.mine.personal;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.iveryone.app.android.R;
import com.belrilor.android.ui.activity.ToolbarActivity_ViewBinding;

public class MinePersonalProfileExperienceActivity_ViewBinding extends ToolbarActivity_ViewBinding {
  private MinePersonalProfileExperienceActivity target;

  private View viewLookUp;

  private View viewRight;

  private View viewLeft;

  private View viewBack;

  @UiThread
  public MinePersonalProfileExperienceActivity_ViewBinding(final MinePersonalProfileExperienceActivity target,
      View source) {
    super(target, source);

    this.target = target;

    View view;
    // Throws if the layout has no view with this id; the string names the field and method in that
    // error.
    view = Utils.findRequiredView(source, R.id.personal_profile_experience_lookup, "field 'mLookUp' and method 'click'");
    target.mLookUp = Utils.castView(view, R.id.personal_profile_experience_lookup, "field 'mLookUp'", TextView.class);
    viewLookUp = view;
    // The debouncing listener ignores taps until the main thread runs the re-enable it posts, so a
    // double tap reaches click only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // The counter and the editor get no listener here; the activity adds its own text watcher in
    // setData.
    target.mNum = Utils.findRequiredViewAsType(source, R.id.personal_profile_experience_num, "field 'mNum'", TextView.class);
    target.mEditText = Utils.findRequiredViewAsType(source, R.id.personal_profile_experience_edit, "field 'mEditText'", EditText.class);
    view = Utils.findRequiredView(source, R.id.toolbar_layout_right, "method 'click'");
    viewRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.toolbar_layout_left, "method 'click'");
    viewLeft = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.toolbar_back, "method 'click'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MinePersonalProfileExperienceActivity target = this.target;
    // target is cleared first, so a repeated unbind fails at this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLookUp = null;
    target.mNum = null;
    target.mEditText = null;

    viewLookUp.setOnClickListener(null);
    viewLookUp = null;
    viewRight.setOnClickListener(null);
    viewRight = null;
    viewLeft.setOnClickListener(null);
    viewLeft = null;
    viewBack.setOnClickListener(null);
    viewBack = null;

    // The toolbar binding's own views are released last.
    super.unbind();
  }
}
