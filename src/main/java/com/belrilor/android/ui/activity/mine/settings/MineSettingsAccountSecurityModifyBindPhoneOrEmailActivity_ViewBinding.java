/*
 * Attaches the views of the modify-bind screen's layout to its activity's fields, and routes taps
 * on the obtain-code and next views to the activity's obtainCode and next methods. The constructor
 * does every lookup against the given source view. unbind undoes that work field by field and
 * listener by listener. Calls must go constructor first, then unbind once, because a second unbind
 * throws.
 */
package com.belrilor.android.ui.activity.mine.settings;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.iveryone.app.android.R;
import com.belrilor.android.ui.activity.ToolbarActivity_ViewBinding;

public class MineSettingsAccountSecurityModifyBindPhoneOrEmailActivity_ViewBinding
		extends ToolbarActivity_ViewBinding {
	/**
	 * Set in the constructor and nulled by unbind, so a null value here is what marks the bindings
	 * as already cleared.
	 */
	private MineSettingsAccountSecurityModifyBindPhoneOrEmailActivity target;

	/**
	 * Kept only so unbind can detach the click listener, which captures the activity.
	 */
	private View obtainCodeView;

	private View nextView;

	@UiThread
	public MineSettingsAccountSecurityModifyBindPhoneOrEmailActivity_ViewBinding(
			final MineSettingsAccountSecurityModifyBindPhoneOrEmailActivity target,
			View source) {
		// The parent binding first binds its toolbar fields from the same source view.
		super(target, source);

		this.target = target;

		View view;
		target.mCurrentPhoneOrEmailDes = Utils.findRequiredViewAsType(source,
				R.id.mine_settings_modify_bind_tv_current_num_des, "field 'mCurrentPhoneOrEmailDes'",
				TextView.class);
		target.mCurrentPhoneOrEmail = Utils.findRequiredViewAsType(source,
				R.id.mine_settings_modify_bind_tv_current_phone_or_email, "field 'mCurrentPhoneOrEmail'",
				TextView.class);
		// Throws if the id is absent from source; the description string names the field and
		// method in that error.
		view = Utils.findRequiredView(source, R.id.mine_settings_modify_bind_tv_obtain_code, "field 'mObtainCode' and method 'obtainCode'");
		target.mObtainCode = Utils.castView(view, R.id.mine_settings_modify_bind_tv_obtain_code, "field 'mObtainCode'",
				TextView.class);
		obtainCodeView = view;
		// The debouncing listener ignores further taps until a task posted to the main thread
		// re-enables it, so a quick double tap runs obtainCode once.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.obtainCode();
			}
		});
		target.mVerifyCode = Utils.findRequiredViewAsType(source,
				R.id.mine_settings_modify_bind_code, "field 'mVerifyCode'", EditText.class);
		view = Utils.findRequiredView(source, R.id.mine_settings_modify_bind_next, "field 'mNext' and method 'next'");
		target.mNext = Utils.castView(view, R.id.mine_settings_modify_bind_next, "field 'mNext'",
				TextView.class);
		nextView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.next();
			}
		});
	}

	@Override
	public void unbind() {
		MineSettingsAccountSecurityModifyBindPhoneOrEmailActivity target = this.target;
		// Fails fast on a second unbind instead of touching fields that were already cleared.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.mCurrentPhoneOrEmailDes = null;
		target.mCurrentPhoneOrEmail = null;
		target.mObtainCode = null;
		target.mVerifyCode = null;
		target.mNext = null;

		// Detaching the listener drops the view's reference to the anonymous listener, which holds
		// the activity.
		obtainCodeView.setOnClickListener(null);
		obtainCodeView = null;
		nextView.setOnClickListener(null);
		nextView = null;

		// Parent bindings are cleared last, after this class's own fields.
		super.unbind();
	}
}
