/*
 * Avatar-setting screen contract combining permission callbacks and photo capture hooks with an
 * avatar image view and an upload-result callback.
 */
package com.belrilor.android.ui.view;

import android.widget.ImageView;

import com.belrilor.android.data.bean.user.AvatarResultInfo;
import com.belrilor.android.ui.base.BaseView;

/**
 * Description:用于处理设置头像的接口
 */
public interface IAvatarView extends BaseView, IPermissionView, IPhotoView {
    ImageView getAvatarImage();

    void showAvatarResult(AvatarResultInfo data);
}
