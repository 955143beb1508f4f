/*
 * Binds the avatar screen's views and taps with Butter Knife. The constructor looks up the
 * take-photo text, the select-picture text and the avatar image by id and stores them in the
 * activity's fields. Taps on the two texts and on four toolbar views all go to the activity's
 * single click method. Each view that gets a listener is also kept here so unbind can detach it.
 * unbind then clears the activity's fields, hands over to the toolbar binding, and may run only
 * once.
 */
package com.belrilor.android.ui.activity.mine.personal;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.iveryone.app.android.R;
import com.belrilor.android.ui.activity.ToolbarActivity_ViewBinding;

public class MinePersonalProfileAvatarActivity_ViewBinding extends ToolbarActivity_ViewBinding {
  /**
   * Set to null by unbind; a second unbind finds null and throws.
   */
  private MinePersonalProfileAvatarActivity target;

  /**
   * The views that get listeners are held only so unbind can remove those listeners.
   */
  private View viewTakePhoto;

  private View viewSelectPic;

  private View viewBack;

  private View viewLeft;

  private View viewRight;

  private View viewRightText;

  @UiThread
  public MinePersonalProfileAvatarActivity_ViewBinding(final MinePersonalProfileAvatarActivity target,
      View source) {
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView throws when the layout has no view with this id; the description string
    // names the field and method in that error message.
    view = Utils.findRequiredView(source, R.id.mine_personal_avatar_tv_take_photo, "field 'mTakePhoto' and method 'click'");
    target.mTakePhoto = Utils.castView(view, R.id.mine_personal_avatar_tv_take_photo, "field 'mTakePhoto'", TextView.class);
    viewTakePhoto = view;
    // Butter Knife's debouncing listener ignores further taps, on this or any other debouncing
    // view, until the main thread runs the re-enable it posts. A quick double tap therefore
    // reaches click only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_personal_avatar_tv_select_pic, "field 'mSelectPic' and method 'click'");
    target.mSelectPic = Utils.castView(view, R.id.mine_personal_avatar_tv_select_pic, "field 'mSelectPic'", TextView.class);
    viewSelectPic = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // The avatar image gets no listener, so it needs no field in this binding.
    target.mAvatar = Utils.findRequiredViewAsType(source, R.id.mine_personal_avatar_iv_avatar, "field 'mAvatar'", ImageView.class);
    // The toolbar views are bound only for their taps; the activity's click method tells them
    // apart by id.
    view = Utils.findRequiredView(source, R.id.toolbar_back, "method 'click'");
    viewBack = view;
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
    view = Utils.findRequiredView(source, R.id.toolbar_layout_right, "method 'click'");
    viewRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.toolbar_tv_right, "method 'click'");
    viewRightText = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MinePersonalProfileAvatarActivity target = this.target;
    // target is cleared before anything else, so a repeated unbind fails at this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTakePhoto = null;
    target.mSelectPic = null;
    target.mAvatar = null;

    // Removing each listener drops the anonymous class's reference to the activity.
    viewTakePhoto.setOnClickListener(null);
    viewTakePhoto = null;
    viewSelectPic.setOnClickListener(null);
    viewSelectPic = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewLeft.setOnClickListener(null);
    viewLeft = null;
    viewRight.setOnClickListener(null);
    viewRight = null;
    viewRightText.setOnClickListener(null);
    viewRightText = null;

    // The toolbar binding's own views are released last.
    super.unbind();
  }
}
