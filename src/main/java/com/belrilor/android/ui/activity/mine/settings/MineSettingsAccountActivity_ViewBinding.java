/*
 * Wires MineSettingsAccountActivity to its layout. The constructor binds the input EditText and
 * attaches debouncing listeners to both the toolbar's right text view and its right layout, and
 * each calls target.done, so a tap on either submits. unbind clears the field, detaches both
 * listeners and then calls super.unbind.
 */
package com.belrilor.android.ui.activity.mine.settings;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.iveryone.app.android.R;
import com.belrilor.android.ui.activity.ToolbarActivity_ViewBinding;

public class MineSettingsAccountActivity_ViewBinding extends ToolbarActivity_ViewBinding {
  /**
   * Non-null from construction until unbind, and used as the flag that bindings are still active.
   */
  private MineSettingsAccountActivity target;

  private View rightTextView;

  private View rightLayoutView;

  @UiThread
  public MineSettingsAccountActivity_ViewBinding(final MineSettingsAccountActivity target,
      View source) {
    super(target, source);

    this.target = target;

    View view;
    target.mInput = Utils.findRequiredViewAsType(source, R.id.mine_settings_account_input, "field 'mInput'", EditText.class);
    view = Utils.findRequiredView(source, R.id.toolbar_tv_right, "method 'done'");
    rightTextView = view;
    // The debouncing listener drops rapid repeat taps, so a quick double tap does not call done
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.done();
      }
    });
    view = Utils.findRequiredView(source, R.id.toolbar_layout_right, "method 'done'");
    rightLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.done();
      }
    });
  }

  @Override
  public void unbind() {
    // Copies target to a local so the activity's field can be cleared after this.target is nulled.
    MineSettingsAccountActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mInput = null;

    rightTextView.setOnClickListener(null);
    rightTextView = null;
    rightLayoutView.setOnClickListener(null);
    rightLayoutView = null;

    super.unbind();
  }
}
