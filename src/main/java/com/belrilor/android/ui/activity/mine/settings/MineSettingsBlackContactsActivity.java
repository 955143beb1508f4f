/*
 * Shows the user's blacklisted contacts as a sorted list with a letter index bar, and lets the
 * user open or remove each entry. The presenter loads the list and reports back through the view
 * callbacks; showBlackList sorts the contacts, builds the letter index and passes both to the
 * adapter. A tap opens MineSettingsBlackContactsSetInfoActivity for that contact. A long press
 * stores the chosen user and row, then shows a one-item popup at the last touch-down point. If
 * that item's request returns 1, the row is dropped and the index rebuilt. dispatchTouchEvent must
 * record coordinates before the long press fires, and showBlackMenu must store the selection
 * before the popup's handler or showManageResult reads it.
 */
package com.belrilor.android.ui.activity.mine.settings;

import android.content.Intent;
import android.support.v4.util.ArrayMap;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;

import butterknife.BindView;

import com.iveryone.app.android.R;
import com.belrilor.android.costant.AppConfig;
import com.belrilor.android.data.bean.contact.ContactAndUserInfo;
import com.belrilor.android.data.bean.user.UserInfo;
import com.belrilor.android.data.format.ContactSearchHelper;
import com.belrilor.android.presenter.BlackListPresenter;
import com.belrilor.android.ui.activity.ToolbarActivity;
import com.belrilor.android.ui.adapter.BlackListAdapter;
import com.belrilor.android.ui.view.IBlackListView;
import com.belrilor.android.util.ActivityTransitionUtil;
import com.belrilor.android.widget.AwesomePopupWindow;
import com.belrilor.android.widget.letterindexview.LetterIndexView;

import java.util.ArrayList;
import java.util.List;

/**
 * title：黑名单管理
 */
public class MineSettingsBlackContactsActivity extends ToolbarActivity implements BlackListAdapter.OnItemClickListener, BlackListAdapter.OnItemLongClickListener, IBlackListView {


    /**
     * Assigned by MineSettingsBlackContactsActivity_ViewBinding from the content layout before
     * setData runs.
     */
    @BindView(R.id.mine_settings_black_contacts_recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.contact_indexBar)
    LetterIndexView mIndexBar;


    private BlackListAdapter adapter;

    private AwesomePopupWindow popupWindow;
    private BlackListPresenter presenter;


    /**
     * Sorted rows in adapter order, so a click position indexes straight into this list;
     * showBlackList replaces it and showManageResult shrinks it.
     */
    private List<ContactAndUserInfo> contacts = new ArrayList<>();
    /**
     * Letter index passed to the adapter alongside contacts and turned into the index bar titles;
     * it is rebuilt whenever contacts changes.
     */
    private ArrayMap<String, Integer> letterIndex = new ArrayMap<>();

    /**
     * Set only by showBlackMenu; selectedPosition keeps its default of 0 until the first long
     * press.
     */
    private UserInfo selectedUser;
    private int selectedPosition = 0;
    /**
     * Raw screen coordinates of the most recent ACTION_DOWN, used as the popup's top-start
     * position.
     */
    private int touchRawX, touchRawY;


    @Override
    protected int getContentViewLayoutID() {
        return R.layout.ij;
    }


    @Override
    protected void setToolbar() {
        mBack.setImageResource(R.mipmap.es);
        mTitle.setText(getResources().getString(R.string.nv));
    }

