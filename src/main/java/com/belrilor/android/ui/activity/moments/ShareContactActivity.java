/*
 * Lists contacts in a RecyclerView through a ShareContactsAdapter. setData sets the middle toolbar
 * title, hides the back button, divider and letter index bar, and attaches this activity as
 * long-click listener. It then asks PeopleFollowMePresenter2 for contacts with start 0 and limit
 * 30. The presenter is created by whichever of setData or onResume runs first, started in both and
 * stopped in onPause. The view and long-click callbacks have empty bodies, so nothing they receive
 * changes the screen.
 */
package com.belrilor.android.ui.activity.moments;

import android.support.v4.util.ArrayMap;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.iveryone.app.android.R;
import com.belrilor.android.contract.PeopleFollowMeInfoContractor;
import com.belrilor.android.costant.AppConfig;
import com.belrilor.android.data.bean.contact.ContactListRequestBean;
import com.belrilor.android.data.bean.contact.ManageContactListResultInfo;
import com.belrilor.android.data.bean.user.UserInfo;
import com.belrilor.android.data.bean.user.UserResultInfo;
import com.belrilor.android.presenter.PeopleFollowMePresenter2;
import com.belrilor.android.ui.activity.ToolbarActivity;
import com.belrilor.android.ui.adapter.iveryone.ShareContactsAdapter;
import com.belrilor.android.ui.view.IContactView;
import com.belrilor.android.widget.letterindexview.LetterIndexView;

import java.util.ArrayList;
import java.util.List;

public class ShareContactActivity extends ToolbarActivity implements
    PeopleFollowMeInfoContractor.View, ShareContactsAdapter.ItemLongClickListener, IContactView {

    @BindView(R.id.vry_follow_rv)
    RecyclerView mVryFollowRv;
    @BindView(R.id.contact_indexBar)
    LetterIndexView mIndexBar;
    @BindView(R.id.toolbar) Toolbar toolbar;
    @BindView(R.id.toolbar_sub_title) TextView titleSub;
    @BindView(R.id.toolbar_back) ImageView mIvBack;      // 自定义标题栏
    @BindView(R.id.toolbar_divider) View mToolbarDivider; // 标题栏的分割线
    @BindView(R.id.toolbar_title_middle) TextView mTvMiddleTitle;
    @BindView(R.id.toolbar_iv_right) ImageView rightIV;
    @BindView(R.id.toolbar_iv_next_to_right) ImageView rightIVSearch;

    private LinearLayoutManager layoutManager;
    private ShareContactsAdapter adapter;
    private ArrayMap<String, Integer> stateMap = new ArrayMap<>();
    private List<UserInfo> contacts = new ArrayList<>();
    private PeopleFollowMePresenter2 presenter;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.by;
    }

    /**
     * Left empty; setData sets the middle title and hides the back button and divider instead.
     */
    @Override
    protected void setToolbar() {
    }

    @Override
    public void onPause() {
        super.onPause();
        // Null-checked because the presenter is only created in setData or onResume.
        if (presenter != null) {
            presenter.stop();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (presenter == null) {
            presenter = new PeopleFollowMePresenter2(this);
        }
        // Started on every resume, pairing with the stop in onPause.
        presenter.start();
    }

    @Override
    protected void setData() {
        mTvMiddleTitle.setText(getResources().getString(R.string.vs));
        mIvBack.setVisibility(View.GONE);
        mToolbarDivider.setVisibility(View.GONE);
        layoutManager = new LinearLayoutManager(this);
        adapter = new ShareContactsAdapter(this);
        mVryFollowRv.setLayoutManager(layoutManager);
        adapter.setItemLongClickListener(this);
        mVryFollowRv.setAdapter(adapter);
        // Reuses the presenter if onResume already created it, so both lifecycle paths share one
        // instance.
        if (presenter == null) {
            presenter = new PeopleFollowMePresenter2(this);
        }
        presenter.start();
        // Requests the first batch, start 0 and limit 30; AppConfig.vibrationEnabled is passed
        // through as the first argument as it stands.
        ContactListRequestBean listRequestBean = new ContactListRequestBean();
        listRequestBean.setStart(0);
        listRequestBean.setLimit(30);
        presenter.loadContacts(AppConfig.vibrationEnabled, listRequestBean);
        // The letter index bar stays hidden on this screen.
        mIndexBar.setVisibility(View.GONE);
    }

    @Override
    public void onContactListLoaded(List<UserInfo> contactList) {
    }

    @Override
    public void onUserInfoLoaded(UserResultInfo userResultInfo) {
    }

    @Override
    public void updateContactAt(int page) {

    }

    @Override
    public void removeContactAt(int page) {

    }


    @Override
    public void showContactList(ManageContactListResultInfo resultInfo) {

    }

    @Override
    public void onItemLongClick(View view, int position) {

    }
}
