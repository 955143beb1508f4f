/*
 * Shows a share screen whose content comes from the launching Intent's extras and from a cached
 * ChatStaticsResultInfo. getBundleExtras fills the title, action and share URL, and an article
 * detail's app web URL takes precedence when one is present. setData then creates the
 * SharedContentPresenter, hides the check area when the flag extra is set and registers with
 * WeChat. Every tap goes through click, which does nothing unless the cached info is in
 * preferences. Otherwise it opens the contacts screen, shares a WeChat webpage built from the
 * cached texts, or copies a link; showSharedContent overwrites the text fields when the presenter
 * delivers a SharedInfoBean.
 */
package com.belrilor.android.ui.activity.moments;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.iveryone.app.android.R;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.belrilor.android.data.bean.iveryone.ArticleDetailInfoBean;
import com.belrilor.android.data.bean.iveryone.ArticleInfo;
import com.belrilor.android.data.bean.iveryone.WXSharedBean;
import com.belrilor.android.data.bean.shared.SharedInfoBean;
import com.belrilor.android.data.bean.singlechat.ChatStaticsResultInfo;
import com.belrilor.android.data.bean.user.UserInfo;
import com.belrilor.android.presenter.shared.SharedContentPresenter;
import com.belrilor.android.ui.activity.ToolbarActivity;
import com.belrilor.android.ui.activity.iveryone.ArticleMomentsDetailActivity;
import com.belrilor.android.ui.activity.iveryone.ForwardContactsActivity;
import com.belrilor.android.ui.view.ISharedContentView;
import com.belrilor.android.util.ActivityTransitionUtil;
import com.belrilor.android.util.ClipboardUtil;
import com.belrilor.android.util.PrefsUtil;
import com.belrilor.android.util.WeChatShareHelper;

/**
 * 分享朋友圈页面
 */

public class MomentsShareActivity extends ToolbarActivity implements ISharedContentView {

    /**
     * Tapping it opens ForwardContactsActivity with the transition animation.
     */
    @BindView(R.id.mine_shared_poster_layout)
    RelativeLayout mPosterLayout;
    /**
     * Hidden in setData when actionFlag is true, otherwise left visible.
     */
    @BindView(R.id.ll_check_area)
    LinearLayout mLlCheckArea;

    /**
     * Set from the "flag_title" extra and may become null; setToolbar falls back to a fixed title
     * when it is null or empty.
     */
    private String toolbarTitle = "";

    private String action = "";  //动作类型
    private int actionId = 0; //动作id
    private String qrcodeTitle = "";  //二维码标题
    private String url = "";  //数据链接
    private String icon = "";  //图标地址
    private String shareTitle = ""; //分享标题
    private String description = ""; //描述
    private String shareContent = ""; //分享内容
    /**
     * Comes from the extra keyed by ArticleMomentsDetailActivity's simple class name unless an
     * article detail extra is present. It is the link shared to WeChat and, for any action other
     * than "2", the one copied.
     */
    private String shareUrl = ""; //分享链接
    private boolean actionFlag = false; //为 true 时隐藏选择区域

    private ArticleDetailInfoBean articleDetail;
    private UserInfo userInfo;
    private SharedContentPresenter sharePresenter;

    private IWXAPI wxApi;

    /**
     * Registers through the singleton helper first, then keeps the helper's static api field in
     * wxApi.
     */
    private void initWxApi() {
        WeChatShareHelper.getInstance().registerWithWeChat(this);
        wxApi = WeChatShareHelper.api;
    }


    @Override
    public void showSharedContent(SharedInfoBean infoBean) {
        // A null bean leaves the previous values, initially empty strings, in place; click reads
        // shareContent from here when copying for action "2".
        if (null != infoBean) {
            qrcodeTitle = infoBean.getQrcode_title();
            description = infoBean.getDescription();
            icon = infoBean.getIcon();
            shareTitle = infoBean.getTitle();
            url = infoBean.getUrl();
            shareContent = infoBean.getShare_content();
        }
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.b6;
    }

