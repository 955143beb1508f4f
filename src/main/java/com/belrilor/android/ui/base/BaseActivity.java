/*
 * Base for the app's activities. At creation it sets up swipe-to-go-back and a transparent status
 * bar. Whenever a layout is set it binds views, a toast and a loading dialog, and onDestroy tears
 * these down. As a BaseView it turns reported errors into toasts, a delayed forced return to
 * login, or a web page. As an IUserInfoView it lets user records loaded through a lazily created
 * UserInfoPresenter update the shared AppConfig fields. saveData keys a user's related records by
 * account before persisting them, and also copies the current user's values into AppConfig and
 * preferences.
 */
package com.belrilor.android.ui.base;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.SlidingPaneLayout;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.jude.swipbackhelper.SwipeBackHelper;
import com.jude.swipbackhelper.SwipeListener;
import com.jude.swipbackhelper.Utils;
import com.belrilor.android.BelriLorApp;
import com.belrilor.android.costant.AppConfig;
import com.belrilor.android.data.DataRepository;
import com.belrilor.android.data.bean.singlechat.ChatStaticsResultInfo;
import com.belrilor.android.data.bean.user.ContactInfo;
import com.belrilor.android.data.bean.user.UserBindInfo;
import com.belrilor.android.data.bean.user.UserInfo;
import com.belrilor.android.data.bean.user.UserPresentationInfo;
import com.belrilor.android.data.bean.user.UserResultInfo;
import com.belrilor.android.data.bean.vip.MineVIPDetail;
import com.belrilor.android.im.activity.WebViewActivity;
import com.belrilor.android.im.IMSession;
import com.belrilor.android.presenter.UserInfoPresenter;
import com.belrilor.android.ui.activity.login.LoginActivity;
import com.belrilor.android.ui.view.IUserInfoView;
import com.belrilor.android.util.ActivityTransitionUtil;
import com.belrilor.android.util.DisplayTextFormatter;
import com.belrilor.android.util.PrefsUtil;
import com.belrilor.android.widget.AwesomeToast;
import com.belrilor.android.widget.LoadingDialog;
import com.belrilor.lib.base.WBaseActivity;
import com.belrilor.lib.net.NetUtil;

import java.util.List;

import rx.Subscription;

public abstract class BaseActivity extends WBaseActivity implements SlidingPaneLayout.PanelSlideListener, BaseView, IUserInfoView{
    /**
     * The single Rx subscription that unSubscribe and onDestroy cancel; subclasses store their
     * request here.
     */
    protected Subscription mSubscription;
    /**
     * 自定义Toast
     */
    protected AwesomeToast mToast;
    /**
     * Set by setContentView(int) and released in onDestroy; it stays null if the layout is never
     * set through that method.
     */
    protected Unbinder bind = null;
    /**
     * When false, both errorMsg overloads skip their plain toasts, but the handling of codes 2003
     * and 1009 still runs.
     */
    protected boolean isShowErrorMsg = true;
    /**
     * Created once in setContentView(int) and then reused; showDialog and hideDialog do nothing
     * while it is null.
     */
    protected LoadingDialog mRequestDialog;

    /**
     * Created lazily in onResume or obtainUserInfo, with this activity as both context and view.
     */
    protected UserInfoPresenter mUserInfoPresenter;

    @Override
    protected boolean isNoStateBar() {
        return false;
    }

    @Override
    protected boolean isNoTitle() {
        return true;
    }

    /**
     * 设置状态栏背景状态
     */
    private void setStatusBar() {
        com.belrilor.lib.util.statusbar.StatusBarUtil.setColor(this, getResources().getColor(android.R.color.transparent));
    }

    @Override
    protected boolean isFullScreen() {
        return false;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The helper's onCreate, onPostCreate and onDestroy calls must stay paired, and the page
        // is configured only after this registration.
        SwipeBackHelper.onCreate(this);
        SwipeBackHelper.getCurrentPage(this)
                .setSwipeBackEnable(true)
                .setSwipeEdge(200)
                .setSwipeEdgePercent(0.2f)
                .setSwipeSensitivity(0.5f)
                .setScrimColor(0)
                .setClosePercent(0.6f)
                .setSwipeRelateEnable(true)
                .setSwipeRelateOffset(300)
                .setDisallowInterceptTouchEvent(false)
                          // 滑动监听
                .addListener(new SwipeListener() {
                    // Both an edge touch and scrolling switch the window to translucent, so the
                    // switch happens as soon as a drag begins.
                    @Override
                    public void onEdgeTouch() {
                        Utils.convertActivityToTranslucent(BaseActivity.this);
                    }

                    @Override
                    public void onScroll(float percent, int edgeFlag) {
                        Utils.convertActivityToTranslucent(BaseActivity.this);
                    }

                    @Override
                    public void onScrollToClose() {

                    }
                });

        transparencyBar(BaseActivity.this);
    }

