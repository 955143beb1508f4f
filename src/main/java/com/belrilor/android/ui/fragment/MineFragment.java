/*
 * Shows the signed-in user's profile screen, with avatar, nickname, username and a verification
 * badge, plus entry points to wallet, settings, services, scanning and other screens. User data
 * arrives by several routes: a local repository lookup by the stored uid on resume and when the
 * page becomes visible, results returned from the profile screen, and presenter callbacks. Each of
 * these routes that yields a non-null user stores it in mUserInfo and calls refreshUserViews.
 * Tapping the badge goes through a certification presenter, and showCertification opens the URL it
 * is given for result; a successful return forces a user refresh. A long press on the username
 * shows a copy popup, which onPause tears down.
 */
package com.belrilor.android.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnLongClick;

import com.iveryone.app.android.R;
import com.belrilor.android.BelriLorApp;
import com.belrilor.android.costant.AppConfig;
import com.belrilor.android.data.DataRepository;
import com.belrilor.android.data.bean.singlechat.ChatStaticsResultInfo;
import com.belrilor.android.data.bean.user.CertificationBean;
import com.belrilor.android.data.bean.user.UserInfo;
import com.belrilor.android.data.bean.user.UserResultInfo;
import com.belrilor.android.im.activity.WebViewActivity;
import com.belrilor.android.presenter.CertificationPresenter;
import com.belrilor.android.presenter.UserInfoPresenter;
import com.belrilor.android.ui.activity.contact.UserInfoActivity;
import com.belrilor.android.ui.activity.home.CaptureActivity;
import com.belrilor.android.ui.activity.mine.MineBasicMaterialActivity;
import com.belrilor.android.ui.activity.mine.MineCandyBoxActivity;
import com.belrilor.android.ui.activity.mine.personal.MinePersonalProfileQRCodeActivity;
import com.belrilor.android.ui.activity.mine.service.MineServiceActivity;
import com.belrilor.android.ui.activity.mine.settings.MineSettingsActivity;
import com.belrilor.android.ui.activity.mine.settings.MineSettingsMsgActivity;
import com.belrilor.android.ui.activity.mine.vip.PrivilegeRelativeActivity;
import com.belrilor.android.ui.activity.mine.wallet.MineWalletActivity;
import com.belrilor.android.ui.base.BaseFragment;
import com.belrilor.android.ui.view.ICertificationView;
import com.belrilor.android.ui.view.IUserInfoView;
import com.belrilor.android.util.ActivityTransitionUtil;
import com.belrilor.android.util.ClipboardUtil;
import com.belrilor.android.util.ImageUtil;
import com.belrilor.android.util.PopupWindowHelper;
import com.belrilor.android.util.PrefsUtil;
import com.belrilor.lib.glide.transform.CircleCropTransformation;
import com.belrilor.lib.util.ActivityStack;
import com.belrilor.lib.util.Log;
import com.belrilor.lib.util.ScreenUtil;

public class MineFragment extends BaseFragment implements ICertificationView, IUserInfoView {

	@BindView(R.id.mine_avatar)
	ImageView mAvatar;
	@BindView(R.id.mine_nickname)
	TextView nickName;
	@BindView(R.id.mine_username)
	TextView userName;
	/**
	 * The user currently shown. It may still be null when a screen is opened from click, so the
	 * profile, QR code and settings screens can receive a null extra.
	 */
	UserInfo mUserInfo;
	@BindView(R.id.mine_username_layout)
	LinearLayout userNameLayout;
    @BindView(R.id.mine_certify_icon)
    ImageView mCertifyIcon;
	/**
	 * Replaced by each long press on the username; kept so that the copy button and onPause can
	 * dismiss it.
	 */
	private PopupWindow mCopyPopupWindow;
	private CertificationPresenter mCertificationPresenter;
	/**
	 * Source of the candy box URL; it stays null if neither the in-memory config nor preferences
	 * hold statistics.
	 */
	private ChatStaticsResultInfo mChatStaticsInfo;
	/**
	 * Set when the certification page returns RESULT_OK, and cleared by the next refreshUserViews.
	 */
	private boolean needRefresh;
	/**
	 * Created on the first requestUserInfo call and reused after that.
	 */
	private UserInfoPresenter mUserInfoPresenter;

	@Override
	protected void queryData() {
		// The persisted copy under "chat_basic_info" is read only when the in-memory statistics
		// are null.
		mChatStaticsInfo = AppConfig.singleChatStatics;
		if (mChatStaticsInfo == null) {
			mChatStaticsInfo = (ChatStaticsResultInfo) PrefsUtil.getSerializable("chat_basic_info");
		}
	}

