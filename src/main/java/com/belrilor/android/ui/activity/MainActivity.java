/*
 * Hosts the main screen: a ViewPager of three fragments driven by a bottom tab bar, a side drawer
 * with the current user's profile and navigation entries, and an app-update dialog. Tab visuals
 * follow paging through updateTabState, which the tab clicks and the page-change listener both
 * call, so tabIcons indexes must match fragment positions. initData sets things up in order:
 * intent handling, pager and tabs, drawer, then global init with this activity as the update
 * listener. Touch events go to optional fragment listeners before normal dispatch, and Back closes
 * the drawer or moves the task to the background.
 */
package com.belrilor.android.ui.activity;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tbruyelle.rxpermissions.Permission;
import com.iveryone.app.android.R;
import com.netease.nim.uikit.avchat.AVChatProfile;
import com.netease.nim.uikit.avchat.activity.AVChatActivity;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.msg.model.CustomNotification;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.belrilor.android.costant.AppConfig;
import com.belrilor.android.costant.GlobalInit;
import com.belrilor.android.data.DataRepository;
import com.belrilor.android.data.bean.UpdateInfo;
import com.belrilor.android.data.bean.singlechat.ChatStaticsResultInfo;
import com.belrilor.android.data.bean.user.UserInfo;
import com.belrilor.android.im.activity.WebViewActivity;
import com.belrilor.android.im.session.SessionHelper;
import com.belrilor.android.ui.activity.contact.UserInfoActivity;
import com.belrilor.android.ui.activity.iveryone.ADManageActivity;
import com.belrilor.android.ui.activity.iveryone.DataBoxActivity;
import com.belrilor.android.ui.activity.iveryone.DataBoxPreviewActivity;
import com.belrilor.android.ui.activity.iveryone.EmptyActivity;
import com.belrilor.android.ui.activity.iveryone.OpenPlatActivity;
import com.belrilor.android.ui.activity.iveryone.PublishDynamicActivity;
import com.belrilor.android.ui.activity.iveryone.PurchaseContentActivity;
import com.belrilor.android.ui.activity.mine.settings.MineSettingsActivity;
import com.belrilor.android.ui.activity.mine.wallet.MineWalletActivity;
import com.belrilor.android.ui.adapter.FragmentListPagerAdapter;
import com.belrilor.android.ui.base.BaseActivity;
import com.belrilor.android.ui.fragment.FollowMainFragment;
import com.belrilor.android.ui.fragment.MineFragment;
import com.belrilor.android.ui.fragment.moments.MomentsFragment;
import com.belrilor.android.util.ActivityTransitionUtil;
import com.belrilor.android.util.DisplayTextFormatter;
import com.belrilor.android.util.ImageUtil;
import com.belrilor.android.util.PermissionManager;
import com.belrilor.android.util.PrefsUtil;
import com.belrilor.android.util.ReminderItem;
import com.belrilor.android.util.ReminderManager;
import com.belrilor.android.util.SharedCounter;
import com.belrilor.android.widget.ChangeColorIconWithTextView;
import com.belrilor.android.widget.dialog.PopupDialog;
import com.belrilor.android.widget.webview.WebViewHelper;
import com.belrilor.lib.glide.transform.CircleCropTransformation;
import com.belrilor.lib.util.ActivityStack;
import com.belrilor.lib.util.Log;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

