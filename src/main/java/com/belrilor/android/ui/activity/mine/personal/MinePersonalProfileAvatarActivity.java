/*
 * Lets the user replace the profile avatar by taking a photo or picking an image, then saving the
 * new URL. Each source first asks AvatarPresenter for a permission, and a TakePhoto result is
 * passed to the presenter. showAvatarResult records the returned URL in mAvatarUrl and updates the
 * save button. Saving submits "avatar_url" through the base class, and a status "1" result writes
 * the URL into userInfo and DataRepository before finishing. Leaving with an unsaved change, by
 * toolbar or back key, shows a dialog whose cancel discards and whose confirm saves.
 */
package com.belrilor.android.ui.activity.mine.personal;

import android.Manifest;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.iveryone.app.android.R;
import com.jph.takephoto.app.TakePhoto;
import com.jph.takephoto.model.CropOptions;
import com.jph.takephoto.model.TResult;
import com.belrilor.android.data.DataRepository;
import com.belrilor.android.data.bean.Action1;
import com.belrilor.android.data.bean.user.AvatarResultInfo;
import com.belrilor.android.presenter.AvatarPresenter;
import com.belrilor.android.ui.view.IAvatarView;

import java.util.HashMap;
import java.util.Map;

/**
 * <p>
 * 头像
 */
public class MinePersonalProfileAvatarActivity extends MinePersonalProfileBaseActivity implements IAvatarView {

    @BindView(R.id.mine_personal_avatar_iv_avatar)
    ImageView mAvatar;          // 头像

    @BindView(R.id.mine_personal_avatar_tv_take_photo)
    TextView mTakePhoto;

    @BindView(R.id.mine_personal_avatar_tv_select_pic)
    TextView mSelectPic;

    private AvatarPresenter mAvatarPresenter;

    /**
     * Starts as the current avatar from the extras and changes to each URL reported by
     * showAvatarResult; comparing it with userInfo's avatar tells whether there is unsaved work.
     */
    private String mAvatarUrl;

    @Override
    public ImageView getAvatarImage() {
        return mAvatar;
    }

