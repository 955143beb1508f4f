/*
 * Shows the users who follow the current user, one page at a time, as targets for forwarding a
 * message. setData sets up the refresh layout and list, then requests the first page. Each
 * load-more request sends lastId, the id of the last entry received, and onFollowersLoaded appends
 * the new page to userList and hands the whole list to the adapter. Tapping a follower uses the
 * base class's dialog and send chain. When the first page is empty, an empty layout replaces the
 * list, and from it a button opens the help URL cached under "chat_basic_info".
 */
package com.belrilor.android.im.activity.forward;

import android.content.Intent;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;
import cn.bingoogolapple.refreshlayout.BGARefreshViewHolder;

import com.iveryone.app.android.R;
import com.belrilor.android.contract.PeopleFollowMeContract;
import com.belrilor.android.costant.AppConfig;
import com.belrilor.android.data.bean.contact.ContactAndUserInfo;
import com.belrilor.android.data.bean.contact.PeopleFollowMeRequestBean;
import com.belrilor.android.data.bean.contact.PeopleFollowMeResultInfo;
import com.belrilor.android.data.bean.singlechat.ChatStaticsResultInfo;
import com.belrilor.android.data.bean.user.UserInfo;
import com.belrilor.android.im.activity.WebViewActivity;
import com.belrilor.android.presenter.PeopleFollowMePresenter;
import com.belrilor.android.util.ActivityTransitionUtil;
import com.belrilor.android.util.PrefsUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 转发-- 我的粉丝 （关注我的人）
 * <p>
 * 分页加载关注我的人列表，列表为空时展示空布局
 * <p>
 * 用户点击列表中item，弹窗确认转发
 *
 */
public class MineFansActivity extends ForwardBaseActivity implements BGARefreshLayout.BGARefreshLayoutDelegate, PeopleFollowMeContract.View {

    /**
     * Separate from the base class's private ChatPresenter; this one only loads follower pages.
     */
    private PeopleFollowMePresenter presenter;
    private LinearLayoutManager layoutManager;
    private ForwardUserViewAdapter adapter;
    /**
     * Accumulates every page loaded so far, and the adapter is given this full list.
     */
    private List<UserInfo> userList;

    @BindView(R.id.forward_mine_fans_empty_layout)
    LinearLayout mEmptyLayout;

    @BindView(R.id.forward_mine_fans_list)
    RecyclerView mRecyclerView;

    @BindView(R.id.forward_mine_fans_refresh)
    BGARefreshLayout mRefreshLayout;

    /**
     * Paging cursor: 0 means the first page, and after each non-empty page it holds the id of that
     * page's last entry.
     */
    private int lastId = 0;

    /**
     * Requests the follower page after lastId; results arrive in onFollowersLoaded or errorMsg.
     */
    private void sendForwardMessage() {
        PeopleFollowMeRequestBean bean = new PeopleFollowMeRequestBean();
        bean.setLastid(lastId);
        presenter.loadPeopleFollowMe(AppConfig.vibrationEnabled, bean);
    }

    private void initRecyclerView() {
        layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        adapter = new ForwardUserViewAdapter(this, R.layout.fm);
        adapter.setOnItemClickListener(this);
        mRecyclerView.setAdapter(adapter);
    }

    private void initRefreshLayout() {
        mRefreshLayout.setDelegate(this);

        //设置刷新的样式
        BGARefreshViewHolder refreshViewHolder = new BGANormalRefreshViewHolder(this, true);
        mRefreshLayout.setRefreshViewHolder(refreshViewHolder);
        // Enables the footer that onBGARefreshLayoutBeginLoadingMore drives.
        mRefreshLayout.setIsShowLoadingMoreView(true);
        refreshViewHolder.setLoadingMoreText("加载中...");
        refreshViewHolder.setLoadMoreBackgroundColorRes(R.color.im);
    }

    @Override
    public void errorMsg(String msg) {
        // A failed load ends the footer, as onFollowersLoaded does for a page.
        if (mRefreshLayout != null) {
            mRefreshLayout.endLoadingMore();
        }
        super.errorMsg(msg);
    }

