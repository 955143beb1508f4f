/*
 * Shows a scrolling article list fed by a presenter. setData sets up the list and starts the first
 * request. A pull-down calls onRefresh to reload from tid 0, and stopping at the bottom asks for
 * the page after lastTid. Both paths go through requestArticles, and loadMode and isLoadingMore
 * hold the kind of request and its busy state until showArticleList, errorMsg or hideDialog
 * answers it. The last tid of each page becomes the cursor for the next load-more, and tapping an
 * article opens a detail screen with its web URL.
 */
package com.belrilor.android.ui.activity.iveryone;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.iveryone.app.android.R;
import com.belrilor.android.contract.IveryoneArticleListContract;
import com.belrilor.android.costant.AppConfig;
import com.belrilor.android.data.bean.iveryone.ArticleDetailInfoBean;
import com.belrilor.android.data.bean.iveryone.ArticleInfo;
import com.belrilor.android.presenter.iveryone.IveryoneArticleListPresenter;
import com.belrilor.android.ui.activity.ToolbarActivity;
import com.belrilor.android.ui.adapter.iveryone.ArticleAdapter;
import com.belrilor.android.util.ActivityTransitionUtil;
import com.belrilor.lib.recyclerview.listener.ItemClickListener;
import com.belrilor.lib.recyclerview.decoration.DividerItemDecoration;
import com.belrilor.lib.util.ActivityStack;

import java.util.ArrayList;
import java.util.List;

/**
 * Article list with pull-to-refresh and load-more at the bottom. The presenter answers through
 * showArticleList on success or errorMsg on failure.
 */
public class IveryoneArticleListActivity extends ToolbarActivity implements SwipeRefreshLayout.OnRefreshListener, IveryoneArticleListContract.View, ItemClickListener {

    @BindView(R.id.refreshlayout_iveryone_article_list)
    SwipeRefreshLayout mRefreshLayout;
    @BindView(R.id.rv_iveryone_article_list)
    RecyclerView mRvIveryoneArticleList;
    /**
     * Kept as a field because onScrolled reads the last visible position from it on every scroll.
     */
    private LinearLayoutManager layoutManager;
    private ArticleAdapter adapter;
    private IveryoneArticleListPresenter presenter;

    /**
     * The adapter gets this reference in initRecyclerView; a refresh replaces it with the
     * presenter's list, and showArticleList then passes the current list to adapter.setData.
     */
    private List<ArticleInfo> articleList = new ArrayList<>();

    /**
     * Cursor for load-more: the tid of the last article received so far. It starts at 0, so the
     * first request from setData asks from the same point as a refresh.
     */
    private int lastTid = 0;
    /**
     * 0 means the next result replaces the list (refresh) and 1 means it is appended (load-more).
     * It is set before each request because showArticleList reads it only when the reply arrives.
     */
    private int loadMode = 0;
    /**
     * Written by onScrolled and read when scrolling goes idle, to tell whether the last item is on
     * screen.
     */
    private int lastVisiblePosition = 0;
    /**
     * True while a load-more request is waiting for its reply.
     */
    private boolean isLoadingMore = false;

    /**
     * The presenter is created on the first request and reused after that. initSubscriptions() runs before
     * every load.
     */
    private void requestArticles(int tid) {
        if (presenter == null) {
            presenter = new IveryoneArticleListPresenter(this);
        }
        presenter.initSubscriptions();
        presenter.loadArticleList(AppConfig.vibrationEnabled, tid);
    }