    @Override
    protected void setData() {

        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new BlackListAdapter(this);
        mRecyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(this);
        adapter.setOnItemLongClickListener(this);

        // Subscriptions are set up before the first load is requested; the presenter reports to
        // this activity through showBlackList and showManageResult.
        presenter = new BlackListPresenter(this);
        presenter.ensureSubscriptions();
        presenter.loadBlackList(AppConfig.vibrationEnabled);


        View menuView = LayoutInflater.from(this).inflate(R.layout.m7, null);

        popupWindow = new AwesomePopupWindow(this, menuView, WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT, 2);

        String text = getString(R.string.gp);
        popupWindow.addItem(text, new AwesomePopupWindow.onSeparateItemClickListener() {
            @Override
            public void onClick() {
                // selectedUser is read at click time, so the request targets the last long-pressed
                // user; with no selection an empty id is sent.
                presenter.manageBlackList(AppConfig.vibrationEnabled, selectedUser != null ? selectedUser.getId() : "");
            }
        });


    }


    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Only ACTION_DOWN is recorded, and every event still goes to super, so normal touch
        // handling is unchanged.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                touchRawX = (int) event.getRawX();
                touchRawY = (int) event.getRawY();
                break;
        }
        return super.dispatchTouchEvent(event);
    }


    @Override
    public void onItemClick(View view, int position) {

        // With an empty list there is no row to open, so the tap is ignored.
        if (contacts.size() > 0) {
            UserInfo selectInfo = contacts.get(position).getUserInfo();
            // The contact record is attached to the user before it is passed on, so the contact's
            // settings screen gets both in one extra.
            selectInfo.setContactInfoForRam(contacts.get(position).getContactInfo());
            Intent info = new Intent(this, MineSettingsBlackContactsSetInfoActivity.class);
            info.putExtra(UserInfo.class.getSimpleName(), selectInfo);
            ActivityTransitionUtil.startActivityWithAnim(this, info);
        }

    }

    @Override
    public boolean onItemLongClick(final View view, int position) {

        UserInfo selectInfo = null;
        // Returns true, consuming the long press, only when a user was found for the row;
        // otherwise false lets the event continue.
        if (contacts.size() > 0) {
            selectInfo = contacts.get(position).getUserInfo();
        }

        if (selectInfo != null) {
            showBlackMenu(selectInfo, position, view);
            // The row is highlighted only while the popup is showing; the dismiss listener,
            // replaced on each long press, restores the normal color on that row's view.
            if (null != popupWindow) {
                if (popupWindow.isShowing()) {
                    view.setBackgroundColor(getResources().getColor(R.color.j9));
                    popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                        @Override
                        public void onDismiss() {
                            view.setBackgroundColor(getResources().getColor(R.color.h5));
                        }
                    });
                }
            }
            return true;
        } else {
            return false;
        }
    }

    /**
     * The selection must be stored before the popup shows, because its item handler and
     * showManageResult read selectedUser and selectedPosition.
     */
    private void showBlackMenu(UserInfo blackUser, int position, View view) {

        selectedUser = blackUser;
        selectedPosition = position;
        popupWindow.showAtLocation(view, Gravity.TOP | Gravity.START, touchRawX, touchRawY);

    }


    @Override
    public void showBlackList(List<ContactAndUserInfo> cons) {


        // contacts receives the sorted result, while the letter index is built from the list the
        // presenter passed in.
        contacts = ContactSearchHelper.getInstance().sortContacts(cons);

        letterIndex = ContactSearchHelper.getInstance().buildLetterIndex(cons);

        mIndexBar.setLetters(ContactSearchHelper.getInstance().toSectionTitles(letterIndex));

        // The index bar is hidden for short lists: 9 contacts hide it, 10 or more show it.
        if (cons.size() < 10) {
            mIndexBar.setVisibility(View.GONE);
        } else {
            mIndexBar.setVisibility(View.VISIBLE);
        }

        adapter.setData(contacts, letterIndex);
    }


    @Override
    public void showManageResult(int result) {

        // Only 1 counts as a successful removal; any other result leaves the list untouched.
        if (result == 1) { //移除黑名单
            showAwesomeToast("成功删除黑名单～");

            if (selectedUser != null && contacts != null) {
                // Removes by the stored row position, then rebuilds the index from the remaining
                // rows, because later rows move up by one; removing row 3 of 12 leaves 11 rows.
                contacts.remove(selectedPosition);
                letterIndex = ContactSearchHelper.getInstance().buildLetterIndex(contacts);
                mIndexBar.setLetters(ContactSearchHelper.getInstance().toSectionTitles(letterIndex));
                adapter.setData(contacts, letterIndex);
            }
        }
    }

    @Override
    public void successMsg() {

    }

    @Override
    public void errorMsg(String msg) {
        showAwesomeToast(msg);
    }

    @Override
    public void showDialog() {

    }

    @Override
    public void hideDialog() {

    }

    @Override
    protected void onDestroy() {
        // The presenter is detached before super.onDestroy.
        if (presenter != null) {
            presenter.detach();
        }
        super.onDestroy();
    }
}
