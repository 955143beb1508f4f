/*
 * Butter Knife binding that finds the ViewPager and the RadioGroup in ShowAvatarActivity's layout
 * and stores them in its fields. unbind nulls them again and throws if it is called a second time.
 */
package com.belrilor.android.ui.activity.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.iveryone.app.android.R;

public class ShowAvatarActivity_ViewBinding implements Unbinder {
  private ShowAvatarActivity target;

  /**
   * Both views are required, so a missing id makes Utils throw IllegalStateException at bind time.
   */
  @UiThread
  public ShowAvatarActivity_ViewBinding(ShowAvatarActivity target, View source) {
    this.target = target;

    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'mViewPager'", ViewPager.class);
    target.mRadioGroup = Utils.findRequiredViewAsType(source, R.id.pager_radiogroup, "field 'mRadioGroup'", RadioGroup.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShowAvatarActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewPager = null;
    target.mRadioGroup = null;
  }
}
