package com.belrilor.android.ui.activity;

import com.belrilor.android.ui.base.BaseActivity;

/**
 * 版本升级
 */
public abstract class UpdateAppActivity extends BaseActivity{
}