	/**
	 * A single handler serves every bound tap target and dispatches on the view id. Only the
	 * profile screen is started for a result, with request code 2, which onActivityResult handles
	 * like code 1 by reading an updated UserInfo back. Every other screen is started without a
	 * result.
	 */
	@OnClick({R.id.mine_avatar, R.id.mine_nickname, R.id.mine_QR_code, R.id.mine_wallet_layout, R.id.mine_candybox_layout,R.id.mine_value_add_service_layout,
			R.id.mine_certify_icon,
			R.id.mine_settings_layout, R.id.mine_purchased_service_layout,R.id.mine_msg_settings_layout,
			R.id.mine_scan_layout, R.id.mine_basic_material_layout})
	public void click(View view) {
		switch (view.getId()) {
			case R.id.mine_avatar:
				Intent intent = new Intent(getActivity(), UserInfoActivity.class);
				intent.putExtra(UserInfo.class.getSimpleName(), mUserInfo);
				ActivityTransitionUtil.startActivityForResultWithAnim(getActivity(), intent, 2);
				break;
			// 跳转实名认证网页
			case R.id.mine_certify_icon:
				// The presenter is built on the first badge tap and reused; showCertification, the
				// view callback this fragment implements, opens the URL it is given.
				if (mCertificationPresenter == null) {
					mCertificationPresenter = new CertificationPresenter(getActivity(), this);
				}
				mCertificationPresenter.loadCertification();
				break;
			case R.id.mine_QR_code:
				Intent intent1 = new Intent(getActivity(), MinePersonalProfileQRCodeActivity.class);
				intent1.putExtra(UserInfo.class.getSimpleName(), mUserInfo);
				ActivityTransitionUtil.startActivityWithAnim(getActivity(), intent1);
				break;
			case R.id.mine_wallet_layout:
				ActivityTransitionUtil.startActivityWithAnim(getActivity(), new Intent(getActivity(), MineWalletActivity.class));
				break;
			case R.id.mine_candybox_layout:
				Intent intent3 = new Intent(getActivity(), MineCandyBoxActivity.class);
				// Without statistics the screen still opens, with an empty URL extra.
				String candyBoxUrl = mChatStaticsInfo != null ? mChatStaticsInfo.getCandy_box_url() : "";
				intent3.putExtra("webview_url", candyBoxUrl);

				ActivityTransitionUtil.startActivityWithAnim(getActivity(), intent3);
				break;
			case R.id.mine_purchased_service_layout:
				Intent intent2 = new Intent(getActivity(), PrivilegeRelativeActivity.class);
				intent2.putExtra("member_plan_action","member_plan_added");
				ActivityTransitionUtil.startActivityWithAnim(getActivity(), intent2);
				break;
			case R.id.mine_settings_layout:
				// Unlike the other entries, this one pushes the hosting activity onto the shared
				// ActivityStack before settings opens.
				ActivityStack.getInstance().addActivity(getActivity());
				Intent intent4 = new Intent(getActivity(), MineSettingsActivity.class);
				intent4.putExtra(UserInfo.class.getSimpleName(), mUserInfo);
				ActivityTransitionUtil.startActivityWithAnim(getActivity(), intent4);
				break;
			case R.id.mine_msg_settings_layout:
				Intent intent5 = new Intent(getActivity(), MineSettingsMsgActivity.class);
				ActivityTransitionUtil.startActivityWithAnim(getActivity(), intent5);
				break;
			case R.id.mine_scan_layout:
				// Scanning from the signed-in app goes through the signed-in scan endpoint.
				Intent intent7 = new Intent(getActivity(), CaptureActivity.class);
				intent7.putExtra("scan_no_login", false);
				ActivityTransitionUtil.startActivityWithAnim(getActivity(), intent7);
				break;
			case R.id.mine_basic_material_layout:
				ActivityTransitionUtil.startActivityWithAnim(getActivity(), new Intent(getActivity(), MineBasicMaterialActivity.class));
				break;
			case R.id.mine_value_add_service_layout:
				Intent intent6 = new Intent(getActivity(), MineServiceActivity.class);
				ActivityTransitionUtil.startActivityWithAnim(getActivity(), intent6);
				break;
			default:
				break;
		}
	}

    @Override
	protected int getLayoutId() {
		return R.layout.i1;
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only RESULT_OK results are acted on.
		if (resultCode == Activity.RESULT_OK) {
			if (requestCode == 1 || requestCode == 2) {
				// A missing extra or a null user leaves the current user and views as they are.
				if (data != null) {
					UserInfo userInfo = data.getParcelableExtra(UserInfo.class.getSimpleName());
					if (userInfo != null) {
						mUserInfo = userInfo;
						refreshUserViews();
					}
				}
			}
			// Code 3 comes from the certification page and forces requestUserInfo(true), which
			// goes through refreshUserInfo rather than loadUserInfo.
			if (requestCode == 3) {
				needRefresh = true;
				requestUserInfo(true);
			}
		}
	}

