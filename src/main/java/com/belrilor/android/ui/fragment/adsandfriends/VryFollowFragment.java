/*
 * Shows the followed users in a vertical RecyclerView, where a long press opens a menu to star or
 * unstar a user or delete the contact. Both actions go through PeopleFollowMePresenter2. The view
 * callbacks removeContactAt, updateContactAt and showContactList take a status and, when it is 1,
 * reload the first 30 contacts. Deleting also looks up the user's session in NIM's recent contacts
 * and removes it together with its chat history. The presenter is created on demand in initViews
 * or onResume and started in both, and onPause stops it and clears the host MainActivity's
 * contacts listener.
 */
package com.belrilor.android.ui.fragment.adsandfriends;

import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;

import com.iveryone.app.android.R;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.model.RecentContact;
import com.belrilor.android.contract.PeopleFollowMeInfoContractor;
import com.belrilor.android.costant.AppConfig;
import com.belrilor.android.data.bean.contact.ContactListRequestBean;
import com.belrilor.android.data.bean.contact.ManageContactListResultInfo;
import com.belrilor.android.data.bean.user.UserInfo;
import com.belrilor.android.data.bean.user.UserResultInfo;
import com.belrilor.android.presenter.PeopleFollowMePresenter2;
import com.belrilor.android.ui.activity.MainActivity;
import com.belrilor.android.ui.adapter.iveryone.VryFollowAdapter;
import com.belrilor.android.ui.base.BaseFragment;
import com.belrilor.android.ui.view.IContactView;
import com.belrilor.android.widget.AwesomePopupWindow;
import com.belrilor.android.widget.dialog.AndroidCommonDialog;
import com.belrilor.android.widget.letterindexview.LetterIndexView;

import java.util.List;

/**
 * 我的关注人
 */

public class VryFollowFragment extends BaseFragment implements PeopleFollowMeInfoContractor.View, VryFollowAdapter.ItemLongClickListener, IContactView {

    /**
     * Rows are read by adapter position in onItemLongClick and showContactMenu, so this list has
     * to hold the same users in the same order as the adapter, or a long press acts on the wrong
     * user.
     */
    private List<UserInfo> userList;
    private PeopleFollowMePresenter2 presenter;
    /**
     * Holds the popup from the latest long press. Each showContactMenu call replaces it, and
     * onItemLongClick reads it right afterwards to set the row highlight.
     */
    private AwesomePopupWindow popupWindow;

    /**
     * Id of the user last acted on from the menu. The recent-contact callback uses the id of the
     * user the delete was confirmed for, not this field.
     */
    private String mToSelectedUserId;

