/*
 * Shows the users the current user follows in a letter-indexed list through ContactPresenter. A
 * long-press popup toggles a star flag or, after confirmation, deletes the contact. Every reload
 * asks for start 0 with limit 30. Loads happen when the fragment becomes visible, on a local
 * "type.100" broadcast, and when removeContactAt, updateContactAt or showContactList report status
 * 1. Deleting also removes the user's recent session and chat history through the NIM message
 * service. Touch points from MainActivity place the popup, and the activity's touch listener is
 * set and cleared as visibility changes.
 */
package com.belrilor.android.ui.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.widget.LinearLayoutManager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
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
import com.belrilor.android.costant.AppConfig;
import com.belrilor.android.data.bean.contact.ContactListRequestBean;
import com.belrilor.android.data.bean.contact.ManageContactListResultInfo;
import com.belrilor.android.data.bean.user.UserInfo;
import com.belrilor.android.presenter.ContactPresenter;
import com.belrilor.android.ui.activity.MainActivity;
import com.belrilor.android.ui.adapter.ContactsAdapter;
import com.belrilor.android.ui.base.BaseFragment;
import com.belrilor.android.ui.view.IContactView;
import com.belrilor.android.widget.AwesomePopupWindow;
import com.belrilor.android.widget.AwesomeToast;
import com.belrilor.android.widget.dialog.AndroidCommonDialog;
import com.belrilor.android.widget.enhancedrecyclerview.EnhancedRecyclerView;
import com.belrilor.android.widget.letterindexview.LetterIndexView;

import java.util.List;

