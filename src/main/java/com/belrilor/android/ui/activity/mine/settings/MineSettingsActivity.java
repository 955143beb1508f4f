/*
 * Runs the settings menu. click maps each tapped row's id to the screen it opens and starts that
 * screen with an animation. The exit row instead shows ExitDialog, whose confirm callback asks
 * LogoutPresenter to log out. On a status "1" answer, showLogoutResult clears local data, updates
 * preferences, opens the login screen and clears the activity stack. onResume reloads the user
 * from the repository by the stored uid. That record sets the password row labels and is passed to
 * the profile and password screens.
 */
package com.belrilor.android.ui.activity.mine.settings;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.iveryone.app.android.R;
import com.belrilor.android.costant.AppConfig;
import com.belrilor.android.data.DataRepository;
import com.belrilor.android.data.bean.Action1;
import com.belrilor.android.data.bean.singlechat.ChatStaticsResultInfo;
import com.belrilor.android.data.bean.user.UserInfo;
import com.belrilor.android.im.activity.WebViewActivity;
import com.belrilor.android.presenter.LogoutPresenter;
import com.belrilor.android.ui.activity.ToolbarActivity;
import com.belrilor.android.ui.activity.login.LoginActivity;
import com.belrilor.android.ui.activity.mine.personal.MinePersonalProfileActivity;
import com.belrilor.android.ui.activity.mine.suggestion.MineSuggestionActivity;
import com.belrilor.android.ui.view.ILogoutView;
import com.belrilor.android.util.ActivityTransitionUtil;
import com.belrilor.android.util.PrefsUtil;
import com.belrilor.android.widget.dialog.ExitDialog;
import com.belrilor.lib.util.ActivityStack;

