/*
 * Shows a popup window at a position in a parent view and keeps the most recent one so
 * dismissPopupWindow can close it. Because the class is a singleton, every caller shares that one
 * field.
 */
package com.belrilor.android.util;

import android.graphics.drawable.BitmapDrawable;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

public class PopupWindowHelper {
    PopupWindow popupWindow;

    private PopupWindowHelper() {
    }

    private static class PopupWindowHelperHolder {
        private static final PopupWindowHelper INSTANCE = new PopupWindowHelper();
    }

    static public PopupWindowHelper getInstance() {
        return PopupWindowHelperHolder.INSTANCE;
    }

    @NonNull
    private PopupWindow createPopupWindow(View content, int pWidth, int pHeight) {
        PopupWindow window = new PopupWindow(content, pWidth, pHeight, true);
        window.setOutsideTouchable(false);
        return window;
    }

    /**
     * Outside touch and focus are switched on after creation, overriding the false set in
     * createPopupWindow; the empty BitmapDrawable background lets outside touches and the back key
     * dismiss the window on older platform releases. A new window replaces the stored one without
     * dismissing it.
     */
    public PopupWindow showPopupWindow(View content, int pWidth, int pHeight, View parent, int gravity, int x, int y) {
        popupWindow = createPopupWindow(content, pWidth, pHeight);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.showAtLocation(parent, gravity,x, y);
        return popupWindow;
    }
    public PopupWindow showPopupWindowAt(View content, ViewGroup viewGroup, int gravity, int xoff, int yoff) {
        PopupWindow window = showPopupWindow(content, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, viewGroup, gravity,xoff,yoff);
        return window;
    }

    public void dismissPopupWindow(){
        if(popupWindow!=null){
            popupWindow.dismiss();
            popupWindow=null;
        }
    }
}
