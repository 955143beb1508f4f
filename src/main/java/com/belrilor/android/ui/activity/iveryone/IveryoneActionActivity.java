/*
 * Shows a paged list of actions that can be pulled to refresh and is extended when scrolled to the
 * end; tapping a row submits its id, and on success that row is removed. loadActions sends the
 * last loaded item's id as the "lastid" cursor, with 0 meaning the first page, and loadType tells
 * showActionList whether to replace the list or append to it. A spacing decoration asks
 * isSameGroup where groups start.
 */
package com.belrilor.android.ui.activity.iveryone;

import android.graphics.Canvas;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.iveryone.app.android.R;
import com.belrilor.android.data.bean.Action1;
import com.belrilor.android.data.bean.iveryone.GetActionListResultInfo;
import com.belrilor.android.data.bean.iveryone.IveryoneActionBean;
import com.belrilor.android.presenter.iveryone.ActionPresenter;
import com.belrilor.android.ui.activity.ToolbarActivity;
import com.belrilor.android.ui.adapter.iveryone.IveryoneActionAdapter;
import com.belrilor.android.ui.view.IActionView;
import com.belrilor.lib.recyclerview.listener.ItemClickListener;
import com.belrilor.lib.recyclerview.decoration.DecorationDrawCallback;
import com.belrilor.lib.recyclerview.decoration.DividerItemDecoration;
import com.belrilor.lib.recyclerview.decoration.SpacingItemDecoration;
import com.belrilor.lib.util.Log;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class IveryoneActionActivity extends ToolbarActivity implements SwipeRefreshLayout.OnRefreshListener, IActionView,
        ItemClickListener, DecorationDrawCallback {
    private List<IveryoneActionBean> items;
    /**
     * Id of the last item in the newest page, parsed in showActionList and sent as the cursor for
     * the next load-more request.
     */
    private int lastId = 0;
    /**
     * Row of the last tap, removed by showActionResult once the submit succeeds; stays -1 until a
     * row is tapped.
     */
    private int selectedPosition = -1;
    private int loadType = 0;     //0 为  刷新; 1 为 加载更多
    /**
     * Updated on every scroll and compared with the item count when scrolling stops.
     */
    private int lastVisiblePosition = 0;

    private IveryoneActionAdapter adapter;

    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout mRefreshLayout;

    @BindView(R.id.iveryone_action_container)
    RecyclerView mRecyclerView;

    private ActionPresenter presenter;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.b1;
    }


    private void initRecyclerView() {
        // Pull distance, in pixels, needed before onRefresh fires.
        mRefreshLayout.setDistanceToTriggerSync(200);
        mRefreshLayout.setOnRefreshListener(this);
        mRefreshLayout.setColorSchemeResources(
                R.color.hr,
                R.color.fy,
                R.color.c);

        adapter = new IveryoneActionAdapter(this, R.layout.fu);

        final LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(layoutManager);


        //分组索引作为 HeaderView
        int tabHeight = getResources().getDimensionPixelOffset(R.dimen.akj);
        // This activity is passed as the callback, so the decoration consults isSameGroup and
        // calls onDrawDecoration.
        SpacingItemDecoration mDecoration = new SpacingItemDecoration(this, tabHeight, this);
        mRecyclerView.addItemDecoration(mDecoration);


        //Group 下的 Item
        int color = getResources().getColor(R.color.ji);
        int marginLeft = getResources().getDimensionPixelOffset(R.dimen.a9i);
        int marginRight = getResources().getDimensionPixelOffset(R.dimen.a2y);
        DividerItemDecoration mDecoration2 = new DividerItemDecoration(this,
                1, marginLeft, 0, marginRight, color);
        mRecyclerView.addItemDecoration(mDecoration2);


        adapter.setOnItemClickListener(this);
        mRecyclerView.setAdapter(adapter);
        // items must already exist here, which is why setData creates it before calling
        // initRecyclerView.
        adapter.setData(items);

        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                lastVisiblePosition = layoutManager.findLastVisibleItemPosition();
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                // The end is reached when the last visible row is the final one: with 20 items and
                // row 19 visible, 19 + 1 >= 20, so a load-more starts once scrolling stops.
                if (lastVisiblePosition + 1 >= adapter.getItemCount() && newState == RecyclerView.SCROLL_STATE_IDLE) {
                    if (mRefreshLayout.isRefreshing()) {
                        adapter.notifyItemRemoved(adapter.getItemCount());
                    } else {
                        // loadType is set before the request so that showActionList appends the
                        // response instead of replacing the list.
                        loadType = 1;
                        loadActions(lastId);
                    }
                }
            }
        });

    }

    @Override
    protected void setData() {
        items = new ArrayList<>();

        initRecyclerView();

        loadActions(0);
    }


    /**
     * Creates the presenter on first use; setData calls this method, so the presenter exists by
     * the time onItemClick uses it.
     */
    private void loadActions(int lastItemId) {
        if (presenter == null) {
            presenter = new ActionPresenter(this, this);
        }
        Log.c("lastid = " + lastItemId);
        HashMap<String, String> params = new HashMap<>();
        params.put("lastid", String.valueOf(lastItemId));
        presenter.loadActions(params);
    }

    @Override
    protected void setToolbar() {
        mTitle.setText("行为");
    }

    @Override
    public void onRefresh() {
        // A refresh always restarts from the first page, with cursor 0.
        loadType = 0;
        loadActions(0);
    }


    @Override
    public void onDrawDecoration(Canvas c, RecyclerView parent, int headerViewHeight, RecyclerView.LayoutParams params, int itemCount, int position, int left, int right, int top) {

    }

    @Override
    public void onItemClick(View view, int position, Object data) {
        selectedPosition = position;

        HashMap<String, String> params = new HashMap<>();
        params.put("id", items.get(position).getId());

        presenter.submitAction(params);
    }

    @Override
    public void showActionResult(Action1 action1) {
        mToast.show("删除成功");
        items.remove(selectedPosition);
        adapter.setData(items);
    }

    @Override
    public void showActionList(GetActionListResultInfo info) {
        if (mRefreshLayout != null) {
            // The spinner is stopped before the empty check, so an empty page still ends the
            // refresh.
            mRefreshLayout.setRefreshing(false);
        }

        // A null or empty result leaves items and lastId unchanged, so the next load-more sends
        // the same cursor again.
        if (info == null || info.getList().size() == 0) {
            return;
        }


        if (loadType == 0) {
            lastVisiblePosition = 0;
            items.clear();
            // items now refers to the returned list itself, and adapter.setData below hands that
            // same list to the adapter.
            items = info.getList();
            mRecyclerView.scrollToPosition(lastVisiblePosition);
        } else {
            // For example, 20 existing rows plus a page of 10 notifies rows 20 to 29 as inserted.
            int insertStart = items.size();
            items.addAll(info.getList());
            adapter.notifyItemRangeInserted(insertStart, info.getList().size());
        }

        // Integer.parseInt throws NumberFormatException if the last item's id is not a decimal
        // integer.
        lastId = Integer.parseInt(info.getList().get(info.getList().size() - 1).getId());
        adapter.setData(items);
    }


    @Override
    public boolean isSameGroup(int position) {
        // 位置 0 永远不同组
        if (position == 0) {
            return false;
        } else if (position < items.size()) {
            // 不同年的分割不同
            IveryoneActionBean currentItem = items.get(position);
            IveryoneActionBean preItem = items.get(position - 1);

            // Compares the first four characters of the two datetimes, ignoring case; substring
            // throws if a datetime is shorter than four characters.
            return currentItem.getDatetime().substring(0, 4).equalsIgnoreCase(preItem.getDatetime().substring(0, 4));
        }

        // Positions past the end of the list count as starting a new group, as position 0 does.
        return false;
    }

    @Override
    public void errorMsg(String code, String msg) {
        super.errorMsg(code, msg);
        showAwesomeToast(msg);
        // Stopping the spinner here keeps a failed refresh or load-more from leaving it spinning.
        if (mRefreshLayout != null) {
            mRefreshLayout.setRefreshing(false);
        }
    }

    @Override
    public void errorMsg(String msg) {
        errorMsg("", msg);
    }
}