    private void initRecyclerView() {
        // The distance in pixels the user must pull down before onRefresh fires.
        mRefreshLayout.setDistanceToTriggerSync(200);
        mRefreshLayout.setOnRefreshListener(this);
        mRefreshLayout.setColorSchemeResources(R.color.hr, R.color.fy, R.color.c);
        layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRvIveryoneArticleList.setLayoutManager(layoutManager);
        // The left and right divider insets come from the same dimension, so the divider is inset
        // equally on both sides.
        int leftItemDecorationSize = getResources().getDimensionPixelOffset(R.dimen.a9i);
        int rightItemDecorationSize = getResources().getDimensionPixelOffset(R.dimen.a9i);
        int bottomItemDecorationSize = getResources().getDimensionPixelOffset(R.dimen.a2y);
        int color = getResources().getColor(R.color.ji);
        mRvIveryoneArticleList.addItemDecoration(new DividerItemDecoration(this, LinearLayoutManager.VERTICAL,
                leftItemDecorationSize, rightItemDecorationSize, bottomItemDecorationSize, color));
        // The adapter holds the same list object, so appends in showArticleList are visible to it
        // before notifyItemRangeInserted runs.
        adapter = new ArticleAdapter(this, R.layout.fw, articleList);
        mRvIveryoneArticleList.setAdapter(adapter);
        adapter.setOnItemClickListener(this);
        mRvIveryoneArticleList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // 滑到底部且停止滚动时加载更多
                if (lastVisiblePosition + 1 >= adapter.getItemCount()) {
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        // While a pull-to-refresh is running no load-more starts, because setting
                        // loadMode to 1 here would make the refresh reply be appended instead of
                        // replacing the list.
                        if (mRefreshLayout.isRefreshing()) {
                            adapter.notifyItemRemoved(adapter.getItemCount());
                            return;
                        }
                        // The list can go idle at the bottom again before the reply arrives; this
                        // flag keeps that from sending a duplicate request.
                        if (isLoadingMore) return;
                        loadMode = 1;
                        isLoadingMore = true;
                        requestArticles(lastTid);
                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Updated on every scroll step, so the idle check above always sees the latest
                // position.
                lastVisiblePosition = layoutManager.findLastVisibleItemPosition();
            }
        });
    }

    @Override
    public void onItemClick(View view, int position, Object object) {
        // Only ArticleInfo items open the detail screen; a click with any other object is ignored.
        if (object instanceof ArticleInfo) {
            ArticleInfo articleInfo = (ArticleInfo) object;
            Intent intent = new Intent(this, ArticleMomentsDetailActivity.class);
            ArticleDetailInfoBean articleDetailInfoBean = new ArticleDetailInfoBean();
            articleDetailInfoBean.setAppWebUrl(articleInfo.getApp_webview_url());
            // The key is ArticleInfo's simple name even though the value is an
            // ArticleDetailInfoBean, so the detail screen must read it under that same key.
            intent.putExtra(ArticleInfo.class.getSimpleName(), articleDetailInfoBean);
            ActivityTransitionUtil.startActivityWithAnim(this, intent);
        }
    }

    @Override
    public void showArticleList(List<ArticleInfo> articleListData) {
        // Guarded because the view binding sets this field to null when it is cleared.
        if (mRefreshLayout != null) mRefreshLayout.setRefreshing(false);
        isLoadingMore = false;
        // An empty or null page stops the spinner and clears the busy flag but leaves the list and
        // lastTid unchanged, so scrolling to the end of the data simply loads nothing new.
        if (articleListData == null || articleListData.size() == 0) return;

        // Refresh path: the scroll position resets to the top and the presenter's list takes the
        // place of the old one.
        if (loadMode == 0) {
            lastVisiblePosition = 0;
            articleList.clear();
            articleList = articleListData;
            mRvIveryoneArticleList.scrollToPosition(lastVisiblePosition);
        } else {
            // With 20 items shown and 10 new ones, insertStart is 20 and the adapter is told that
            // 10 items were inserted from position 20.
            int insertStart = articleList.size();
            articleList.addAll(articleListData);
            adapter.notifyItemRangeInserted(insertStart, articleListData.size());
        }
        // The tid is parsed with Integer.valueOf, so a tid that isn't a number throws
        // NumberFormatException here.
        lastTid = Integer.valueOf(articleListData.get(articleListData.size() - 1).getTid());
        adapter.setData(articleList);
    }

    @Override
    public void onRefresh() {
        // Before starting over, the presenter's subscriptions are cleared and the load-more flag
        // is reset so that a later bottom reach can load again.
        if (presenter != null) presenter.clearSubscriptions();
        isLoadingMore = false;
        loadMode = 0;
        // A refresh always restarts from tid 0, whatever lastTid holds.
        requestArticles(0);
    }

    @Override
    public void errorMsg(String code, String msg) {
        // Stops the spinner and clears the busy flag, so the user can retry by pulling down or by
        // scrolling to the bottom again.
        super.errorMsg(code, msg);
        if (mRefreshLayout != null) mRefreshLayout.setRefreshing(false);
        isLoadingMore = false;
    }

    // Every request ends here, from onCompleted or onError, so a failed load-more can be tried again.
    @Override
    public void hideDialog() {
        super.hideDialog();
        isLoadingMore = false;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        super.getBundleExtras(extras);
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.b4;
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The same presenter is kept after clearSubscriptions. The next requestArticles calls initSubscriptions() on it
        // before loading.
        presenter.clearSubscriptions();
        // Resetting here means a request that was cut off by the pause cannot keep load-more
        // blocked after the activity resumes.
        isLoadingMore = false;
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void setData() {
        // Popped again in onDestroy.
        ActivityStack.getInstance().push(this);
        // This must come before requestArticles, because showArticleList uses the adapter and the
        // RecyclerView that it creates.
        initRecyclerView();
        // The spinner is turned on by hand so the first load looks like a pull-to-refresh;
        // showArticleList or errorMsg turns it off.
        mRefreshLayout.setRefreshing(true);
        // lastTid is still 0 and loadMode is 0 here, so the first reply replaces the empty list.
        requestArticles(lastTid);
    }

    @Override
    protected void setToolbar() {
        mTitle.setText("文章");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ActivityStack.getInstance().pop(this);
    }
}
