/*
 * Shows one user's profile header and a paged list of that user's feed posts, with follow and
 * unfollow actions and a compact toolbar that appears as the header collapses. The user id comes
 * from the launch extras, and initData hands it to UserInfoPresenter, which reports back through
 * showUserInfo, showUserFeed, showContacts, showManagedContacts and the errorMsg overloads. Feed
 * paging is driven by two shared fields, loadMode and lastFeedId, which are set by the scroll and
 * refresh listeners before each request. Because onPause clears the presenter's subscriptions,
 * every request path calls initSubscriptions first. Each profile refresh goes through
 * refreshUserInfoViews, and updateToolbarVisibility picks which toolbar widgets show.
 */
package com.belrilor.android.ui.activity.contact;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.iveryone.app.android.R;
import com.belrilor.android.contract.UserInfoContract;
import com.belrilor.android.costant.AppConfig;
import com.belrilor.android.data.DataRepository;
import com.belrilor.android.data.bean.contact.ManageContactListResultInfo;
import com.belrilor.android.data.bean.iveryone.ArticleDetailInfoBean;
import com.belrilor.android.data.bean.iveryone.ArticleInfo;
import com.belrilor.android.data.bean.iveryone.DeleteFeedRequestBean;
import com.belrilor.android.data.bean.iveryone.DeleteFeedResultInfo;
import com.belrilor.android.data.bean.iveryone.FeedItemBean;
import com.belrilor.android.data.bean.iveryone.GetUserFeedRequestBean;
import com.belrilor.android.data.bean.iveryone.GetUserFeedResultInfo;
import com.belrilor.android.data.bean.singlechat.ChatStaticsResultInfo;
import com.belrilor.android.data.bean.user.UserInfo;
import com.belrilor.android.data.bean.user.UserResultInfo;
import com.belrilor.android.data.format.ContactSearchHelper;
import com.belrilor.android.im.activity.WebViewActivity;
import com.belrilor.android.im.session.SessionHelper;
import com.belrilor.android.presenter.iveryone.UserInfoPresenter;
import com.belrilor.android.ui.activity.iveryone.ArticleMomentsDetailActivity;
import com.belrilor.android.ui.activity.iveryone.GameMomentsDetailActivity;
import com.belrilor.android.ui.activity.mine.ShowAvatarActivity;
import com.belrilor.android.ui.activity.mine.personal.MinePersonalProfileActivity;
import com.belrilor.android.ui.adapter.iveryone.UserInfoAdapter;
import com.belrilor.android.ui.base.BaseActivity;
import com.belrilor.android.ui.view.IUserInfoView;
import com.belrilor.android.util.ActivityTransitionUtil;
import com.belrilor.android.util.DisplayTextFormatter;
import com.belrilor.android.util.ImageUtil;
import com.belrilor.android.util.PopupWindowHelper;
import com.belrilor.android.util.PrefsUtil;
import com.belrilor.lib.decoration.SpaceItemDecoration;
import com.belrilor.lib.glide.transform.CircleCropTransformation;
import com.belrilor.lib.glide.transform.blur.BlurTransformation;
import com.belrilor.lib.recyclerview.adapter.ItemClickListener;
import com.belrilor.lib.recyclerview.adapter.ItemTypeDelegate;
import com.belrilor.lib.util.ScreenUtil;

import java.util.ArrayList;
import java.util.List;

public class UserInfoActivity extends BaseActivity implements UserInfoContract.View, UserInfoAdapter.OnArticleLinkClickListener, UserInfoAdapter.OnDeleteClickListener, UserInfoAdapter.OnGameLinkClickListener, UserInfoAdapter.OnHeadClickListener, IUserInfoView, ItemTypeDelegate, ItemClickListener {