    @OnClick({R.id.mine_personal_avatar_tv_take_photo, R.id.mine_personal_avatar_tv_select_pic,
            R.id.toolbar_layout_left, R.id.toolbar_back, R.id.toolbar_layout_right, R.id.toolbar_tv_right})
    void click(View view) {
        switch (view.getId()) {
            case R.id.toolbar_layout_left:
            case R.id.toolbar_back:
                // With no change the screen closes at once; otherwise the dialog decides between
                // saving and discarding.
                if (hasAvatarChanged()) {
                    showDataChangeDialog();
                } else {
                    finish();
                }
                break;
            case R.id.mine_personal_avatar_tv_take_photo:   // 拍照
                // Only the permission is requested here; onPermissionGranted does nothing, so what
                // follows a grant is left to the presenter.
                mAvatarPresenter.requestPermissions(new String[]{Manifest.permission.CAMERA});
                break;
            case R.id.mine_personal_avatar_tv_select_pic:   // 打开图库
                mAvatarPresenter.requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE});
                break;
            case R.id.toolbar_layout_right:
            case R.id.toolbar_tv_right:
                saveAvatar();
                break;
        }
    }

    @Override
    public void showPermissionRationale(String permission) {

    }

    @Override
    public void onPermissionGranted(String permission) {
    }

    @Override
    public void onPermissionDenied(String permission) {
        // Each denied permission gets its own message; any other permission is ignored.
        if (Manifest.permission.CAMERA.equals(permission)) {   // 拍照权限
            showAwesomeToast("权限被禁止，无法打开相机");
        } else if (Manifest.permission.WRITE_EXTERNAL_STORAGE.equals(permission)) {
            showAwesomeToast("权限被禁止，无法选择本地图片");
        }
    }

    @Override
    public void onTakePhotoSuccess(TResult result) {
        super.onTakePhotoSuccess(result);
        // Passes the images held by the result to the presenter with the arguments false and 0.
        mAvatarPresenter.handleSelectedImages(result.a(), false, 0);
    }

    @Override
    public void onTakePhotoFailed(TResult result, String msg) {
        super.onTakePhotoFailed(result, msg);
    }

    @Override
    public TakePhoto getTakePhoto() {
        return obtainTakePhoto();
    }

    @Override
    public CropOptions getCropOptions() {
        return obtainCropOptions();
    }

    @Override
    public void showFieldResult(final Action1 bean) {
        super.showFieldResult(bean);
        // Any status other than "1" leaves the screen open with nothing stored.
        if ("1".equals(bean.getStatus())) {
            if (null != userInfo) {
                // The local copy of the user is updated only after the submit result reports
                // status "1", so an unsuccessful save leaves the stored avatar unchanged.
                userInfo.setAvatar(mAvatarUrl);
                DataRepository.getInstance().updateUserInfo(userInfo);
            }
            showAwesomeToast("保存成功");
            finishWithDelay();
        }
    }

    @Override
    public void showAvatarResult(AvatarResultInfo bean) {
        // 记录新的头像地址
        if (null != bean) {
            mAvatarUrl = bean.getAvatar_url();
            // The save button's state follows hasAvatarChanged, so picking an image with the same
            // URL as the starting avatar leaves nothing to save.
            changeSaveBtnStatus(hasAvatarChanged());
        }
    }

    public void saveAvatar() {
        Map<String, String> params = new HashMap<>();
        // mAvatarUrl may be null when no user was passed and nothing was picked; HashMap stores
        // the null value as is.
        params.put("avatar_url", mAvatarUrl);
        submitProfile(params);
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        super.getBundleExtras(extras);
        // Seeding mAvatarUrl with the current avatar keeps hasAvatarChanged false until a new
        // image arrives.
        if (null != userInfo) {
            mAvatarUrl = userInfo.getAvatar();
        }
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.i4;
    }

    @Override
    public void onAndroidCommonDialogCancel() {
        super.onAndroidCommonDialogCancel();
        // Cancelling the dialog discards the change by leaving at once.
        finish();
    }

    @Override
    public void onAndroidCommonDialogSure() {
        super.onAndroidCommonDialogSure();
        // Confirming saves; the screen then closes from showFieldResult only if the result has
        // status "1".
        saveAvatar();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true after showing the dialog consumes the back press so the activity stays
        // open; other keys, and back with no change, go to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK
                && hasAvatarChanged()) {
            showDataChangeDialog();
        } else {
            return super.onKeyDown(keyCode, event);
        }
        return true;
    }

    @Override
    public void dismissLoading() {
        super.dismissLoading();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads from mAvatarUrl on each resume, so after returning from the camera or gallery
        // the latest chosen URL is shown; it needs mAvatarPresenter from setData, otherwise this
        // throws NullPointerException.
        mAvatarPresenter.loadAvatar(mAvatarUrl);
    }

    @Override
    protected void setData() {
        mAvatarPresenter = new AvatarPresenter(this, this);
        changeSaveBtnStatus(false);
    }

    @Override
    protected void setToolbar() {
        super.setToolbar();
        mTitle.setText(getResources().getString(R.string.mc));
    }

    /* 头像数据是否改变 */
    private boolean hasAvatarChanged() {
        // False when userInfo is null. For example, a stored "a.jpg" with mAvatarUrl "b.jpg" gives
        // true. An empty mAvatarUrl with a stored "a.jpg" gives true. Both empty gives false.
        // mAvatarUrl "b.jpg" with a null stored avatar gives true, because equals(null) is false.
        boolean hasChanged = false;
        if (null != userInfo) {
            if (!TextUtils.isEmpty(mAvatarUrl)) {
                hasChanged = !mAvatarUrl.equals(userInfo.getAvatar());
            } else {
                if (!TextUtils.isEmpty(userInfo.getAvatar())) {
                    hasChanged = true;
                }
            }
        }
        return hasChanged;
    }
}
