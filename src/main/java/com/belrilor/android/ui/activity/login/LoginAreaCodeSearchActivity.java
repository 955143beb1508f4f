/*
 * Search screen for dialing codes: it reuses the list loaded by the base class, filters it as the
 * user types, and shows the matches in a vertical RecyclerView with dividers. Tapping a match goes
 * through the inherited onItemClick, which returns it to the caller, and the back layout just
 * closes the screen. setData fixes the order: the list is loaded first, then the adapter is
 * created, then the watcher is attached. This way the watcher never runs against a missing list or
 * adapter.
 */
package com.belrilor.android.ui.activity.login;

import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.iveryone.app.android.R;
import com.belrilor.android.ui.adapter.AreaCodeAdapter;
import com.belrilor.android.util.AreaCodeUtil;
import com.belrilor.android.widget.indexbar.bean.AreaCodeBean;

import java.util.List;

public class LoginAreaCodeSearchActivity extends LoginAreaCodeBaseActivity {

    @BindView(R.id.login_area_code_recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.login_area_code_search)
    EditText mEditText;

    private void initSearchWatcher() {
        mEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                //插入到新的集合中
                String key = s.toString();
                // AreaCodeUtil.search matches non-empty text against the full loaded list each
                // time, so deleting characters widens the results again. The keyword is passed to
                // the adapter along with the matches.
                if (!TextUtils.isEmpty(key)) {
                    List<AreaCodeBean> searchs = AreaCodeUtil.getInstance().search(key, areaCodes);
                    adapter.setKeyword(key);
                    adapter.setData(searchs);
                } else {
                    // The cast picks the List overload of setData for the null argument.
                    adapter.setData((List<AreaCodeBean>) null);
                    // An empty box hands the adapter no data instead of the full list, then forces
                    // a redraw.
                    adapter.notifyDataSetChanged();
                }
            }
        });
    }

    private void initRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        mRecyclerView.setLayoutManager(layoutManager);
        //设置分隔线
        mRecyclerView.addItemDecoration(new DividerItemDecoration(this, LinearLayoutManager.VERTICAL));
        //设置布局样式
        adapter = new AreaCodeAdapter(this, R.layout.ge);
        // Registering this activity as the listener is what routes taps to the inherited
        // onItemClick.
        adapter.setOnItemClickListener(this);
        mRecyclerView.setAdapter(adapter);
    }

    @OnClick({R.id.login_area_code_back_layout})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.login_area_code_back_layout:
                finish();
                break;
        }
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.hg;
    }

    @Override
    protected void setToolbar() {

    }

    @Override
    protected void setData() {
        super.setData();
        initRecyclerView();
        initSearchWatcher();
    }
}
