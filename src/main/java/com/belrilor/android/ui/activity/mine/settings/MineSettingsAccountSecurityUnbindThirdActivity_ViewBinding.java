/*
 * Attaches the avatar, name and description views of the unbind screen to the activity's fields.
 * It makes both the toolbar's right text and the right layout call unBind, so a tap on either
 * opens the same dialog. unbind clears the three fields and detaches both listeners, then lets the
 * parent clear the toolbar bindings. A second unbind call throws.
 */
package com.belrilor.android.ui.activity.mine.settings;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.iveryone.app.android.R;
import com.belrilor.android.ui.activity.ToolbarActivity_ViewBinding;

public class MineSettingsAccountSecurityUnbindThirdActivity_ViewBinding
		extends ToolbarActivity_ViewBinding {
	/**
	 * A null value here marks the bindings as cleared.
	 */
	private MineSettingsAccountSecurityUnbindThirdActivity target;

	/**
	 * Both toolbar views are kept so unbind can remove their listeners.
	 */
	private View rightTextView;

	private View rightLayoutView;

	@UiThread
	public MineSettingsAccountSecurityUnbindThirdActivity_ViewBinding(
			final MineSettingsAccountSecurityUnbindThirdActivity target, View source) {
		super(target, source);

		this.target = target;

		View view;
		target.mAvatar = Utils
				.findRequiredViewAsType(source, R.id.mine_settings_account_security_unbind_third_avatar,
				                        "field 'mAvatar'", ImageView.class);
		target.mUsername = Utils
				.findRequiredViewAsType(source, R.id.mine_settings_account_security_unbind_third_username,
				                        "field 'mUsername'", TextView.class);
		target.mDes = Utils
				.findRequiredViewAsType(source, R.id.mine_settings_account_security_unbind_third_des,
				                        "field 'mDes'", TextView.class);
		// The description in this lookup names only the method, because this view fills no field
		// of the activity.
		view = Utils.findRequiredView(source, R.id.toolbar_tv_right, "method 'unBind'");
		rightTextView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.unBind();
			}
		});
		view = Utils.findRequiredView(source, R.id.toolbar_layout_right, "method 'unBind'");
		rightLayoutView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.unBind();
			}
		});
	}

	@Override
	public void unbind() {
		MineSettingsAccountSecurityUnbindThirdActivity target = this.target;
		// A null target means unbind already ran once.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.mAvatar = null;
		target.mUsername = null;
		target.mDes = null;

		// Listeners are removed before the references are dropped, so neither view keeps the
		// activity reachable.
		rightTextView.setOnClickListener(null);
		rightTextView = null;
		rightLayoutView.setOnClickListener(null);
		rightLayoutView = null;

		super.unbind();
	}
}