    @Override
    protected void setToolbar() {
        mBack.setImageResource(R.mipmap.es);
        // An empty or null title, for example when the "flag_title" extra was absent, shows the
        // default "分享".
        if (!TextUtils.isEmpty(toolbarTitle)) {
            mTitle.setText(toolbarTitle);
        } else {
            mTitle.setText("分享");
        }
    }

    @OnClick({R.id.mine_shared_poster_layout, R.id.mine_shared_friend_layout, R.id.mine_shared_wechat_layout, R.id.mine_shared_copy_link_layout})
    public void click(View view) {

        // Read from preferences on every tap; when nothing is cached, all four entries, including
        // copy link, do nothing.
        final ChatStaticsResultInfo basicInfo = (ChatStaticsResultInfo) PrefsUtil.getSerializable("chat_basic_info");
        if (basicInfo != null) {
            switch (view.getId()) {
                case R.id.mine_shared_poster_layout:
                    ActivityTransitionUtil.startActivityWithAnim(this, new Intent(this, ForwardContactsActivity.class));
                    break;
                case R.id.mine_shared_friend_layout:     // 分享到微信朋友圈
                    // Both WeChat branches share shareUrl with the title, description and image of
                    // a cached WXSharedBean, and skip silently when that bean is null; this branch
                    // passes 2 as the second argument and the friend branch passes 1.
                    WXSharedBean wxSharedBean2 = basicInfo.getInvite_wxshare_circleoffriends();
                    if (wxSharedBean2 != null) {
                        WeChatShareHelper.getInstance().shareWebpage(this, shareUrl
                                , 2
                                , wxSharedBean2.getWxa_title()
                                , wxSharedBean2.getWxa_desc()
                                , wxSharedBean2.getWxa_image());
                    }
                    break;
                case R.id.mine_shared_wechat_layout:    // 分享到微信朋友
                    WXSharedBean wxSharedBean = basicInfo.getInvite_wxshare();
                    if (wxSharedBean != null) {
                        WeChatShareHelper.getInstance().shareWebpage(this, shareUrl
                                , 1
                                , wxSharedBean.getWxa_title()
                                , wxSharedBean.getWxa_desc()
                                , wxSharedBean.getWxa_image());
                    }
                    break;
                case R.id.mine_shared_copy_link_layout: // 复制链接
                    // The null-safe "2".equals(action) copies shareContent for that action and
                    // shareUrl for any other, including a null action; the toast is shown in both
                    // cases.
                    ClipboardUtil.copyToClipboard(this, "2".equals(action) ? shareContent : shareUrl);
                    showAwesomeToast("已复制到剪切板");
                    break;
                default:
                    break;
            }
        }

    }


    @Override
    protected void getBundleExtras(Bundle extras) {
        super.getBundleExtras(extras);
        // Bundle returns null for absent string keys, 0 for absent ints and false for absent
        // booleans, so these fields can lose their empty-string defaults.
        toolbarTitle = extras.getString("flag_title");
        action = extras.getString("flag_action");
        actionId = extras.getInt("flag_action_id");
        actionFlag = extras.getBoolean("flag_action_id");
        userInfo = extras.getParcelable(UserInfo.class.getSimpleName());
        shareUrl = extras.getString(ArticleMomentsDetailActivity.class.getSimpleName());
        // Stored under ArticleInfo's simple class name but cast to ArticleDetailInfoBean; when
        // present, its app web URL replaces the URL read just above.
        articleDetail = (ArticleDetailInfoBean) extras.get(ArticleInfo.class.getSimpleName());

        if (null != articleDetail) {
            shareUrl = articleDetail.getAppWebUrl();
        }

    }

    @Override
    protected void setData() {
        // Created only once, so a repeated setData call keeps the same presenter.
        if (sharePresenter == null) {
            sharePresenter = new SharedContentPresenter(this, this);
        }
        if (actionFlag) {
            mLlCheckArea.setVisibility(View.GONE);
        }
        //注册微信sdk
        initWxApi();
    }
}
