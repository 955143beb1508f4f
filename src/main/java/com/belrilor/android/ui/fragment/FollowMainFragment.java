/*
 * Shows the signed-in user's follow list in a pull-to-refresh RecyclerView, with an ad banner in
 * the list header. Visibility changes, pull-to-refresh, reaching the list bottom and local
 * broadcasts all call loadUserInfo. onUserInfoLoaded then stores the current user and requests a
 * page of 30 contacts, starting at 0 or at the current list length depending on loadMode.
 * onContactListLoaded either replaces or appends the page, and refreshHeader then puts a "#"
 * placeholder row at index 0 when the user has followers. The ad banner is built in
 * onHeaderViewCreated. Ads fetched by AdPresenter go to showAds, which loads their owners' user
 * records and pairs each ad with its owner for the banner. loadMode, insertPosition, the shared
 * userInfos list and the static countdown timer tie these callbacks together.
 */
package com.belrilor.android.ui.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;

import com.iveryone.app.android.R;
import com.belrilor.android.contract.PeopleFollowMeInfoContractor;
import com.belrilor.android.costant.AppConfig;
import com.belrilor.android.data.ads.ContactsRepository;
import com.belrilor.android.data.ads.UserInfoRepository;
import com.belrilor.android.data.bean.RequestResultInfo;
import com.belrilor.android.data.bean.ad.AdAndUser;
import com.belrilor.android.data.bean.ad.AdInfo;
import com.belrilor.android.data.bean.ad.AdQuery;
import com.belrilor.android.data.bean.ad.AdUserInfoList;
import com.belrilor.android.data.bean.contact.ContactListRequestBean;
import com.belrilor.android.data.bean.contact.ManageContactListResultInfo;
import com.belrilor.android.data.bean.iveryone.GetUserInfoRequestBean;
import com.belrilor.android.data.bean.singlechat.ChatStaticsResultInfo;
import com.belrilor.android.data.bean.user.UserInfo;
import com.belrilor.android.data.bean.user.UserResultInfo;
import com.belrilor.android.im.activity.WebViewActivity;
import com.belrilor.android.presenter.iveryone.AdPresenter;
import com.belrilor.android.presenter.iveryone.ContactListPresenter;
import com.belrilor.android.ui.activity.MainActivity;
import com.belrilor.android.ui.activity.contact.PeopleFollowedMeActivity;
import com.belrilor.android.ui.activity.contact.UserInfoActivity;
import com.belrilor.android.ui.activity.iveryone.ADManageActivity;
import com.belrilor.android.ui.adapter.FollowAdapter;
import com.belrilor.android.ui.adapter.iveryone.AdBannerAdapter;
import com.belrilor.android.ui.base.BaseFragment;
import com.belrilor.android.ui.view.IADView;
import com.belrilor.android.ui.view.IContactView;
import com.belrilor.android.util.ActivityTransitionUtil;
import com.belrilor.android.util.ImageUtil;
import com.belrilor.android.util.PrefsUtil;
import com.belrilor.android.widget.AwesomePopupWindow;
import com.belrilor.android.widget.dialog.AndroidCommonDialog;
import com.belrilor.lib.decoration.SpaceItemDecoration;
import com.belrilor.lib.glide.transform.CircleCropTransformation;
import com.belrilor.lib.rx.RxSchedulers;

import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;

/**
 * Acts as the presenter view for contacts and ads, and as the listener for MainActivity touch
 * events, FollowAdapter row and header events, and banner clicks, so every result and gesture
 * comes back into this one class.
 */
public class FollowMainFragment extends BaseFragment implements PeopleFollowMeInfoContractor.View, MainActivity.ContactsFragmentTouchListener, MainActivity.FollowFragmentTouchListener, FollowAdapter.ItemLongClickListener, FollowAdapter.OnHeaderViewListener, AdBannerAdapter.OnBannerClickListener, IADView, IContactView {

    @BindView(R.id.toolbar_back)
    ImageView mIvBack;
    @BindView(R.id.toolbar_title_middle)
    TextView mTvMiddleTitle;
    @BindView(R.id.toolbar_divider)
    View mToolbarDivider;
    @BindView(R.id.rv_main_follow)
    RecyclerView mMainRecyclerView;
    @BindView(R.id.srl_follow)
    SwipeRefreshLayout mSwipeRefreshLayout;

