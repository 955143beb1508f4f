/*
 * Combines avatar, permission, photo and profile callbacks, adding only a text input field.
 */
package com.belrilor.android.ui.view;

import android.widget.EditText;

import com.belrilor.android.ui.base.BaseView;

/**
 * Description:用于设置基本资料的接口
 */
public interface IBasicInfoView extends BaseView, IAvatarView, IBasicProfileView {
    EditText getInputField();
}
