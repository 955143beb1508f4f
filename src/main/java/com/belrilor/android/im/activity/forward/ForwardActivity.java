/*
 * Shows the "forward to" screen for a message: a list of recent chat partners, plus entries that
 * open the followed-users and followers screens. setData first prepares the list and its adapter.
 * It then asks the NIM message service for recent contacts and turns each contact id into a
 * UserInfo from DataRepository, and the recent section is shown only when at least one UserInfo
 * was found. Tapping a recent contact goes through the base class's onItemClick, which opens the
 * forward confirmation dialog. The message to forward is read by the base class from the launch
 * extras and is passed on to the two follow screens under the same extra key.
 */
package com.belrilor.android.im.activity.forward;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.iveryone.app.android.R;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.RecentContact;
import com.belrilor.android.data.DataRepository;
import com.belrilor.android.data.bean.user.UserInfo;
import com.belrilor.android.util.ActivityTransitionUtil;
import com.belrilor.lib.recyclerview.decoration.DividerItemDecoration;

import java.util.ArrayList;
import java.util.List;

/**
 * 转发-- 转发至
 * 功能：最近联系人列表（无最近联系人时，不展示），我关注的人，关注我的人
 * <p>
 * 用户点击最近联系人列表中item，会显示一个弹窗，依次展示联系人username，头像，消息，返回 + 发送
 * 如果选择的是关注列表，会进入一个展示全部列表的页面，从列表中选择，然后弹窗展示
 * <p>
 */

public class ForwardActivity extends ForwardBaseActivity {

    @BindView(R.id.forward_recent_contact_layout)
    LinearLayout mRecentContactLayout;

    @BindView(R.id.forward_recent_contact_recycler_view)
    RecyclerView mRecyclerView;

    /**
     * Created by sendForwardMessage, which setData runs before the contact query, so it already
     * exists when onSuccess calls setData on it.
     */
    private ForwardUserViewAdapter adapter;
    /**
     * Holds only contacts for which local user info was found; it is cleared and refilled on each
     * non-empty query result.
     */
    private List<UserInfo> recentContactList;


    @OnClick({R.id.forward_attention_layout, R.id.forward_member_service_layout, R.id.forward_search_layout})
    public void click(View availableView) {
        int viewId = availableView.getId();
        Intent intent = null;
        // The follow screens get forwardMessage under the IMMessage simple class name, the same
        // key getBundleExtras in the base class reads, so they forward the same message.
        switch (viewId) {
            case R.id.forward_attention_layout: //我关注的人
                intent = new Intent(this, MineFocusedActivity.class);
                intent.putExtra(IMMessage.class.getSimpleName(), forwardMessage);
                break;
            case R.id.forward_member_service_layout: //会员服务->关注我的人
                intent = new Intent(this, MineFansActivity.class);
                intent.putExtra(IMMessage.class.getSimpleName(), forwardMessage);
                break;
            // Leaves intent null, so the null check below starts nothing for this view.
            case R.id.forward_search_layout: //查找用户
                break;
            default:
        }
        if (null != intent) {
            ActivityTransitionUtil.startActivityWithAnim(this, intent);
        }
    }


    @Override
    protected int getContentViewLayoutID() {
        return R.layout.ap;
    }

    @Override
    protected void setData() {
        // Builds the RecyclerView and its adapter; it must run before the query below, because the
        // query's callback fills the adapter.
        sendForwardMessage();

        recentContactList = new ArrayList<>();
        NIMClient.getService(MsgService.class).queryRecentContacts().setCallback(new RequestCallback<List<RecentContact>>() {
            @Override
            public void onSuccess(List<RecentContact> recentContacts) {
                // A null or empty result leaves the recent section as it was; visibility is only
                // changed once some contacts came back.
                if (recentContacts != null && !recentContacts.isEmpty()) {
                    recentContactList.clear();
                    for (RecentContact recentContact : recentContacts) {
                        if (recentContact != null) {
                            String contactId = recentContact.getContactId();
                            // Contacts with no user info in DataRepository are skipped, so the
                            // shown list can be shorter than recentContacts.
                            UserInfo userInfo = DataRepository.getInstance().queryFullUserInfo(contactId);
                            if (userInfo != null) {
                                recentContactList.add(userInfo);
                            }
                        }
                    }
                    if (recentContactList != null && !recentContactList.isEmpty()) {
                        mRecentContactLayout.setVisibility(View.VISIBLE);
                        adapter.setData(recentContactList);
                    } else {
                        mRecentContactLayout.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void onFailed(int i) {

            }

            @Override
            public void onException(Throwable throwable) {

            }
        });
    }

    @Override
    protected void setToolbar() {
        mBack.setImageResource(R.mipmap.es);
        mTitle.setText(this.getResources().getString(R.string.hd));
    }

    private void sendForwardMessage() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        int left = getResources().getDimensionPixelOffset(R.dimen.xi);
        int right = getResources().getDimensionPixelOffset(R.dimen.wy);
        int lineColor = getResources().getColor(R.color.ji);
        mRecyclerView.addItemDecoration(new DividerItemDecoration(this, 1, left, 0, right, lineColor));
        adapter = new ForwardUserViewAdapter(this, R.layout.fm);
        // Item clicks go to onItemClick in ForwardBaseActivity, which opens the forward dialog for
        // the clicked UserInfo.
        adapter.setOnItemClickListener(this);
        mRecyclerView.setAdapter(adapter);
    }

}