    /**
     * 使状态栏透明
     */
    public void transparencyBar(Activity activity) {
        // On Lollipop and later the content is laid out behind the status bar and the window draws
        // the bar background. KitKat gets the translucent status flag instead, and older versions
        // are left unchanged.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = activity.getWindow();
            // The translucent flag is cleared first because, while set, it takes precedence over
            // the bar background drawn below.
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                            | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            activity.getWindow().setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        SwipeBackHelper.onPostCreate(BaseActivity.this);
    }

    /**
     * 网络连接回调
     *
     * @param netType
     */
    @Override
    protected void onNetWorkConneted(NetUtil.NetType netType) {

    }

    /**
     * 网络断开回调
     */
    @Override
    protected void onNetWorkDisConneted() {

    }

    @Override
    public void successMsg() {

    }

    @Override
    public void errorMsg(String msg) {

        // Nothing is shown for a null or empty message or when error toasts are off. A message
        // containing the HTTP 504 text is replaced by a fixed message instead of being shown raw.
        if (!TextUtils.isEmpty(msg) && isShowErrorMsg) {
            if (msg.contains("HTTP 504 Unsatisfiable Request")) {
                showAwesomeToast("");
            } else {
                showAwesomeToast(msg);
            }
        }
    }

    @Override
    public void hideDialog() {
        // The isShowing checks keep repeated show or hide calls from triggering the dialog twice.
        if (mRequestDialog != null && mRequestDialog.isShowing()) {
            mRequestDialog.dismissLoading();
        }
    }

    @Override
    public void showDialog() {
        if (mRequestDialog != null && !mRequestDialog.isShowing()) {
            mRequestDialog.showLoading();
        }
    }

