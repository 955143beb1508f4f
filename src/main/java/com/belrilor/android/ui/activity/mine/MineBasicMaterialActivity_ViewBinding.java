/*
 * Butter Knife view binding for MineBasicMaterialActivity. The constructor finds each view in the
 * inflated layout, stores it in the activity's package-private fields, and routes clicks on the
 * share text, the save button, the toolbar left area and the back button to the activity's
 * save(View). unbind nulls those fields, detaches the four click listeners, and then lets the
 * ToolbarActivity binding release its own views.
 */
package com.belrilor.android.ui.activity.mine;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.iveryone.app.android.R;
import com.belrilor.android.ui.activity.ToolbarActivity_ViewBinding;
import com.belrilor.lib.widght.SwitchButton;

/**
 * Extends the parent activity's binding, so super binds the parent's views before the fields here
 * are set.
 */
public class MineBasicMaterialActivity_ViewBinding extends ToolbarActivity_ViewBinding {
  /**
   * Kept so that unbind can null the activity's fields; it is null after unbind.
   */
  private MineBasicMaterialActivity target;

  /**
   * Each clicked view is kept so that unbind can remove its listener.
   */
  private View viewShared;

  private View viewSave;

  private View viewLayoutLeft;

  private View viewBack;

  @UiThread
  public MineBasicMaterialActivity_ViewBinding(final MineBasicMaterialActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView and its typed variants throw IllegalStateException naming the field when
    // the id is missing from the layout, so a layout without these ids fails at bind time.
    target.mMiniRedenvelope = Utils.findRequiredViewAsType(source, R.id.mine_basic_material_mini_redenvelope, "field 'mMiniRedenvelope'", EditText.class);
    target.mMiniAudio = Utils.findRequiredViewAsType(source, R.id.mine_basic_material_mini_audio, "field 'mMiniAudio'", EditText.class);
    target.mMiniVideo = Utils.findRequiredViewAsType(source, R.id.mine_basic_material_mini_video, "field 'mMiniVideo'", EditText.class);
    target.mOpenSwitch = Utils.findRequiredViewAsType(source, R.id.mine_basic_material_open_switch, "field 'mOpenSwitch'", SwitchButton.class);
    target.mSharedView = Utils.findRequiredView(source, R.id.mine_basic_material_shared_view, "field 'mSharedView'");
    target.mGrayView = Utils.findRequiredViewAsType(source, R.id.mine_basic_material_gray_view, "field 'mGrayView'", ImageButton.class);
    // The share text is both a field and a click source, so it is looked up once, cast for the
    // field, and given the listener on the same View.
    view = Utils.findRequiredView(source, R.id.mine_basic_material_shared, "field 'mSharedTextView' and method 'save'");
    target.mSharedTextView = Utils.castView(view, R.id.mine_basic_material_shared, "field 'mSharedTextView'", TextView.class);
    viewShared = view;
    // DebouncingOnClickListener ignores a click that arrives before the previous one has been
    // handled, so fast repeats do not call save twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.save(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_basic_material_save, "method 'save'");
    viewSave = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.save(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.toolbar_layout_left, "method 'save'");
    viewLayoutLeft = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.save(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.toolbar_back, "method 'save'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.save(v);
      }
    });
  }

  @Override
  public void unbind() {
    MineBasicMaterialActivity target = this.target;
    // A second unbind throws. The local copy lets the fields be cleared after this.target has been
    // nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMiniRedenvelope = null;
    target.mMiniAudio = null;
    target.mMiniVideo = null;
    target.mOpenSwitch = null;
    target.mSharedView = null;
    target.mGrayView = null;
    target.mSharedTextView = null;

    viewShared.setOnClickListener(null);
    viewShared = null;
    viewSave.setOnClickListener(null);
    viewSave = null;
    viewLayoutLeft.setOnClickListener(null);
    viewLayoutLeft = null;
    viewBack.setOnClickListener(null);
    viewBack = null;

    super.unbind();
  }
}
