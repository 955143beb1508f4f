/*
 * Shows six data categories in a two-column grid and opens a screen for the chosen one. setData
 * builds the fixed label list, sets the spacing and grid layout, and hands the labels to
 * DataBoxAdapter with this activity as the click listener. onItemClick maps positions: 0 opens the
 * article list, 1 opens the action list, and 2 to 5 only show a notice that the module is not open
 * yet.
 */
package com.belrilor.android.ui.activity.iveryone;

import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.iveryone.app.android.R;
import com.belrilor.android.ui.activity.ToolbarActivity;
import com.belrilor.android.ui.adapter.iveryone.DataBoxAdapter;
import com.belrilor.android.util.ActivityTransitionUtil;
import com.belrilor.android.widget.AsymmetricGridView.GridItemSpacingDecoration;
import com.belrilor.lib.recyclerview.listener.ItemClickListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Desc:IVERYONE VRY数据盒子
 */

public class DataBoxActivity extends ToolbarActivity implements ItemClickListener {

    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;

    private List<String> tabNames;
    private DataBoxAdapter adapter;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.ai;
    }

    @Override
    protected void setData() {
        // Order matters here: the positions passed to onItemClick follow this list, so reordering
        // the labels changes which screen each tile opens.
        tabNames = new ArrayList<>();
        tabNames.add("文章");
        tabNames.add("行为");
        tabNames.add("音视频");
        tabNames.add("文件");
        tabNames.add("应用");
        tabNames.add("其他");

        // Two columns, so the six labels fill three rows.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 2, GridLayoutManager.VERTICAL, false);
        int itemSpacing = getResources().getDimensionPixelOffset(R.dimen.mm);
        mRecyclerView.addItemDecoration(new GridItemSpacingDecoration(itemSpacing));
        mRecyclerView.setLayoutManager(gridLayoutManager);

        adapter = new DataBoxAdapter(this, R.layout.fk, tabNames);
        adapter.setOnItemClickListener(this);
        mRecyclerView.setAdapter(adapter);
    }

    @Override
    protected void setToolbar() {
        mTitle.setText("VRY数据盒子");
    }

    @Override
    public void onItemClick(View view, int position, Object o) {
        // intent stays null for positions 2 to 5 and for any other value, so nothing is started
        // for them.
        Intent intent = null;
        switch (position) {
            case 0:
                intent = new Intent(this, IveryoneArticleListActivity.class);
                break;
            case 1:
                intent = new Intent(this, IveryoneActionActivity.class);
                break;
            case 2:
                showAwesomeToast("演示版本，尚未开放此模块\n敬请期待......");
                break;
            case 3:
                showAwesomeToast("演示版本，尚未开放此模块\n敬请期待......");
                break;
            case 4:
                showAwesomeToast("演示版本，尚未开放此模块\n敬请期待......");
                break;
            case 5:
                showAwesomeToast("演示版本，尚未开放此模块\n敬请期待......");
                break;
            default:
                break;
        }
        if (intent != null) {
            ActivityTransitionUtil.startActivityWithAnim(this, intent);
        }
    }
}