public class MainActivity extends BaseActivity implements GlobalInit.OnUpdateAppListener,
        ReminderManager.UnreadNumChangedCallback {

    @BindView(R.id.main_viewPager)
    ViewPager mViewPager;
    @BindView(R.id.drawer_layout)
    public DrawerLayout mDrawerLayout;
    @BindView(R.id.main_bottom_icon_two)
    ChangeColorIconWithTextView mIconWithTextViewTwo;
    @BindView(R.id.main_bottom_icon_four)
    ChangeColorIconWithTextView mIconWithTextViewFour;
    @BindView(R.id.menu_layout)
    ScrollView mMenuLayout; // 菜单层
    @BindView(R.id.menu_avatar)
    ImageView mMenuAvatar; // 菜单用户头像
    @BindView(R.id.menu_username)
    TextView mMenuUseName; // 菜单用户名
    @BindView(R.id.menu_about)
    TextView mMenuAbout; // 关于iVeryOne
    @BindView(R.id.menu_id)
    TextView mMenuID; // 菜单用户ID

    /**
     * Pager pages in display order; position 0 moments, 1 follow, 2 mine, as filled in initData.
     */
    private List<Fragment> fragments = new ArrayList<>();
    /**
     * Tab views indexed like fragments; updateTabState and selectTab call tabIcons.get(position),
     * so a position outside 0..2 throws IndexOutOfBoundsException.
     */
    private List<ChangeColorIconWithTextView> tabIcons = new ArrayList<>();

    /**
     * 底部ViewPager当前需要显示的Fragment的position
     */
    private int currentPosition = 0;
    /**
     * Kept so onDestroy can dismiss it; it stays null until an update callback with a non-null
     * UpdateInfo arrives.
     */
    private PopupDialog updateDialog;
    /**
     * Refreshed by refreshMenuUser and passed to UserInfoActivity from the drawer; it may be null
     * if the repository has no row for the stored uid.
     */
    private UserInfo userInfo;
    /**
     * Re-read from preferences on each invitation, about or help click rather than cached once.
     */
    private ChatStaticsResultInfo chatStatistics;

    public interface ContactsFragmentTouchListener {
        void onContactsTouch(MotionEvent ev);
    }

    /**
     * Fragments register these touch listeners through the setters and clear them through the
     * clear methods; dispatchTouchEvent skips any that are null.
     */
    public ContactsFragmentTouchListener contactsListener;

    /**
     * 最近聊天
     */
    public interface RecentContactsFragmentTouchListener {
        void onRecentContactsFragmentTouch(MotionEvent ev);
    }

    public RecentContactsFragmentTouchListener recentContactsListener;

    /**
     * 关注页面
     */
    public interface FollowFragmentTouchListener {
        void onFollowTouch(MotionEvent ev);
    }

    public FollowFragmentTouchListener followListener;

    /**
     * 哪些人关注了我
     */
    public interface PeopleFollowedMeFragmentTouchListener {
        void onPeopleFollowedTouch(MotionEvent ev);
    }

    public PeopleFollowedMeFragmentTouchListener peopleFollowedListener;

    /**
     * 收到自定义通知时发送本地广播
     */
    Observer<CustomNotification> customNotificationObserver = new Observer<CustomNotification>() {
        @Override
        public void onEvent(CustomNotification customNotification) {
            // The broadcast carries only the action "type.100" and no extras, so receivers learn
            // that a custom notification arrived but not its content.
            Intent customNotificationIntent = new Intent("type.100");
            LocalBroadcastManager.getInstance(MainActivity.this).sendBroadcast(customNotificationIntent);
        }
    };

    /**
     * Pushes the total unread count into SharedCounter and into ReminderManager's secondary unread
     * value, in that order, on each event.
     */
    private Observer<Integer> unreadObserver = new Observer<Integer>() {
        @Override
        public void onEvent(Integer unreadCountAll) {
            SharedCounter.getInstance().setValue(unreadCountAll);
            ReminderManager.getInstance().setSecondaryUnread(unreadCountAll);
        }
    };

    /**
     * 根据图标位置更新tab的icon和text
     */
    private ChangeColorIconWithTextView updateTabState(int position, boolean isSelected) {
        // Text color changes for every position, but the switch below sets icons only for
        // positions 0 and 1, so the mine tab at position 2 changes color only.
        ChangeColorIconWithTextView tabView = tabIcons.get(position);
        int color = isSelected ? getResources().getColor(R.color.hr)
                : getResources().getColor(R.color.ii);
        tabView.setTextColor(color);

        // Returns the same view it styled, so onPageScrolled can chain an alpha change onto it.
        switch (position) {
            case 0:
                if (isSelected) {
                    tabView.setIcon(R.mipmap.ds);
                } else {
                    tabView.setIcon(R.mipmap.dr);
                }
                break;
            case 1:
                if (isSelected) {
                    tabView.setIcon(R.mipmap.bs);
                } else {
                    tabView.setIcon(R.mipmap.br);
                }
                break;
        }
        return tabView;
    }

    /**
     * 设置tab的icon和text
     */
    private void selectTab(int position) {
        // Resets every tab's icon alpha to 0 and restyles it; callers then set alpha 1.0 on the
        // chosen tab, which is why each click handler follows selectTab with setIconAlpha.
        for (int index = 0; index < tabIcons.size(); index++) {
            tabIcons.get(index).setIconAlpha(0);
            if (index == position) {
                updateTabState(index, true);
            } else {
                updateTabState(index, false);
            }
        }
    }

    /**
     * 选中第一个
     */
    @OnClick(R.id.main_bottom_icon_two)
    void bottomTabTwo() {
        // Select first, then raise alpha, then switch page without animation (false) so no
        // onPageScrolled blend runs between tabs.
        selectTab(0);
        tabIcons.get(0).setIconAlpha(1.0f);
        mViewPager.setCurrentItem(0, false);
    }

    /**
     * 选中第二个
     */
    @OnClick(R.id.main_bottom_icon_four)
    void bottomTabFour() {
        selectTab(1);
        tabIcons.get(1).setIconAlpha(1.0f);
        mViewPager.setCurrentItem(1, false);
    }

    /**
     * 显示更新弹窗
     */
    private void showUpdateDialog(UpdateInfo updateInfo) {
        // Only the string "1" forces an update; then the close button is made invisible, leaving
        // update as the only control.
        boolean mustUpdate = "1".equals(updateInfo.getForceupdate());
        String content = updateInfo.getDescription();
        updateDialog = new PopupDialog.Builder(MainActivity.this)
                .setLayout(R.layout.e7)
                .setCancelable(false)
                .setCancelable(false)
                .setViewVisibility(R.id.dialog_update_close, mustUpdate ? View.INVISIBLE : View.VISIBLE)
                .setText(R.id.dialog_update_content, content)
                .setOnClickListener(R.id.dialog_update_close, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        updateDialog.cancel();
                    }
                })
                .setOnClickListener(R.id.dialog_update_action_update, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The jump URL is read at click time; an empty or null URL makes the
                        // button do nothing and the dialog stays open.
                        String url = updateInfo.getJump_url();
                        if (!TextUtils.isEmpty(url)) {
                            WebViewHelper.getInstance().openInBrowser(MainActivity.this, url);
                        }
                    }
                }).build();
    }

    /**
     * 初始化抽屉布局
     */
    private void initDrawer() {
        // Scrim color comes from a resource; the two paint calls below set underline first and
        // then add anti-aliasing by OR-ing onto the flags just set, because calling setFlags with
        // one flag alone would drop the others.
        mDrawerLayout.setScrimColor(getResources().getColor(R.color.he));
        mMenuAbout.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        mMenuAbout.getPaint().setFlags(mMenuAbout.getPaint().getFlags() | Paint.ANTI_ALIAS_FLAG);
        refreshMenuUser();
        // Only onDrawerOpened does work, reloading user info so edits made elsewhere show the next
        // time the drawer opens.
        mDrawerLayout.addDrawerListener(new DrawerLayout.DrawerListener() {
            @Override
            public void onDrawerSlide(@NonNull View drawerView, float slideOffset) {
            }

            @Override
            public void onDrawerOpened(@NonNull View drawerView) {
                refreshMenuUser();
            }

            @Override
            public void onDrawerClosed(@NonNull View drawerView) {
            }

            @Override
            public void onDrawerStateChanged(int newState) {
            }
        });
    }

    /**
     * 刷新抽屉布局用户信息
     */
    private void refreshMenuUser() {
        // Looks up the full user record by the uid stored in preferences; if none is found the
        // menu keeps whatever it showed before.
        userInfo = DataRepository.getInstance().queryFullUserInfo(PrefsUtil.getString2("uid"));
        if (userInfo != null) {
            // Loads the avatar cropped to a circle; the 0 argument is passed through to ImageUtil
            // unchanged.
            ImageUtil.getInstance().loadUrl(MainActivity.this, userInfo.getAvatar(), mMenuAvatar, 0, new CircleCropTransformation(MainActivity
                    .this));
            String username = DisplayTextFormatter.getInstance().getNickOrUsername(userInfo);
            mMenuUseName.setText(username);
            mMenuID.setText("ID: " + userInfo.getId());
        }
    }

    /**
     * 初始化ViewPager
     */
    private void initViewPager() {
        // Blends the two tabs on either side of a swipe: dragging from page 0 at offset 0.3 gives
        // tab 0 alpha 0.7 and tab 1 alpha 0.3, both in the unselected color.
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // ViewPager reports a positive offset only while a next page exists, so position +
                // 1 stays within the three tab views.
                if (positionOffset > 0) {
                    ChangeColorIconWithTextView left = updateTabState(position, false);
                    ChangeColorIconWithTextView right = updateTabState(position + 1, false);
                    left.setIconAlpha(1 - positionOffset);
                    right.setIconAlpha(positionOffset);

                    // Near the ends of a swipe (above 0.99 or below 0.01) the text colors snap to
                    // the tab that is about to become current.
                    if (positionOffset > 0.99) {
                        updateTabState(position, false);
                        updateTabState(position + 1, true);
                    } else if (positionOffset < 0.01) {
                        updateTabState(position, true);
                        updateTabState(position + 1, false);
                    }
                }
            }

            @Override
            public void onPageSelected(int position) {
                // Only restyles the new tab as selected; unselecting the old one depends on the
                // scroll callbacks above or on selectTab from a click.
                updateTabState(position, true);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    /**
     * 处理视频通话及启动Intent
     */
    private void handleIntent() {
        // If an audio or video chat is already running, the call screen is brought up first; the
        // intent checks below still run.
        if (AVChatProfile.getInstance().isAVChatting()) {
            Intent incoming = new Intent();
            incoming.setClass(this, AVChatActivity.class);
            startActivity(incoming);
        }

        // 通知栏
        Intent intent = getIntent();
        // Notification taps carry an IMMessage; only P2P sessions open a chat, and other session
        // types are ignored.
        if (intent.hasExtra("com.netease.nim.EXTRA.NOTIFY_CONTENT")) {
            IMMessage message = (IMMessage) getIntent().getSerializableExtra("com.netease.nim.EXTRA.NOTIFY_CONTENT");
            switch (message.getSessionType()) {
                case P2P:
                    SessionHelper.startP2PSession(this, message.getSessionId());
                    break;
            }
        } else if (intent.hasExtra("EXTRA_JUMP_P2P")) {
            // The jump request nests a second Intent under "data" and reads the peer account from
            // it; an empty account opens nothing.
            Intent data = intent.getParcelableExtra("data");
            String account = data.getStringExtra("account");

            if (!TextUtils.isEmpty(account)) {
                SessionHelper.startP2PSession(this, account);
            }
        }

    }

    /**
     * 请求权限
     */
    private void requestPermissions() {
        // Runs on every onStart; the callback fires once per permission result, and each denied
        // one shows the same toast.
        PermissionManager.getInstance().requestPermissions(this, new Action1<Permission>() {
            @Override
            public void call(Permission permission) {
                if (permission.granted) {
                    Log.print("Permission : " + permission.name + " is granted!");
                } else if (permission.shouldShowRequestPermissionRationale) {
                    mToast.show("未全部授权，部分功能可能无法正常运行！");
                    Log.print(permission.name + " is denied. More info should be provided.");
                } else {
                    mToast.show("未全部授权，部分功能可能无法正常运行！");
                    Log.print(permission.name + " is denied.");
                }
            }
        });
    }

    /**
     * Callers use these clear methods to unregister, so dispatchTouchEvent stops forwarding to
     * that listener.
     */
    public void clearRecentContactsListener() {
        if (recentContactsListener != null) {
            recentContactsListener = null;
        }
    }

    @Override
    public void onAppUpdate(UpdateInfo updateInfo) {
        // A null UpdateInfo is ignored, so no dialog is built.
        if (updateInfo != null) {
            showUpdateDialog(updateInfo);
        }
    }

    public void setContactsListener(ContactsFragmentTouchListener contactsListener) {
        this.contactsListener = contactsListener;
    }

    public void setFollowListener(FollowFragmentTouchListener followListener) {
        this.followListener = followListener;
    }

    public void setPeopleFollowedListener(PeopleFollowedMeFragmentTouchListener peopleFollowedListener) {
        this.peopleFollowedListener = peopleFollowedListener;
    }

    public void setRecentContactsListener(RecentContactsFragmentTouchListener recentContactsListener) {
        this.recentContactsListener = recentContactsListener;
    }

    @Override
    public void onUnreadChanged(ReminderItem item) {

    }

    @Override
    public void errorMsg(String errorMsg) {

    }

    @Override
    public void successMsg() {

    }

    /**
     * 是否显示抽屉
     */
    public void setDrawerOpen(boolean display) {
        // Opens or closes the drawer that holds the menu layout; fragments can call this as it is
        // public.
        if (display) {
            mDrawerLayout.openDrawer(mMenuLayout);
        } else {
            mDrawerLayout.closeDrawer(mMenuLayout);
        }
    }

    public void clearContactsListener() {
        if (contactsListener != null) {
            contactsListener = null;
        }
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        // Default tab is 0; the value must be 0, 1 or 2 because initData indexes tabIcons with it.
        currentPosition = extras.getInt("viewpager_fragment_position", 0);
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.ba;
    }

    @Override
    protected boolean isNoTitle() {
        return true;
    }

    @Override
    protected void initData() {
        // Swipe-back is turned off for this root screen.
        com.jude.swipbackhelper.SwipeBackHelper.getCurrentPage(this).setSwipeBackEnable(false);
        handleIntent();
        // Registered here and removed in onDestroy, keeping ActivityStack in step with this
        // activity's lifetime.
        ActivityStack.getInstance().addActivity(this);

        fragments.add(new MomentsFragment());
        FollowMainFragment followMainFragment = new FollowMainFragment();
        fragments.add(followMainFragment);
        fragments.add(new MineFragment());
        // Three fragments are added before the adapter is built; with offscreen limit 1 the pages
        // next to the current one are kept alive.
        FragmentListPagerAdapter mViewpagerAdapter = new FragmentListPagerAdapter(getSupportFragmentManager(), fragments);
        mViewPager.setAdapter(mViewpagerAdapter);
        mViewPager.setOffscreenPageLimit(1);

        // Order matters: tab views are added in the same order as fragments, so index 0 is
        // moments, 1 follow and 2 mine.
        tabIcons.add(mIconWithTextViewTwo);
        tabIcons.add(mIconWithTextViewFour);
        // Index 2: the profile tab (MineFragment).
        final ChangeColorIconWithTextView mineTab = (ChangeColorIconWithTextView) findViewById(R.id.main_bottom_icon_mine);
        // The mine tab is bound by lookup instead of BindView and gets its own click handler doing
        // the same three steps as the two annotated tab clicks.
        tabIcons.add(mineTab);
        mineTab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectTab(2);
                mineTab.setIconAlpha(1.0f);
                mViewPager.setCurrentItem(2, false);
            }
        });
        // The listener and all three tab views must exist before the starting tab is chosen,
        // because selectTab and updateTabState index tabIcons.
        initViewPager();
        // Applies the position from the launch extras, highlighting its tab and showing its page
        // without animation.
        selectTab(currentPosition);
        tabIcons.get(currentPosition).setIconAlpha(1.0f);
        mViewPager.setCurrentItem(currentPosition, false);

        initDrawer();
        // The update listener is set after init; onAppUpdate then builds the update dialog when
        // called with a non-null UpdateInfo.
        GlobalInit.getInstance().init();
        GlobalInit.getInstance().setUpdateListener(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Permissions are asked again each time the screen becomes visible, not only on first
        // launch.
        requestPermissions();
    }

    @Override
    protected void onRestart() {
        super.onRestart();

    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The dialog exists only if an update was reported, hence the null check before dismissing
        // it.
        if (updateDialog != null) {
            updateDialog.dismissDialog();
        }

        ActivityStack.getInstance().removeActivity(this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        // setIntent replaces the stored intent so handleIntent, which calls getIntent, reads the
        // new extras.
        setIntent(intent);
        handleIntent();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is always consumed (true); other keys go to the default handling.
        boolean returnValue = false;

        if (keyCode == KeyEvent.KEYCODE_BACK) {
            returnValue = true;

            // With the drawer open, Back only closes it; otherwise moveTaskToBack keeps this
            // activity alive like the Home key.
            if (mDrawerLayout.isDrawerOpen(Gravity.START)) {
                mDrawerLayout.closeDrawer(Gravity.START);
            } else {
                // 实现Home键效果
                moveTaskToBack(false);
            }
        } else {
            returnValue = super.onKeyDown(keyCode, event);
        }
        return returnValue;
    }

    /**
     * 抽屉菜单点击
     */
    @OnClick({R.id.menu_avatar, R.id.menu_invitation, R.id.menu_mine_info, R.id.menu_wallet, R.id.menu_data_box, R.id.menu_publish_article,
            R.id.menu_already_bought, R.id.menu_contract_manage, R.id.menu_ad_manage, R.id.menu_open_plat, R.id.menu_help, R.id.menu_settings, R.id.menu_about})
    public void click(View v) {
        Intent intent;
        // Each case either builds an intent or leaves it null; null means nothing is started, but
        // the drawer still closes.
        switch (v.getId()) {
            case R.id.menu_avatar:
            case R.id.menu_mine_info:
                intent = new Intent(this, UserInfoActivity.class);
                // Passes both the uid from AppConfig and the cached userInfo, which may be null if
                // refreshMenuUser found no record.
                intent.putExtra("uid", AppConfig.currentUserId);
                intent.putExtra(UserInfo.class.getSimpleName(), userInfo);
                break;
            case R.id.menu_wallet:
                intent = new Intent(this, MineWalletActivity.class);
                break;
            case R.id.menu_already_bought:
                intent = new Intent(this, PurchaseContentActivity.class);
                break;
            case R.id.menu_publish_article:
                intent = new Intent(this, PublishDynamicActivity.class);
                break;
            case R.id.menu_contract_manage: // 合约管理
                intent = new Intent(this, EmptyActivity.class);
                intent.putExtra("empty_title", "合约管理");
                intent.putExtra("empty_content", "合约管理功能即将上线");
                break;
            case R.id.menu_ad_manage:
                intent = new Intent(this, ADManageActivity.class);
                break;
            case R.id.menu_data_box:
                // Any non-empty value of the "data_box_known" preference opens the full data box;
                // empty or missing opens the preview screen.
                String isKnown = PrefsUtil.getString2("data_box_known");
                if (!TextUtils.isEmpty(isKnown)) {
                    intent = new Intent(this, DataBoxActivity.class);
                } else {
                    intent = new Intent(this, DataBoxPreviewActivity.class);
                }
                break;
            case R.id.menu_invitation:
                // Invitation, about and help read the same "chat_basic_info" preference and differ
                // only in which URL and extras they pass to the web view; without it, no screen
                // opens.
                chatStatistics = (ChatStaticsResultInfo) PrefsUtil.getSerializable("chat_basic_info");
                String candyUrl;
                if (chatStatistics != null) {
                    candyUrl = chatStatistics.getCandy_url();
                    intent = new Intent(this, WebViewActivity.class);
                    intent.putExtra("webview_url", candyUrl);
                    intent.putExtra("webview_right_content", "邀请");
                    intent.putExtra("webview_title", "iVeryOne");
                } else {
                    intent = null;
                }
                break;
            case R.id.menu_open_plat:
                intent = new Intent(this, OpenPlatActivity.class);
                break;
            case R.id.menu_about:
                chatStatistics = (ChatStaticsResultInfo) PrefsUtil.getSerializable("chat_basic_info");
                String whatUrl;
                if (chatStatistics != null) {
                    whatUrl = chatStatistics.getWhat_url();
                    intent = new Intent(this, WebViewActivity.class);
                    intent.putExtra("webview_url", whatUrl);
                    intent.putExtra("webview_title", "iVeryOne");
                } else {
                    intent = null;
                }
                break;
            case R.id.menu_settings:
                intent = new Intent(this, MineSettingsActivity.class);
                break;
            case R.id.menu_help:
                chatStatistics = (ChatStaticsResultInfo) PrefsUtil.getSerializable("chat_basic_info");
                String help_url;
                if (chatStatistics != null) {
                    help_url = chatStatistics.getHelp_url();
                    intent = new Intent(this, WebViewActivity.class);
                    intent.putExtra("webview_url", help_url);
                    intent.putExtra("webview_title", "iVeryOne");
                } else {
                    intent = null;
                }
                break;
            default:
                intent = null;
                break;
        }
        // Launches through ActivityTransitionUtil so each menu target opens with the shared
        // transition animation.
        if (intent != null) {
            ActivityTransitionUtil.startActivityWithAnim(this, intent);
        }
        mDrawerLayout.closeDrawer(mMenuLayout);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Every touch event goes to all registered listeners first; they observe only, since the
        // return value always comes from the normal dispatch below.
        if (recentContactsListener != null) {
            recentContactsListener.onRecentContactsFragmentTouch(ev);
        }
        if (contactsListener != null) {
            contactsListener.onContactsTouch(ev);
        }
        if (peopleFollowedListener != null) {
            peopleFollowedListener.onPeopleFollowedTouch(ev);
        }
        if (followListener != null) {
            followListener.onFollowTouch(ev);
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Unregisters the followers listener so later touches no longer reach it.
     */
    public void clearPeopleFollowedListener() {
        if (peopleFollowedListener != null) {
            peopleFollowedListener = null;
        }
    }
}
