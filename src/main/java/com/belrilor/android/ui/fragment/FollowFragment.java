/*
 * Shows the user's contacts in a RecyclerView with a letter index, and a long-press popup lets the
 * user star, unstar or delete a contact. initView sets up the toolbar, registers a local broadcast
 * receiver, builds the adapter and letter index, then creates the presenter and asks for the first
 * page of 30 contacts. The presenter reports back through the view callbacks, such as
 * removeContactAt, updateContactAt and showContactList. On success these show a toast and request
 * the same first page again. Any of eight broadcast actions also triggers that reload, and
 * onResume sends one of them itself. The presenter is stopped in onPause and restarted in
 * onResume, and the receiver is unregistered in onDestroyView.
 */
package com.belrilor.android.ui.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.Toolbar;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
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
import com.belrilor.android.ui.activity.home.MainFindAccountActivity;
import com.belrilor.android.ui.adapter.ContactsAdapter;
import com.belrilor.android.ui.base.BaseActivity;
import com.belrilor.android.ui.base.BaseFragment;
import com.belrilor.android.ui.view.IContactView;
import com.belrilor.android.util.ActivityTransitionUtil;
import com.belrilor.android.widget.AwesomePopupWindow;
import com.belrilor.android.widget.AwesomeToast;
import com.belrilor.android.widget.dialog.AndroidCommonDialog;
import com.belrilor.android.widget.enhancedrecyclerview.EnhancedRecyclerView;
import com.belrilor.android.widget.letterindexview.LetterIndexView;
import com.belrilor.lib.recyclerview.layoutmanager.AwesomeLinearLayoutManager;

import java.util.List;

public class FollowFragment extends BaseFragment implements PeopleFollowMeInfoContractor.View, ContactsAdapter.ItemLongClickListener, IContactView {

