package com.belrilor.android.costant;

/**
 * Another name for AppConfig: AppConstant.currentUserId and AppConstant.deviceId are AppConfig's
 * own static fields, so both names read and write the same values.
 */
public class AppConstant extends AppConfig {
}
