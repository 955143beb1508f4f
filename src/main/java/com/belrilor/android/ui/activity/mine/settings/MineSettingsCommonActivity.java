/*
 * Runs the general settings screen. It shows the current cache size and has rows to clear chat
 * history, clear the cache, or open the blacklist. The two dialogs are created on first use and
 * reused. onAndroidCommonDialogCancel closes whichever one is showing, and the ClearDataDialog
 * callbacks also call it to close that dialog. Confirming the cache dialog clears the cache and
 * reads the size again. Confirming the chat dialog asks MsgService to clear the message database,
 * then shows a toast. onDestroy cancels both dialogs after the superclass teardown.
 */
package com.belrilor.android.ui.activity.mine.settings;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.iveryone.app.android.R;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.MsgService;
import com.belrilor.android.ui.activity.ToolbarActivity;
import com.belrilor.android.util.ActivityTransitionUtil;
import com.belrilor.android.util.CacheUtil;
import com.belrilor.android.widget.dialog.AndroidCommonDialog;
import com.belrilor.android.widget.dialog.ClearDataDialog;

public class MineSettingsCommonActivity extends ToolbarActivity implements AndroidCommonDialog.OnClickDialogListener, ClearDataDialog.OnClickDialogListener {

    @BindView(R.id.mine_settings_cache)
    TextView mCacheDataView;
    /**
     * Cache confirmation dialog, created by showClearCacheDialog.
     */
    AndroidCommonDialog confirmDialog;

    /**
     * Chat-history dialog, created by showClearDataDialog.
     */
    ClearDataDialog clearDataDialog;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.il;
    }

    @Override
    protected void setToolbar() {
        mBack.setImageResource(R.mipmap.es);
        mTitle.setText("通用");
    }

    @Override
    protected void setData() {
        mCacheDataView.setText(CacheUtil.getInstance().getCacheSize(this));
    }

    @OnClick({R.id.mine_settings_black_contacts_layout, R.id.mine_settings_clear_layout, R.id.mine_settings_clear_cache_layout})
    void click(View view) {
        // Only the blacklist row sets an intent; the two clear rows just open a dialog, so nothing
        // is started for them.
        Intent intent = null;
        switch (view.getId()) {

            case R.id.mine_settings_clear_layout:

                showClearDataDialog();
                break;
            case R.id.mine_settings_clear_cache_layout:
                showClearCacheDialog();
                break;

            case R.id.mine_settings_black_contacts_layout:
                intent = new Intent(MineSettingsCommonActivity.this, MineSettingsBlackContactsActivity.class);
                break;
        }

        if (intent != null) {
            ActivityTransitionUtil.startActivityWithAnim(this, intent);
        }
    }

    @Override
    public void onAndroidCommonDialogCancel() {

        // Either dialog may be the one showing, so both are checked.
        if (clearDataDialog != null && clearDataDialog.isShowing()) {

            clearDataDialog.dismiss();
        }
        if (confirmDialog != null && confirmDialog.isShowing()) {

            confirmDialog.dismiss();
        }

    }


    @Override
    public void onAndroidCommonDialogSure() {

        if (null != confirmDialog && confirmDialog.isShowing()) {
            confirmDialog.dismiss();
        }

        // The cache size label is read again after clearing, so it shows what remains.
        CacheUtil.getInstance().clearCache(this);
        showAwesomeToast("清空缓存成功");
        mCacheDataView.setText(CacheUtil.getInstance().getCacheSize(this));


    }

    @Override
    protected void onDestroy() {

        super.onDestroy();

        if (clearDataDialog != null) {
            // Runs after super.onDestroy; each dialog is cancelled only if it was ever created.
            clearDataDialog.cancel();
        }
        if (confirmDialog != null) {
            confirmDialog.cancel();
        }
    }


    @Override
    public void onClearClick() {
        // After the clear request, the shared cancel handler closes the chat dialog.
        NIMClient.getService(MsgService.class).clearMsgDatabase(true);
        showAwesomeToast("清空聊天记录成功");
        onAndroidCommonDialogCancel();
    }

    @Override
    public void onCancelClick() {
        onAndroidCommonDialogCancel();
    }


    private void showClearCacheDialog() {
        if (confirmDialog == null) {
            confirmDialog = new AndroidCommonDialog(MineSettingsCommonActivity.this);
            confirmDialog.setOnClickDialogListener(this);

        }
        // The title, text and confirm color are applied again on each opening, after show().
        confirmDialog.show();
        confirmDialog.setTitleText("提示");
        confirmDialog.setSureColor(getResources().getColor(R.color.hr));
        confirmDialog.setTitleContentText("确定要清除缓存的数据和图片吗？");


    }


    private void showClearDataDialog() {
        if (null == clearDataDialog) {
            clearDataDialog = new ClearDataDialog(MineSettingsCommonActivity.this);
            clearDataDialog.setListener(MineSettingsCommonActivity.this);
        }
        clearDataDialog.show();
    }


}
