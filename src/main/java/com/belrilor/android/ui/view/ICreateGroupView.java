/*
 * Avatar-capable screen that also receives group name, description and value fields.
 */
package com.belrilor.android.ui.view;

public interface ICreateGroupView extends IAvatarView {
    void showGroupFields(String name, String desc, String value);
}
