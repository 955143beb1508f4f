/*
 * Shows the user's contacts in a vertical list under a toolbar, using PeopleFollowMePresenter2 as
 * the data source. setData prepares an empty list and its adapter, starts the presenter and asks
 * it for the first page. onContactListLoaded then swaps the shown list. The activity is also the
 * list's ItemTypeDelegate, and it reports type 0 and layout 0 for every row. The other view
 * callbacks do nothing.
 */
package com.belrilor.android.im.activity.forward;

import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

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
import com.belrilor.lib.recyclerview.adapter.ItemTypeDelegate;

import java.util.ArrayList;
import java.util.List;

public class MineFocusedActivity extends ToolbarActivity implements PeopleFollowMeInfoContractor.View, ItemTypeDelegate {
    @BindView(R.id.forward_mine_focused_list)   RecyclerView mRecyclerView;

    private 		PeopleFollowMePresenter2    presenter;
    /**
     * Holds whichever list the adapter was last given, starting with an empty one.
     */
    private 		List<UserInfo>              userList;
    private 		ForwardUserListAdapter      adapter;

    @Override protected void setToolbar() {
        mBack.setImageResource(R.mipmap.es);
        mTitle.setText(this.getResources().getString(R.string.hc));
    }

    @Override protected int getContentViewLayoutID() {
        return R.layout.bi;
    }

    @Override protected void setData() {
        // The list must exist before initRecyclerView, because the adapter is built around it.
        userList = new ArrayList<>();
        initRecyclerView();

        // The presenter is created only once, even if setData runs again. start is called before
        // the first load.
        if(presenter == null){
            presenter = new PeopleFollowMePresenter2(this);
        }
        presenter.start();

        ContactListRequestBean contactListRequestBean = new ContactListRequestBean();
        // Asks for the first page: offset 0, up to 30 contacts.
        contactListRequestBean.setStart(0);
        contactListRequestBean.setLimit(30);
        presenter.loadContacts(AppConfig.vibrationEnabled, contactListRequestBean);
    }

    private void initRecyclerView(){
        LinearLayoutManager manager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        mRecyclerView.setLayoutManager(manager);
        mRecyclerView.addItemDecoration(new DividerItemDecoration(this, LinearLayoutManager.VERTICAL));
        // The activity passes itself as the delegate, so row type and layout come from getItemType
        // and getItemLayoutId below.
        adapter = new ForwardUserListAdapter(this, userList, this);
        mRecyclerView.setAdapter(adapter);
    }

    @Override public void onUserInfoLoaded(UserResultInfo resultInfo) {

    }

    @Override public void showContactList(ManageContactListResultInfo contactResultInfo) {

    }

    @Override public void onContactListLoaded(List<UserInfo> userInfoList) {
        // The old list is emptied before the field points at the incoming list. setData then hands
        // that new list to the adapter.
        userList.clear();
        userList = userInfoList;
        adapter.setData(userList);
    }

    @Override public void removeContactAt(int errorCode) {

    }

    @Override public void updateContactAt(int errorCode) {

    }

    /**
     * Every item yields type 0: null returns at once, and the UserInfo branch changes nothing.
     */
    @Override public int getItemType(int position, Object item) {
        int itemType = 0;
        if(item == null){
            return itemType;
        }

        if(item instanceof UserInfo){

        }
        return itemType;
    }

    /**
     * Returns 0 for every view type.
     */
    @Override public int getItemLayoutId(int viewType) {
        return 0;
    }
}