    @Override
    public void errorMsg(String errorCode, String errorMsg) {

        // errorCode must not be null, because a switch on a null String throws
        // NullPointerException; unknown codes fall through to default.
        switch (errorCode) {
            case "2003":
                showAwesomeToast("");

                // The login screen opens 1500 ms after the toast. The Handler binds to the calling
                // thread's Looper, so this must be called on a thread that has one.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        Intent intent = new Intent(BaseActivity.this, LoginActivity.class);
                        // These flags start login in a fresh task and clear the existing back
                        // stack. The stored token and udid preference are emptied, and a
                        // login_token_error flag is left in both the intent and preferences.
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        intent.putExtra("login_token_error", true);
                        PrefsUtil.putBoolean("login_token_error", true);
                        PrefsUtil.putString("token", "");
                        PrefsUtil.putString("mac_addr_as_udid", "");

                        ActivityTransitionUtil.startActivityWithAnim(BaseActivity.this, intent);
                        finish();
                    }
                }, 1500);

                break;
            case "1009":

                // This needs chat statistics cached in preferences under chat_basic_info; when
                // none are stored, the code is silently ignored.
                ChatStaticsResultInfo chatInfo = (ChatStaticsResultInfo) PrefsUtil.getSerializable("chat_basic_info");
                if (chatInfo != null) {
                    Intent intentUrl = new Intent(this, WebViewActivity.class);
                    intentUrl.putExtra("", chatInfo.getUnlockvry_url());
                    ActivityTransitionUtil.startActivityWithAnim(this, intentUrl);
                }

                break;
            default:

                if(!TextUtils.isEmpty(errorMsg) && isShowErrorMsg){
                    showAwesomeToast(errorMsg);
                }

                break;
        }
    }

    @Override
    public void setContentView(int contentViewResource) {
        // Views are bound right after the layout is inflated so ButterKnife can find them. The
        // toast is rebuilt on every call, while the dialog is created only once.
        super.setContentView(contentViewResource);

        bind = ButterKnife.bind(this);
        mToast = new AwesomeToast(this);

        if (mRequestDialog == null) {
            mRequestDialog = new LoadingDialog(this);
        }
    }

    protected void unSubscribe() {
        // With no subscription set, or one that has already ended, this does nothing.
        if (mSubscription != null && !mSubscription.isUnsubscribed()) {
            mSubscription.unsubscribe();
        }
    }

    protected void showAwesomeToast(String info) {
        // Toasts are dropped while mToast is null, that is, before setContentView(int) runs or
        // when the layout was set another way.
        if (mToast != null) {
            mToast.show(info);
        }
    }

    protected void showAwesomeToast(int resInt) {
        if (mToast != null) {
            mToast.show(resInt);
        }
    }


    @Override
    protected void onResume() {
        super.onResume();

        // The presenter is created lazily here so it exists before any subclass calls into it.
        if (mUserInfoPresenter == null) {
            mUserInfoPresenter = new UserInfoPresenter(this, this);
        }

        // Each resume copies the stored uid into AppConfig.accountId and currentUserId; an empty
        // stored uid leaves the previous values in place.
        String uid = PrefsUtil.getString2("uid");
        if (!TextUtils.isEmpty(uid)) {
            AppConfig.accountId = uid;
            AppConfig.currentUserId = uid;
        }
    }

    @Override
    protected void onDestroy() {
        // Tear-down runs after super.onDestroy in this order: swipe-back helper, view bindings,
        // the subscription, then toast and dialog.
        super.onDestroy();
        SwipeBackHelper.onDestroy(BaseActivity.this);
        if (bind != null) {
            bind.unbind();
        }
        unSubscribe();
        if (mToast != null) {
            mToast.cancel();
        }

        if (mRequestDialog != null) {
            mRequestDialog.cancel();
        }

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed here and finishes with the helper's animation; every other key takes
        // the default path.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            ActivityTransitionUtil.finishWithAnim(this);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
    }

    public void setShowErrorMsg(boolean isShowErrorMsg) {
        this.isShowErrorMsg = isShowErrorMsg;
    }

    @Override
    public void finish() {
        super.finish();
        ActivityTransitionUtil.disableTransitionAnimation(this);
    }

    @Override
    public void onPanelSlide(View panel, float v) {

    }

    @Override
    public void onPanelOpened(View view) {
        // Fully opening a sliding panel that reports to this listener closes the activity.
        finish();
    }

    @Override
    public void onPanelClosed(View view) {

    }

    protected boolean isSupportSwipeBack() {
        return true;
    }

    /**
     * If province equals the first literal, the address is built from city and area; otherwise
     * from province and city. Each part loses its last character when it contains one of the
     * listed markers, and the two parts are joined by a space. A null part is appended as the text
     * null.
     */
    protected String getAddress(String province, String city, String area) {
        String address = "";

        if ("".equals(province)) {
            if (!TextUtils.isEmpty(city) && (city.contains("") || city.contains(""))) {
                address = city.substring(0, city.length() - 1);
            } else {
                address = city;
            }
            address += " ";
            if (!TextUtils.isEmpty(area) && (area.contains("") || area.contains("") || area
                    .contains(""))) {
                address += area.substring(0, area.length() - 1);
            } else {
                address += area;
            }

        } else {

            if (!TextUtils.isEmpty(province) && (province.contains("") || province.contains
                    (""))) {
                address = province.substring(0, province.length() - 1);
            } else {
                address = province;
            }

            address += " ";
            if (!TextUtils.isEmpty(city) && (city.contains("") || city.contains("") || city
                    .contains(""))) {
                address += city.substring(0, city.length() - 1);
            } else {
                address += city;
            }
        }

        return address;
    }

    protected void obtainUserInfo(String uid, boolean isUpdate) {

        // When isUpdate is true the info is always refreshed. When false, it is loaded only while
        // AppConfig.currentUserInfo is still null, so obtainUserInfo(uid, false) after a user is
        // cached sends no request.
        boolean isNeed = false;

        if (!isUpdate) {
            if (AppConfig.currentUserInfo == null) {
                isNeed = true;
            }
        } else {
            isNeed = true;
        }

        if (mUserInfoPresenter == null) {
            mUserInfoPresenter = new UserInfoPresenter(BaseActivity.this, BaseActivity.this);
        }

        if (isNeed && !isUpdate) {
            mUserInfoPresenter.loadUserInfo(uid);
        } else if (isNeed && isUpdate) {
            mUserInfoPresenter.refreshUserInfo(uid);
        }
    }


    @Override
    public void getUserInfoData(UserInfo userInfo) {
        // Only a user whose id matches the stored uid becomes AppConfig.currentUserInfo and the IM
        // account. Other users, or an empty stored uid, change nothing here.
        if (userInfo != null) {

            String uid = PrefsUtil.getString2("uid");
            if (!TextUtils.isEmpty(uid)) {
                if (uid.equals(userInfo.getId())) {
                    AppConfig.currentUserInfo = userInfo;

                    IMSession.setAccount(uid);
                }
            }
        }
    }

    @Override
    public void getUserInfoData(UserResultInfo userInfo) {
        // userInfo must not be null; its inner user record goes through the same uid check.
        getUserInfoData(userInfo.getUserinfo());
    }

    protected void clearData() {
        //清空关于个人的保存数据
        AppConfig.currentUserInfo = null;
        // Only in-memory fields and the token preference are reset. The stored uid stays, so the
        // next onResume copies it back into accountId and currentUserId.
        AppConfig.accountId = null;
        AppConfig.nickname = "";
        AppConfig.currentUserId = "";
        AppConfig.region = "";
        AppConfig.email = "";
        AppConfig.province = "";
        AppConfig.city = "";
        AppConfig.deviceId = "";
        AppConfig.singleChatStatics = null;
        PrefsUtil.putString("token", "");
        System.gc();
    }

    public void saveData(UserInfo userInfo) {

        if (userInfo != null) {

            // Keys combine the account id and the record id, so account 42 and user 7 give 42@7
            // and the same user stored under different accounts stays separate. A null accountId
            // gives the prefix null.
            String key = AppConfig.accountId + "@" + userInfo.getId();
            userInfo.setUniqueId(key);

            // The DAO session is attached before the related records are read and before the save.
            if (userInfo.getDaoSession() == null) {
                userInfo.__setDaoSession(BelriLorApp.getDaoSession());
            }

            ContactInfo contactInfo = userInfo.getContactInfoForRam();

            if (contactInfo != null) {
                contactInfo.setUniqueId(key);
                // The contact status is stored in the form returned by getBinaryFlag.
                String chatVerify = DisplayTextFormatter.getInstance().getBinaryFlag(userInfo.getContact_status());
                contactInfo.setContact_status(chatVerify);

            }

            UserPresentationInfo presentationInfo = userInfo.getPresentationForRam();
            if (presentationInfo != null) {
                presentationInfo.setUniqueId(key);
            }

            MineVIPDetail mineVIPDetail = userInfo.getMemberInfoForRam();
            if (mineVIPDetail != null) {
                mineVIPDetail.setAccountId(AppConfig.accountId);
                // The membership record is keyed by its own uid and also records the account it
                // belongs to.
                String mineKey = AppConfig.accountId + "@" + mineVIPDetail.getUid();
                mineVIPDetail.setUniqueId(mineKey);
            }

            List<UserBindInfo> userBind = userInfo.getBind_field();
            if (userBind != null && userBind.size() > 0) {
                for (int i = 0; i < userBind.size(); i++) {
                    UserBindInfo bindInfo = userBind.get(i);
                    if (bindInfo != null) {
                        // Bind entries are keyed by bind type, so two entries of the same type in
                        // the list share one key.
                        String bindKey = AppConfig.accountId + "@" + bindInfo.getBind_type();
                        bindInfo.setUniqueId(bindKey);
                    }
                }
            }

            DataRepository.getInstance().saveFullUserInfo(userInfo);

            // Only the logged-in user also updates AppConfig and preferences; null username or
            // nickname values keep the previous AppConfig values.
            if (!TextUtils.isEmpty(userInfo.getId())) {
                if (userInfo.getId().equals(PrefsUtil.getString2("uid"))) {
                    AppConfig.currentUserInfo = userInfo;
                    AppConfig.nickname = userInfo.getUsername() == null ? AppConfig.nickname : userInfo.getUsername();
                    AppConfig.avatarUrl = userInfo.getNickname() == null ? AppConfig.avatarUrl : userInfo.getNickname();
                    AppConfig.currentUserId = userInfo.getId() == null ? AppConfig.currentUserId : userInfo.getId();

                    PrefsUtil.putString("uid", userInfo.getId());
                    PrefsUtil.putString("username", userInfo.getUsername());
                }
            }

        }
    }

}