    private FollowAdapter followAdapter;
    private LinearLayoutManager linearLayoutManager;
    /**
     * The same list object is handed to FollowAdapter, so it is changed in place and then
     * announced with notify calls. Index 0 may hold the "#" placeholder added by refreshHeader.
     */
    private List<UserInfo> userInfos = new ArrayList<>();//联系人列表
    /**
     * Coordinates of the last ACTION_DOWN reported by MainActivity; showItemPopup opens the popup
     * at this point.
     */
    private int touchX, touchY;
    private int listSize = 0;
    private int loadMode = 0;//从服务器拉取列表的模式 0：初次加载列表 1:滑动到列表底部 加载更多数据后
    //分页加载的时候用于定位的数值 每次加载后都要变化
    private int insertPosition;
    private ContactListPresenter contactListPresenter;
    private AdPresenter adPresenter;
    /**
     * Used only by loadAdUsers to fetch the user records behind ads; it is created lazily on first
     * use.
     */
    private UserInfoRepository adRepository;//广告
    /**
     * Used only by addFriendFromAd to follow a user from the banner; it is created lazily on first
     * use.
     */
    private ContactsRepository userInfoRepository;//用户
    private String selectedUserId;
    /**
     * The most recent long-press popup; onItemLongClick checks it right after showItemPopup to
     * highlight the pressed row.
     */
    private AwesomePopupWindow popupWindow;
    /**
     * Registered at the end of initViews and unregistered and cleared in onDestroyView, so a
     * rebuilt view does not leave an old receiver behind.
     */
    private BroadcastReceiver followReceiver;


    @Override
    protected int getLayoutId() {
        return R.layout.ep;
    }

    @Override
    public void showContactList(ManageContactListResultInfo manageContactListResultInfo) {
        // A status of 1 counts as success. The list is then reloaded from offset 0 with the same
        // limit of 30 used for paging, with loadMode 0 so the reply replaces the list.
        if (manageContactListResultInfo != null && manageContactListResultInfo.getStatus() == 1) {
            toast.show("删除通讯录成功!");

            loadMode = 0;
            ContactListRequestBean bean = new ContactListRequestBean();
            bean.setStart(0);
            bean.setLimit(30);
            contactListPresenter.loadContacts(AppConfig.vibrationEnabled, bean);
        }
    }

    @Override
    protected void onFirstVisible() {
        super.onFirstVisible();
        // loadMode must be 0 before loadUserInfo so that onUserInfoLoaded requests from offset 0
        // and onContactListLoaded replaces the list instead of appending to it.
        loadMode = 0;
        if (contactListPresenter == null) {
            contactListPresenter = new ContactListPresenter(this);
        }
        contactListPresenter.start();

        contactListPresenter.loadUserInfo(AppConfig.vibrationEnabled);
        // Ads are requested only after the header has created the timer, while no countdown is
        // running and while the banner holds no ads. This way a banner that is already filled or
        // cooling down is not refetched on every visit.
        if (adCountDownTimer != null && !adCountDownTimer.isTicking() && adAndUsers != null && adAndUsers.size() == 0) {
            AdQuery adQuery = new AdQuery();
            adQuery.setType("follow");
            adQuery.setLimit(3);
            adPresenter.loadAds(adQuery);
        }
    }

