/*
 * Shows an article in a WebView and lets the user share it. setData reads the article from the
 * launching intent, loads its web URL with a progress bar, exposes two JavaScript bridges, adds
 * the app's version code to the user agent and creates the more-options dialog, then starts the
 * presenter. The toolbar's right icon sends a retweet request through the presenter, and
 * showRetweetResult opens the share screen with the returned invite link. The copy-link and cancel
 * callbacks touch the dialog only if it was created.
 */
package com.belrilor.android.ui.activity.iveryone;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.OnClick;

import com.iveryone.app.android.R;
import com.belrilor.android.contract.ArticleMomentsDetailContract;
import com.belrilor.android.data.bean.iveryone.ArticleDetailInfoBean;
import com.belrilor.android.data.bean.iveryone.ArticleInfo;
import com.belrilor.android.data.bean.iveryone.RetweetRequestBean;
import com.belrilor.android.data.bean.iveryone.RetweetResultInfo;
import com.belrilor.android.presenter.iveryone.ArticleMomentsDetailPresenter;
import com.belrilor.android.ui.activity.ToolbarActivity;
import com.belrilor.android.ui.activity.moments.MomentsShareActivity;
import com.belrilor.android.util.ActivityTransitionUtil;
import com.belrilor.android.util.ClipboardUtil;
import com.belrilor.android.widget.dialog.IveryoneArticleDetailMoreDialog;
import com.belrilor.android.widget.webview.BrowserOpener;
import com.belrilor.android.widget.webview.UserInfoFunction;
import com.belrilor.android.widget.webview.WebViewHelper;
import com.belrilor.lib.util.ActivityStack;

/**
 * Desc:文章详情页
 */

public class ArticleMomentsDetailActivity extends ToolbarActivity implements ArticleMomentsDetailContract.View,
        IveryoneArticleDetailMoreDialog.OnClickListener {

    @BindView(R.id.wv_article_detail)
    WebView mWvArticleDetail;
    @BindView(R.id.pb)
    ProgressBar mPb;

    /**
     * Created only when the article has a URL, which is why the dialog callbacks check for null.
     */
    private IveryoneArticleDetailMoreDialog moreDialog;
    private String articleUrl;
    private ArticleMomentsDetailPresenter presenter;
    private ArticleDetailInfoBean articleDetail;

    private UserInfoFunction userInfoBridge;
    private BrowserOpener openUrlBridge;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.b3;
    }

    @OnClick({R.id.toolbar_iv_right})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.toolbar_iv_right:
                //分享按钮
                retweetArticle();
                break;
            default:
                break;
        }
    }

    @Override
    protected void setData() {
        // Registers this screen in the shared activity stack.
        ActivityStack.getInstance().addActivity(this);

        // The intent must carry the article under ArticleInfo's simple class name. If the extra is
        // missing, getParcelableExtra returns null and the next line throws.
        articleDetail = getIntent().getParcelableExtra(ArticleInfo.class.getSimpleName());
        this.articleUrl = articleDetail.getAppWebUrl();

        userInfoBridge = new UserInfoFunction();
        userInfoBridge.setContext(this);

        openUrlBridge = new BrowserOpener();
        openUrlBridge.setContext(this);
        // With a null or empty URL, nothing is loaded, no bridge is added and no dialog exists,
        // but the presenter is still set up.
        if (this.articleUrl != null && this.articleUrl.length() != 0) {
            //文章详情
            WebViewHelper.getInstance().loadUrlWithProgress(mWvArticleDetail, articleUrl, mPb);
            // Page scripts reach the two bridges under the names mGetUserInfoFunction and
            // mGetOpenUrlFunction.
            mWvArticleDetail.addJavascriptInterface(userInfoBridge, "mGetUserInfoFunction");
            mWvArticleDetail.addJavascriptInterface(openUrlBridge, "mGetOpenUrlFunction");

            WebSettings webSettings = mWvArticleDetail.getSettings();
            String ua = webSettings.getUserAgentString();
            try {
                // Appends " iVeryOneAppAndroid/" and the version code to the default user agent.
                // If the package lookup fails, the original agent is kept unchanged.
                ua = ua + " iVeryOneAppAndroid/" + getPackageManager().getPackageInfo(getPackageName(), 0).versionCode;
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
            webSettings.setUserAgentString(ua);

            //初始化弹窗
            moreDialog = new IveryoneArticleDetailMoreDialog(this);
            moreDialog.setListener(this);
        }
        // The presenter is built on this view, and its subscriptions are set up at the end of
        // setData.
        presenter = new ArticleMomentsDetailPresenter(this);
        presenter.initSubscriptions();
    }

    @Override
    protected void setToolbar() {
        mBack.setImageResource(R.mipmap.es);
        mTitle.setText(getResources().getString(R.string.p4));
        mRightIV.setImageResource(R.mipmap.bu);
    }

    /**
     * 转发文章
     */
    private void retweetArticle() {
        RetweetRequestBean tweet = new RetweetRequestBean();
        // The feed id is held as a string and must be numeric, otherwise Integer.parseInt throws.
        tweet.setFeedid(Integer.parseInt(articleDetail.getFeedId()));
        presenter.retweet(tweet);
    }

    @Override
    public void showRetweetResult(RetweetResultInfo info) {
        // The share screen gets a new bean holding only the invite URL and the feed id, under the
        // same extra key this activity reads.
        String invite_url = info.getInvite_url();
        Intent shareIntent = new Intent(this, MomentsShareActivity.class);
        ArticleDetailInfoBean feedInfo = new ArticleDetailInfoBean();
        feedInfo.setAppWebUrl(invite_url);
        feedInfo.setFeedId(String.valueOf(info.getFeedid()));
        shareIntent.putExtra(ArticleInfo.class.getSimpleName(), feedInfo);
        ActivityTransitionUtil.startActivityWithAnim(this, shareIntent);
    }

    @Override
    public void onContactButtonClick(View view) {
    }


    @Override
    public void onCopyLinkButtonClick(View view) {
        // Copies the article's own URL, not the invite link, then closes the dialog if it is open
        // and confirms with a toast.
        ClipboardUtil.copyToClipboard(this, articleUrl);
        if (moreDialog != null && moreDialog.isShowing()) {
            moreDialog.dismiss();
        }
        mToast.show(getResources().getString(R.string.ga));
    }

    @Override
    public void onCancelButtonClick(View view) {
        if (moreDialog != null && moreDialog.isShowing()) {
            moreDialog.dismiss();
        }
    }


}
