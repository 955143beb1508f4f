/*
 * Attaches the settings screen's two password-row text views to the activity's fields. It
 * registers one click listener on each of the eleven menu rows, including the exit row. Each
 * listener passes the tapped view to the activity's single click method, which picks the action by
 * the view's id. unbind clears the two fields and removes all eleven listeners before the parent
 * clears the toolbar bindings, and a second unbind throws.
 */
package com.belrilor.android.ui.activity.mine.settings;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.iveryone.app.android.R;
import com.belrilor.android.ui.activity.ToolbarActivity_ViewBinding;

public class MineSettingsActivity_ViewBinding extends ToolbarActivity_ViewBinding {
	/**
	 * Set in the constructor and nulled in unbind; a null value means the bindings were already
	 * cleared.
	 */
	private MineSettingsActivity target;

	/**
	 * Each row view below is kept only so unbind can detach its listener; nothing else reads these
	 * fields.
	 */
	private View exitView;

  private View aboutView;

  private View helpView;

  private View commonView;

  private View newMessageView;

  private View accountSafeView;

  private View accountInfoView;

  private View suggestionView;

  private View privacyView;

  private View contractManageView;

  private View loginPwdView;

	@UiThread
	public MineSettingsActivity_ViewBinding(final MineSettingsActivity target, View source) {
		// The toolbar fields are bound by the parent first, from the same source view.
		super(target, source);

		this.target = target;

		View view;
		// Throws if the id is missing from source, naming the field in the error message.
		target.mLoginPwd = Utils.findRequiredViewAsType(source, R.id.mine_settings_login_pwd, "field 'mLoginPwd'", TextView.class);
		target.mLoginPwdTip = Utils.findRequiredViewAsType(source, R.id.mine_settings_login_pwd_tip, "field 'mLoginPwdTip'", TextView.class);
		// The description names only the click method, because these rows fill no field of the
		// activity.
		view = Utils.findRequiredView(source, R.id.mine_settings_exit, "method 'click'");
		exitView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				// The tapped view is passed through so the activity's switch on getId can tell the
				// rows apart.
				target.click(v);
			}
		});
		view = Utils.findRequiredView(source, R.id.mine_settings_about_layout, "method 'click'");
		aboutView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.click(v);
			}
		});
		view = Utils.findRequiredView(source, R.id.mine_settings_help_layout, "method 'click'");
		helpView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.click(v);
			}
		});
		view = Utils.findRequiredView(source, R.id.mine_settings_common_layout, "method 'click'");
		commonView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.click(v);
			}
		});
		view = Utils.findRequiredView(source, R.id.mine_settings_new_message_layout, "method 'click'");
		newMessageView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.click(v);
			}
		});
		view = Utils.findRequiredView(source, R.id.mine_settings_account_safe_layout, "method 'click'");
		accountSafeView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.click(v);
			}
		});
		view = Utils.findRequiredView(source, R.id.mine_settings_account_info_layout, "method 'click'");
		accountInfoView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.click(v);
			}
		});
		view = Utils.findRequiredView(source, R.id.mine_settings_suggestion_layout, "method 'click'");
		suggestionView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.click(v);
			}
		});
		view = Utils.findRequiredView(source, R.id.mine_settings_privacy_layout, "method 'click'");
		privacyView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.click(v);
			}
		});
		view = Utils.findRequiredView(source, R.id.mine_settings_contract_manage_layout, "method 'click'");
		contractManageView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.click(v);
			}
		});
		// Registration order does not matter, because every row goes to the same click method.
		view = Utils.findRequiredView(source, R.id.mine_settings_login_pwd_layout, "method 'click'");
		loginPwdView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.click(v);
			}
		});
	}

	@Override
	public void unbind() {
		MineSettingsActivity target = this.target;
		// A null target means unbind ran before, so the second call fails instead of touching
		// cleared views.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.mLoginPwd = null;
		target.mLoginPwdTip = null;

		// Removing each listener breaks the link from the view to the anonymous listener that
		// holds the activity.
		exitView.setOnClickListener(null);
		exitView = null;
		aboutView.setOnClickListener(null);
		aboutView = null;
		helpView.setOnClickListener(null);
		helpView = null;
		commonView.setOnClickListener(null);
		commonView = null;
		newMessageView.setOnClickListener(null);
		newMessageView = null;
		accountSafeView.setOnClickListener(null);
		accountSafeView = null;
		accountInfoView.setOnClickListener(null);
		accountInfoView = null;
		suggestionView.setOnClickListener(null);
		suggestionView = null;
		privacyView.setOnClickListener(null);
		privacyView = null;
		contractManageView.setOnClickListener(null);
		contractManageView = null;
		loginPwdView.setOnClickListener(null);
		loginPwdView = null;

		// The parent clears its toolbar bindings only after every row here is detached.
		super.unbind();
	}
}
