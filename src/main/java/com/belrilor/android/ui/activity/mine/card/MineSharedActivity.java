/*
 * Shows a share screen whose content depends on the "flag_action" extra, and offers copy-link,
 * QR-code and poster actions. getBundleExtras reads the extras. setData then picks which rows are
 * visible and which SharedContentPresenter load to run. The presenter hands its result back
 * through showSharedContent, which fills the share fields. click reads those fields, so a tap made
 * before the load returns uses the empty-string defaults.
 */
package com.belrilor.android.ui.activity.mine.card;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.iveryone.app.android.R;
import com.belrilor.android.data.bean.shared.SharedInfoBean;
import com.belrilor.android.data.bean.user.UserInfo;
import com.belrilor.android.presenter.shared.SharedContentPresenter;
import com.belrilor.android.ui.activity.ToolbarActivity;
import com.belrilor.android.ui.activity.mine.personal.MinePersonalProfileQRCodeActivity;
import com.belrilor.android.ui.activity.mine.vip.MineVIPCreatedActivity;
import com.belrilor.android.ui.view.ISharedContentView;
import com.belrilor.android.util.ActivityTransitionUtil;
import com.belrilor.android.util.ClipboardUtil;

/**
 * <p>
 * 分享
 */
public class MineSharedActivity extends ToolbarActivity implements ISharedContentView {

    @BindView(R.id.mine_shared_qr_code_layout)
    RelativeLayout mQRCodeLayout;

    @BindView(R.id.mine_shared_poster_layout)
    RelativeLayout mPosterLayout;

    private SharedContentPresenter mSharedPresenter;

    /**
     * The empty strings and zero stay in place until getBundleExtras and showSharedContent
     * overwrite them.
     */
    private String mPageTitle = "";
    private String mFlagAction = "";
    private int mActionId = 0;
    private String mQrCodeContent = "";
    private String mUrl = "";
    private String mIcon = "";
    private String mShareTitle = "";
    private String mDescription = "";
    private String mShareContent = "";

    private UserInfo mUserInfo;

    @Override
    public void showSharedContent(SharedInfoBean bean) {
        // A null bean keeps whatever values were there before, so the actions still work with the
        // defaults or an earlier load; the getters' results are stored as returned, null included.
        if (bean != null) {
            mQrCodeContent = bean.getQrcode_title();
            mDescription = bean.getDescription();
            mIcon = bean.getIcon();
            mShareTitle = bean.getTitle();
            mUrl = bean.getUrl();
            mShareContent = bean.getShare_content();
        }
    }

    @OnClick({R.id.mine_shared_qr_code_layout, R.id.mine_shared_copy_link_layout, R.id.mine_shared_friend_layout,
            R.id.mine_shared_wechat_layout, R.id.mine_shared_poster_layout})
    public void click(View view) {
        switch (view.getId()) {
            // Opens the poster screen with mActionId under "vip_create_id"; setData hides this row
            // for flags "0" and "2".
            case R.id.mine_shared_poster_layout: {
                Intent intent = new Intent(this, MineVIPCreatedActivity.class);
                intent.putExtra("vip_create_id", mActionId);
                ActivityTransitionUtil.startActivityWithAnim(this, intent);
            }
            break;
            case R.id.mine_shared_copy_link_layout: {
                // For flag "2" the share text is copied, otherwise the URL; equals on the literal
                // is null-safe, so a missing flag copies mUrl.
                ClipboardUtil.copyToClipboard(this, "2".equals(mFlagAction) ? mShareContent : mUrl);
                showAwesomeToast("已复制到剪切板");
            }
            break;
            case R.id.mine_shared_qr_code_layout: {
                Intent intent = new Intent(this, MinePersonalProfileQRCodeActivity.class);
                intent.putExtra(UserInfo.class.getSimpleName(), mUserInfo);
                intent.putExtra("qr_code_flag", "1");
                // Only flags "0" and "1" get a title; any other flag, "2" included, passes an
                // empty title.
                String qrCodeTitle = "";
                switch (mFlagAction) {
                    case "0":
                        qrCodeTitle = "在线咨询二维码";
                        break;
                    case "1":
                        qrCodeTitle = "咨询套餐二维码";
                        break;
                }
                intent.putExtra("qr_code_title", qrCodeTitle);
                intent.putExtra("flag_action", mFlagAction);
                intent.putExtra("qr_code_content", mQrCodeContent);
                ActivityTransitionUtil.startActivityWithAnim(this, intent);
            }
            break;
        }
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        super.getBundleExtras(extras);
        // Bundle.getString returns null for a missing key, and getInt returns 0 for a missing
        // "flag_action_id".
        mPageTitle = extras.getString("flag_title");
        mFlagAction = extras.getString("flag_action");
        mActionId = extras.getInt("flag_action_id");
        mUserInfo = extras.getParcelable(UserInfo.class.getSimpleName());
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.bz;
    }

    @Override
    protected void setData() {
        if (null == mSharedPresenter) {
            mSharedPresenter = new SharedContentPresenter(this, this);
        }
        // Switching on a null String throws NullPointerException, so "flag_action" must be
        // present; a value other than "0", "1" or "2" keeps the layout's visibility and loads
        // nothing.
        switch (mFlagAction) {
            case "2":
                mQRCodeLayout.setVisibility(View.GONE);
                mPosterLayout.setVisibility(View.GONE);
                mSharedPresenter.loadDefaultSharedInfo();
                break;
            case "0":
                mPosterLayout.setVisibility(View.GONE);
                mSharedPresenter.loadSharedInfo();
                break;
            case "1":
                // 咨询套餐
                mPosterLayout.setVisibility(View.VISIBLE);
                // Loads by the id from the "flag_action_id" extra, the same id the poster screen
                // receives.
                mSharedPresenter.loadSharedInfoById(mActionId);
                break;
        }
    }

    @Override
    protected void setToolbar() {
        mBack.setImageResource(R.mipmap.es);
        // A missing or empty "flag_title" falls back to the fixed title.
        if (!TextUtils.isEmpty(mPageTitle)) {
            mTitle.setText(mPageTitle);
        } else {
            mTitle.setText("分享");
        }
    }
}
