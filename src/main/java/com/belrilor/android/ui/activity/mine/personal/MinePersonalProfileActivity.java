/*
 * Shows the signed-in user's avatar and nickname and routes each profile row to its editing
 * screen. Each editor receives the current UserInfo as a parcelable extra keyed by the class's
 * simple name. onResume reloads the user from DataRepository by the stored "uid", falling back to
 * AppConfig.currentUserInfo, so edits made on those screens show when the user comes back. The
 * address row is handled in place by UserAreaPresenter. That presenter is created in setData and
 * reports back through showProfileFields and getProfileText.
 */
package com.belrilor.android.ui.activity.mine.personal;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.iveryone.app.android.R;
import com.belrilor.android.costant.AppConfig;
import com.belrilor.android.data.DataRepository;
import com.belrilor.android.data.bean.Action1;
import com.belrilor.android.data.bean.user.UserInfo;
import com.belrilor.android.presenter.UserAreaPresenter;
import com.belrilor.android.ui.activity.ToolbarActivity;
import com.belrilor.android.ui.view.IPersonalProfileView;
import com.belrilor.android.ui.view.IUserInfoFiledView;
import com.belrilor.android.util.ActivityTransitionUtil;
import com.belrilor.android.util.ImageUtil;
import com.belrilor.android.util.PrefsUtil;
import com.belrilor.lib.glide.transform.CircleCropTransformation;

/**
 * <p>
 * 个人资料
 */
public class MinePersonalProfileActivity extends ToolbarActivity implements IPersonalProfileView,IUserInfoFiledView {

    @BindView(R.id.mine_personal_profile_avatar)
    ImageView mAvatar;

    @BindView(R.id.mine_personal_profile_nickname)
    TextView mNickname;

    private UserAreaPresenter mPresenter;

    /**
     * Set from the extras first but replaced on every onResume; it may be null if neither source
     * has a user.
     */
    UserInfo mUserInfo;

    @OnClick({R.id.toolbar_layout_left, R.id.toolbar_back,
            R.id.mine_personal_profile_avatar_layout, R.id.mine_personal_profile_rl_nickname,
            R.id.mine_personal_profile_rl_address, R.id.mine_personal_profile_rl_topic,
            R.id.mine_personal_profile_rl_experience, R.id.mine_personal_profile_rl_introduction})
    void click(View view) {
        // The toolbar's left area and back icon both close the screen without saving anything
        // here.
        switch (view.getId()) {
            case R.id.toolbar_layout_left:
            case R.id.toolbar_back:
                finish();
                break;
            case R.id.mine_personal_profile_avatar_layout:  // 头像
            {
                Intent intent = new Intent(this, MinePersonalProfileAvatarActivity.class);
                intent.putExtra(UserInfo.class.getSimpleName(), mUserInfo);
                ActivityTransitionUtil.startActivityWithAnim(this, intent);
            }
            break;
            case R.id.mine_personal_profile_rl_nickname:    // 姓名
            {
                Intent intent = new Intent(this, MinePersonalProfileNickNameActivity.class);
                intent.putExtra(UserInfo.class.getSimpleName(), mUserInfo);
                ActivityTransitionUtil.startActivityWithAnim(this, intent);
            }
            break;
            case R.id.mine_personal_profile_rl_address: // 所在地
                // Area selection stays on this screen; it needs mPresenter from setData, otherwise
                // this throws NullPointerException.
                mPresenter.selectArea();
                break;
            case R.id.mine_personal_profile_rl_topic: // 话题
            {
                Intent intent = new Intent(this, MinePersonalProfileTopicActivity.class);
                intent.putExtra(UserInfo.class.getSimpleName(), mUserInfo);
                ActivityTransitionUtil.startActivityWithAnim(this, intent);
            }
            break;
            case R.id.mine_personal_profile_rl_introduction: // 简介
            {
                Intent intent = new Intent(this, MinePersonalProfileIntroductionActivity.class);
                intent.putExtra(UserInfo.class.getSimpleName(), mUserInfo);
                ActivityTransitionUtil.startActivityWithAnim(this, intent);
            }
            break;
            case R.id.mine_personal_profile_rl_experience: // 经历
            {
                Intent intent = new Intent(this, MinePersonalProfileExperienceActivity.class);
                intent.putExtra(UserInfo.class.getSimpleName(), mUserInfo);
                ActivityTransitionUtil.startActivityWithAnim(this, intent);
            }
            break;
        }
    }

    @Override
    public TextView getProfileText() {
        // The address row shows the chosen area (UserAreaPresenter.updateArea sets its text).
        return (TextView) findViewById(R.id.mine_personal_profile_rl_address);
    }

    @Override
    public void showProfileFields(String country, String province, String city) {
        // Forwards the area parts to the presenter instead of setting the text here.
        mPresenter.updateArea(country, province, city);
    }

    @Override
    public void showProfileValue(String value) {
    }

    @Override
    public void showFieldResult(Action1 bean) {

    }

    @Override
    public void successMsg() {
    }

    @Override
    public void errorMsg(String msg) {
        showAwesomeToast(msg);
    }

    @Override
    public void errorMsg(String code, String err) {
        // The base handler runs first, then the error text is toasted; the one-argument overload
        // only toasts.
        super.errorMsg(code,err);
        showAwesomeToast(err);
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        super.getBundleExtras(extras);
        // May be null when no user was passed; onResume replaces it either way.
        mUserInfo = extras.getParcelable(UserInfo.class.getSimpleName());
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.i3;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reading from the repository on each resume picks up changes saved by the editor screens;
        // for example, the avatar screen saves through DataRepository.updateUserInfo, so its new
        // URL appears here on return.
        UserInfo info = DataRepository.getInstance().queryFullUserInfo(PrefsUtil.getString2("uid"));
        if (null != info) {
            mUserInfo = info;
        } else {
            // Falls back to the in-memory user when the repository has no entry for this uid; that
            // value may also be null.
            mUserInfo = AppConfig.currentUserInfo;
        }
        showUserInfo();
    }

    @Override
    protected void setData() {
        mPresenter = new UserAreaPresenter(this,this,this);
    }

    @Override
    protected void setToolbar() {
        mTitle.setText(getResources().getString(R.string.t8));
        changeSaveBtnStatus(false);
    }

    /**
     * 设置显示用户信息
     */
    private void showUserInfo() {
        // With no user nothing is loaded, so the views keep their layout contents.
        if (null != mUserInfo) {
            // Loads the avatar URL into mAvatar cropped to a circle.
            ImageUtil.getInstance().loadUrl(this, mUserInfo.getAvatar(), mAvatar, R.mipmap.bp,
                    new CircleCropTransformation(this));
            String nickname = mUserInfo.getNickname();
            // An empty nickname leaves the previous text in place rather than clearing it.
            if (!TextUtils.isEmpty(nickname)) {
                mNickname.setText(nickname);
            }

        }
    }
}