public class MineSettingsActivity extends ToolbarActivity
		implements ILogoutView, ExitDialog.OnClickDialogListener {

	@BindView(R.id.mine_settings_login_pwd)
	TextView mLoginPwd;
	@BindView(R.id.mine_settings_login_pwd_tip)
	TextView mLoginPwdTip;

	/**
	 * Created once in setData and reused for every logout request.
	 */
	private LogoutPresenter presenter;
	private ExitDialog exitDialog;
	/**
	 * Refreshed on every onResume, so the screens opened from click get the latest stored record,
	 * or null if none was found.
	 */
	private UserInfo userInfo;

	@Override
	public void onCancelClick() {
		// Dismisses only a dialog that is showing, so a cancel callback after the dialog is
		// already closed does nothing.
		if (exitDialog != null && exitDialog.isShowing()) {
			exitDialog.dismiss();
		}
	}

	@Override
	public void showLogoutResult(Action1 action1) {

		// Only status "1" logs out; any other status leaves the user on this screen.
		if ("1".equals(action1.getStatus())) {
			clearData();

			Intent intent = new Intent(MineSettingsActivity.this, LoginActivity.class);
			// exit_flag is set and the token is blanked before the login screen is started.
			PrefsUtil.putBoolean("exit_flag", true);
			PrefsUtil.putString("token", "");
			startActivity(intent);
			overridePendingTransition(R.anim.v, 0);

			// The login screen is started first; this activity is then popped and finishAll is
			// called on ActivityStack.
			ActivityStack.getInstance().pop(this);
			ActivityStack.getInstance().finishAll();
		}
	}

	@Override
	public void onSureClick() {
		if (exitDialog != null && exitDialog.isShowing()) {
			exitDialog.dismiss();
		}

		// The dialog is closed before the request, so it is not left on screen while the logout is
		// in progress.
		presenter.logout();
	}

	@OnClick({R.id.mine_settings_account_info_layout, R.id.mine_settings_login_pwd_layout,
	          R.id.mine_settings_account_safe_layout, R.id.mine_settings_privacy_layout,
	          R.id.mine_settings_common_layout, R.id.mine_settings_new_message_layout,
	          R.id.mine_settings_help_layout, R.id.mine_settings_suggestion_layout,
	          R.id.mine_settings_about_layout, R.id.mine_settings_exit,
	          R.id.mine_settings_contract_manage_layout})
	void click(View view) {
		Intent intent = null;
		switch (view.getId()) {
			case R.id.mine_settings_contract_manage_layout:
				intent = new Intent(this, MineSettingsContractManageActivity.class);
				break;
			case R.id.mine_settings_account_info_layout:
				intent = new Intent(this, MinePersonalProfileActivity.class);
				intent.putExtra(UserInfo.class.getSimpleName(), userInfo);
				break;
			case R.id.mine_settings_login_pwd_layout:
				intent = new Intent(this, MineSettingsPwdSetActivity.class);
				intent.putExtra(UserInfo.class.getSimpleName(), userInfo);
				break;
			case R.id.mine_settings_account_safe_layout:
				intent = new Intent(this, MineSettingsAccountSecurityActivity.class);
				break;
			case R.id.mine_settings_privacy_layout:
				intent = new Intent(this, MineSettingsPrivacyActivity.class);
				break;
			case R.id.mine_settings_common_layout:
				intent = new Intent(this, MineSettingsCommonActivity.class);
				break;
			case R.id.mine_settings_new_message_layout:
				intent = new Intent(this, MineSettingsNewMessageActivity.class);
				break;
			case R.id.mine_settings_help_layout:
				intent = new Intent(this, WebViewActivity.class);
				// The help data is read from preferences only when the in-memory copy is missing,
				// and the result is kept in AppConfig for later taps.
				if (AppConfig.singleChatStatics == null) {
					AppConfig.singleChatStatics =
							(ChatStaticsResultInfo) PrefsUtil.getSerializable("chat_basic_info");
				}
				// If neither source has it, WebViewActivity starts without a webview_url extra.
				if (AppConfig.singleChatStatics != null) {
					intent.putExtra("webview_url", AppConfig.singleChatStatics.getHelp_url());
				}
				break;
			case R.id.mine_settings_suggestion_layout:
				intent = new Intent(this, MineSuggestionActivity.class);
				break;
			case R.id.mine_settings_about_layout:
				intent = new Intent(this, MineAboutActivity.class);
				break;
			// The exit row leaves intent null, so only the dialog appears and no screen is started
			// below.
			case R.id.mine_settings_exit:
				if (exitDialog == null) {
					exitDialog = new ExitDialog(this);
					exitDialog.setListener(this);
				}

				exitDialog.show();
				break;
			default:
				break;
		}

		// Unknown ids and the exit row both reach here with a null intent and start nothing.
		if (intent != null) {
			ActivityTransitionUtil.startActivityWithAnim(this, intent);
		}
	}

	@Override
	protected int getContentViewLayoutID() {
		return R.layout.ib;
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();

		if (exitDialog != null) {
			exitDialog.cancel();
		}
	}

	@Override
	protected void onResume() {
		super.onResume();

		// Runs on every return to this screen, so a password set on another screen shows up here.
		userInfo = DataRepository.getInstance().queryFullUserInfo(PrefsUtil.getString("uid"));
		if (userInfo != null) {
			// Only the exact value "0" counts as "not set"; null or any other value shows the
			// "already set" labels. If no user is found, the labels keep their previous text.
			if ("0".equals(userInfo.getSetpass())) {
				mLoginPwdTip.setText("未设置");
				mLoginPwd.setText("设置登录密码");
			} else {
				mLoginPwdTip.setText("已设置");
				mLoginPwd.setText("修改登录密码");
			}
		}
	}

	@Override
	protected void setData() {
		// The null check keeps a second setData call from replacing the presenter.
		if (presenter == null) {
			presenter = new LogoutPresenter(this, this);
		}
	}

	@Override
	protected void setToolbar() {

		mBack.setImageResource(R.mipmap.es);
		mTitle.setText(getString(R.string.m_));
	}
}