public class PeopleIFollowedFragment extends BaseFragment
        implements MainActivity.ContactsFragmentTouchListener,ContactsAdapter.ItemLongClickListener,
        FollowFragment.OnPeopleIFollowedFragmentSelectedListener,IContactView {

    @BindView(R.id.contact_recycler_view)
    EnhancedRecyclerView mRecyclerView;

    @BindView(R.id.contact_indexBar)
    LetterIndexView mIndexBar;

    /**
     * Created on demand in setUserVisibleHint; the broadcast receiver ignores broadcasts while it
     * is null.
     */
    private ContactPresenter presenter;
    private LinearLayoutManager layoutManager;
    private ContactsAdapter adapter;
    /**
     * Passed to the adapter at construction and indexed by long-press position in the popup
     * handlers.
     */
    private List<UserInfo> contacts;
    private AwesomeToast toast;
    private String selectedUserId;
    private AwesomePopupWindow popupWindow;
    /**
     * Coordinates of the last ACTION_DOWN from MainActivity, used as the popup offset.
     */
    private int touchX, touchY;
    private android.support.v4.util.ArrayMap<String, Integer> letterPositions;
    private FollowFragment followFragment;
    /**
     * Kept so onDestroyView can unregister this exact receiver.
     */
    private BroadcastReceiver followReceiver;

    /**
     * Called last in initView because it needs the adapter and the layout manager; the adapter
     * builds the letter index helper over the recycler view.
     */
    private void setupIndexBar(View view) {
        LetterIndexView mIndexBar = (LetterIndexView) view.findViewById(R.id.contact_indexBar);
        mIndexBar.setNormalColor(getResources().getColor(R.color.c6));
        ImageView mImgHitLetter = (ImageView) view.findViewById(R.id.img_hit_letter);
        TextView mTvHitLetter = (TextView) view.findViewById(R.id.tv_hit_letter);
        adapter.createLetterIndexHelper(mRecyclerView, mIndexBar, mTvHitLetter,
                layoutManager, adapter, mImgHitLetter).show();
    }


    /**
     * Builds a two-item popup: a star toggle and a delete entry that asks for confirmation.
     */
    private void showPopupMenu(final UserInfo user, final int position, View Anchor) {
        View v = LayoutInflater.from(getActivity()).inflate(R.layout.m7, null);
        popupWindow = new AwesomePopupWindow(getActivity(), v, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, 2);
        // A star_status of "1" selects label R.string.ep, and any other value selects R.string.vr.
        String starText = (contacts.get(position).getContactInfo().getStar_status().equals("1")) ? getString(R.string.ep) : getString(R.string.vr);
        popupWindow.addItem(starText, new AwesomePopupWindow.onSeparateItemClickListener() {
            @Override
            public void onClick() {
                selectedUserId = user.getId();
                // The status is read again at click time: "1" calls unsetStarUser, and anything
                // else calls setStarUser.
                int isStar = (contacts.get(position).getContactInfo().getStar_status().equals("1"))?0:1;
                if(isStar == 1)
                    presenter.setStarUser(AppConfig.vibrationEnabled, selectedUserId);
                else
                    presenter.unsetStarUser(AppConfig.vibrationEnabled, selectedUserId);
            }
        });

        String deleteText = getString(R.string.gp);
        popupWindow.addItem(deleteText, new AwesomePopupWindow.onSeparateItemClickListener() {
            @Override
            public void onClick() {
                // A new confirmation dialog is built for each click of the delete entry; cancel
                // only dismisses it.
                final AndroidCommonDialog dialog = new AndroidCommonDialog(getActivity());
                dialog.setContentText(getActivity().getResources().getString(R.string.gm));
                dialog.setContentColor(getResources().getColor(R.color.hr));
                dialog.setSureColor(getResources().getColor(R.color.hr));
                dialog.setCancelColor(getResources().getColor(R.color.in));
                dialog.setOnClickDialogListener(new AndroidCommonDialog.OnClickDialogListener() {
                    @Override
                    public void onAndroidCommonDialogCancel() {
                        dialog.dismiss();
                    }

                    @Override
                    public void onAndroidCommonDialogSure() {
                        // The recent-contacts callback uses this user's id, not selectedUserId.
                        selectedUserId = user.getId();
                        presenter.manageContacts(AppConfig.vibrationEnabled, selectedUserId);
                        // The recent-contacts query runs asynchronously after the delete request
                        // is sent. Its failure callbacks do nothing, so the contact deletion is
                        // not affected by them.
                        NIMClient.getService(MsgService.class).queryRecentContacts().setCallback(new RequestCallback<List<RecentContact>>() {
                            @Override
                            public void onSuccess(List<RecentContact> recentContacts) {
                                removeRecentContact(recentContacts);
                            }

                            @Override
                            public void onFailed(int i) {

                            }

                            @Override
                            public void onException(Throwable throwable) {

                            }

                            // The containsContact check ensures that findContact returns a match,
                            // so the session and its history are both removed for that contact id.
                            void removeRecentContact(List<RecentContact> recentContacts) {
                                if (recentContacts != null && containsContact(user.getId(), recentContacts)) {
                                    RecentContact recentContact = findContact(user.getId(), recentContacts);
                                    NIMClient.getService(MsgService.class).deleteRecentContact2(recentContact.getContactId(), recentContact.getSessionType());
                                    NIMClient.getService(MsgService.class).clearChattingHistory(recentContact.getContactId(), recentContact.getSessionType());
                                }
                            }
                        });
                    }
                });
                dialog.setSureColor(getResources().getColor(R.color.hr));
                dialog.show();
            }
        });
        popupWindow.showAtLocation(Anchor, Gravity.TOP | Gravity.START, touchX, touchY);
    }

    /**
     * Compares each contact id to the key in list order, returning true at the first match; an
     * empty list gives false.
     */
    private boolean containsContact(String key, List<RecentContact> recentContacts){
        for(RecentContact r:recentContacts){
            if (r.getContactId().equals(key)){
                return true;
            }
        }
        return false;
    }

    /**
     * Returns the first contact whose id equals the key, or null when there is none.
     */
    private RecentContact findContact(String key, List<RecentContact> recentContacts){
        for(RecentContact r:recentContacts){
            if (r.getContactId().equals(key)){
                return r;
            }
        }
        return null;
    }

    private void registerFollowReceiver() {
        LocalBroadcastManager manager = LocalBroadcastManager.getInstance(getActivity());
        IntentFilter filter = new IntentFilter();
        filter.addAction("type.100");
        followReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // Before the fragment has first become visible there is no presenter, and the
                // broadcast is dropped.
                if (presenter != null) {
                    presenter.start();
                    ContactListRequestBean params = new ContactListRequestBean();
                    params.setStart(0);
                    params.setLimit(30);
                    presenter.loadContacts(AppConfig.vibrationEnabled, params);
                }
            }
        };
        manager.registerReceiver(followReceiver, filter);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.em;
    }

    @Override
    public void onDestroyView() {
        if (followReceiver != null) {
            // Unregistered before the superclass tears the view down, while getActivity still
            // returns the host.
            LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(followReceiver);
            followReceiver = null;
        }
        super.onDestroyView();
    }


    @Override
    public void removeContactAt(int status) {
        // Status 1 shows a toast and reloads the first 30 entries; any other value shows the
        // failure toast.
        if (status == 1) {
            toast.show("关注成功!");
            ContactListRequestBean params = new ContactListRequestBean();
            params.setStart(0);
            params.setLimit(30);
            presenter.loadContacts(AppConfig.vibrationEnabled, params);
        } else {
            toast.show("关注失败...");
        }
    }

    @Override
    public void onContactsTouch(MotionEvent event) {
        // Only the press point is recorded; later moves do not change where the popup opens.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                touchX = (int) event.getX();
                touchY = (int) event.getY();
                break;
        }
    }

    @Override
    public void onItemLongClick(View itemView, int position) {
        showPopupMenu(contacts.get(position), position, itemView);
        // The row is highlighted with bk while a popup is showing and is reset to h5 when the
        // popup is dismissed.
        if(popupWindow != null && popupWindow.isShowing()) {
            final View v = itemView;
            itemView.setBackgroundColor(getResources().getColor(R.color.bk));
            popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    v.setBackgroundColor(getResources().getColor(R.color.h5));//设置背景色
                }
            });
        }
    }

    @Override
    public void showContactList(ManageContactListResultInfo info) {
        // A null result is ignored; otherwise status 1 reloads the first page and any other status
        // shows the failure toast.
        if (info != null) {//请求成功
            if (info.getStatus() == 1) {
                toast.show("删除通讯录成功!");
                ContactListRequestBean params = new ContactListRequestBean();
                params.setStart(0);
                params.setLimit(30);
                presenter.loadContacts(AppConfig.vibrationEnabled, params);
            } else {
                toast.show("删除通讯录失败...");
            }
        }
    }

    @Override
    protected void initView() {
        // The receiver is registered when the view is built and paired with the unregister in
        // onDestroyView.
        registerFollowReceiver();

        toast = new AwesomeToast(getContext());
        layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);
        adapter = new ContactsAdapter(contacts, this.getContext(), letterPositions);
        adapter.setItemLongClickListener(this);
        mRecyclerView.setAdapter(adapter);
        setupIndexBar(rootView);
    }

    @Override
    public void updateContactAt(int status) {
        // Status 1 reloads the first 30 entries after the toast; any other value shows only the
        // failure toast.
        if (status == 1) {
            toast.show("取消关注成功!");
            ContactListRequestBean params = new ContactListRequestBean();
            params.setStart(0);
            params.setLimit(30);
            presenter.loadContacts(AppConfig.vibrationEnabled, params);
        } else {
            toast.show("取消关注失败...");
        }
    }

    /**
     * These view callbacks have no effect in this fragment.
     */
    @Override
    public void showDialog() {

    }

    @Override
    public void hideDialog() {

    }

    @Override
    public void successMsg() {

    }

    @Override
    public void errorMsg(String msg) {

    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if(isVisibleToUser){
            if(followFragment != null) {
                followFragment.setIFollowedListener(this);
            }
            if(presenter == null)
                presenter = new ContactPresenter(this);
            // presenter.start runs before any load, and presenter.stop runs when the fragment is
            // hidden, so requests are made only while the fragment is visible.
            presenter.start();

            ContactListRequestBean params = new ContactListRequestBean();
            params.setStart(0);
            params.setLimit(30);
            presenter.loadContacts(AppConfig.soundEnabled, params);
            presenter.loadContacts(AppConfig.vibrationEnabled, params);
            if(getActivity() != null) {
                ((MainActivity) getActivity()).setContactsListener(this);
            }
        } else {
            if(presenter != null) {
                presenter.stop();
            }
            if(getActivity() != null) {
                ((MainActivity)getActivity()).clearContactsListener();
            }
        }
    }
}
