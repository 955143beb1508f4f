package com.belrilor.android.data.bean.user;

/**
 * Notice part of the user reply. It carries no fields that are read.
 */
public class UserUpdateInfo {
}
