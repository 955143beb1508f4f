/*
 * Shows every result of one display type from a passed search result list and opens a user profile
 * for taps on rows of search type 1. setData reads the type and the serialized list from the
 * intent, filters the list by that type through ContactSearchHelper and hands it to a
 * LoadMoreAdapter; the heading also comes from that type.
 */
package com.belrilor.android.ui.activity.home;

import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.iveryone.app.android.R;
import com.belrilor.android.data.bean.contact.SearchContactItemBean;
import com.belrilor.android.data.format.ContactSearchHelper;
import com.belrilor.android.ui.activity.ToolbarActivity;
import com.belrilor.android.ui.activity.contact.UserInfoActivity;
import com.belrilor.android.ui.adapter.LoadMoreAdapter;
import com.belrilor.android.util.ActivityTransitionUtil;

import java.util.ArrayList;

public class LoadMoreActivity extends ToolbarActivity implements LoadMoreAdapter.OnItemClickListener {

    @BindView(R.id.loadmore_rv)
    RecyclerView mRv;

    private int displayType;
    private String title;


    @Override
    public void onItemClick(View view, int position, SearchContactItemBean bean) {
        // Only search type 1 reacts. It passes the id as "uid", the profile screen's fallback
        // when no UserInfo object comes with it.
        switch (bean.getSearchType()){
            case 1:
                Intent intent = new Intent(LoadMoreActivity.this, UserInfoActivity.class);
                intent.putExtra("uid", bean.getId());
                ActivityTransitionUtil.startActivityWithAnim(LoadMoreActivity.this, intent);
                break;
        }
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.b8;
    }

    @Override
    protected void setData() {

        // A missing type extra gives 0; getExtras() is used directly, so the intent must carry
        // extras and the list under that key.
        displayType = getIntent().getIntExtra("load_more_display_data_extra_name", 0);
        ArrayList<SearchContactItemBean> data = (ArrayList<SearchContactItemBean>)
                getIntent().getExtras().getSerializable("data_for_load_more_extra_name");

        title = ContactSearchHelper.getInstance().getTypeName(displayType);

        // The title text is set here as well as in setToolbar, which reads the title field.
        mTitle.setText(title);

        ArrayList<SearchContactItemBean> displayData = (ArrayList<SearchContactItemBean>)
                ContactSearchHelper.getInstance().filterByDisplayType(data, displayType);
        LoadMoreAdapter adapter = new LoadMoreAdapter(displayData);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        mRv.setLayoutManager(linearLayoutManager);
        mRv.setAdapter(adapter);
        // The click listener is set after setAdapter, and the adapter is then told its data
        // changed.
        adapter.setItemClickListener(LoadMoreActivity.this);
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void setToolbar() {
        mTitle.setText(title);
        mTitle.setTextColor(Color.BLACK);
        mBack.setImageResource(R.mipmap.es);

    }
}
