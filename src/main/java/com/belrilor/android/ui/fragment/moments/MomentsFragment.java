/*
 * Drives a vertically scrolling feed screen. It sets up the toolbar, a RecyclerView backed by
 * MomentsAdapter2 and a pull-to-refresh layout, then asks MomentsPresenter for pages of feeds and
 * for the current user's profile. The presenter replies through showFriendCircleFeed, showUserInfo
 * and errorMsg. The shared fields loadType, lastFeedId and insertPosition tell
 * showFriendCircleFeed whether a page replaces the list or is appended after the items already
 * shown. A refresh, or the fragment becoming visible, requests the first page with cursor 0, and
 * stopping at the end of the list requests the next page after the last feed's id.
 */
package com.belrilor.android.ui.fragment.moments;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.iveryone.app.android.R;
import com.belrilor.android.contract.MomentsContract;
import com.belrilor.android.costant.AppConfig;
import com.belrilor.android.data.DataRepository;
import com.belrilor.android.data.bean.iveryone.ArticleDetailInfoBean;
import com.belrilor.android.data.bean.iveryone.ArticleInfo;
import com.belrilor.android.data.bean.iveryone.FeedItemBean;
import com.belrilor.android.data.bean.iveryone.GetFriendCircleFeedResultInfo;
import com.belrilor.android.data.bean.singlechat.ChatStaticsResultInfo;
import com.belrilor.android.data.bean.user.UserInfo;
import com.belrilor.android.data.bean.user.UserResultInfo;
import com.belrilor.android.data.format.ContactSearchHelper;
import com.belrilor.android.im.activity.WebViewActivity;
import com.belrilor.android.presenter.MomentsPresenter;
import com.belrilor.android.ui.activity.MainActivity;
import com.belrilor.android.ui.activity.contact.UserInfoActivity;
import com.belrilor.android.ui.activity.iveryone.ArticleMomentsDetailActivity;
import com.belrilor.android.ui.activity.iveryone.EmptyActivity;
import com.belrilor.android.ui.activity.iveryone.GameMomentsDetailActivity;
import com.belrilor.android.ui.activity.mine.ShowAvatarActivity;
import com.belrilor.android.ui.adapter.iveryone.MomentsAdapter2;
import com.belrilor.android.ui.base.BaseFragment;
import com.belrilor.android.util.ActivityTransitionUtil;
import com.belrilor.android.util.ImageUtil;
import com.belrilor.android.util.PrefsUtil;
import com.belrilor.lib.decoration.SpaceItemDecoration;
import com.belrilor.lib.glide.transform.CircleCropTransformation;

import java.util.ArrayList;
import java.util.List;

/**
 * Also acts as the adapter's listener for six kinds of item taps, and each handler indexes feeds
 * directly with the position it is given.
 */
