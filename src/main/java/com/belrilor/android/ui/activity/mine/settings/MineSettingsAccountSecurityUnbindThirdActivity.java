/*
 * Shows one third-party account bound to the user and lets the user unbind it. getBundleExtras
 * reads the UserBindInfo parcelable, and setData builds the presenter and fills the avatar, name
 * and description from it. A tap on the toolbar's right side calls unBind, which opens
 * UnbindDialog. The dialog's confirm callback, submitUnbind, sends bind_type to the presenter. The
 * presenter answers through showUnbindResult or errorMsg. On success the local bind record is
 * deleted and the screen finishes with RESULT_OK. bindInfo and bindTypeName are shared by setData,
 * unBind and the result handling.
 */
package com.belrilor.android.ui.activity.mine.settings;

import android.app.Activity;
import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.iveryone.app.android.R;
import com.belrilor.android.costant.AppConfig;
import com.belrilor.android.data.DataRepository;
import com.belrilor.android.data.bean.user.UserBindInfo;
import com.belrilor.android.data.bean.user.UserResultInfo;
import com.belrilor.android.presenter.UnbindPresenter;
import com.belrilor.android.ui.activity.ToolbarActivity;
import com.belrilor.android.ui.view.IUnbindView;
import com.belrilor.android.util.ImageUtil;
import com.belrilor.android.widget.dialog.UnbindDialog;
import com.belrilor.lib.glide.transform.CircleCropTransformation;

import java.util.HashMap;
import java.util.Map;

public class MineSettingsAccountSecurityUnbindThirdActivity extends ToolbarActivity
		implements IUnbindView, UnbindDialog.OnClickDialogListener {

	@BindView(R.id.mine_settings_account_security_unbind_third_avatar)
	ImageView mAvatar;
	@BindView(R.id.mine_settings_account_security_unbind_third_username)
	TextView mUsername;
	@BindView(R.id.mine_settings_account_security_unbind_third_des)
	TextView mDes;

	/**
	 * Created on the first unBind call and reused for later ones; cancelled in onDestroy.
	 */
	UnbindDialog unbindDialog;

	private UnbindPresenter presenter;
	private UserBindInfo bindInfo;
	/**
	 * Filled in setData from the bind type and used in both the description and the dialog
	 * message; stays empty when bindInfo is missing or the type is not "2", "3" or "4".
	 */
	String bindTypeName = "";

	@Override
	public void dismissUnbindDialog() {
		// 解绑dialog
		if (unbindDialog != null && unbindDialog.isShowing()) {
			unbindDialog.dismiss();
		}
	}

	@Override
	public void showUnbindResult(UserResultInfo userResultInfo) {
		// 解绑结果
		if (userResultInfo != null && "1".equals(userResultInfo.getStatus())) {
			if (bindInfo != null) {
				// The local record id is rebuilt from the current account and the binding type, as
				// BaseActivity.saveData stores it. For example, accountId 42 and WeChat give "42@2".
				bindInfo.setUniqueId(AppConfig.accountId + "@" + bindInfo.getBind_type());
				DataRepository.getInstance().deleteUserBindInfo(bindInfo);
			}
			showAwesomeToast("解绑成功～");
			// The toast gets about one second before the screen closes, and setResult reports
			// RESULT_OK to the activity that started this one.
			mTitle.postDelayed(
					new Runnable() {
						@Override
						public void run() {
							setResult(Activity.RESULT_OK);
							finish();
						}
					},
					1000);
		}
	}

	@Override
	public void submitUnbind() {
		Map<String, String> pairs = new HashMap<String, String>();
		// Without bindInfo, the request goes out with an empty parameter map.
		if (bindInfo != null) {
			pairs.put("bind_type", bindInfo.getBind_type());
		}

		presenter.unbind(pairs);
		// The dialog is closed as soon as the request is handed to the presenter, not when the
		// result arrives.
		dismissUnbindDialog();
	}

	@Override
	public void errorMsg(String requestTag, String mMsg) {
		super.errorMsg(requestTag, mMsg);
		showAwesomeToast(mMsg);
	}

	@Override
	protected void getBundleExtras(Bundle extras) {
		super.getBundleExtras(extras);
		// The key is the class's simple name, so the starting code must put the parcelable under
		// "UserBindInfo".
		bindInfo = extras.getParcelable(UserBindInfo.class.getSimpleName());
	}

	@Override
	protected int getContentViewLayoutID() {
		return R.layout.ie;
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Cancelling here keeps a still-open dialog from outliving the activity's window.
		if (unbindDialog != null) {
			unbindDialog.cancel();
		}
	}

	@Override
	protected void setData() {
		// Created before the null check, so submitUnbind still has a presenter even when no
		// bindInfo was passed.
		presenter = new UnbindPresenter(this, this);
		if (bindInfo == null) {
			return;
		}
		String bindType = bindInfo.getBind_type();
		String bindAvatar = bindInfo.getBind_avatar();
		String bindName = bindInfo.getBind_name();
		ImageUtil.getInstance()
				.loadUrl(this, bindAvatar, mAvatar, R.mipmap.bp, new CircleCropTransformation(this));
		if (!TextUtils.isEmpty(bindName)) {
			// The name is parsed as HTML, so markup and entities in it are rendered rather than
			// shown literally.
			Spanned spanned = Html.fromHtml(bindName);
			mUsername.setText(spanned);
		}
		if ("2".equals(bindType)) {
			bindTypeName = "微信";
		} else if ("3".equals(bindType)) {
			bindTypeName = "QQ";
		} else if ("4".equals(bindType)) {
			bindTypeName = "微博";
		}
		mDes.setText("您可以使用" + bindTypeName + "账号一键登录");
	}

	@Override
	protected void setToolbar() {
		mBack.setImageResource(R.mipmap.es);
		mRight.setText("解绑");
	}

	@OnClick({ R.id.toolbar_layout_right, R.id.toolbar_tv_right })
	public void unBind() {
		if (unbindDialog == null) {
			unbindDialog = new UnbindDialog(this);
			unbindDialog.setOnClickDialogListener(this);
		}
		unbindDialog.show();
		// The message is set after show on every open, using whatever type name setData left.
		unbindDialog.setMessage("解绑后您将不能使用" + bindTypeName + "账号登录");
	}
}