    @BindView(R.id.main_user_back)
    ImageView mBack;
    @BindView(R.id.main_user_title_more_or_chat)
    ImageView mToolbarMoreOrChat;
    @BindView(R.id.main_user_info_username)
    TextView mUserName;
    @BindView(R.id.main_user_info_nickname)
    TextView mNickName;
    @BindView(R.id.main_user_info_chat)
    ImageView mChat;
    @BindView(R.id.main_user_info_attention)
    ImageView mAttention;
    @BindView(R.id.main_user_info_avatar)
    ImageView mAvatar;
    @BindView(R.id.main_user_info_blur)
    ImageView mBlur;
    @BindView(R.id.main_user_title)
    TextView mToolbarTitle;
    @BindView(R.id.main_user_title_avatar)
    ImageView mToolbarAvatar;
    @BindView(R.id.main_user_title_attention)
    ImageView mToolbarAttention;
    @BindView(R.id.main_user_detail_toolbar)
    Toolbar mToolbar;
    @BindView(R.id.main_user_detail_toolbar_divider)
    View mToolbarDivider;
    @BindView(R.id.main_user_info_layout)
    LinearLayout mInfoLayout;
    @BindView(R.id.main_user_srl)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.main_user_recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.main_user_detail_appbarlayout)
    AppBarLayout mAppBarLayout;


    /**
     * Menu popup opened from the toolbar on the user's own profile; it is kept so onDestroy can
     * dismiss it.
     */
    private PopupWindow popupWindow;

    private UserInfoAdapter adapter;
    /**
     * The same list instance is handed to the adapter and re-passed through setData, so every edit
     * here must be followed by the matching adapter notification.
     */
    private List<FeedItemBean> feedItems;
    private UserInfoPresenter presenter;
    private LinearLayoutManager layoutManager;

    /**
     * Set to true just before a follow or unfollow request from the header or toolbar button;
     * showContacts opens a private chat only while this is still false.
     */
    private boolean attentionChanged = false;
    private UserInfo userInfo;
    private String userIdStr = "";//用户id
    /**
     * Numeric copy of userIdStr, used for the first feed request; it stays 0 if no usable id
     * arrived.
     */
    private int userId;
    /**
     * Computed once in initData; it decides whether the toolbar shows the own-profile menu or the
     * follow controls.
     */
    private boolean isSelf = false;
    /**
     * Paging cursor, the id of the last loaded feed item; 0 asks for the first page.
     */
    private int lastFeedId = 0;

    /**
     * 0 means the next feed result replaces the list (refresh or first load), and 1 means it is
     * appended (load more).
     */
    private int loadMode = 0;
    /**
     * Set to the last visible row when a load-more starts and to 0 after a refresh; showUserFeed
     * scrolls to the top only when it is 0.
     */
    private int scrollPosition;
    /**
     * Guards against sending a second load-more before the first has answered; it is cleared by
     * showUserFeed, both errorMsg overloads and onPause.
     */
    private boolean isLoadingMore = false;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.hr;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        super.getBundleExtras(extras);
        // The "uid" extra is the fallback id; a parcelled UserInfo with an id overrides it.
        userIdStr = extras.getString("uid");
        userInfo = (UserInfo) extras.getParcelable(UserInfo.class.getSimpleName());
        if (userInfo != null && userInfo.getId() != null) {
            userIdStr = userInfo.getId();
            // Integer.parseInt throws NumberFormatException if the parcelled id is not a plain
            // integer.
            userId = Integer.parseInt(userInfo.getId());
        }
    }

    @Override
    protected void initData() {
        // The stored "uid" is the signed-in user's id; a match with the viewed id switches the
        // screen to own-profile mode.
        isSelf = PrefsUtil.getString2("uid").equals(userIdStr);
        if (presenter == null) {
            presenter = new UserInfoPresenter(this);
        }
        // Must run before the feed request made at the end of initFeedList, which calls
        // loadUserFeed without initialising subscriptions itself.
        presenter.initSubscriptions();

        if (userInfo != null && userInfo.getId() != null) {
            userIdStr = userInfo.getId();
            userId = Integer.parseInt(userInfo.getId());
        }
        // If no id string is present, no profile request is made and userId keeps its earlier
        // value.
        if (!TextUtils.isEmpty(userIdStr)) {
            userId = Integer.parseInt(userIdStr);
            presenter.loadUserInfo(AppConfig.vibrationEnabled, String.valueOf(userId));
        }

        // initFeedList needs presenter to be non-null, so it must stay after the presenter is
        // created above.
        initFeedList();
        setupAppBarListener();
    }

    private void setupAppBarListener() {
        // The collapsible distance is the difference between two dimension resources; the toolbar
        // switch point is then measured against this distance less 80 pixels.
        final int height = getResources().getDimensionPixelOffset(R.dimen.a7d) - getResources().getDimensionPixelOffset(R.dimen.awr);
        final int scrollRange = height - 80;

        mAppBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                int absOffset = Math.abs(verticalOffset);
                // Example: with scrollRange 320, an offset of -240 gives progress 0.75, which is
                // the first value that swaps the back icon and shows the compact toolbar.
                if (verticalOffset < 0 && absOffset < scrollRange) {
                    float progress = (float) absOffset / scrollRange;
                    int alpha = (int) (progress * 255);
                    mBack.setImageResource(progress >= 0.75 ? R.mipmap.es : R.mipmap.ev);
                    updateToolbarVisibility(progress >= 0.75);
                    // Pull-to-refresh is enabled only when the header is fully expanded (offset
                    // 0), so a downward swipe inside the list cannot trigger a refresh while the
                    // header is collapsed.
                    mSwipeRefreshLayout.setEnabled(false);
                    mToolbarDivider.setVisibility(View.GONE);
                } else if (verticalOffset == 0) {
                    mBack.setImageResource(R.mipmap.ev);
                    updateToolbarVisibility(false);
                    mSwipeRefreshLayout.setEnabled(true);

                    mToolbarDivider.setVisibility(View.GONE);

                } else {
                    updateToolbarVisibility(true);
                    mBack.setImageResource(R.mipmap.es);
                    mSwipeRefreshLayout.setEnabled(false);

                    mToolbarDivider.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    /**
     * Rebuilds the header, toolbar title and avatars, and the follow icons from userInfo; call it
     * after any change to userInfo or its contact status.
     */
    private void refreshUserInfoViews() {
        // On the own profile the toolbar icon is forced visible with the collapsed-state menu
        // image; for others the toolbar controls start visible.
        if (isSelf) {
            updateToolbarVisibility(false);
            mToolbarMoreOrChat.setVisibility(View.VISIBLE);
            mToolbarMoreOrChat.setImageResource(R.mipmap.d7);
        } else {
            updateToolbarVisibility(true);
            mToolbarMoreOrChat.setVisibility(View.GONE);
        }
        int resId = 0;
        int resId2 = 0;
        if (userInfo != null) {
            String userName = DisplayTextFormatter.getInstance().getUserDisplayName(userInfo);
            mNickName.setText(userName);
            mToolbarTitle.setText(userName);
            mUserName.setText("ID：" + userInfo.getId());
            // The same avatar URL is loaded three times: blurred as the header background, and
            // circle-cropped for both the header and the toolbar avatars.
            ImageUtil.getInstance().loadUrl(this, userInfo.getAvatar(), mBlur, R.mipmap.bp, new BlurTransformation(this, 15, 8));

            mAvatar.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
            ImageUtil.getInstance().loadUrl(this, userInfo.getAvatar(), mAvatar, R.mipmap.bp, new CircleCropTransformation(this, true, getResources().getColor(R.color.kf), getResources().getDimensionPixelOffset(R.dimen.adx)));
            ImageUtil.getInstance().loadUrl(this, userInfo.getAvatar(), mToolbarAvatar, R.mipmap.bp, new CircleCropTransformation(this, true, getResources().getColor(R.color.kf), getResources().getDimensionPixelOffset(R.dimen.adx)));

            // Chat and follow buttons appear only when a signed-in id is stored and it differs
            // from the profile's id.
            if (!TextUtils.isEmpty(PrefsUtil.getString2("uid")) && !PrefsUtil.getString2("uid").equals(userInfo.getId())) {
                mChat.setVisibility(View.VISIBLE);
                mAttention.setVisibility(View.VISIBLE);
                // Statuses 0 and 2 get one icon pair and 1 and 3 the other, matching click(),
                // which follows on 0/2 and unfollows on 1/3; any other status passes resource id 0
                // to both icons.
                switch (userInfo.getContact_status()) {
                    case 0:
                    case 2:
                        resId = R.mipmap.f0;
                        resId2 = R.mipmap.f9;
                        break;
                    case 1:
                    case 3:
                        resId2 = R.mipmap.f_;
                        resId = R.mipmap.f1;
                        break;
                    default:
                        break;
                }
                mAttention.setImageResource(resId);
                mToolbarAttention.setImageResource(resId2);
            } else {
                mChat.setVisibility(View.GONE);
                mAttention.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void showUserFeed(GetUserFeedResultInfo resultInfo) {//用户动态列表
        // Both refresh and load-more end here, so the spinner and the load-more guard are reset
        // before the result is applied.
        mSwipeRefreshLayout.setRefreshing(false);
        isLoadingMore = false;
        if (loadMode == 0) {//下拉刷新
            // An empty refresh result leaves the current list unchanged rather than clearing it.
            if (resultInfo.getFeeds().size() == 0) {
                mSwipeRefreshLayout.setRefreshing(false);
                return;
            } else {
                // Example: 10 old rows and 8 new ones give a removal of rows 0–9 and then an
                // insertion of rows 0–7, which keeps the adapter counts consistent.
                int removeSize = feedItems.size();
                feedItems.clear();
                adapter.notifyItemRangeRemoved(0, removeSize);
                feedItems.addAll(ContactSearchHelper.getInstance().fillUserFeeds(resultInfo));
                scrollPosition = 0;
                adapter.setData(feedItems);
                adapter.notifyItemRangeInserted(0, feedItems.size());
            }
        } else {
            // Load-more appends. The insert notification starts at the previous list size.
            int oldSize = feedItems.size();
            feedItems.addAll(ContactSearchHelper.getInstance().fillUserFeeds(resultInfo));
            adapter.setData(feedItems);
            adapter.notifyItemRangeInserted(oldSize, feedItems.size() - oldSize);
        }

        // After a refresh this resets the view to the top; during load-more scrollPosition holds
        // the last visible row, so no scroll happens.
        if (scrollPosition == 0) {
            mRecyclerView.scrollToPosition(scrollPosition);
        }

    }

    /**
     * Sets up the list, its paging and refresh listeners, and sends the first page request; it
     * runs once from initData.
     */
    private void initFeedList() {
        feedItems = new ArrayList<>();
        layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        mRecyclerView.setLayoutManager(layoutManager);

        int leftRight = getResources().getDimensionPixelOffset(R.dimen.mm);
        int top = getResources().getDimensionPixelOffset(R.dimen.mn);
        int bottom = getResources().getDimensionPixelOffset(R.dimen.mn);
        // Applies the horizontal inset on both sides and the vertical spacing above and below each
        // item.
        mRecyclerView.addItemDecoration(new SpaceItemDecoration(false, 0, 0, leftRight, 0, leftRight, top, top, bottom));
        // The adapter gets this activity as both a listener and an ItemTypeDelegate, so
        // getItemType and getItemLayoutId below choose the row layouts.
        adapter = new UserInfoAdapter(this, feedItems, this);
        adapter.setOnItemClickListener((ItemClickListener) this);
        adapter.setOnArticleLinkClickListener((UserInfoAdapter.OnArticleLinkClickListener) this);
        adapter.setOnDeleteClickListener((UserInfoAdapter.OnDeleteClickListener) this);
        mRecyclerView.setAdapter(adapter);
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            // Updated in onScrolled from findLastCompletelyVisibleItemPosition, which is -1 when
            // no row is fully visible.
            private int lastVisiblePosition;

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // Example: with 10 rows and row 9 fully visible, 9 + 1 >= 10 starts a load; with
                // an empty list the check passes at once.
                int size = feedItems.size();
                // Requests the next page on a scroll-state change while the last item is
                // visible, unless a load-more request is still pending.
                if (!isLoadingMore && lastVisiblePosition + 1 >= size) {
                    isLoadingMore = true;
                    scrollPosition = lastVisiblePosition;
                    loadMode = 1;
                    GetUserFeedRequestBean requestBean = new GetUserFeedRequestBean();
                    // Needs userIdStr to hold a numeric id, otherwise parseInt throws here.
                    requestBean.setIvoid(Integer.parseInt(userIdStr));

                    if (feedItems != null && feedItems.size() > 0) {
                        // The cursor for the next page is the id of the current last row, so item
                        // ids must parse as integers.
                        lastFeedId = Integer.parseInt(feedItems.get(feedItems.size() - 1).getId());
                    }
                    requestBean.setLastid(lastFeedId);
                    if (presenter == null) {
                        presenter = new UserInfoPresenter(UserInfoActivity.this);
                    }
                    // Subscriptions may have been cleared by onPause since the last request, so
                    // they are initialised again before loading.
                    presenter.initSubscriptions();
                    presenter.loadUserFeed(AppConfig.vibrationEnabled, requestBean);
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                lastVisiblePosition = layoutManager.findLastCompletelyVisibleItemPosition();
            }
        });
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A refresh starts again from the first page and tells showUserFeed to replace the
                // list.
                loadMode = 0;
                lastFeedId = 0;

                GetUserFeedRequestBean requestBean = new GetUserFeedRequestBean();
                requestBean.setIvoid(Integer.parseInt(userIdStr));
                requestBean.setLastid(lastFeedId);
                if (presenter == null) {
                    presenter = new UserInfoPresenter(UserInfoActivity.this);
                }
                presenter.initSubscriptions();
                presenter.loadUserFeed(AppConfig.vibrationEnabled, requestBean);
            }
        });


        GetUserFeedRequestBean requestBean = new GetUserFeedRequestBean();
        // The first page uses cursor 0 and the numeric userId; loadMode is still 0, so the result
        // replaces the empty list.
        requestBean.setLastid(0);
        requestBean.setIvoid(userId);
        presenter.loadUserFeed(AppConfig.vibrationEnabled, requestBean);
    }

    @Override
    public void showContacts(ManageContactListResultInfo resultInfo) {
        if (resultInfo != null) {
            if (resultInfo.getStatus() == 1) {
                if (userInfo != null) {
                    showAwesomeToast("关注成功");
                    userInfo.setContact_status(resultInfo.getContact_status());
                    Intent intent = new Intent("add.as.friend");//发送新增关注的通知广播
                    LocalBroadcastManager.getInstance(this).sendBroadcast(intent);

                    // A private chat opens after following only if the follow did not come from
                    // the header or toolbar button, since those set attentionChanged first.
                    if (!attentionChanged) {
                        startPrivateChat(userInfo.getId());
                    }
                    refreshUserInfoViews();
                }
            } else {
                showAwesomeToast("关注失败");
            }
        }
    }

    @Override
    public void errorMsg(String msg) {
        // Clearing the spinner and the load-more guard on error lets the user retry by pulling or
        // scrolling.
        super.errorMsg(msg);
        mSwipeRefreshLayout.setRefreshing(false);
        isLoadingMore = false;
    }

    @Override
    public void errorMsg(String msg, String resultCode) {
        super.errorMsg(msg, resultCode);
        mSwipeRefreshLayout.setRefreshing(false);
        isLoadingMore = false;
    }

    @Override
    public void showManagedContacts(ManageContactListResultInfo resultInfo) {
        if (resultInfo != null) {
            if (resultInfo.getStatus() == 1) {
                if (userInfo != null) {
                    showAwesomeToast("已取消关注");

                    userInfo.setContact_status(resultInfo.getContact_status());

                    refreshUserInfoViews();
                    Intent intent = new Intent("remove.friend");
                    LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
                }
            } else {
                showAwesomeToast("取消关注失败");
            }
        }
    }

    @Override
    public void showUserInfo(UserResultInfo info) {
        // Both the outer user info and the list of users must be present; the first list entry is
        // used, so an empty list would throw.
        if (info != null && info.getUserinfo() != null && info.getIvoUserinfo() != null) {
            UserInfo userInfo = info.getIvoUserinfo().get(0);
            // The contact status comes from the outer response, not from the user entry, so it is
            // copied onto the user before that user replaces the field.
            userInfo.setContact_status(info.getContact_status());
            this.userInfo = userInfo;

            refreshUserInfoViews();
        }
    }

    @Override
    public void showDeleteFeedResult(DeleteFeedResultInfo resultInfo) {
        // The row was already removed in onDeleteClick, so success only shows a toast and nothing
        // is reloaded.
        mToast.show("删除成功！");
    }

    /**
     * Subscriptions are initialised here before each request, since onPause clears them.
     */
    private void followUser(String id) {
        if (presenter == null) {
            presenter = new UserInfoPresenter(this);
        }
        presenter.initSubscriptions();
        presenter.loadContacts(AppConfig.vibrationEnabled, id);
    }

    /**
     * Same as followUser, but sends the unfollow request that ends in showManagedContacts.
     */
    private void unfollowUser(String id) {
        if (presenter == null) {
            presenter = new UserInfoPresenter(this);
        }
        presenter.initSubscriptions();
        presenter.loadManagedContacts(AppConfig.vibrationEnabled, id);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // On every resume, including the first, a locally stored full record for this id replaces
        // userInfo and the header is redrawn; a later network result can replace it again.
        UserInfo fullUserInfo = DataRepository.getInstance().queryFullUserInfo(userIdStr);
        if (fullUserInfo != null) {
            userInfo = fullUserInfo;
            refreshUserInfoViews();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (popupWindow != null) {
            popupWindow.dismiss();
            popupWindow = null;
        }
        // The shared popup helper may also hold a window, so it is dismissed as well.
        PopupWindowHelper.getInstance().dismissPopupWindow();
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (null != presenter) {
            // Pending responses are dropped here, which is why each request path reinitialises
            // subscriptions.
            presenter.clearSubscriptions();
        }
        // Resetting the guard keeps paging from staying locked if a load-more was in progress when
        // the screen was paused.
        isLoadingMore = false;
    }

    public void startPrivateChat(final String userId) {
        // Opens a one-to-one chat session with the given id and applies the enter and exit
        // animations.
        SessionHelper.startP2PSession(this, userId);
        overridePendingTransition(R.anim.y, R.anim.a0);
    }

    /**
     * In own-profile mode the menu icon stays visible and the follow, title and avatar widgets
     * stay hidden; visible only changes which menu image is used (d8 visible, d7 hidden). For
     * other users, all four widgets follow visible and the icon is always fa.
     */
    public void updateToolbarVisibility(boolean visible) {
        mToolbarMoreOrChat.setVisibility(isSelf ? View.VISIBLE : visible ? View.VISIBLE : View.GONE);
        mToolbarAttention.setVisibility(isSelf ? View.GONE : visible ? View.VISIBLE : View.GONE);
        mToolbarTitle.setVisibility(isSelf ? View.GONE : visible ? View.VISIBLE : View.GONE);
        mToolbarAvatar.setVisibility((isSelf || !visible) ? View.GONE : View.VISIBLE);
        mToolbarMoreOrChat.setImageResource(isSelf ? (visible ? R.mipmap.d8 : R.mipmap.d7) : (visible ? R.mipmap.fa : R.mipmap.fa));
    }

    @Override
    public void onArticleLinkClick(int position) {
        Intent intent = new Intent(this, ArticleMomentsDetailActivity.class);

        // The detail screen gets only the feed's web URL and feed id, placed under the ArticleInfo
        // class-name key.
        ArticleDetailInfoBean article = new ArticleDetailInfoBean();
        article.setAppWebUrl(feedItems.get(position).getApp_webview_url());
        article.setFeedId(feedItems.get(position).getFeedid());
        intent.putExtra(ArticleInfo.class.getSimpleName(), article);

        ActivityTransitionUtil.startActivityWithAnim(this, intent);
    }

    @Override
    public void onHeadClick(int position) {
        // Opens another profile screen for the post's author, passing both the "uid" string and
        // the parcelled user, which is what getBundleExtras reads.
        if (feedItems != null && feedItems.get(position) != null && feedItems.get(position).getUserInfo() != null && feedItems.get(position).getUserInfo().getId() != null) {
            Intent intent = new Intent(this, UserInfoActivity.class);
            intent.putExtra("uid", feedItems.get(position).getUserInfo().getId());
            intent.putExtra(UserInfo.class.getSimpleName(), feedItems.get(position).getUserInfo());
            ActivityTransitionUtil.startActivityWithAnim(this, intent);
        }
    }

    @Override
    public void onGameLinkClick(int position) {
        if (feedItems != null && feedItems.get(position) != null && !TextUtils.isEmpty(feedItems.get(position).getApp_webview_url())) {
            Intent intent = new Intent(this, GameMomentsDetailActivity.class);
            // Unlike the article link, the game screen gets the URL string itself under the
            // ArticleInfo key.
            intent.putExtra(ArticleInfo.class.getSimpleName(), feedItems.get(position).getApp_webview_url());
            ActivityTransitionUtil.startActivityWithAnim(this, intent);
        }
    }

    @Override
    public void onDeleteClick(int position) {
        DeleteFeedRequestBean requestBean = new DeleteFeedRequestBean();
        // The feed id is read before the row is removed below, since position is no longer valid
        // after removal.
        requestBean.setFeedid(feedItems.get(position).getFeedid());
        presenter.initSubscriptions();
        presenter.deleteFeed(AppConfig.vibrationEnabled, requestBean);
        // The row is removed at once, without waiting for the server result; a failed delete is
        // not restored in the list.
        feedItems.remove(position);
        adapter.setData(feedItems);
        adapter.notifyItemRangeRemoved(position, 1);
    }

    @OnClick({R.id.main_user_back_layout, R.id.main_user_info_chat, R.id.main_user_info_avatar, R.id.main_user_info_attention, R.id.main_user_title_attention, R.id.main_user_title_more_or_chat})
    public void click(View view) {
        Intent intent = null;
        switch (view.getId()) {
            case R.id.main_user_back_layout:
                finish();
                break;
            case R.id.main_user_info_chat:
                showAwesomeToast("IM功能即将上线");
                if (userInfo == null) {
                    return;
                }
                break;
            case R.id.main_user_title_more_or_chat:
                // The menu button acts as a menu only on the signed-in user's own profile; on
                // other profiles it shows the same not-yet-available chat toast.
                if (PrefsUtil.getString2("uid").equals(userIdStr)) {

                    View popup = View.inflate(this, R.layout.m8, null);
                    final int width = getResources().getDimensionPixelOffset(R.dimen.xi);
                    final int st = ScreenUtil.getInstance().getStatusBarHeight(this);
                    // The popup sits at the top right, offset by the toolbar height plus the
                    // status bar height so it opens just below the toolbar.
                    final int height = mToolbar.getHeight() + st;

                    popupWindow = PopupWindowHelper.getInstance().showPopupWindowAt(popup, mToolbar, Gravity.TOP | Gravity.RIGHT, width, height);

                    popup.findViewById(R.id.popup_menu_edit).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            popupWindow.dismiss();
                            Intent intent = new Intent(UserInfoActivity.this, MinePersonalProfileActivity.class);
                            intent.putExtra(UserInfo.class.getSimpleName(), userInfo);
                            ActivityTransitionUtil.startActivityWithAnim(UserInfoActivity.this, intent);
                        }
                    });
                    popup.findViewById(R.id.popup_menu_shared).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            popupWindow.dismiss();

                            // The share entry needs cached chat info under "chat_basic_info"; if
                            // none is stored, tapping it only closes the popup.
                            ChatStaticsResultInfo resultInfo = (ChatStaticsResultInfo) PrefsUtil.getSerializable("chat_basic_info");
                            if (resultInfo != null) {
                                String chatUrl = resultInfo.getCandy_url();

                                Intent intent = new Intent(UserInfoActivity.this, WebViewActivity.class);
                                intent.putExtra("webview_url", chatUrl);
                                intent.putExtra("webview_right_content", "邀请");
                                intent.putExtra("webview_title", "iVeryOne");
                                ActivityTransitionUtil.startActivityWithAnim(UserInfoActivity.this, intent);
                            }
                        }
                    });
                } else {
                    showAwesomeToast("IM功能即将上线");
                }
                break;
            case R.id.main_user_info_avatar:
                intent = new Intent(UserInfoActivity.this, ShowAvatarActivity.class);
                // Without a loaded user the viewer gets an empty URL rather than null.
                intent.putExtra("imageUrlForShow", userInfo == null ? "" : userInfo.getAvatar());
                break;
            case R.id.main_user_info_attention:
            case R.id.main_user_title_attention:
                // The header and toolbar follow buttons share this logic, which is chosen by the
                // current contact status; the redraw happens only once the result callback
                // arrives.
                if (userInfo != null) {
                    switch (userInfo.getContact_status()) {
                        case 0:
                        case 2:
                            attentionChanged = true;//表示用户关注状态已修改
                            followUser(userInfo.getId());
                            break;
                        case 1:
                        case 3:
                            attentionChanged = true;//表示用户关注状态已修改
                            unfollowUser(userInfo.getId());
                            break;
                        default:
                            break;
                    }
                } else {
                    return;
                }
                break;
        }
        if (intent != null) {
            ActivityTransitionUtil.startActivityWithAnim(UserInfoActivity.this, intent);
        }
    }

    @Override
    public int getItemType(int position, Object item) {
        if (position == -1) {
            return 100;
        } else {
            // A blank bean is the fallback for items that are not FeedItemBean, so such items and
            // unknown content types both get type 1.
            FeedItemBean feedItemBean = new FeedItemBean();
            if (item instanceof FeedItemBean) {
                feedItemBean = (FeedItemBean) item;
            }
            if ("0".equals(feedItemBean.getContent_type())) {
                return 1;
            } else if ("1".equals(feedItemBean.getContent_type())) {
                return 2;
            } else if ("2".equals(feedItemBean.getContent_type())) {
                return 3;
            } else if ("3".equals(feedItemBean.getContent_type())) {
                return 4;
            }
            return 1;
        }
    }

    @Override
    public int getItemLayoutId(int viewType) {
        switch (viewType) {
            case 1:
                return R.layout.gn;
            case 100:
                return R.layout.gf;
            case 3:
                return R.layout.gl;
            case 2:
                return R.layout.go;
            case 4:
                return R.layout.gs;
        }
        return 0;
    }

    @Override
    public void onItemClick(View view, int viewType, Object item) {

    }
}