    @BindView(R.id.vry_follow_rv)
    RecyclerView mVryFollowRv;
    @BindView(R.id.contact_indexBar)
    LetterIndexView mIndexBar;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_sub_title)
    TextView titleSub;
    @BindView(R.id.toolbar_back)
    ImageView mIvBack;
    @BindView(R.id.toolbar_divider)
    View mToolbarDivider;
    @BindView(R.id.toolbar_iv_right)
    ImageView rightIV;
    @BindView(R.id.toolbar_iv_next_to_right)
    ImageView rightIVSearch;
    @BindView(R.id.toolbar_title_middle)
    TextView mTvMiddleTitle;

    //定义相关数据成员
    private LinearLayoutManager layoutManager;
    private VryFollowAdapter adapter;

    //布局资源
    @Override
    protected int getLayoutId() {
        return R.layout.f0;
    }

    //视图初始化
    @Override
    protected void initViews() {

        mTvMiddleTitle.setText(getResources().getString(R.string.vs));
        mIvBack.setVisibility(View.GONE);
        mToolbarDivider.setVisibility(View.GONE);

        layoutManager = new LinearLayoutManager(getActivity());
        adapter = new VryFollowAdapter(getActivity());
        mVryFollowRv.setLayoutManager(layoutManager);
        adapter.setOnItemLongClickListener(this);
        mVryFollowRv.setAdapter(adapter);
        // onResume runs the same create-if-null check. Whichever of the two runs first builds the
        // presenter, and each of them calls start().
        if (presenter == null) {
            presenter = new PeopleFollowMePresenter2(this);
        }
        presenter.start();

        mIndexBar.setVisibility(View.GONE);
    }

    @Override
    public void removeContactAt(int positon) {
        // The argument is a status code, not a list position: 1 shows the follow-succeeded toast
        // and reloads, and any other value shows the failure toast and skips the reload.
        if (positon == 1) {
            toast.show("关注成功!");
            // Reloads from offset 0 with a page size of 30, so after a change only the first 30
            // contacts are requested again.
            ContactListRequestBean bean = new ContactListRequestBean();
            bean.setStart(0);
            bean.setLimit(30);
            presenter.loadContacts(AppConfig.vibrationEnabled, bean);
        } else {
            toast.show("关注失败...");
        }
    }

    @Override
    public void updateContactAt(int positon) {
        // Applies the same status check as removeContactAt, for the unfollow result, and success
        // reloads the same first page.
        if (positon == 1) {
            toast.show("取消关注成功!");
            ContactListRequestBean bean = new ContactListRequestBean();
            bean.setStart(0);
            bean.setLimit(30);
            presenter.loadContacts(AppConfig.vibrationEnabled, bean);
        } else {
            toast.show("取消关注失败...");
        }
    }

    //RecyclerView项长按
    @Override
    public void onItemLongClick(final View v, int position) {
        final UserInfo user = userList.get(position);

        // The menu has to be built and shown before the check below. showContactMenu replaces
        // popupWindow and shows it, and only then can the dismiss listener be attached to the
        // popup that is actually on screen.
        showContactMenu(user, position, v);
        if (popupWindow != null && popupWindow.isShowing()) {
            // Highlights the pressed row while the menu is open. The dismiss listener switches it
            // back to the h5 color however the popup closes.
            v.setBackgroundColor(getResources().getColor(R.color.bk));
            popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    v.setBackgroundColor(getResources().getColor(R.color.h5));
                }
            });
        }
    }

    //显示联系人菜单
    private void showContactMenu(final UserInfo user, final int position, View v) {
        // 初始化弹窗布局contentView
        View contentView = LayoutInflater.from(getActivity()).inflate(R.layout.m7, null);

        // 创建弹窗
        popupWindow = new AwesomePopupWindow(getActivity(), contentView, LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT, 2);
        String starName;

        // Star status "1" means starred. It picks the label of the toggle item.
        // Missing contact info counts as not starred, as in the click handler below.
        final String userStar = userList.get(position).getContactInfoForRam() != null
                ? userList.get(position).getContactInfoForRam().getStar_status() : null;
        if ("1".equals(userStar)) {
            starName = getString(R.string.ep);
        } else {
            starName = getString(R.string.vr);
        }
        // The toggle item reads the star status again from userList at click time instead of
        // reusing userStar, so it acts on the row as it is when tapped.
        popupWindow.addItem(starName, new AwesomePopupWindow.onSeparateItemClickListener() {
            @Override
            public void onClick() {
                mToSelectedUserId = user.getId();
                boolean isStared = false;
                // A missing row or missing contact info counts as not starred, which sends
                // setStarUser.
                if (userList.get(position) != null && userList.get(position).getContactInfoForRam() != null) {
                    String mStar = userList.get(position).getContactInfoForRam().getStar_status();
                    if (mStar.equals("1")) {
                        isStared = true;
                    }
                } else {
                    isStared = false;
                }

                // An unstarred user gets setStarUser and a starred one gets unsetStarUser; for
                // example, status "1" leads to unsetStarUser.
                if (!isStared) {
                    presenter.setStarUser(AppConfig.vibrationEnabled, mToSelectedUserId);
                } else {
                    presenter.unsetStarUser(AppConfig.vibrationEnabled, mToSelectedUserId);
                }
            }
        });

        // The delete item only opens a confirmation dialog. Nothing is sent until the user taps
        // the confirm button.
        String deleteName = getString(R.string.gp);
        popupWindow.addItem(deleteName, new AwesomePopupWindow.onSeparateItemClickListener() {
            @Override
            public void onClick() {
                final AndroidCommonDialog dialog = new AndroidCommonDialog(getActivity());
                dialog.setOnClickDialogListener(new AndroidCommonDialog.OnClickDialogListener() {
                    @Override
                    public void onAndroidCommonDialogCancel() {
                        dialog.dismiss();
                    }

                    @Override
                    public void onAndroidCommonDialogSure() {
                        mToSelectedUserId = user.getId();
                        // Sends the contact delete first and then clears the NIM session
                        // separately. The dialog is dismissed right away, without waiting for
                        // either result.
                        presenter.manageContacts(AppConfig.vibrationEnabled, mToSelectedUserId);

                        /**
                         * 在会话列表中找到这个好友,删除这个好友和这个好友的所有聊天记录
                         */
                        NIMClient.getService(MsgService.class).queryRecentContacts()
                                .setCallback(new RequestCallback<List<RecentContact>>() {
                                    @Override
                                    public void onSuccess(List<RecentContact> recents) {
                                        // recents参数即为最近联系人列表（最近会话列表）
                                        if (recents != null && containsRecentContact(user.getId(), recents)) {
                                            // Only a session whose contact id equals the user id
                                            // is touched: it is removed from the recent list and
                                            // its chat history is cleared, both using the
                                            // session's own type. The contains check above
                                            // guarantees this lookup finds it.
                                            RecentContact recentContactToRemove = findRecentContact(user.getId(), recents);
                                            NIMClient.getService(MsgService.class).deleteRecentContact2(recentContactToRemove.getContactId(), recentContactToRemove.getSessionType());
                                            NIMClient.getService(MsgService.class).clearChattingHistory(recentContactToRemove.getContactId(), recentContactToRemove.getSessionType());
                                        }
                                    }

                                    // A failed query or an exception does nothing, so the session
                                    // and its history stay in place while the contact delete still
                                    // goes ahead.
                                    @Override
                                    public void onFailed(int code) {

                                    }

                                    @Override
                                    public void onException(Throwable exception) {

                                    }

                                });
                        dialog.dismiss();
                    }
                });
                dialog.show();
                dialog.setContentText(getActivity().getResources().getString(R.string.gm));
                dialog.setContentColor(getResources().getColor(R.color.hr));
                dialog.setSureColor(getResources().getColor(R.color.hr));
                dialog.setCancelColor(getResources().getColor(R.color.in));
            }
        });
        // AwesomePopupWindow fills its list only in showAtLocation.
        int[] location = new int[2];
        // Gets the window coordinates of the pressed row. With START|TOP gravity the popup's
        // top-left corner lands on the row's top-left corner; for example, a row at (0, 480) puts
        // the menu at x 0, y 480.
        v.getLocationInWindow(location);
        popupWindow.showAtLocation(v, Gravity.START | Gravity.TOP, location[0], location[1]);
    }

    /**
     * Scans the list in order for an exact contact id match, and an empty list returns false.
     */
    private boolean containsRecentContact(String contactId, List<RecentContact> recents){
        for (RecentContact recentContact : recents) {
            String recentContactId = recentContact.getContactId();
            if (recentContactId.equals(contactId)) {
                return true;
            }
        }

        return false;
    }

    /**
     * Returns the first match, or null when nothing matches. The caller checks
     * containsRecentContact first.
     */
    private RecentContact findRecentContact(String contactId, List<RecentContact> recents) {

        for (RecentContact recentContact : recents) {
            String recentContactId = recentContact.getContactId();
            if (recentContactId.equals(contactId)) {
                return recentContact;
            }
        }

        return null;
    }

    //删除联系人结果
    @Override
    public void showContactList(ManageContactListResultInfo data) {
        // Handles the delete result. Null data shows no toast at all, status 1 reloads the first
        // 30 contacts, and any other status shows the failure toast.
        if (data != null) {
            if (data.getStatus() == 1) {
                toast.show("删除通讯录成功!");
                ContactListRequestBean bean = new ContactListRequestBean();
                bean.setStart(0);
                bean.setLimit(30);
                presenter.loadContacts(AppConfig.vibrationEnabled, bean);
            } else {
                toast.show("删除通讯录失败...");
            }
        }
    }

    /**
     * These two callbacks do nothing, so user info and contact lists delivered through them are
     * not used by this fragment.
     */
    @Override
    public void onUserInfoLoaded(UserResultInfo userResultInfo) {

    }

    @Override
    public void onContactListLoaded(List<UserInfo> userInfos) {

    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops the presenter that initViews or onResume started, and the null check guards a
        // pause before either one created it.
        if (presenter != null) {
            presenter.stop();
        }
        // The cast ties this fragment to a MainActivity host, and the listener is cleared on every
        // pause while the fragment is attached.
        if (getActivity() != null) {
            ((MainActivity) getActivity()).clearContactsListener();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (presenter == null) {
            presenter = new PeopleFollowMePresenter2(this);
        }
        presenter.start();
        // Broadcasts the action "type.100" on every resume. Only receivers registered with this
        // app's LocalBroadcastManager get it.
        Intent intent = new Intent("type.100");
        LocalBroadcastManager.getInstance(getActivity()).sendBroadcast(intent);
    }
}