	/**
	 * Falls back to AppConfig.currentUserInfo when no user has been set; if both are null, nothing
	 * is drawn.
	 */
	private void refreshUserViews() {
		if (mUserInfo == null) {
			mUserInfo = AppConfig.currentUserInfo;
		}
		if (needRefresh) {
			needRefresh = false;
		}

		if (mUserInfo != null) {
			// A user with no DAO session gets the app-wide session attached before any of its
			// getters run.
			if (mUserInfo.getDaoSession() == null) {
				mUserInfo.__setDaoSession(BelriLorApp.getDaoSession());
			}

			// nickName is null before binding and after unbind, so this check skips drawing while
			// the views are detached. The other views are bound and cleared together with it.
			if (nickName != null) {
				nickName.setText("");
				nickName.setText(mUserInfo.getNickname());
				userName.setText(mUserInfo.getUsername());
				ImageUtil.getInstance().loadUrl(getActivity(), mUserInfo.getAvatar(), mAvatar, 0,
						new CircleCropTransformation(getActivity(), true, -1,
								getResources().getDimensionPixelOffset(R.dimen.apx)));

				// Any nonzero v_status selects the first badge image, so 0 is the only value that
				// shows the other one.
				if (mUserInfo.getV_status() != 0) {
					mCertifyIcon.setImageResource(R.mipmap.cx);
				} else {
					mCertifyIcon.setImageResource(R.mipmap.f2);
				}
			}
		}
	}

	/**
	 * A null bean or an empty URL does nothing. Otherwise the web page opens for result with
	 * request code 3, and the custom transition is applied on the hosting activity right after the
	 * start.
	 */
	@Override
	public void showCertification(CertificationBean certificationBean) {
		if (certificationBean != null) {
			String url = certificationBean.getUrl();
			if (!TextUtils.isEmpty(url)) {
				Intent intent = new Intent(getContext(), WebViewActivity.class);
				intent.putExtra("webview_url", url);
				startActivityForResult(intent, 3);
				getActivity().overridePendingTransition(R.anim.y, R.anim.v);
			}
		}
    }

    /**
     * Builds a fresh popup on every long press, anchored above the username row with a y offset of
     * the status bar height plus a dimension. Its copy button dismisses the popup if it is still
     * showing, then copies the text currently displayed rather than the stored user field.
     * Returning true reports the long press as handled.
     */
    @OnLongClick(R.id.mine_username)
    public boolean onLongClick() {
        View copyView = View.inflate(getContext(), R.layout.i0, null);
        copyView.findViewById(R.id.mine_copy).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mCopyPopupWindow != null && mCopyPopupWindow.isShowing()) {
                    mCopyPopupWindow.dismiss();
                }
                String name = userName.getText().toString();
                ClipboardUtil.copyToClipboard(getContext(), name);
            }
        });
        mCopyPopupWindow = PopupWindowHelper.getInstance().showPopupWindowAt(copyView, userNameLayout,
                Gravity.TOP, 0, ScreenUtil.getInstance().getStatusBarHeight(getContext()) + getResources().getDimensionPixelOffset(R.dimen.aqj));
        return true;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Both this popup and whatever PopupWindowHelper is showing are dismissed. Nulling the
        // field means the copy button's check no longer sees a popup.
        if (mCopyPopupWindow != null) {
            mCopyPopupWindow.dismiss();
            mCopyPopupWindow = null;
        }
        PopupWindowHelper.getInstance().dismissPopupWindow();
    }

    @Override
	public void onResume() {
		super.onResume();
		Log.debug("onResume ======= " );

		// The user is reread locally by the stored uid on every resume. On a miss, the views keep
		// their previous user and no request is made.
		UserInfo userInfo = DataRepository.getInstance().queryFullUserInfo(PrefsUtil.getString2("uid"));
		if(userInfo != null){
			mUserInfo = userInfo;
			refreshUserViews();
		}
	}

	@Override
	public void setUserVisibleHint(boolean isVisibleToUser) {
		super.setUserVisibleHint(isVisibleToUser);
		if(isVisibleToUser){
			UserInfo userInfo = DataRepository.getInstance().queryFullUserInfo(PrefsUtil.getString2("uid"));
			if(userInfo != null){
				mUserInfo = userInfo;
				refreshUserViews();
			}else {
				requestUserInfo(true);
			}
		}
	}

	/**
	 * With refresh true, refreshUserInfo is always called. With refresh false, loadUserInfo is
	 * called only when AppConfig.currentUserInfo is null. For example, refresh false with a cached
	 * current user leaves req false, so no call is made.
	 */
	private void requestUserInfo(boolean refresh) {
		if (mUserInfoPresenter == null) {
			mUserInfoPresenter = new UserInfoPresenter(getActivity(), this);
		}
		boolean req = true;
		if (!refresh) {
			if (AppConfig.currentUserInfo != null) {
				req = false;
			}
		}
		if (req) {
			String uid = PrefsUtil.getString2("uid");
			if (refresh) {
				mUserInfoPresenter.refreshUserInfo(uid);
			} else {
				mUserInfoPresenter.loadUserInfo(uid);
			}
		}
	}

	@Override
	public void showDialog() {

	}

	@Override
	public void hideDialog() {

	}

	@Override
	public void errorMsg(String message) {

	}

	@Override
	public void successMsg() {

	}

	/**
	 * Presenter callback; a null user is ignored and the screen keeps what it shows.
	 */
	@Override
	public void getUserInfoData(UserInfo userInfo) {
		if (userInfo != null) {
			mUserInfo = userInfo;
			refreshUserViews();
		}
	}

	@Override
	public void getUserInfoData(UserResultInfo userInfoResultInfo) {

	}
}
