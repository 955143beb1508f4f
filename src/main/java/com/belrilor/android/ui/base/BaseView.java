/*
 * Screen callbacks for success, error messages and loading-dialog visibility, implemented by both
 * base classes.
 */
package com.belrilor.android.ui.base;

public interface BaseView {


    void successMsg();

    void errorMsg(String msg);

    void errorMsg(String errorCode, String errorMsg);

    void showDialog();

    void hideDialog();
}
