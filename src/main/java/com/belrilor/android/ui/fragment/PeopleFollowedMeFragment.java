/*
 * Shows the users who follow the current user in a letter-indexed, pull-to-refresh list, loaded
 * page by page through PeopleFollowMePresenter. Loads start when the fragment becomes visible, on
 * pull-down refresh, on load-more, on a local "type.100" broadcast, and when onFollowResult or
 * onUnfollowResult reports status 1. Each answer arrives in onFollowersLoaded, which replaces or
 * extends the list depending on the refreshing flag and advances the lastId cursor. Together, the
 * refreshing flag and lastId decide how each result is merged. Touch points reported by
 * MainActivity set where the long-press popup menu appears.
 */
package com.belrilor.android.ui.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;

import cn.bingoogolapple.androidcommon.adapter.BGAOnRVItemClickListener;
import cn.bingoogolapple.androidcommon.adapter.BGAOnRVItemLongClickListener;
import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;
import cn.bingoogolapple.refreshlayout.BGARefreshViewHolder;

import com.iveryone.app.android.R;
import com.belrilor.android.contract.PeopleFollowMeContract;
import com.belrilor.android.costant.AppConfig;
import com.belrilor.android.data.bean.contact.PeopleFollowMeRequestBean;
import com.belrilor.android.data.bean.contact.PeopleFollowMeResultInfo;
import com.belrilor.android.data.bean.user.UserInfo;
import com.belrilor.android.data.format.ContactSearchHelper;
import com.belrilor.android.presenter.PeopleFollowMePresenter;
import com.belrilor.android.ui.activity.MainActivity;
import com.belrilor.android.ui.activity.contact.UserInfoActivity;
import com.belrilor.android.ui.adapter.FollowersAdapter;
import com.belrilor.android.ui.base.BaseFragment;
import com.belrilor.android.util.ActivityTransitionUtil;
import com.belrilor.android.widget.AwesomePopupWindow;
import com.belrilor.android.widget.AwesomeToast;
import com.belrilor.android.widget.letterindexview.LetterIndexView;
import com.belrilor.lib.util.Log;

import java.util.List;

