/*
 * Full-screen pager of images. initData builds the URL list from the intent and hands it to
 * PhotoPagerAdapter together with the RadioGroup, a shared BottomDialog, a PermissionPresenter and
 * the toast. The dialog's top item dismisses it and asks for WRITE_EXTERNAL_STORAGE through
 * RxPermissions. handlePermission logs the outcome and shows a toast when the permission is denied
 * with no rationale to show. The bottom item only dismisses the dialog.
 */
package com.belrilor.android.ui.activity.mine;

import android.Manifest;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.RadioGroup;

import butterknife.BindView;

import com.tbruyelle.rxpermissions.Permission;
import com.iveryone.app.android.R;
import com.belrilor.android.presenter.PermissionPresenter;
import com.belrilor.android.ui.adapter.PhotoPagerAdapter;
import com.belrilor.android.ui.base.BaseActivity;
import com.belrilor.android.widget.dialog.BottomDialog;
import com.belrilor.lib.util.Log;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

/**
 -显示大头像
 */

public class ShowAvatarActivity extends BaseActivity implements BottomDialog.OnClickListener {

    @BindView(R.id.viewPager)
    ViewPager mViewPager;

    @BindView(R.id.pager_radiogroup)
    RadioGroup mRadioGroup;

    PermissionPresenter avatarPresenter;
    private BottomDialog bottomDialog;
    /**
     * Single URL from "imageUrlForShow", which is added after the list entries.
     */
    private String imageUrl = "";
    private List<String> imageUrls = new ArrayList<>();

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.hx;
    }

    @Override
    protected boolean isNoTitle() {
        return false;
    }

    @Override
    protected boolean isFullScreen() {
        return true;
    }

    @Override
    protected void initData() {
        avatarPresenter = new PermissionPresenter(this);
        imageUrl = getIntent().getStringExtra("imageUrlForShow");
        // A missing list extra gives null, which is replaced by an empty list below.
        imageUrls = getIntent().getStringArrayListExtra("imageUrlListForShow");
        int position = getIntent().getIntExtra("imageUrlPositionForShow", 0);
        if (imageUrls == null) imageUrls = new ArrayList<>();
        // The single URL is appended at the end. With a three-item list it becomes page 3
        // (0-based); with no list it is page 0, the default position.
        if (!TextUtils.isEmpty(imageUrl)) imageUrls.add(imageUrl);
        bottomDialog = new BottomDialog(ShowAvatarActivity.this);
        mViewPager.setAdapter(new PhotoPagerAdapter(ShowAvatarActivity.this, mViewPager, mRadioGroup, imageUrls, bottomDialog, avatarPresenter, mToast));
        // The start page comes from "imageUrlPositionForShow", default 0, and is set after the
        // adapter so that it indexes the built list.
        mViewPager.setCurrentItem(position);
    }

    @Override
    public void onBottomItemClick(View view) {
        if (bottomDialog != null) bottomDialog.dismiss();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The dialog is cancelled on destroy so it does not outlive the activity's window.
        if (bottomDialog != null) bottomDialog.cancel();
    }

    @Override
    public void onTopItemClick(View view) {
        if (bottomDialog != null) bottomDialog.dismiss();
        // Each press of the top item requests again. The result arrives in the Action1 callback as
        // one Permission per requested name.
        avatarPresenter.requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, new Action1<Permission>() {

            @Override
            public void call(Permission permission) {
                handlePermission(permission);
            }
        });
    }

    // a: permission name, b: granted, c: rationale should be shown
    private void handlePermission(Permission permission) {
        // Granted: only a debug line is logged.
        if (permission.granted) {
            Log.debug("Permission : " + permission.name + " is granted!");
            if (Manifest.permission.WRITE_EXTERNAL_STORAGE.equals(permission.name)) {
            }
        } else if (permission.shouldShowRequestPermissionRationale) {
            Log.debug(permission.name + " is denied. More info should be provided.");
        } else {
            // Denied with no rationale to show, as after "don't ask again": the toast tells the
            // user the image cannot be saved locally.
            Log.debug(permission.name + " is denied.");
            if (Manifest.permission.WRITE_EXTERNAL_STORAGE.equals(permission.name)) {
                showAwesomeToast("权限被禁止，无法保存图片到本地");
            }
        }
    }

}
