/*
 * Adds a profile text view to the basic profile callbacks.
 */
package com.belrilor.android.ui.view;

import android.widget.TextView;

/**
 * Description:用于设置个人资料的接口
 */
public interface IPersonalProfileView extends IBasicProfileView {
    TextView getProfileText();
}