public class PeopleFollowedMeFragment extends BaseFragment
        implements BGAOnRVItemClickListener, BGAOnRVItemLongClickListener, BGARefreshLayout.BGARefreshLayoutDelegate,
        PeopleFollowMeContract.View, MainActivity.PeopleFollowedMeFragmentTouchListener,
        FollowFragment.OnPeopleFollowedMeFragmentSelectedListener {

    /**
     * Filled by PeopleFollowedMeFragment_ViewBinding from the layout and set back to null on
     * unbind.
     */
    @BindView(R.id.follower_recycler_view)
    RecyclerView mRecyclerView;

    @BindView(R.id.follower_indexBar)
    LetterIndexView mIndexBar;

    /**
     * Not bound by annotation; onCreateView looks it up after the layout is inflated.
     */
    private BGARefreshLayout refreshLayout;
    private PeopleFollowMePresenter presenter;
    private LinearLayoutManager layoutManager;
    private FollowersAdapter adapter;
    /**
     * Null until the first result arrives; the adapter and the click handlers index into this list
     * by position.
     */
    private List<UserInfo> users;
    private AwesomeToast toast;
    /**
     * Paging cursor sent as lastid: 0 asks for the start of the list, and otherwise it holds the
     * id of the last user received.
     */
    private int lastId;
    /**
     * When true, the next result replaces the list instead of being appended to it;
     * onFollowersLoaded resets it to false after a replacement.
     */
    private boolean refreshing;
    private String selectedUserId;
    private AwesomePopupWindow popupWindow;
    /**
     * Coordinates of the last ACTION_DOWN, used as the popup's offset.
     */
    private int touchX, touchY;
    /**
     * Rebuilt from the full sorted list on every load and shared with the adapter for the letter
     * index.
     */
    private android.support.v4.util.ArrayMap<String, Integer> letterPositions;
    private FollowFragment followFragment;
    /**
     * Kept so onDestroyView can unregister the same receiver instance.
     */
    private BroadcastReceiver followReceiver;

    /**
     * Must run after the adapter and layout manager exist, which is why initView calls it last;
     * the adapter connects the recycler view, the index bar and the hit-letter views.
     */
    private void setupIndexBar(View view) {
        LetterIndexView mIndexBar = (LetterIndexView) view.findViewById(R.id.follower_indexBar);
        mIndexBar.setNormalColor(getResources().getColor(R.color.c6));
        ImageView mImgHitLetter = (ImageView) view.findViewById(R.id.img_hit_letter);
        TextView mTvHitLetter = (TextView) view.findViewById(R.id.tv_hit_letter);
        adapter.createLetterIndexView(mRecyclerView, mIndexBar, mTvHitLetter,
                layoutManager, adapter, mImgHitLetter).show();
    }


    /**
     * Shows nothing when no list has loaded yet or when the user's contact status is 3. Otherwise
     * it builds a one-item popup that toggles the user's star flag.
     */
    private void showPopupMenu(final UserInfo user, final int position, View Anchor) {
        if (users == null)
            return;
        if (users.get(position).getContact_status() == 3)
            return;
        View v = LayoutInflater.from(getActivity()).inflate(R.layout.m7, null);
        popupWindow = new AwesomePopupWindow(getActivity(), v, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, 2);
        // The label is chosen when the menu opens: a star_status of "1" selects R.string.ep, and
        // any other value selects R.string.vs.
        String starText = (users.get(position).getContactInfoForRam().getStar_status().equals("1")) ? getString(R.string.ep) : getString(R.string.vs);
        popupWindow.addItem(starText, new AwesomePopupWindow.onSeparateItemClickListener() {
            @Override
            public void onClick() {
                selectedUserId = user.getId();
                // The status is read again at click time: "1" gives 0 and calls
                // cancelManageContact, and any other value gives 1 and calls setManageContact.
                int isStar = (users.get(position).getContactInfoForRam().getStar_status().equals("1")) ? 0 : 1;
                if (isStar == 1)
                    presenter.setManageContact(AppConfig.vibrationEnabled, selectedUserId);
                else
                    presenter.cancelManageContact(AppConfig.vibrationEnabled, selectedUserId);
            }
        });
        // The offset is the press point stored by onPeopleFollowedTouch, so the menu opens where
        // the finger went down.
        popupWindow.showAtLocation(Anchor, Gravity.TOP | Gravity.START, touchX, touchY);
    }

    /**
     * Does nothing while presenter is null, which is the case until setUserVisibleHint first runs
     * with true. Subscriptions are set up again before each load.
     */
    private void requestFollowers(int page) {
        Log.print("moriarty","followers:---page:"+page);
        PeopleFollowMeRequestBean params = new PeopleFollowMeRequestBean();
        params.setLastid(page);
        if(presenter != null){
            presenter.initSubscriptions();
            presenter.loadPeopleFollowMe(AppConfig.vibrationEnabled, params);
        }
    }

    /**
     * Requires refreshLayout to be found first. It registers this fragment as the delegate that
     * receives the refresh and load-more callbacks.
     */
    private void initRefresh() {
        this.refreshLayout.setDelegate(this);
        BGARefreshViewHolder refreshViewHolder = new BGANormalRefreshViewHolder(getContext(), true);
        this.refreshLayout.setRefreshViewHolder(refreshViewHolder);
        this.refreshLayout.setIsShowLoadingMoreView(true);
        refreshViewHolder.setLoadingMoreText("加载中...");
        refreshViewHolder.setLoadMoreBackgroundColorRes(R.color.im);
    }

    /**
     * Registered once per view creation in initView and removed in onDestroyView, so each view has
     * exactly one receiver.
     */
    private void registerFollowReceiver() {
        LocalBroadcastManager manager = LocalBroadcastManager.getInstance(getActivity());
        IntentFilter filter = new IntentFilter();
        filter.addAction("type.100");
        BroadcastReceiver receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                Log.print("moriarty", "type_100-----------");

                // Resets the cursor to the start of the list so that the result is a complete
                // first page.
                lastId = 0;
                requestFollowers(lastId);
                // The flag is set after the request call, so the result is treated as a
                // replacement only if it is delivered after this handler returns.
                refreshing = true;
            }
        };
        manager.registerReceiver(receiver, filter);
        followReceiver = receiver;
    }

    @Override
    public void onDestroyView() {
        if (followReceiver != null) {
            // Unregistered before super.onDestroyView, while getActivity still returns the host;
            // clearing the field makes a repeated call do nothing.
            LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(followReceiver);
            followReceiver = null;
        }
        super.onDestroyView();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.ex;
    }

    @Override
    public void onFollowResult(int status) {
        // On status 1 it reloads from the start, setting refreshing before the call so the reply
        // replaces the list. This calls the presenter directly, without the initSubscriptions step
        // in requestFollowers.
        if (status == 1) {
            toast.show("关注成功!");
            PeopleFollowMeRequestBean params = new PeopleFollowMeRequestBean();
            params.setLastid(0);
            refreshing = true;
            presenter.loadPeopleFollowMe(AppConfig.vibrationEnabled, params);
        } else {
            toast.show("关注失败...");
        }
    }

    @Override
    public void onPeopleFollowedTouch(MotionEvent event) {
        // Only ACTION_DOWN is recorded; moves and releases leave the stored point unchanged.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                touchX = (int) event.getX();
                touchY = (int) event.getY();
                break;
        }
    }

    @Override
    protected void initView() {
        // The receiver is registered before the views are set up, so a broadcast can arrive as
        // soon as the fragment has a view.
        registerFollowReceiver();
        toast = new AwesomeToast(getContext());
        layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);
        adapter = new FollowersAdapter(mRecyclerView);
        adapter.setOnRVItemClickListener(this);
        adapter.setOnRVItemLongClickListener(this);
        mRecyclerView.setAdapter(adapter);
        setupIndexBar(rootView);
    }

    @Override
    public void onFollowersLoaded(PeopleFollowMeResultInfo followers) {
        Log.print("moriarty","follow me---请求回来的关注我的人的人数量为："+(followers.getList() == null ? 0 : followers.getList().size()));
        refreshLayout.endRefreshing();
        refreshLayout.endLoadingMore();
        // The cursor moves to the last item of a non-empty response. For example, ids 12, 15, 20
        // set lastId to 20, and an empty response leaves lastId unchanged.
        if (null != followers.getList() && followers.getList().size() >= 1) {
            lastId = followers.getList().get(followers.getList().size() - 1).getId();
        }
        // Replacement happens when no list exists yet, when the list is empty, or when refreshing
        // is true. For example, a refresh that returns 3 users replaces 50 old ones with those 3.
        if (users == null || users.size() == 0 || refreshing) {
            if (users != null) {
                users.clear();
            }
            users = ContactSearchHelper.getInstance().toUserInfoList(followers.getList());
            ContactSearchHelper.getInstance().sortUsers(users);
            // Cleared so that later load-more pages append to this list.
            refreshing = false;
        } else if (users.size() > 0 && followers.getList() != null && followers.getList().size() > 0 && !refreshing) {
            List<UserInfo> updateList = ContactSearchHelper.getInstance().toUserInfoList(followers.getList());
            users.addAll(updateList);
            ContactSearchHelper.getInstance().sortUsers(users);
        }
        // The letter positions are recomputed over the whole list after every merge, because
        // sorting shifts the positions.
        letterPositions = ContactSearchHelper.getInstance().buildUserIndex(users);
        String[] sectionList = ContactSearchHelper.getInstance().toSectionTitles(letterPositions);
        mIndexBar.setLetters(sectionList);
        // The index bar gets its new letters but stays hidden.
        mIndexBar.setVisibility(View.GONE);
        adapter.setLetterPositions(letterPositions);
        adapter.setData(users);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onUnfollowResult(int status) {
        if (status == 1) {
            toast.show("取消关注成功!");
            PeopleFollowMeRequestBean params = new PeopleFollowMeRequestBean();
            params.setLastid(0);
            refreshing = true;
            presenter.loadPeopleFollowMe(AppConfig.vibrationEnabled, params);
        } else {
            toast.show("取消关注失败...");
        }
    }

    /**
     * These contract callbacks have no effect in this fragment.
     */
    @Override
    public void showDialog() {

    }

    @Override
    public void hideDialog() {

    }

    @Override
    public void successMsg() {

    }

    @Override
    public void errorMsg(String msg) {
        // A failed load ends both indicators, as onFollowersLoaded does for a page.
        refreshLayout.endRefreshing();
        refreshLayout.endLoadingMore();
        // No toast appears while one is already showing or when the message is null or empty.
        if (toast != null && !toast.isShowing() && !TextUtils.isEmpty(msg)) {
            toast.show(msg);
        }
    }

    @Override
    public void errorMsg(String errorCode, String errorMsg) {
        // Stops both indicators and then leaves the message handling to BaseFragment.
        refreshLayout.endRefreshing();
        refreshLayout.endLoadingMore();
        super.errorMsg(errorCode, errorMsg);
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // Ignored until a first list exists. Otherwise refreshing is cleared so the page that
        // comes back is appended after lastId.
        if (users != null) {
            refreshing = false;
            requestFollowers(lastId);
        }
        return true;
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // A pull-down restarts paging from 0 and marks the result as a replacement.
        lastId = 0;
        requestFollowers(lastId);
        refreshing = true;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // The refresh layout is found here, after the base class inflates the view, so initRefresh
        // can set it up.
        refreshLayout = (BGARefreshLayout) view.findViewById(R.id.people_followed_me_refresh);
        initRefresh();
        return view;
    }

    @Override
    public void onRVItemClick(ViewGroup parent, View itemView, int position) {
        Intent intent = new Intent(getActivity(), UserInfoActivity.class);
        // The selected UserInfo travels under the key UserInfo's simple class name.
        intent.putExtra(UserInfo.class.getSimpleName(), users.get(position));
        ActivityTransitionUtil.startActivityWithAnim(getActivity(), intent);
    }

    @Override
    public boolean onRVItemLongClick(ViewGroup parent, View itemView, final int position) {
        // After showPopupMenu, popupWindow may still hold an earlier popup, so the row is
        // highlighted only if a popup is showing.
        showPopupMenu(users.get(position), position, itemView);
        if (popupWindow != null && popupWindow.isShowing()) {
            final View v = itemView;
            // The row keeps colour bk while the menu is open, and the dismiss listener restores
            // h5.
            v.setBackgroundColor(getResources().getColor(R.color.bk));
            popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    v.setBackgroundColor(getResources().getColor(R.color.h5));//设置背景色
                }
            });
        }
        return false;
    }

    /**
     * While visible, the fragment creates its presenter on demand, loads from the current lastId
     * and receives touches from MainActivity. When hidden, it drops the subscriptions and the
     * touch listener. The load does not reset lastId. For example, with users loaded, lastId at 20
     * and refreshing false, becoming visible appends the page after id 20.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            if (followFragment != null) {
                followFragment.setFollowedMeListener(this);
            }
            if (presenter == null)
                presenter = new PeopleFollowMePresenter(this);
            presenter.initSubscriptions();
            requestFollowers(lastId);
            if (getActivity() != null) {
                ((MainActivity) getActivity()).setPeopleFollowedListener(this);
            }
        } else {
            if (presenter != null) {
                presenter.clearSubscriptions();
            }
            if (getActivity() != null) {
                ((MainActivity) getActivity()).clearPeopleFollowedListener();
            }
        }
    }
}
