/*
 * Lists one category of purchased content as feed cards in a pull-to-refresh RecyclerView, paging
 * through PurchasedContentPresenter. The flag from the fragment arguments decides the layout. In
 * queryData, the same flag decides the content type sent with the request ("", "game" or
 * "thread"), or, for music and video, sets a notice instead of making a request. Requests come
 * from pull-to-refresh (loadMode 0, starting at id 0) and from flinging to the end of the list
 * (loadMode 1, starting at lastFeedId). showPurchasedFeed uses loadMode to replace or append, then
 * stores the last item's id as the next cursor.
 */
package com.belrilor.android.ui.activity.iveryone;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.iveryone.app.android.R;
import com.belrilor.android.data.bean.iveryone.ArticleDetailInfoBean;
import com.belrilor.android.data.bean.iveryone.ArticleInfo;
import com.belrilor.android.data.bean.iveryone.FeedItemBean;
import com.belrilor.android.data.bean.iveryone.GetFriendCircleFeedResultInfo;
import com.belrilor.android.data.bean.user.UserInfo;
import com.belrilor.android.presenter.iveryone.PurchasedContentPresenter;
import com.belrilor.android.ui.adapter.iveryone.FeedAdapter;
import com.belrilor.android.ui.base.BaseFragment;
import com.belrilor.android.ui.view.IPurchasedView;
import com.belrilor.android.util.ActivityTransitionUtil;
import com.belrilor.lib.decoration.SpaceItemDecoration;
import com.belrilor.lib.recyclerview.adapter.ItemClickListener;
import com.belrilor.lib.recyclerview.adapter.ItemTypeDelegate;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class PurchaseContentFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, IPurchasedView, ItemTypeDelegate, ItemClickListener
{
    private String              flag                = "";//传过来的标志
    /**
     * Id of the last feed item received, sent as the paging cursor for the next page; 0 asks for
     * the first page.
     */
    private int                 lastFeedId          = 0;
    /**
     * Updated on every scroll event and read when a fling settles, to decide whether the end of
     * the list was reached.
     */
    private int                 lastVisiblePosition = 0;
    private String              contentType         = "";
    /**
     * 0 means the next result replaces the list, and 1 means it is appended; it is set just before
     * each request.
     */
    private int                 loadMode            = 0;
    private PurchasedContentPresenter purchasedPresenter;
    /**
     * Lets the empty-state view be shown at most once in this fragment's life.
     */
    private boolean showEmptyState = true;

    @Nullable
    @BindView(R.id.fragment_purchase_content_recyclerview)
    RecyclerView mRecyclerView;
    @Nullable
    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout mRefreshLayout;
    private List<FeedItemBean> feedItems;
    private FeedAdapter feedAdapter;
    @Nullable
    @BindView(R.id.empty_icon)
    ImageView mIcon;
    @Nullable
    @BindView(R.id.empty_content)
    TextView mContent;
    @Nullable
    @BindView(R.id.empty_layout)
    LinearLayout mEmptyLayout;

    /**
     * Depends on flag from getBundleExtras. While flag is still "" or holds an unknown value, the
     * result is R.layout.ez.
     */
    @Override
    protected int getLayoutId()
    {
        int layoutId = R.layout.ez;
        switch (flag)
        {
            case "purchase_content_action_all":
            case "purchase_content_action_article":
            case "purchase_content_action_game":
                layoutId = R.layout.ez;
                break;
            case "purchase_content_action_music":
            case "purchase_content_action_video":
                layoutId = R.layout.am;
                break;
        }

        return layoutId;
    }

    @Override
    protected void initViews()
    {
        feedItems = new ArrayList<>();
        initRecyclerView();
    }

    private void initRecyclerView()
    {
        // Everything, including the adapter, is set up only when the layout contains
        // swipe_refresh_layout; mRecyclerView is used inside this block with no null check of its
        // own.
        if (mRefreshLayout != null)
        {
            mRefreshLayout.setOnRefreshListener(this);
            mRefreshLayout.setColorSchemeResources(R.color.hr, R.color.fy, R.color.c);
            final LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
            mRecyclerView.setLayoutManager(layoutManager);
            int verticalSpace = getResources().getDimensionPixelOffset(R.dimen.a3i);
            int horizontalSpace = getResources().getDimensionPixelOffset(R.dimen.a3i);
            int start = getResources().getDimensionPixelOffset(R.dimen.a9j);
            int top = getResources().getDimensionPixelOffset(R.dimen.a9j);
            int end = getResources().getDimensionPixelOffset(R.dimen.a9j);
            mRecyclerView.addItemDecoration(new SpaceItemDecoration(false, 0, 0, verticalSpace, 0, horizontalSpace, start, top, end));
            // The adapter receives this fragment as its ItemTypeDelegate, so getItemType and
            // getItemLayoutId below choose each row's layout.
            feedAdapter = new FeedAdapter(getContext(), feedItems, this);
            mRecyclerView.setAdapter(feedAdapter);
            feedAdapter.setOnItemClickListener(this);
            mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener()
            {
                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy)
                {
                    super.onScrolled(recyclerView, dx, dy);
                    lastVisiblePosition = layoutManager.findLastVisibleItemPosition();
                }

                @Override
                public void onScrollStateChanged(RecyclerView recyclerView, int newState)
                {
                    super.onScrollStateChanged(recyclerView, newState);

                    // Example: with 10 items and item 9 the last visible, 9 >= 10 - 1, so a fling
                    // settling at the bottom requests the next page.
                    if (newState == RecyclerView.SCROLL_STATE_SETTLING && lastVisiblePosition >= feedAdapter.getItemCount() - 1)
                    {
                        if (mRefreshLayout.isRefreshing())
                        {
                            // While a refresh is running, no page is requested, so a refresh
                            // result and a load-more result never arrive mixed.
                            feedAdapter.notifyItemRemoved(feedAdapter.getItemCount());
                            return;
                        }
                        else
                        {
                            // Marks the coming result as one to append, then asks for items after
                            // the current cursor.
                            loadMode = 1;
                            loadFeeds(lastFeedId);
                        }
                    }

                }
            });

        }

    }

    @Override
    protected void queryData()
    {
        super.queryData();
        switch (flag)
        {
            case "purchase_content_action_all":
                contentType = "";
                loadFeeds(lastFeedId);
                break;
            case "purchase_content_action_game":
                contentType = "game";
                loadFeeds(lastFeedId);
                break;
            case "purchase_content_action_article":
                contentType = "thread";
                loadFeeds(lastFeedId);
                break;
            case "purchase_content_action_music":
            // Music and video make no request, so the list stays empty and only the notice text is
            // set.
            case "purchase_content_action_video":
                mContent.setText("该功能此版本暂未开放");
                break;
        }
    }

    @Override
    protected void getBundleExtras(Bundle arguments)
    {
        super.getBundleExtras(arguments);
        // getString returns null when the key is absent, and switching on a null String in
        // getLayoutId or queryData throws NullPointerException.
        flag = arguments.getString("purchase_content_flag");
    }

    private void loadFeeds(int lastFeedId)
    {
        if (purchasedPresenter == null)
        {
            // Created on first use and shared by refresh, the first load and load-more.
            purchasedPresenter = new PurchasedContentPresenter(getActivity(),this);
        }
        purchasedPresenter.loadPurchasedFeed(lastFeedId,contentType);
    }

    @Override
    public int getItemType(int position, Object data)
    {
        int viewType = 0;
        if (data instanceof FeedItemBean)
        {
            String type = ((FeedItemBean) data).getContent_type();
            // Maps content type "0" to 1, "1" to 2, "2" to 3 and any other string to 1; a null
            // content type throws NullPointerException here. Data that is not a FeedItemBean gets
            // type 0.
            switch (type)
            {
                case "0":
                    viewType = 1;
                    break;
                case "1":
                    viewType = 2;
                    break;
                case "2":
                    viewType = 3;
                    break;
                default:
                    viewType = 1;
                    break;
            }
        }
        else
        {
            viewType = 0;
        }
        return viewType;
    }

    @Override
    public int getItemLayoutId(int viewType)
    {
        // Types 1 and 3 use h3, type 2 uses h4, and any other type, including 0, falls back to h3.
        int layoutId = R.layout.h3;
        switch (viewType)
        {
            case 1:
            case 3:
                layoutId = R.layout.h3;
                break;
            case 2:
                layoutId = R.layout.h4;
                break;
        }
        return layoutId;
    }

    @Override
    public void onItemClick(View itemView, int viewType, Object data)
    {
        Intent intent = null;
        FeedItemBean itemData = null;
        if (data instanceof FeedItemBean)
            itemData = (FeedItemBean) data;
        else return;
        // Article cards open ArticleMomentsDetailActivity with an ArticleDetailInfoBean holding
        // the webview URL and feed id. Game cards open GameMomentsDetailActivity with only the
        // URL. Both put their extra under ArticleInfo's simple class name, and any other view id
        // starts nothing.
        switch (itemView.getId())
        {
            case R.id.item_purchase_content_layout://跳转到普通文章详情
                intent = new Intent(getActivity(), ArticleMomentsDetailActivity.class);
                ArticleDetailInfoBean fed = new ArticleDetailInfoBean();
                fed.setAppWebUrl(itemData.getApp_webview_url());
                fed.setFeedId(itemData.getFeedid());
                intent.putExtra(ArticleInfo.class.getSimpleName(),fed);
                break;
            case R.id.item_purchase_content_game_layout://跳转到游戏
                intent = new Intent(getActivity(), GameMomentsDetailActivity.class);
                intent.putExtra(ArticleInfo.class.getSimpleName(),itemData.getApp_webview_url());
                break;
        }
        if (intent != null)
        {
            ActivityTransitionUtil.startActivityWithAnim(getActivity(), intent);
        }
    }

    @Override
    public void onRefresh()
    {
        // Refresh always asks from id 0, whatever lastFeedId holds, and sets loadMode 0 so the
        // result replaces the list.
        loadMode = 0;
        loadFeeds(0);
    }

    @Override
    public void showPurchasedFeed(GetFriendCircleFeedResultInfo mResult)
    {
        if (mRefreshLayout != null)
        {
            mRefreshLayout.setRefreshing(false);
        }
        // mResult is used with no null check.
        List<FeedItemBean> mFeeds = mResult.getFeeds();

        // Only when nothing has been shown yet and this response is also empty, the refresh layout
        // is hidden and the empty layout shows a message and icon; clearing showEmptyState keeps
        // this from repeating.
        if (showEmptyState && (mFeeds == null || mFeeds.size() == 0) && feedItems.size() == 0)
        {
            showEmptyState = false;
            mRefreshLayout.setVisibility(View.GONE);
            mEmptyLayout.setVisibility(View.VISIBLE);
            mContent.setText("你还没有已购内容");
            mIcon.setImageResource(R.mipmap.dz);
        }


        // An empty page stops here and leaves the list, the cursor and loadMode unchanged.
        if (mFeeds == null || mFeeds.size() == 0)
        {
            return;
        }

        //这里需要判断刷新还是加载更多
        if (loadMode == 0)
        {
            lastVisiblePosition = 0;
            // clear() empties the old list before feedItems is pointed at the response's own list;
            // the adapter gets that new list through setData at the end.
            feedItems.clear();
            feedItems = mFeeds;
            mRecyclerView.scrollToPosition(lastVisiblePosition);
        }
        else
        {
            // Example: with 20 items held and 10 arriving, rows 20 to 29 are reported as inserted.
            int insertStart = feedItems.size();
            feedItems.addAll(mFeeds);
            feedAdapter.notifyItemRangeInserted(insertStart, mFeeds.size());
        }

        Map<String, UserInfo> mInfos = mResult.getUserinfos();
        if (mInfos != null && !mInfos.isEmpty())
        {
            feedAdapter.setExtraData(mInfos);
        }

        // The cursor is the id of the last item in this response, parsed with Integer.valueOf,
        // which throws NumberFormatException on a non-numeric id.
        lastFeedId = Integer.valueOf(mFeeds.get(mFeeds.size() - 1).getId());
        feedAdapter.setData(feedItems);
    }

    @Override
    public void errorMsg(String msg)
    {
        // The one-argument form passes an empty title to the two-argument form, so both paths show
        // the toast and stop the spinner.
        errorMsg("", msg);
    }


    @Override
    public void errorMsg(String title, String msg)
    {
        super.errorMsg(title, msg);
        showAwesomeToast(msg);
        if (mRefreshLayout != null)
        {
            // Stopping the spinner here matters because the scroll listener skips load-more while
            // a refresh is shown.
            mRefreshLayout.setRefreshing(false);
        }
    }


}
