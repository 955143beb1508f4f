/*
 * Settings screen contract with eight parallel callbacks, each passing an int mode for one
 * setting.
 */
package com.belrilor.android.ui.view;

import com.belrilor.android.ui.base.BaseView;

public interface IUserInfoSettingsView extends BaseView {
    void showSettingOne(int mode);

    void showSettingTwo(int mode);

    void showSettingThree(int mode);

    void showSettingFour(int mode);

    void showSettingFive(int mode);

    void showSettingSix(int mode);

    void showSettingSeven(int mode);

    void showSettingEight(int mode);
}