    @Override
    public void errorMsg(String errorCode, String errorMsg) {
        // As in the one-argument version, the footer is ended before the error is passed on.
        if (mRefreshLayout != null) {
            mRefreshLayout.endLoadingMore();
        }
        super.errorMsg(errorCode, errorMsg);
    }

    @Override
    public void onFollowResult(int code) {

    }

    @Override
    public void onFollowersLoaded(PeopleFollowMeResultInfo resultInfo) {
        if (mRefreshLayout != null) {
            // Ends whichever indicator is running; the pull-down indicator is already ended by
            // onBGARefreshLayoutBeginRefreshing.
            if (mRefreshLayout.isLoadingMore()) {
                mRefreshLayout.endLoadingMore();
            } else {
                mRefreshLayout.endRefreshing();
            }
        }

        if (resultInfo != null) {
            List<ContactAndUserInfo> userList = resultInfo.getList();
            if (userList == null || userList.isEmpty()) {
                // An empty page after earlier data means there are no more followers, so the list
                // is left as it is; only an empty first result shows the empty layout.
                if (null == this.userList || !this.userList.isEmpty()) {
                    return;
                } else {
                    mEmptyLayout.setVisibility(View.VISIBLE);
                    mRefreshLayout.setVisibility(View.GONE);
                    return;
                }
            } else {
                mEmptyLayout.setVisibility(View.GONE);
                mRefreshLayout.setVisibility(View.VISIBLE);
            }
            // On the first page, any earlier entries are dropped before appending.
            if (lastId == 0) {
                this.userList.clear();
            }
            // The cursor comes from the page's last raw entry, even when that entry's user info is
            // null. For example, a page whose last entry has id 42 makes the next request send
            // lastid 42.
            lastId = userList.get(userList.size() - 1).getId();

            // Entries without user info are skipped, so the list can hold fewer users than the
            // page returned.
            for (ContactAndUserInfo contactAndUserInfo : userList) {
                if (contactAndUserInfo != null) {
                    UserInfo userInfo = contactAndUserInfo.getUserInfo();
                    if (userInfo != null) {
                        this.userList.add(userInfo);
                    } else {
                        continue;
                    }
                }
            }
            adapter.setData(this.userList);
        }

    }

    @Override
    public void onUnfollowResult(int code) {

    }


    @OnClick({R.id.forward_mine_fans_to_recruit})
    public void click(View availableView) {
        switch (availableView.getId()) {
            case R.id.forward_mine_fans_to_recruit: // 到粉丝招聘
                // Uses chat info cached earlier under this key; if nothing is cached, the tap does
                // nothing.
                ChatStaticsResultInfo resultInfo = (ChatStaticsResultInfo) PrefsUtil.getSerializable("chat_basic_info");
                if (null != resultInfo) {
                    Intent intent = new Intent(this, WebViewActivity.class);
                    intent.putExtra("webview_url", resultInfo.getHelp_url());
                    ActivityTransitionUtil.startActivityWithAnim(MineFansActivity.this, intent);
                }
                break;
            default:
        }
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.bh;
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        sendForwardMessage();
        // Returning true keeps the footer showing until onFollowersLoaded ends it.
        return true;
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // A pull-down refresh is ended at once and does not reload; new pages come only from
        // loading more.
        refreshLayout.endRefreshing();
    }

    @Override
    protected void setData() {
        initRefreshLayout();
        initRecyclerView();
        // Must exist before the first response, because onFollowersLoaded fills it.
        userList = new ArrayList<>();
        if (null == presenter) {
            presenter = new PeopleFollowMePresenter(MineFansActivity.this);
        }
        // Subscriptions are set up before the first request is sent.
        presenter.initSubscriptions();
        sendForwardMessage();
    }

    @Override
    protected void setToolbar() {
        mBack.setImageResource(R.mipmap.es);
        mTitle.setText(this.getResources().getString(R.string.hb));
    }

}
