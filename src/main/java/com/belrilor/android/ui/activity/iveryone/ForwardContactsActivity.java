/*
 * Lists the user's contacts under a letter index, with an extra first row built from the current
 * user's follower count. Each onResume creates the presenter if needed, starts its subscriptions
 * and requests the first 30 contacts; onPause clears the subscriptions again. The presenter
 * answers through showContacts, which refills the list shared with the adapter, rebuilds the
 * letter-to-row map and refreshes the index bar. A local broadcast with action "type.100" triggers
 * the same reload for as long as the receiver is registered.
 */
package com.belrilor.android.ui.activity.iveryone;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.v4.util.ArrayMap;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.widget.LinearLayoutManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.iveryone.app.android.R;
import com.belrilor.android.contract.ForwardContactContract;
import com.belrilor.android.costant.AppConfig;
import com.belrilor.android.data.bean.contact.ContactListRequestBean;
import com.belrilor.android.data.bean.user.UserInfo;
import com.belrilor.android.data.format.ContactSearchHelper;
import com.belrilor.android.presenter.iveryone.ForwardContactPresenter;
import com.belrilor.android.ui.activity.ToolbarActivity;
import com.belrilor.android.ui.adapter.ContactsAdapter;
import com.belrilor.android.widget.enhancedrecyclerview.EnhancedRecyclerView;
import com.belrilor.android.widget.letterindexview.LetterIndexView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ForwardContactsActivity extends ToolbarActivity implements ForwardContactContract.View {


    @BindView(R.id.contact_recycler_view)
    EnhancedRecyclerView mRecyclerView;

    @BindView(R.id.contact_indexBar)
    LetterIndexView mIndexBar;


    /**
     * Letter-to-row map handed to the adapter when it is constructed; showContacts refills this
     * same object instead of replacing it.
     */
    private ArrayMap<String, Integer> indexMap = new ArrayMap<>();
    private LinearLayoutManager layoutManager;
    private ContactsAdapter adapter;
    /**
     * The same list object the adapter is built with, so it is changed in place and then
     * notifyDataSetChanged is called.
     */
    private List<UserInfo> users = new ArrayList<>();

    private ForwardContactPresenter presenter;

    private BroadcastReceiver contactReceiver;


    /**
     * Registered from setData and unregistered in onDestroy, so the receiver stays active while
     * the activity is paused as well as while it is resumed.
     */
    private void registerContactReceiver() {
        LocalBroadcastManager localBroadcastManager = LocalBroadcastManager.getInstance(this);
        IntentFilter filter = new IntentFilter();
        filter.addAction("type.100");
        contactReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // If the presenter does not exist yet, the broadcast is ignored; onResume performs
                // the same load anyway.
                if (presenter != null) {
                    // Subscriptions are started again because onPause may have cleared them.
                    presenter.initSubscriptions();
                    ContactListRequestBean requestBean = new ContactListRequestBean();
                    requestBean.setStart(0);
                    requestBean.setLimit(30);
                    presenter.loadContacts(AppConfig.vibrationEnabled, requestBean);
                }
            }
        };
        localBroadcastManager.registerReceiver(contactReceiver, filter);

    }


    /**
     * Looks up the index bar by the same id as mIndexBar, then passes it, the hit-letter views and
     * the layout manager to the adapter's index helper and shows that helper.
     */
    private void initLetterIndex() {
        LetterIndexView letter_indexBar = (LetterIndexView) findViewById(R.id.contact_indexBar);
        letter_indexBar.setNormalColor(getResources().getColor(R.color.c6));
        ImageView imgHitLetter = (ImageView) findViewById(R.id.img_hit_letter);
        TextView tvHitLetter = (TextView) findViewById(R.id.tv_hit_letter);
        adapter.createLetterIndexHelper(mRecyclerView, letter_indexBar, tvHitLetter, layoutManager, adapter, imgHitLetter).show();
    }


    @Override
    protected int getContentViewLayoutID() {
        return R.layout.ao;
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (presenter != null) {
            presenter.clearSubscriptions();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (presenter == null) {
            presenter = new ForwardContactPresenter(this);
        }
        // Paired with clearSubscriptions in onPause; every resume requests the list again from
        // offset 0 with a page size of 30.
        presenter.initSubscriptions();
        ContactListRequestBean requestBean = new ContactListRequestBean();
        requestBean.setStart(0);
        requestBean.setLimit(30);
        presenter.loadContacts(AppConfig.vibrationEnabled, requestBean);
    }

    @Override
    protected void onDestroy() {
        // Skipped when setData never registered a receiver.
        if (contactReceiver != null) {
            LocalBroadcastManager.getInstance(this).unregisterReceiver(contactReceiver);
            contactReceiver = null;
        }
        super.onDestroy();
    }

    @Override
    protected void setData() {

        registerContactReceiver();


        layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);

        // The adapter must exist before initLetterIndex, which passes it to its own index helper.
        adapter = new ContactsAdapter(users, this, indexMap);
        mRecyclerView.setAdapter(adapter);
        initLetterIndex();

    }


    @Override
    public void showContacts(List<UserInfo> list) {
        // Row 0 of the adapter is the entry to my followers; the contacts follow it.
        UserInfo followersEntry = new UserInfo();
        // Without a current user, the entry keeps whatever follower count a new UserInfo starts
        // with.
        if (AppConfig.currentUserInfo != null) {
            followersEntry.setFollowernum(AppConfig.currentUserInfo.getFans_num());
        }
        // Clearing first keeps a single follower row and drops the previous load's contacts; for
        // example, 5 loaded contacts give 6 rows.
        users.clear();
        users.add(followersEntry);
        users.addAll(list);
        // First letters and their rows, built as the other contact lists build them; the adapter
        // holds indexMap itself, and the index bar is given the letters and their rows again.
        ContactSearchHelper.getInstance().sortUsers(users);
        indexMap.clear();
        indexMap.putAll((Map<String, Integer>) ContactSearchHelper.getInstance().buildUserIndex(users));
        mIndexBar.setLetters(ContactSearchHelper.getInstance().toSectionTitles(indexMap));
        // Runs again after each load, once the new letters have already been set on mIndexBar.
        initLetterIndex();
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void setToolbar() {
        mTitle.setText(getResources().getString(R.string.ly));
        mBack.setImageResource(R.mipmap.et);
    }
}