    @Override
    protected void onVisibleAgain() {
        // Same reload as onFirstVisible: the contact list is reloaded from the start, and ads are
        // reloaded under the same timer and empty-banner conditions.
        super.onVisibleAgain();
        loadMode = 0;
        if (contactListPresenter == null) {
            contactListPresenter = new ContactListPresenter(this);
        }
        contactListPresenter.start();
        contactListPresenter.loadUserInfo(AppConfig.vibrationEnabled);
        if (adCountDownTimer != null && !adCountDownTimer.isTicking() && adAndUsers != null && adAndUsers.size() == 0) {
            AdQuery adQuery = new AdQuery();
            adQuery.setType("follow");
            adQuery.setLimit(3);
            adPresenter.loadAds(adQuery);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // The presenter is created here if missing, so stop is never called on null; onResume
        // starts it again the same way.
        if (contactListPresenter == null) {
            contactListPresenter = new ContactListPresenter(this);
        }
        contactListPresenter.stop();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (contactListPresenter == null) {
            contactListPresenter = new ContactListPresenter(this);
        }
        contactListPresenter.start();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (followReceiver != null) {
            // Unregisters with the same LocalBroadcastManager instance used in initViews, then
            // drops the reference so this step runs at most once per view.
            LocalBroadcastManager.getInstance(getContext()).unregisterReceiver(followReceiver);
            followReceiver = null;
        }
        // The timer is static, so clearing it affects every instance. Ad loading in onFirstVisible
        // and onVisibleAgain stays off until onHeaderViewCreated creates a new timer.
        adCountDownTimer = null;
    }

    @Override
    protected void initViews() {
        mTvMiddleTitle.setText(getResources().getString(R.string.vs));
        // Registering as the contacts touch listener lets MainActivity report ACTION_DOWN
        // positions, which are later used to place the popup.
        if (getActivity() != null) {
            ((MainActivity) getActivity()).setContactsListener(this);
        }
        if (adPresenter == null) {
            adPresenter = new AdPresenter(this);
        }


        // The back icon is resized to a square because the broadcast receiver loads the user's
        // avatar into it. Tapping it opens the activity's drawer with gravity 3, which is
        // Gravity.LEFT.
        ViewGroup.LayoutParams layoutParams = mIvBack.getLayoutParams();
        layoutParams.width = getResources().getDimensionPixelOffset(R.dimen.aki);
        layoutParams.height = getResources().getDimensionPixelOffset(R.dimen.aki);
        mIvBack.setLayoutParams(layoutParams);
        mIvBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getActivity() != null) {
                    ((MainActivity) getActivity()).mDrawerLayout.openDrawer(3);
                }
            }
        });

        ((MainActivity) getActivity()).setFollowListener(this);
        mToolbarDivider.setVisibility(View.GONE);
        mToolbarDivider.setBackgroundColor(getResources().getColor(R.color.ji));
        followAdapter = new FollowAdapter(getContext());
        linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mMainRecyclerView.setLayoutManager(linearLayoutManager);
        // The adapter gets the fragment's own list reference, so later clear and addAll calls show
        // up after the matching notify call.
        followAdapter.setUserList(userInfos);
        mMainRecyclerView.setAdapter(followAdapter);
        followAdapter.notifyDataSetChanged();
        followAdapter.setItemLongClickListener(this);
        followAdapter.setOnHeaderViewListener(this);

        // Paging trigger. firstVisiblePosition actually holds the last fully visible position. For
        // example, with 30 loaded users, the load starts once position 29 or later is fully
        // visible and the last scroll delta was downward.
        mMainRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            private boolean scrolledDown = false;
            int firstVisiblePosition;

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                if (userInfos != null && (firstVisiblePosition + 1) >= userInfos.size()
                        && userInfos.size() != 0) {

                    // scrolledDown is cleared right away, so a single downward scroll starts one
                    // page load even though the scroll state changes several times.
                    if (scrolledDown) {
                        insertPosition = firstVisiblePosition;
                        scrolledDown = false;
                        loadMode = 1;
                        if (contactListPresenter == null) {
                            contactListPresenter = new ContactListPresenter(FollowMainFragment.this);
                        }
                        contactListPresenter.start();

                        contactListPresenter.loadUserInfo(AppConfig.vibrationEnabled);
                    }

                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Only the latest delta is kept, so an upward scroll just before the list settles
                // stops the page load.
                scrolledDown = dy > 0;
                firstVisiblePosition = linearLayoutManager.findLastCompletelyVisibleItemPosition();
            }
        });

        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // listSize is reset together with loadMode so the refresh reloads the first page
                // and replaces the whole list.
                loadMode = 0;
                listSize = 0;
                if (contactListPresenter == null) {
                    contactListPresenter = new ContactListPresenter(FollowMainFragment.this);
                }
                contactListPresenter.start();

                contactListPresenter.loadUserInfo(AppConfig.vibrationEnabled);
            }
        });

        mSwipeRefreshLayout.setColorSchemeResources(R.color.hr
                , R.color.fy, R.color.c);


        // A new presenter is always created here, replacing any one made earlier by the lazy null
        // checks.
        contactListPresenter = new ContactListPresenter(this);
        contactListPresenter.start();

        LocalBroadcastManager lbm = LocalBroadcastManager.getInstance(getContext());
        IntentFilter iFilter = new IntentFilter();
        // account_info_get only refreshes the avatar. add.as.friend and remove.friend also reload
        // the list; addFriendFromAd sends add.as.friend itself.
        iFilter.addAction("account_info_get");
        iFilter.addAction("add.as.friend");
        iFilter.addAction("remove.friend");

        followReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // Nothing happens until the current user is known, so a follow broadcast that
                // arrives before then does not reload the list.
                if (AppConfig.currentUserInfo != null) {
                    ImageUtil.getInstance().loadUrl(getContext(), AppConfig.currentUserInfo.getAvatar(), mIvBack, R.mipmap.bp, new CircleCropTransformation(getContext()));
                    if (intent.getAction() != null && (intent.getAction().equals("add.as.friend")
                            || intent.getAction().equals("remove.friend"))) {
                        loadMode = 0;
                        contactListPresenter.start();

                        if (contactListPresenter == null) {
                            contactListPresenter = new ContactListPresenter(FollowMainFragment.this);
                        }
                        contactListPresenter.start();

                        contactListPresenter.loadUserInfo(AppConfig.vibrationEnabled);

                    }
                }
            }
        };
        lbm.registerReceiver(followReceiver, iFilter);
    }

    @Override
    public void errorMsg(String code) {
        super.errorMsg(code);
        // Stops the refresh spinner on a one-argument error so a failed load does not leave it
        // spinning.
        if (mSwipeRefreshLayout != null) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
    }

    @Override
    public void errorMsg(String code, String msg) {
        super.errorMsg(code, msg);
        // For this error code, and only once the header views exist, the header switches to its
        // no-more-ads state: the notice is shown and the tip and banner area are hidden.
        if ("4000".equals(code) && noMoreAdsText != null
                && haveAdsArea != null) {
            noMoreAdsText.setVisibility(View.VISIBLE);
            adTipText.setVisibility(View.GONE);
            haveAdsArea.setVisibility(View.GONE);
        }
    }

    @Override
    public void onContactsTouch(MotionEvent event) {
        // Only ACTION_DOWN is recorded; move and up events leave the stored point unchanged.
        // onFollowTouch below does the same.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                touchX = (int) event.getX();
                touchY = (int) event.getY();
                break;
        }
    }

    @Override
    public void onFollowTouch(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                touchX = (int) event.getX();
                touchY = (int) event.getY();
                break;
        }
    }

    @Override
    public void removeContactAt(int pos) {
        // The argument is compared with 1 as a success status, not used as a list index. On
        // success the list is reloaded from offset 0, as in updateContactAt.
        if (pos == 1) {
            toast.show("关注成功!");

            loadMode = 0;
            ContactListRequestBean bean = new ContactListRequestBean();
            bean.setStart(0);
            bean.setLimit(30);
            contactListPresenter.loadContacts(AppConfig.vibrationEnabled, bean);
        }
    }

    @Override
    public void updateContactAt(int pos) {
        if (pos == 1) {
            toast.show("取消关注成功!");

            loadMode = 0;
            ContactListRequestBean bean = new ContactListRequestBean();
            bean.setStart(0);
            bean.setLimit(30);
            contactListPresenter.loadContacts(AppConfig.vibrationEnabled, bean);
        }
    }

    @Override
    public void onItemLongClick(final View view, int position) {
        // The adapter places two rows before the users, so adapter position 2 maps to userInfos
        // index 0. The same shifted index is passed to showItemPopup.
        UserInfo userInfo = userInfos.get(position - 2);
        showItemPopup(userInfo, position - 2, view);
        // The row is highlighted only if the popup actually opened. The dismiss listener restores
        // the row color when the popup closes.
        if (popupWindow != null && popupWindow.isShowing()) {
            view.setBackgroundColor(getResources().getColor(R.color.bk));
            popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    view.setBackgroundColor(getResources().getColor(R.color.h5));
                }
            });
        }

    }

    @Override
    public void onAvatarClick(View view, UserInfo userInfo, int position) {
        Intent intent = new Intent(getContext(), UserInfoActivity.class);
        // The user id goes under "uid" and the whole UserInfo goes under its simple class name,
        // "UserInfo".
        intent.putExtra("uid", userInfo.getId());
        intent.putExtra(UserInfo.class.getSimpleName(), userInfo);

        ActivityTransitionUtil.startActivityWithAnim(getActivity(), intent);
    }

    @Override
    public void onUserInfoLoaded(UserResultInfo resultInfo) {
        // The user info is stored globally before contacts are requested, because refreshHeader
        // and the broadcast receiver read the follower count and avatar from it.
        AppConfig.currentUserInfo = resultInfo.getUserinfo();
        ContactListRequestBean bean = new ContactListRequestBean();//每次查询加载30个条目
        bean.setLimit(30);
        contactListPresenter.start();

        if (loadMode == 0) {
            bean.setStart(0);
        } else if (loadMode == 1) {
            // When appending, the placeholder row is not counted in the offset. For example, 31
            // entries with "#" at index 0 give start 30, so the next page starts right after the
            // 30 users already loaded.
            int start = userInfos.size();
            if (start > 0 && "#".equals(userInfos.get(0).getAvatar())) {
                start--;
            }
            bean.setStart(start);
        }

        contactListPresenter.loadContacts(AppConfig.vibrationEnabled, bean);
    }

    @Override
    public void onContactListLoaded(List<UserInfo> list) {
        // The spinner stops even when list is null; in that case nothing else changes.
        if (mSwipeRefreshLayout != null) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
        if (list != null) {
            if (loadMode == 0) {
                if (mSwipeRefreshLayout != null) {
                    mSwipeRefreshLayout.setRefreshing(false);
                }

                // The old size is read before clearing so notifyItemRangeRemoved can report the
                // exact range that is going away.
                int size = userInfos.size();
                userInfos.clear();
                followAdapter.notifyItemRangeRemoved(0, size);
                userInfos.addAll(list);
                insertPosition = 0;
                followAdapter.setUserList(userInfos);
                followAdapter.notifyItemRangeInserted(0, userInfos.size());//重新加载行
            } else {
                userInfos.addAll(list);
                listSize = userInfos.size();

                followAdapter.setUserList(userInfos);


                // New rows are reported as inserted at the last visible position recorded when the
                // scroll started paging. The loading footer is then hidden.
                followAdapter.notifyItemRangeInserted(insertPosition, list.size());//插入新加载的行

                followAdapter.setFooterVisibility(mMainRecyclerView, View.GONE);
            }

            // The placeholder row is rebuilt after both full reloads and appends. Its
            // notifyDataSetChanged replaces the range notifications made just above.
            refreshHeader();
            if (insertPosition == 0 && mMainRecyclerView != null) {
                mMainRecyclerView.scrollToPosition(insertPosition);
            }
        }
    }

    /**
     * Builds a "#" row carrying the follower count. The loop first removes every leading "#" row,
     * so repeated calls never stack duplicates. The row is added back only when the count is
     * present and not "0": a count of "5" puts the placeholder at index 0, while "0" leaves the
     * list without one.
     */
    private void refreshHeader() {
        UserInfo userInfo = new UserInfo();
        userInfo.setFirstChar("#");
        userInfo.setAvatar("#");

        if (AppConfig.currentUserInfo != null) {
            userInfo.setFollowernum(AppConfig.currentUserInfo.getFans_num());
        }
        while (userInfos.size() > 0 && userInfos.get(0).getAvatar().equals("#")) {
            userInfos.remove(0);
        }
        if (AppConfig.currentUserInfo != null && AppConfig.currentUserInfo.getFans_num() != null && !AppConfig.currentUserInfo.getFans_num().equals("0")) {
            userInfos.add(0, userInfo);
        }

        followAdapter.setUserList(userInfos);

        followAdapter.notifyDataSetChanged();

        if (getActivity() == null) {
        }
    }

    /**
     * Shared by the change-group text and the timer's retry callback. It starts the countdown, and
     * when the timer reports it is not ticking, it clears the banner list and requests three
     * follow-type ads.
     */
    View.OnClickListener changeGroupClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            adCountDownTimer.start();
            if (adCountDownTimer != null && !adCountDownTimer.isTicking()) {
                adAndUsers.clear();
                AdQuery adQuery = new AdQuery();
                adQuery.setType("follow");
                adQuery.setLimit(3);
                adPresenter.loadAds(adQuery);
            }
        }
    };


    /**
     * Header widgets, null until onHeaderViewCreated runs; errorMsg and showAds check them for
     * null before use.
     */
    View rootView;
    TextView noMoreAdsText;
    TextView adTipText;
    LinearLayout haveAdsArea;
    ImageView showAdContractView;
    TextView changeGroupText;
    ImageView changeGroupIcon;
    TextView adSerialNumText;
    RecyclerView adBannerRecyclerView;
    TextView adActionText;
    /**
     * Static, so it is shared by all instances of this fragment. It is created again whenever a
     * header is built, with a 10-second run and 1-second ticks.
     */
    private static FollowAdapter.RefreshCountDownTimer adCountDownTimer;

    @Override
    public void onHeaderViewCreated(View view) {

        rootView = view;
        adCountDownTimer = new FollowAdapter.RefreshCountDownTimer(10 * 1000L
                , 1000L);
        noMoreAdsText = (TextView) view.findViewById(R.id.tv_no_more_ads);
        adTipText = (TextView) view.findViewById(R.id.tv_ad_tip);
        haveAdsArea = (LinearLayout) view.findViewById(R.id.ll_have_ads_area);
        showAdContractView = (ImageView) view.findViewById(R.id.cb_show_ad_contract);
        showAdContractView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showAwesomeToast("演示版本，暂不可取消");
            }
        });
        changeGroupText = (TextView) view.findViewById(R.id.tv_change_another_group);
        changeGroupIcon = (ImageView) view.findViewById(R.id.iv_change_another_group);
        adSerialNumText = (TextView) view.findViewById(R.id.tv_ad_serial_num);
        String str = "编号:it100002";
        SpannableString content = new SpannableString(str);
        // The underline covers characters 0 to 11, which is the full length of the 11-character
        // label.
        content.setSpan(new UnderlineSpan(), 0, 11, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        adSerialNumText.setText(content);

        adSerialNumText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the cached statistics saved under "chat_basic_info". If they or the link
                // are missing, the tap does nothing; otherwise the link opens in WebViewActivity.
                ChatStaticsResultInfo chatStaticsResultInfo = (ChatStaticsResultInfo) PrefsUtil.getSerializable("chat_basic_info");
                if (chatStaticsResultInfo == null || chatStaticsResultInfo.getContact_it00002() == null) {
                    return;
                }
                Intent intent = new Intent(getContext(), WebViewActivity.class);
                intent.putExtra("webview_url", chatStaticsResultInfo.getContact_it00002());
                ActivityTransitionUtil.startActivityWithAnim(getActivity(), intent);
            }
        });


        adBannerRecyclerView = (RecyclerView) view.findViewById(R.id.rv_ad_banner);
        // The banner starts with an empty mutable list; loadAdUsers later appends to it or
        // replaces it.
        adBannerAdapter = new AdBannerAdapter(getContext(), new ArrayList<AdAndUser>());
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());

        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        int topSpace = getResources().getDimensionPixelOffset(R.dimen.mm);
        int bottomSpace = getResources().getDimensionPixelOffset(R.dimen.mm);
        int space = getResources().getDimensionPixelOffset(R.dimen.mm);
        adBannerRecyclerView.addItemDecoration(new SpaceItemDecoration(false, 3, 0, 0, topSpace, 0, 0, 0, bottomSpace, space));
        adBannerRecyclerView.setLayoutManager(layoutManager);
        adBannerRecyclerView.setAdapter(adBannerAdapter);
        adBannerAdapter.setOnBannerClickListener(this);

        // The timer is bound to the change-group views and given the same click listener as a
        // retry callback.
        adCountDownTimer.bindViews(changeGroupText, changeGroupIcon);
        adCountDownTimer.setRetryListener(changeGroupClickListener);

        adActionText = (TextView) view.findViewById(R.id.tv_ad_action);
        adActionText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = null;
                // The destination depends on the label the button is showing: one exact label
                // opens PeopleFollowedMeActivity, and any other text opens ADManageActivity.
                if (adActionText.getText().toString().equals("投放广告"))
                    intent = new Intent(getContext(), PeopleFollowedMeActivity.class);
                else
                    intent = new Intent(getContext(), ADManageActivity.class);

                ActivityTransitionUtil.startActivityWithAnim(getActivity(), intent);
            }
        });
        changeGroupText.setOnClickListener(changeGroupClickListener);
    }

    /**
     * Kept pointing at the banner adapter's list after each load. Its emptiness decides whether ad
     * loading runs on visibility changes.
     */
    public List<AdAndUser> adAndUsers = new ArrayList<>();
    AdBannerAdapter adBannerAdapter;

    @Override
    public void showAds(List<AdInfo> list) {
        // Owner ids are collected in ad order, one per ad, so two ads from the same owner give
        // that id twice. An empty or null result switches the header to the no-more-ads state and
        // clears the banner list.
        if (list != null && list.size() != 0) {
            List<String> uidList = new ArrayList<>();
            for (AdInfo adInfo : list) {
                uidList.add(adInfo.getUid());
            }
            loadAdUsers(uidList, list);
        } else {
            if (noMoreAdsText != null && haveAdsArea != null) {
                noMoreAdsText.setVisibility(View.VISIBLE);
                haveAdsArea.setVisibility(View.GONE);
                adTipText.setVisibility(View.GONE);
                adAndUsers.clear();
            }
        }
    }

    /**
     * Fetches the owners of the given ads and joins them to the ads by id. Errno "0" is the only
     * success code; any other code shows the server message. Exceptions are only printed, so the
     * header stays as it was.
     */
    private void loadAdUsers(List<String> uidList, final List<AdInfo> adInfos) {
        Subscriber subscriber = new Subscriber() {
            public void handleResult(RequestResultInfo<AdUserInfoList> userInfoRequestResultInfo) {
                if (userInfoRequestResultInfo != null) {
                    if ("0".equals(userInfoRequestResultInfo.getErrno())) {
                        AdUserInfoList adUserInfoList = userInfoRequestResultInfo.getData();
                        List<UserInfo> userInfoList = adUserInfoList.getList();
                        // If no owner records come back, no ads are shown, even though ad data
                        // arrived.
                        if (userInfoList == null || userInfoList.size() == 0) {
                            noMoreAdsText.setVisibility(View.VISIBLE);
                            adTipText.setVisibility(View.GONE);
                            haveAdsArea.setVisibility(View.GONE);
                            FollowMainFragment.this.adAndUsers.clear();
                            return;
                        }

                        // One pair is made per ad, in ad order. If several users share the ad's
                        // uid, the last match wins; an ad with no matching user keeps a null user.
                        List<AdAndUser> adAndUsers = new ArrayList<>();
                        for (AdInfo adInfo : adInfos) {
                            AdAndUser adAndUser = new AdAndUser();
                            adAndUser.setAdInfo(adInfo);
                            for (UserInfo userInfo : userInfoList) {
                                if (userInfo.getId().equals(adInfo.getUid())) {
                                    adAndUser.setUserInfo(userInfo);
                                }
                            }
                            adAndUsers.add(adAndUser);
                        }
                        if (adAndUsers.size() == 0) {
                            FollowMainFragment.this.adAndUsers.clear();
                            noMoreAdsText.setVisibility(View.VISIBLE);
                            adTipText.setVisibility(View.GONE);
                            haveAdsArea.setVisibility(View.GONE);
                        } else {
                            // While the banner holds fewer than 3 ads, the new pairs are appended
                            // to its existing list. For example, 2 existing ads plus 3 new ones
                            // give 5. Otherwise the new list replaces the old one.
                            if (adBannerAdapter.getAdList() != null && adBannerAdapter.getAdList().size() < 3) {
                                List<AdAndUser> exitLists = adBannerAdapter.getAdList();
                                for (AdAndUser adAndUser : adAndUsers) {
                                    exitLists.add(adAndUser);
                                }

                                adBannerAdapter.setAdList(adBannerAdapter.getAdList());
                            } else {
                                adBannerAdapter.setAdList(adAndUsers);
                            }
                            FollowMainFragment.this.adAndUsers = adBannerAdapter.getAdList();
                            noMoreAdsText.setVisibility(View.GONE);
                            adTipText.setVisibility(View.VISIBLE);
                            haveAdsArea.setVisibility(View.VISIBLE);
                            adBannerAdapter.notifyDataSetChanged();
                        }
                    } else {
                        String errmsg = userInfoRequestResultInfo.getErrmsg();
                        showAwesomeToast(errmsg);

                    }
                }
            }

            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
            }

            @Override
            public void onNext(Object o) {
                handleResult((RequestResultInfo<AdUserInfoList>) o);
            }
        };

        // Created on first use and then reused for later ad-owner lookups.
        if (adRepository == null)
            adRepository = new UserInfoRepository();
        adRepository.getUserInfoList(AppConfig.vibrationEnabled, uidList)
                .compose(RxSchedulers.<RequestResultInfo<AdUserInfoList>>applySchedulers())
                .subscribe(subscriber);
    }

    @Override
    public void onFollowClick(View view, UserInfo userInfo, int position) {
        // Follows the user shown on the tapped banner card; position is that card's index in the
        // banner list.
        addFriendFromAd(userInfo.getId(), position);
    }

    /**
     * Follows a user from the banner. Only when errno is "0" and status is 1 is the card at
     * position removed. The fragment then sends add.as.friend, and its own receiver handles that
     * by reloading the follow list. Failures passed to onError are ignored.
     */
    private void addFriendFromAd(String id, final int position) {
        Subscriber subscriber = new Subscriber() {
            public void handleResult(RequestResultInfo<ManageContactListResultInfo> userInfoRequestResultInfo) {
                ManageContactListResultInfo manageContactListResultInfo = userInfoRequestResultInfo.getData();

                if (userInfoRequestResultInfo.getErrno().equals("0")) {
                    if (manageContactListResultInfo.getStatus() == 1) {
                        adBannerAdapter.getAdList().remove(position);
                        adAndUsers = adBannerAdapter.getAdList();
                        adBannerAdapter.notifyDataSetChanged();

                        Intent intent = new Intent("add.as.friend");
                        LocalBroadcastManager.getInstance(getContext()).sendBroadcast(intent);// 广播 刷新联系人列表
                    }
                } else {
                    String errmsg = userInfoRequestResultInfo.getErrmsg();
                    showAwesomeToast(errmsg);
                }
            }

            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onNext(Object o) {
                handleResult((RequestResultInfo<ManageContactListResultInfo>) o);
            }
        };

        GetUserInfoRequestBean request = new GetUserInfoRequestBean();
        request.setIvoid(Integer.parseInt(id));
        if (userInfoRepository == null)
            userInfoRepository = new ContactsRepository();
        userInfoRepository.setContactList(AppConfig.vibrationEnabled, id)
                .compose(RxSchedulers.<RequestResultInfo<ManageContactListResultInfo>>applySchedulers())
                .subscribe(subscriber);
    }

    /**
     * Builds a two-item popup for a long-pressed user and opens it at the last recorded touch
     * point. position is an index into userInfos.
     */
    private void showItemPopup(final UserInfo userInfo, final int position, View v) {
        View popView = LayoutInflater.from(getActivity()).inflate(R.layout.m7, null);
        popupWindow = new AwesomePopupWindow(getActivity(), popView, ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, 2);

        // A star status of "1" selects the first label; a missing contact record or any other
        // status selects the second.
        String string = userInfos.get(position).getContactInfoForRam() != null
                && userInfos.get(position).getContactInfoForRam().getStar_status().equals("1")
                ? getString(R.string.ep) : getString(R.string.vr);
        popupWindow.addItem(string, new AwesomePopupWindow.onSeparateItemClickListener() {
            @Override
            public void onClick() {//切换星标状态
                selectedUserId = userInfo.getId();
                // The star state is read again at click time, and the presenter call goes the
                // opposite way: starred users are unstarred and others are starred.
                boolean star = userInfos.get(position) != null && userInfos.get(position).getContactInfoForRam() != null ?
                        userInfos.get(position).getContactInfoForRam().getStar_status().equals("1") :
                        false;
                if (!star) {
                    contactListPresenter.setStarUser(AppConfig.vibrationEnabled, selectedUserId);
                } else
                    contactListPresenter.unsetStarUser(AppConfig.vibrationEnabled, selectedUserId);
            }
        });

        popupWindow.addItem(getString(R.string.gp), new AwesomePopupWindow.onSeparateItemClickListener() {

            @Override
            public void onClick() {
                // Removing a contact needs confirmation. Only the confirm button sends the
                // request; cancel just closes the dialog.
                final AndroidCommonDialog dialog = new AndroidCommonDialog(getActivity());
                dialog.setOnClickDialogListener(new AndroidCommonDialog.OnClickDialogListener() {
                    @Override
                    public void onAndroidCommonDialogCancel() {
                        dialog.dismiss();
                    }

                    @Override
                    public void onAndroidCommonDialogSure() {
                        selectedUserId = userInfo.getId();
                        contactListPresenter.manageContacts(AppConfig.vibrationEnabled, selectedUserId);

                        dialog.dismiss();
                    }
                });

                dialog.show();

                // The text and colors are applied after show(), once the dialog has been
                // displayed.
                dialog.setContentText(getActivity().getResources().getString(R.string.gm));
                dialog.setContentColor(getResources().getColor(R.color.hr));
                dialog.setSureColor(getResources().getColor(R.color.hr));
                dialog.setCancelColor(getResources().getColor(R.color.in));
            }
        });

        popupWindow.showAtLocation(v, Gravity.START | Gravity.TOP, touchX, touchY);

    }


}