public class MomentsFragment extends BaseFragment implements MomentsContract.View, MomentsAdapter2
        .OnAdClickListener, MomentsAdapter2.OnAdHeadClickListener, MomentsAdapter2
        .OnAdSerialNumClickListener, MomentsAdapter2
        .OnArticleLinkClickListener, MomentsAdapter2.OnGameLinkClickListener,
        MomentsAdapter2.OnHeadClickListener {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_sub_title)
    TextView titleSub;
    @BindView(R.id.moments_rv)
    RecyclerView mMomentsRv;
    @BindView(R.id.srl_main)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.toolbar_back)
    ImageView mIvBack;
    @BindView(R.id.toolbar_divider)
    View mToolbarDivider;
    @BindView(R.id.toolbar_iv_right)
    ImageView rightIV;
    @BindView(R.id.toolbar_iv_next_to_right)
    ImageView rightIVSearch;
    @BindView(R.id.toolbar_title_middle)
    TextView mTvTitle;

    /**
     * The list the adapter shows. showFriendCircleFeed clears it or appends to it and hands the
     * same list back to the adapter, and the scroll listener reads its size to detect the end.
     */
    private List<FeedItemBean> feeds;
    private MomentsAdapter2 adapter;
    private MomentsPresenter presenter;
    private LinearLayoutManager layoutManager;
    /**
     * Paging cursor: 0 asks for the first page, otherwise it holds the numeric id of the last
     * loaded feed and is sent with the next load-more request.
     */
    private int lastFeedId;
    //0代表正常的下拉,1代表上拉加载更多
    private int loadType;
    private Handler handler;
    /**
     * Adapter index where the next loaded page starts. It is set to the current size before a
     * load-more and to 0 after a refresh.
     */
    private int insertPosition;
    /**
     * Set only in onAttach when the host is a MainActivity, so under any other host it stays null
     * and the toolbar click does nothing.
     */
    private MainActivity mainActivity;

    /**
     * Starts with an empty list and cursor 0, so the first response is handled as a refresh. The
     * Handler delays the retry in showFriendCircleFeed.
     */
    public MomentsFragment() {
        feeds = new ArrayList<>();
        lastFeedId = 0;
        loadType = 0;
        handler = new Handler();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.ew;
    }


    /**
     * The presenter and its subscriptions are created before the adapter and listeners, because
     * the scroll and refresh listeners and the closing profile request all call it.
     */
    @Override
    protected void initViews() {
        mIvBack.setImageResource(R.mipmap.bp);
        // Resizes the left toolbar icon from dimension resources before giving it a click handler.
        ViewGroup.LayoutParams layoutParams = mIvBack.getLayoutParams();
        layoutParams.height = getResources().getDimensionPixelOffset(R.dimen.akj);
        layoutParams.width = getResources().getDimensionPixelOffset(R.dimen.aki);
        mIvBack.setLayoutParams(layoutParams);
        mIvBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Casts the host to MainActivity to reach its drawer. A null activity, as when the
                // fragment is detached, skips the tap.
                if (getActivity() != null) {
                    ((MainActivity) getActivity()).mDrawerLayout.openDrawer(Gravity.LEFT);
                }
            }
        });
        rightIV.setImageResource(R.mipmap.ew);
        rightIV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens a placeholder screen whose title and body text are passed as extras.
                Intent intent = new Intent(getContext(), EmptyActivity.class);
                intent.putExtra("empty_title", "消息");
                intent.putExtra("empty_content", "IM功能即将上线");
                ActivityTransitionUtil.startActivityWithAnim(getActivity(), intent);
            }
        });

        mTvTitle.setText(getResources().getString(R.string.p4));
        mToolbarDivider.setVisibility(View.GONE);

        presenter = new MomentsPresenter(this);
        presenter.initSubscriptions();

        layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mMomentsRv.setLayoutManager(layoutManager);
        adapter = new MomentsAdapter2(getActivity());
        mMomentsRv.setAdapter(adapter);

        int spacePx = getResources().getDimensionPixelOffset(R
                .dimen.mm);
        int normalSpacePx = getResources().getDimensionPixelOffset(R
                .dimen.mn);
        int topSpace = getResources().getDimensionPixelOffset(R
                .dimen.mn);
        // Adds spacing around the feed cards from the dimension values read above.
        mMomentsRv.addItemDecoration(new SpaceItemDecoration(false, 0, 0, spacePx, 0, spacePx, normalSpacePx,
                normalSpacePx, topSpace));

        mMomentsRv.addOnScrollListener(new RecyclerView.OnScrollListener() {

            // Updated on every scroll event and read when scrolling stops.
            int lastVisiblePosition;
            private boolean scrolledDown = false;

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {

                // Load-more fires once the list becomes idle, when the last visible index reaches
                // the end of a non-empty list and the last scroll moved down. For example, with 20
                // feeds and last visible index 19, 19 + 1 >= 20 triggers it.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && (lastVisiblePosition + 1 >= feeds.size()) &&
                        feeds.size() != 0 && scrolledDown) {
                    // The current feed count becomes the start of the range that
                    // showFriendCircleFeed reports as inserted.
                    insertPosition = feeds.size();
                    loadType = 1;
                    // The cursor comes from the last shown feed, and Integer.parseInt needs that
                    // id to be a decimal integer string.
                    if (feeds != null && feeds.size() > 0)
                        lastFeedId = Integer.parseInt(feeds.get(feeds.size() - 1).getFeedid());
                    presenter.loadFriendCircle(AppConfig.vibrationEnabled, lastFeedId);
                }
                // SCROLL_STATE_IDLE is 0, so the adapter leaves compact mode when the list stops
                // and uses it while dragging or settling.
                if (newState == 0)
                    adapter.setCompactMode(false);
                else
                    adapter.setCompactMode(true);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                // Whether the most recent scroll was downwards.
                scrolledDown = dy > 0;

                // Gives RecyclerView.NO_POSITION (-1) when no item is fully visible. Then -1 + 1
                // >= size holds only for an empty list, which the idle check excludes.
                lastVisiblePosition = layoutManager.findLastCompletelyVisibleItemPosition();

            }
        });

        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {

            @Override
            public void onRefresh() {
                // A refresh resets paging so that showFriendCircleFeed replaces the list with the
                // first page.
                loadType = 0;
                lastFeedId = 0;
                presenter.loadFriendCircle(AppConfig.vibrationEnabled, lastFeedId);
            }
        });
        mSwipeRefreshLayout.setColorSchemeResources(R.color.hr, R.color.fy,
                R.color.c);
        mMomentsRv.setItemAnimator(new DefaultItemAnimator());
        adapter.setOnAdClickListener(this);
        adapter.setOnAdSerialNumClickListener(this);
        adapter.setOnArticleLinkClickListener(this);
        adapter.setOnGameLinkClickListener(this);
        adapter.setOnHeadClickListener(this);
        adapter.setOnAdHeadClickListener(this);

        // Requests the profile that showUserInfo turns into the toolbar avatar.
        presenter.loadUserInfo(AppConfig.vibrationEnabled);
    }


    @Override
    public void onAdClick(int position) {
        // Only the first picture of the tapped feed is shown, and a feed without pictures ignores
        // the tap.
        if (feeds != null && feeds.get(position) != null && feeds.get
                (position).getPics() != null && !feeds.get(position).getPics().isEmpty()) {
            Intent intent = new Intent(getActivity(), ShowAvatarActivity.class);
            intent.putExtra("imageUrlForShow", feeds.get(position).getPics().get(0));
            ActivityTransitionUtil.startActivityWithAnim(getActivity(), intent);
        }
    }

    @Override
    public void onAdHeadClick(int position) {
        // The author's info and its id must be present. The profile screen then receives the
        // author uid and the author UserInfo object.
        if (feeds != null && feeds.get(position) != null && feeds.get
                (position).getAuthorUserInfo() != null && feeds.get
                (position).getAuthorUserInfo().getId() != null) {
            Intent intent = new Intent(getActivity(), UserInfoActivity.class);
            intent.putExtra("uid", feeds.get(position).getAuthor_uid());
            intent.putExtra(UserInfo.class.getSimpleName(), feeds.get(position).getAuthorUserInfo
                    ());
            ActivityTransitionUtil.startActivityWithAnim(getActivity(), intent);
        }
    }

    @Override
    protected void onVisible() {
        super.onVisible();
        presenter.initSubscriptions();
        // Subscriptions are set up before the load so the response can be delivered. The cursor is
        // 0 and loadType is reset so the first page replaces the list.
        loadType = 0;
        presenter.loadFriendCircle(AppConfig.vibrationEnabled, 0);

    }

    @Override
    public void onAdSerialNumClick(int position) {
        // The target URL comes from a serialized ChatStaticsResultInfo cached under
        // "chat_basic_info". With no cached object or no URL, the tap is ignored.
        ChatStaticsResultInfo info = (ChatStaticsResultInfo) PrefsUtil.getSerializable
                ("chat_basic_info");
        if (info != null && info.getContact_it00002() != null) {
            Intent intent = new Intent(getActivity(), WebViewActivity.class);
            intent.putExtra("webview_url", info.getContact_it00002());
            ActivityTransitionUtil.startActivityWithAnim(getActivity(), intent);
        }
    }

    @OnClick({R.id.toolbar_layout_left})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.toolbar_layout_left:
                // Opens the drawer through the MainActivity captured in onAttach.
                if (mainActivity != null) {
                    mainActivity.setDrawerOpen(true);
                }
                break;
            default:
                break;
        }
    }


    @Override
    public void onArticleLinkClick(int pos) {
        if (feeds != null && feeds.get(pos) != null && !TextUtils.isEmpty(feeds.get(pos).getApp_webview_url())) {
            Intent intent = new Intent(getActivity(), ArticleMomentsDetailActivity.class);
            // Article pages receive an ArticleDetailInfoBean holding the URL and feed id, keyed by
            // the ArticleInfo simple class name.
            ArticleDetailInfoBean info = new ArticleDetailInfoBean();
            info.setAppWebUrl(feeds.get(pos).getApp_webview_url());
            info.setFeedId(feeds.get(pos).getFeedid());
            intent.putExtra(ArticleInfo.class.getSimpleName(), info);
            ActivityTransitionUtil.startActivityWithAnim(getActivity(), intent);
        }
    }

    @Override
    public void onGameLinkClick(int pos) {
        if (feeds != null && feeds.get(pos) != null && !TextUtils.isEmpty(feeds.get(pos).getApp_webview_url())) {
            Intent intent = new Intent(getActivity(), GameMomentsDetailActivity.class);
            // Unlike articles, game pages receive only the URL string, under the same key.
            intent.putExtra(ArticleInfo.class.getSimpleName(), feeds.get(pos).getApp_webview_url());
            ActivityTransitionUtil.startActivityWithAnim(getActivity(), intent);
        }
    }

    @Override
    public void errorMsg(String errorMsg, String errorCode) {
        // Stops the refresh spinner so a failed load does not leave it running, then hands over to
        // the base handling.
        mSwipeRefreshLayout.setRefreshing(false);
        super.errorMsg(errorMsg, errorCode);
    }

    /**
     * Stops the spinner, then lets loadType choose between replacing the list and appending at
     * insertPosition. A null response or a null feed list changes nothing.
     */
    @Override
    public void showFriendCircleFeed(GetFriendCircleFeedResultInfo getFriendCircleFeedResultInfo) {
        mSwipeRefreshLayout.setRefreshing(false);
        if (getFriendCircleFeedResultInfo != null && getFriendCircleFeedResultInfo.getFeeds() !=
                null) {
            if (loadType == 0)
                if (getFriendCircleFeedResultInfo.getFeeds() != null && getFriendCircleFeedResultInfo.getFeeds().size() == 0) {
                    mSwipeRefreshLayout.setRefreshing(false);
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (presenter == null) {
                                presenter = new MomentsPresenter(MomentsFragment.this);
                            }
                            if (presenter.subscriptions == null) {
                                presenter.initSubscriptions();
                            }
                            presenter.loadUserInfo(AppConfig.vibrationEnabled);
                        }
                    }, 1001);
                    return;
                }

            if (loadType == 0) {
                // Removal of the old size is announced before the new items are announced as
                // inserted at 0. For example, 5 old and 10 new feeds give a removal of rows 0..4
                // and an insertion of rows 0..9.
                int oldSize = feeds.size();
                feeds.clear();

                adapter.notifyItemRangeRemoved(0, oldSize);
                // The list is filled through ContactSearchHelper from the whole response, not
                // taken straight from getFeeds.
                feeds.addAll(ContactSearchHelper.getInstance().fillFriendCircleFeeds(getFriendCircleFeedResultInfo));

                insertPosition = 0;
                adapter.setFeedItems(feeds);
                adapter.notifyItemRangeInserted(0, feeds.size());
            } else {

                List<FeedItemBean> list = getFriendCircleFeedResultInfo.getFeeds();
                // A page is appended only when its last raw feed has an id, and that id becomes
                // the next cursor.
                if (list != null && list.size() != 0 && list.get(list.size() - 1)
                        .getFeedid() != null) {
                    feeds.addAll(ContactSearchHelper.getInstance().fillFriendCircleFeeds(getFriendCircleFeedResultInfo));
                    lastFeedId = Integer.parseInt(list.get(list.size() - 1).getFeedid());
                    adapter.setFeedItems(feeds);
                    // With 20 feeds already shown and a page of 10, insertPosition is 20 and rows
                    // 20..29 are announced.
                    adapter.notifyItemRangeInserted(insertPosition, getFriendCircleFeedResultInfo.getFeeds().size());
                } else if (list != null && list.size() == 0) {
                    adapter.setFeedItems(feeds);
                    adapter.notifyItemRangeInserted(insertPosition, getFriendCircleFeedResultInfo.getFeeds().size());
                }
            }
            // This runs after a refresh, which resets insertPosition to 0. A load-more never
            // starts at 0, since it only fires on a non-empty list.
            if (insertPosition == 0) {
                mMomentsRv.scrollToPosition(insertPosition);
            }

        }
    }

    @Override
    public void onHeadClick(int position) {
        // Unlike onAdHeadClick, this opens the retweeting user's profile, using retweet_uid and
        // the feed's own UserInfo.
        if (feeds != null && feeds.get(position) != null && feeds.get(position)
                .getUserInfo() != null
                && feeds.get(position).getRetweet_uid() != null) {
            Intent intent = new Intent(getActivity(), UserInfoActivity.class);
            intent.putExtra("uid", feeds.get(position).getRetweet_uid());
            intent.putExtra(UserInfo.class.getSimpleName(), feeds.get(position).getUserInfo());
            ActivityTransitionUtil.startActivityWithAnim(getActivity(), intent);
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        if (activity instanceof MainActivity) {
            mainActivity = (MainActivity) activity;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // The presenter is created here if missing, so these callbacks do not depend on initViews
        // having run first.
        if (presenter == null) {
            presenter = new MomentsPresenter(this);
        }
        // Subscriptions are released while paused and set up again in onResume and onVisible.
        presenter.clearSubscriptions();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (presenter == null) {
            presenter = new MomentsPresenter(this);
        }
        presenter.initSubscriptions();
    }

    @Override
    public void showUserInfo(UserResultInfo userResultInfo) {
        // A profile without an avatar is ignored entirely, so nothing is stored or broadcast.
        if (userResultInfo == null || userResultInfo.getUserinfo() == null || userResultInfo
                .getUserinfo()
                .getAvatar() == null) {
            return;
        }
        // The profile is stored globally and in the repository before a local broadcast with
        // action "account_info_get" goes out.
        AppConfig.currentUserInfo = userResultInfo.getUserinfo();
        DataRepository.getInstance().saveUserInfo(userResultInfo.getUserinfo());
        Intent intent = new Intent("account_info_get");
        LocalBroadcastManager.getInstance(getActivity()).sendBroadcast(intent);
        // Loads the avatar, cropped to a circle, into the left toolbar icon, also passing the
        // default icon resource set in initViews.
        ImageUtil.getInstance().loadUrl(getActivity(), userResultInfo.getUserinfo()
                .getAvatar(), mIvBack, R.mipmap.bp, new CircleCropTransformation(getActivity()));
    }


}
