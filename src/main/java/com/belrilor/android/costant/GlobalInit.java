/*
 * Sends app-start server requests through a CommonStaticPresenter and acts as that presenter's
 * view, storing what comes back. init creates the presenter once, with this object as its view,
 * then asks it for the common statics and the update info. The presenter answers through
 * showChatStatics and showAppUpdate. The dialog and error callbacks do nothing, so a failed
 * request leaves no trace here.
 */
package com.belrilor.android.costant;

import com.belrilor.android.data.bean.UpdateAppInfoBean;
import com.belrilor.android.data.bean.UpdateInfo;
import com.belrilor.android.data.bean.singlechat.ChatStaticsResultInfo;
import com.belrilor.android.im.session.sticker.StickerHelper;
import com.belrilor.android.presenter.CommonStaticPresenter;
import com.belrilor.android.ui.view.ICommonStaticView;
import com.belrilor.android.util.PrefsUtil;

public class GlobalInit implements ICommonStaticView {

    private OnUpdateAppListener updateListener;

    private CommonStaticPresenter presenter;

    private GlobalInit() {
    }

    /**
     * Holder class: the instance is built the first time getInstance touches it, and JVM class
     * initialization makes that happen exactly once.
     */
    private static class SingletonHolder {
        private static final GlobalInit INSTANCE = new GlobalInit();
    }

    public static GlobalInit getInstance() {
        return GlobalInit.SingletonHolder.INSTANCE;
    }


    private void requestStatics() {
        presenter.loadUpdateInfo();
    }

    private void checkUpdate() {
        presenter.loadCommonStatics();
    }

    public void setUpdateListener(OnUpdateAppListener listener) {
        this.updateListener = listener;
    }

    @Override
    public void showDialog() {

    }

    @Override
    public void hideDialog() {

    }

    @Override
    public void successMsg() {

    }

    @Override
    public void errorMsg(String msg) {

    }

    @Override
    public void errorMsg(String msg, String type) {

    }

    @Override
    public void showAppUpdate(UpdateAppInfoBean update) {
        if (update == null) {
            return;
        }

        // Only status "1" reaches the listener, and only if the listener was set before the result
        // arrived.
        if ("1".equals(update.getStatus()) && updateListener != null) {
            updateListener.onAppUpdate(update.getUpdateinfo());
        }

    }

    @Override
    public void showChatStatics(ChatStaticsResultInfo result) {
        if (result == null) {
            return;
        }

        // The "like" category is created before its stickers are saved into it, and then the whole
        // result is kept in preferences.
        StickerHelper.getInstance().createCategory("like");

        StickerHelper.getInstance().saveStickers("like", result.getUser_phizs());

        PrefsUtil.putChatStatics("chat_basic_info", result);
    }


    public interface OnUpdateAppListener {
        void onAppUpdate(UpdateInfo info);
    }

    public void init() {
        // Repeated init calls reuse the presenter, but both requests are sent again each time.
        if (presenter == null) {
            presenter = new CommonStaticPresenter(this);
        }

        checkUpdate();
        requestStatics();
    }
}
