/*
 * Profile screen contract joining permission callbacks and photo hooks, declaring nothing new.
 */
package com.belrilor.android.ui.view;

import com.belrilor.android.ui.base.BaseView;

public interface IProfileShowView extends BaseView, IPermissionView, IPhotoView {
}
