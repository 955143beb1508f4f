/*
 * Shows the contract-management menu and opens the page behind each tapped row. setData loads a
 * cached ChatStaticsResultInfo from preferences. click reads URLs from it for three rows, while
 * the message row opens MineSettingsMsgActivity directly. Every launch goes through
 * ActivityTransitionUtil.startActivityWithAnim.
 */
package com.belrilor.android.ui.activity.mine.settings;

import android.content.Intent;
import android.view.View;

import butterknife.OnClick;

import com.iveryone.app.android.R;
import com.belrilor.android.data.bean.singlechat.ChatStaticsResultInfo;
import com.belrilor.android.im.activity.WebViewActivity;
import com.belrilor.android.ui.activity.ToolbarActivity;
import com.belrilor.android.util.ActivityTransitionUtil;
import com.belrilor.android.util.PrefsUtil;

public class MineSettingsContractManageActivity extends ToolbarActivity {
    /**
     * May be null. click checks it before building any web intent, so in that case the three web
     * rows open nothing.
     */
    private ChatStaticsResultInfo chatInfo;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.ah;
    }

    @Override
    protected void setData() {
        // Reads the object saved under "chat_basic_info" and casts it; click relies on this having
        // run first.
        chatInfo = (ChatStaticsResultInfo) PrefsUtil.getSerializable("chat_basic_info");
    }

    @Override
    protected void setToolbar() {
        mTitle.setText(getResources().getString(R.string.ns));
    }

    @OnClick({R.id.mine_settings_contract_message_layout, R.id.mine_settings_contract_channel_incentive_layout,
            R.id.mine_settings_contract_ad_display_layout, R.id.mine_settings_contract_ad_forward_display_layout})
    public void click(View v) {
        String url;
        // Stays null for the default branch, and for the web rows while chatInfo is null; the
        // check at the end turns that into a no-op.
        Intent intent = null;
        switch (v.getId()) {
            case R.id.mine_settings_contract_message_layout:
                intent = new Intent(MineSettingsContractManageActivity.this, MineSettingsMsgActivity.class);
                break;
            case R.id.mine_settings_contract_channel_incentive_layout:
                if (chatInfo != null) {
                    url = chatInfo.getContact_it00001();
                    intent = new Intent(MineSettingsContractManageActivity.this, WebViewActivity.class);
                    // The URL goes in under the "webview_url" extra key, exactly as read from
                    // chatInfo, with no check for null or empty.
                    intent.putExtra("webview_url", url);
                }
                break;
            case R.id.mine_settings_contract_ad_display_layout:
                if (chatInfo != null) {
                    url = chatInfo.getContact_it00002();
                    intent = new Intent(MineSettingsContractManageActivity.this, WebViewActivity.class);
                    intent.putExtra("webview_url", url);
                }
                break;
            case R.id.mine_settings_contract_ad_forward_display_layout:
                if (chatInfo != null) {
                    url = chatInfo.getContact_it00003();
                    intent = new Intent(MineSettingsContractManageActivity.this, WebViewActivity.class);
                    intent.putExtra("webview_url", url);
                }
                break;
            default:
                break;
        }

        if (intent != null) {
            ActivityTransitionUtil.startActivityWithAnim(this, intent);
        }
    }
}
