/*
 * Lets the user edit the remark stored for another user and save it. The user arrives as a
 * parcelable extra, and on every resume UserInfoPresenter reloads it, passing a fresh copy back
 * through getUserInfoData. setData creates UserRemarkPresenter, fills in the current display name
 * and adds a watcher that enables the save button only while the field has text. Saving hands the
 * text to the presenter, which reports back through showRemarkStatus. On success the remark is
 * written into the local contact record, a "nickname_changed" broadcast goes out, and the screen
 * closes once its toast is dismissed.
 */
package com.belrilor.android.ui.activity.contact;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.iveryone.app.android.R;
import com.belrilor.android.BelriLorApp;
import com.belrilor.android.costant.AppConfig;
import com.belrilor.android.data.DataRepository;
import com.belrilor.android.data.bean.user.ContactInfo;
import com.belrilor.android.data.bean.user.UserInfo;
import com.belrilor.android.presenter.UserInfoPresenter;
import com.belrilor.android.presenter.UserRemarkPresenter;
import com.belrilor.android.ui.activity.ToolbarActivity;
import com.belrilor.android.ui.view.IUserRemarkView;
import com.belrilor.android.util.DisplayTextFormatter;

/* 备注好友等信息 */
public class UserRemarkActivity extends ToolbarActivity implements IUserRemarkView {
    @BindView(R.id.main_user_detail_more_remark)
    EditText mRemarkET;
    private UserRemarkPresenter presenter;
    /**
     * Starts from the extras and is replaced by each non-null reload; while it is null, loading
     * and saving do nothing.
     */
    private UserInfo userInfo = null;

    @Override
    protected void getBundleExtras(Bundle extras) {
        super.getBundleExtras(extras);
        // The key is the class's simple name, and a missing entry leaves userInfo null.
        userInfo = extras.getParcelable(UserInfo.class.getSimpleName());
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.ag;
    }

    @Override
    public void getUserInfoData(UserInfo userInfo) {
        super.getUserInfoData(userInfo);
        // A null result is ignored, so the previous copy and the text already typed stay as they
        // are.
        if (userInfo != null) {
            this.userInfo = userInfo;
            fillRemark();
        }
    }

    /**
     * 填充昵称
     */
    private void fillRemark() {
        if (userInfo != null) {
            // The field is prefilled with the formatted display name and the cursor goes after its
            // last character, so a name of "Ann" puts the cursor at position 3; setSelection is
            // skipped for an empty name.
            String name = DisplayTextFormatter.getInstance().getUserDisplayName(userInfo);
            mRemarkET.setText(name);
            if (!TextUtils.isEmpty(name)) {
                mRemarkET.setSelection(name.length());
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The presenter is null if setData never ran.
        if (presenter != null) {
            presenter.release();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (userInfo != null) {
            // The info presenter is created once and reused on later resumes; this activity is
            // passed both as context and as the view that gets the callback.
            if (mUserInfoPresenter == null) mUserInfoPresenter = new UserInfoPresenter(this, this);
            mUserInfoPresenter.loadUserInfo(userInfo.getId());
        }
    }

    @Override
    protected void setData() {
        // The presenter and its subscriptions have to exist before saveRemark can call setRemark.
        presenter = new UserRemarkPresenter(this);
        presenter.initSubscriptions();
        fillRemark();
        watchRemarkInput();
    }

    @Override
    protected void setToolbar() {
        mBack.setImageResource(R.mipmap.es);
        mTitle.setText("备注信息");
        mRight.setText(getResources().getString(R.string.gu));
        // The button starts in the same color the watcher uses for empty input.
        mRight.setTextColor(getResources().getColor(R.color.kf));
    }

    @OnClick({R.id.toolbar_layout_right, R.id.toolbar_tv_right, R.id.toolbar_layout_left})
    public void onDone(View v) {
        // Both right-hand ids save and the left layout closes the screen; any other id is ignored.
        switch (v.getId()) {
            case R.id.toolbar_layout_right:
            case R.id.toolbar_tv_right:
                saveRemark();
                break;
            case R.id.toolbar_layout_left:
            case R.id.toolbar_back:
                finish();
                break;
        }
    }

    /**
     * 监听备注输入
     */
    private void watchRemarkInput() {
        if (mRemarkET != null) {
            mRemarkET.addTextChangedListener(new TextWatcher() {
                @Override
                public void afterTextChanged(Editable s) {
                    // TextUtils.isEmpty only checks length, so text made only of spaces counts as
                    // input and enables saving; clearing the field to "" disables the button and
                    // sets color kf again.
                    boolean isEmpty = TextUtils.isEmpty(s.toString());
                    if (isEmpty) {
                        mRight.setEnabled(false);
                        mRight.setTextColor(getResources().getColor(R.color.kf));
                    } else {
                        mRight.setEnabled(true);
                        mRight.setTextColor(getResources().getColor(R.color.ka));
                    }
                }

                @Override
                public void beforeTextChanged(CharSequence s, int start, int count,
                                              int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before,
                                          int count) {
                }
            });
        }
    }

    /**
     * 保存备注信息
     */
    private void saveRemark() {
        String remark = mRemarkET.getText().toString();
        // An empty remark, or a user without an id, sends nothing and shows no message; userId
        // defaults to "" so that one emptiness check also covers a null userInfo.
        if (!TextUtils.isEmpty(remark)) {
            String userId = "";
            if (userInfo != null) {
                userId = userInfo.getId();
            }
            if (!TextUtils.isEmpty(userId))  {
                presenter.setRemark(AppConfig.vibrationEnabled, userId, remark);
            }
        }
    }

    @Override
    public void showRemarkStatus(int status) {
        // Only status 1 counts as success, and every other value shows the failure toast.
        if (1 == status) {
            // 数据库中更新
            if (userInfo != null) {
                // 没有daosession时先设置
                if (userInfo.getDaoSession() == null) {
                    // A session is attached first, so that the getContactInfo call and the save
                    // below go through the app's DAO session.
                    userInfo.__setDaoSession(BelriLorApp.getDaoSession());
                }
                ContactInfo contactInfo = userInfo.getContactInfo();
                if (contactInfo != null) {
                    // The local copy is trimmed, so "  Bob " is stored as "Bob", while the server
                    // request in saveRemark sent the text untrimmed.
                    contactInfo.setRemark(mRemarkET.getText().toString().trim());
                    DataRepository.getInstance().saveFullUserInfo(userInfo);  // 更新数据
                }
            }
            showAwesomeToast("设置成功～");
            // 发送本地广播
            Intent i = new Intent("nickname_changed");
            // The broadcast is local to the app and carries no extras, only the action name.
            LocalBroadcastManager.getInstance(this).sendBroadcast(i);
            // The screen closes only when the toast is dismissed, so the success message stays
            // visible first.
            mToast.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    finish();
                }
            });
        } else {
            showAwesomeToast("设置失败～");
        }
    }
}