    @BindView(R.id.toolbar_iv_right)
    ImageView rightIV;
    @BindView(R.id.toolbar_iv_next_to_right)
    ImageView rightIVSearch;
    @BindView(R.id.toolbar_sub_title)
    TextView titleSub;
    @BindView(R.id.toolbar_back)
    ImageView mIvBack;
    @BindView(R.id.toolbar_divider)
    View mToolbarDivider;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.contact_recycler_view)
    EnhancedRecyclerView mRecyclerView;
    @BindView(R.id.contact_indexBar)
    LetterIndexView mIndexBar;

    /**
     * Created in initView, and every presenter result callback shows its message through it, so
     * those callbacks depend on initView having run first.
     */
    private AwesomeToast toast2;

    /**
     * Created lazily in initView or onResume when null, started on resume and stopped on pause.
     * Every contact load goes through it with start 0 and limit 30.
     */
    private PeopleFollowMePresenter2 presenter;
    /**
     * Shared with the adapter in initView. The popup menu and long-click handler index it with the
     * adapter position, so it has to match the rows on screen.
     */
    private List<UserInfo> userList;
    /**
     * Written by both popup items just before they call the presenter with it.
     */
    private String selectedUserId;

    private ContactsAdapter adapter;
    /**
     * Window coordinates of the long-pressed row, used as the popup's top-left corner.
     */
    private int popupX, popupY;
    private AwesomePopupWindow popupWindow;

    private android.support.v4.util.ArrayMap<String, Integer> letterPositions;
    /**
     * Kept so onDestroyView can unregister the same receiver instance, then reset to null so a
     * repeated call does nothing.
     */
    private BroadcastReceiver contactsReceiver;
    private LinearLayoutManager layoutManager;


    /**
     * Stored through the setters below. Both interfaces declare no methods, and nothing in this
     * class calls them.
     */
    public OnPeopleFollowedMeFragmentSelectedListener followedMeListener;
    public OnPeopleIFollowedFragmentSelectedListener iFollowedListener;

    public interface OnPeopleFollowedMeFragmentSelectedListener{

    }

    public interface OnPeopleIFollowedFragmentSelectedListener{

    }

    /**
     * Finds the index bar and hit-letter views by id under the given root, rather than through the
     * bound fields. It then lets the adapter build a helper that links them with the recycler and
     * layoutManager, so adapter and layoutManager must already be set, as initView ensures.
     */
    private void initLetterIndex(View view) {
        LetterIndexView indexView = (LetterIndexView) view.findViewById(R.id.contact_indexBar);
        indexView.setNormalColor(getResources().getColor(R.color.c6));


        ImageView hitLetterIcon = (ImageView) view.findViewById(R.id.img_hit_letter);
        TextView hitLetter = (TextView) view.findViewById(R.id.tv_hit_letter);

        adapter.createLetterIndexHelper(mRecyclerView, indexView, hitLetter, layoutManager, adapter, hitLetterIcon).show();
    }

    /**
     * Builds a new popup on every long press and stores it in popupWindow, which onItemLongClick
     * inspects right after this returns.
     */
    private void showContactMenu(final UserInfo userInfo, final int position, View v) {
        // Inflated with a null parent, so the popup's size comes from the WRAP_CONTENT values
        // passed to the AwesomePopupWindow constructor.
        View popupContent = LayoutInflater.from(getActivity()).inflate(R.layout.m7, null);
        popupWindow = new AwesomePopupWindow(getActivity(), popupContent, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, 2);

        String item1;
        // A star status of "1" means the contact is starred, so the item offers the opposite
        // action. Missing contact info counts as not starred, as in the click handler below.
        if (userList.get(position).getContactInfoForRam() != null && userList.get(position).getContactInfoForRam().getStar_status().equals("1")) {
            item1 = getString(R.string.ep);
        } else {
            item1 = getString(R.string.vr);
        }

        popupWindow.addItem(item1, new AwesomePopupWindow.onSeparateItemClickListener() {
            @Override
            public void onClick() {
                selectedUserId = userInfo.getId();

                // Re-reads the star state when the item is tapped. A null list entry or null
                // contact info falls through to setStarUser.
                boolean isStarButtonChecked = true;
                if (userList.get(position) != null && null != userList.get(position).getContactInfoForRam() && userList.get(position).getContactInfoForRam().getStar_status().equals("1")) {
                    isStarButtonChecked = true;
                } else {
                    isStarButtonChecked = false;
                }

                if (isStarButtonChecked == true) {
                    presenter.unsetStarUser(AppConfig.vibrationEnabled, selectedUserId);
                } else {
                    presenter.setStarUser(AppConfig.vibrationEnabled, selectedUserId);
                }
            }
        });

        String item2 = getString(R.string.gp);
        // The second item asks for confirmation in a dialog before anything is removed.
        popupWindow.addItem(item2, new AwesomePopupWindow.onSeparateItemClickListener() {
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
                        // On confirm, sends the removal through the presenter, then separately
                        // asks NIMClient for the recent sessions so the user's chat session can be
                        // cleaned up locally.
                        selectedUserId = userInfo.getId();

                        presenter.manageContacts(AppConfig.vibrationEnabled, selectedUserId);

                        // 获取最近联系人列表
                        NIMClient.getService(MsgService.class).queryRecentContacts()
                                .setCallback(new RequestCallback() {
                                    @Override
                                    public void onSuccess(Object o) {
                                        onRecentContacts((List<RecentContact>) o);
                                    }

                                    // Failures are ignored. The presenter request has already been
                                    // sent, so only the session cleanup is skipped.
                                    @Override
                                    public void onFailed(int i) {

                                    }

                                    @Override
                                    public void onException(Throwable throwable) {

                                    }

                                    // Returns early on a null list or when the user has no
                                    // session. Because containsContact has already matched,
                                    // findContact below cannot return null.
                                    public void onRecentContacts(List<RecentContact> recents) {
                                        if (recents == null) {
                                            return;
                                        }
                                        if (!containsContact(userInfo.getId(), recents)) {
                                            return;
                                        }
                                        // Uses the id of the user this menu was opened for, not
                                        // the shared field.
                                        RecentContact recent = findContact(userInfo.getId(), recents);
                                        // 第一个参数是id，第二个参数是session类型
                                        NIMClient.getService(MsgService.class).deleteRecentContact2(recent.getContactId(), recent.getSessionType());
                                        // Both the session deletion and the history clearing are
                                        // keyed by the found entry's contact id and session type.
                                        NIMClient.getService(MsgService.class).clearChattingHistory(recent.getContactId(), recent.getSessionType());
                                    }
                                });
                        // Dismissed right after the query is queued, without waiting for its
                        // callback.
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

        // getLocationInWindow fills [x, y] with the row's top-left corner. For a row at (0, 480),
        // the popup opens with its top-left at (0, 480), over the row itself.
        int[] location = new int[2];
        v.getLocationInWindow(location);
        popupX = location[0];
        popupY = location[1];
        popupWindow.showAtLocation(v, Gravity.START | Gravity.TOP, popupX, popupY);
    }

    /**
     * 判断最近联系人列表中是否包含特定最近联系人
     */
    private boolean containsContact(String sessionId, List<RecentContact> recents) {
        for (RecentContact recentContact : recents) {
            if (recentContact.getContactId().equals(sessionId)) {
                return true;
            }
        }
        return false;
    }

    /**
     * 查找出最近联系人列表中指定的联系人
     */
    private RecentContact findContact(String sessionId, List<RecentContact> recents) {
        for (RecentContact recentContact : recents) {
            if (recentContact.getContactId().equals(sessionId)) {
                return recentContact;
            }
        }
        return null;
    }

    /**
     * Any of the eight actions below restarts the presenter and reloads the first page. onResume
     * relies on "type.100" reaching this receiver.
     */
    private void registerReceiver() {
        LocalBroadcastManager obm = LocalBroadcastManager.getInstance(getActivity());
        BroadcastReceiver mBroadcastReceiver;
        IntentFilter filter = new IntentFilter();
        filter.addAction("type.100");
        filter.addAction("red.dot");
        filter.addAction("set.stick.top");
        filter.addAction("cancel.stick.top");
        filter.addAction("set.star");
        filter.addAction("cancel.star");
        filter.addAction("add.black.list");
        filter.addAction("remove.black.list");
        mBroadcastReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // The null check covers a broadcast that arrives before a presenter exists.
                // initView registers this receiver before it creates the presenter.
                if (presenter != null) {
                    presenter.start();

                    ContactListRequestBean contactListRequestBean = new ContactListRequestBean();
                    contactListRequestBean.setStart(0);
                    // Same first-page request (start 0, limit 30) used by every reload path in
                    // this class.
                    contactListRequestBean.setLimit(30);
                    presenter.loadContacts(AppConfig.vibrationEnabled, contactListRequestBean);
                }
            }
        };

        obm.registerReceiver(mBroadcastReceiver, filter);
        contactsReceiver = mBroadcastReceiver;
    }

    @Override
    public void onDestroyView() {
        // Pairs with the registration done in initView.
        if (contactsReceiver != null) {
            LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(contactsReceiver);
            contactsReceiver = null;
        }
        super.onDestroyView();
    }

    @Override
    public void removeContactAt(int result) {
        if (result == 1) {
            toast2.show("关注成功!");

            ContactListRequestBean contactListRequestBean = new ContactListRequestBean();
            contactListRequestBean.setStart(0);
            contactListRequestBean.setLimit(30);
            presenter.loadContacts(AppConfig.vibrationEnabled, contactListRequestBean);
        } else {
            toast2.show("关注失败...");
        }
    }

    @Override
    public void onItemLongClick(View view, int position) {
        showContactMenu(userList.get(position), position, view);

        if (popupWindow != null && popupWindow.isShowing()) {
            view.setBackgroundColor(getResources().getColor(R.color.bk));
            popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    view.setBackgroundColor(getResources().getColor(R.color.h5));
                }
            });
        }
    }

    @Override
    public void onContactListLoaded(List<UserInfo> list) {
    }

    @Override
    public void showContactList(ManageContactListResultInfo result) {
        if (result != null) {
            if (result.getStatus() == 1) {
                toast2.show("删除通讯录成功!");

                ContactListRequestBean contactListRequestBean = new ContactListRequestBean();
                contactListRequestBean.setStart(0);
                contactListRequestBean.setLimit(30);
                presenter.loadContacts(AppConfig.vibrationEnabled, contactListRequestBean);
            } else {
                toast2.show("删除通讯录失败...");
            }
        }
    }

    @Override
    public void onUserInfoLoaded(UserResultInfo result) {
    }

    @Override
    public void updateContactAt(int result) {
        if (result == 1) {
            toast2.show("取消关注成功!");
            ContactListRequestBean contactListRequestBean = new ContactListRequestBean();
            contactListRequestBean.setStart(0);
            contactListRequestBean.setLimit(30);
            presenter.loadContacts(AppConfig.vibrationEnabled, contactListRequestBean);
        } else {
            toast2.show("取消关注失败...");
        }
    }

    @Override
    public void errorMsg(String err) {
    }

    @Override
    public void errorMsg(String actionName, String err) {
        super.errorMsg(actionName, err);
    }

    @Override
    public void successMsg() {
    }

    public void setFollowedMeListener(OnPeopleFollowedMeFragmentSelectedListener followedMeListener) {
        this.followedMeListener = followedMeListener;
    }

    public void setIFollowedListener(
            OnPeopleIFollowedFragmentSelectedListener iFollowedListener) {
        this.iFollowedListener = iFollowedListener;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.eo;
    }

    @Override
    protected void initView() {
        titleSub.setVisibility(View.VISIBLE);
        titleSub.setText("关注");

        mIvBack.setVisibility(View.GONE);
        mToolbarDivider.setVisibility(View.GONE);
        rightIV.setImageResource(R.mipmap.by);

        // The right toolbar icon opens MainFindAccountActivity with a transition animation.
        rightIV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), MainFindAccountActivity.class);
                ActivityTransitionUtil.startActivityWithAnim(FollowFragment.this.getActivity(), intent);
            }
        });

        registerReceiver();

        toast2 = new AwesomeToast(getContext());

        layoutManager = new AwesomeLinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);

        adapter = new ContactsAdapter(userList, getContext(), letterPositions);
        adapter.setItemLongClickListener(this);
        mRecyclerView.setAdapter(adapter);
        initLetterIndex(rootView);

        if (presenter == null) {
            presenter = new PeopleFollowMePresenter2(this);
        }
        presenter.start();

        ContactListRequestBean contactListRequestBean = new ContactListRequestBean();
        contactListRequestBean.setStart(0);
        contactListRequestBean.setLimit(30);
        presenter.loadContacts(AppConfig.vibrationEnabled, contactListRequestBean);

        // Hidden after initLetterIndex has wired the helper and called show(), so the bar stays
        // hidden even though the helper is connected.
        mIndexBar.setVisibility(View.GONE);
    }

    @Override
    public void onPause() {
        super.onPause();
        if (presenter != null) {
            presenter.stop();
        }
        if(getActivity() != null) {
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
        if(getActivity() != null) {
        }

        Intent intent = new Intent("type.100");
        LocalBroadcastManager.getInstance(getActivity()).sendBroadcast(intent);
    }

    @Override
    public void showDialog() {
        if ((BaseActivity) getActivity() != null) {
            ((BaseActivity) getActivity()).showDialog();
        }
    }

    @Override
    public void hideDialog() {
        if ((BaseActivity) getActivity() != null) {
            ((BaseActivity) getActivity()).hideDialog();
        }
    }
}
