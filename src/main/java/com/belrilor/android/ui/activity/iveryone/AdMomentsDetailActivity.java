/*
 * Shows an article page in a WebView, using a URL passed as an intent extra keyed by ArticleInfo's
 * simple class name. setData registers the activity with ActivityStack and exposes a
 * UserInfoFunction bridge to the page's scripts. It also appends the app's version code to the
 * user agent and creates the more-options dialog, but only when the link is non-empty. The
 * toolbar's right icon leads to shareArticle, which shows a toast and opens the share screen when
 * that toast is dismissed. The dialog callbacks handle cancel and link copying.
 */
package com.belrilor.android.ui.activity.iveryone;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.OnClick;

import com.iveryone.app.android.R;
import com.belrilor.android.data.bean.iveryone.ArticleInfo;
import com.belrilor.android.ui.activity.ToolbarActivity;
import com.belrilor.android.ui.activity.moments.MomentsShareActivity;
import com.belrilor.android.util.ActivityTransitionUtil;
import com.belrilor.android.util.ClipboardUtil;
import com.belrilor.android.widget.dialog.IveryoneArticleDetailMoreDialog;
import com.belrilor.android.widget.webview.UserInfoFunction;
import com.belrilor.android.widget.webview.WebViewHelper;
import com.belrilor.lib.util.ActivityStack;

public class AdMomentsDetailActivity extends ToolbarActivity
        implements IveryoneArticleDetailMoreDialog.OnClickListener {

    private String articleLink;
    @BindView(R.id.wv_article_detail)
    WebView mWvArticleDetail;
    @BindView(R.id.pb)
    ProgressBar mPb;

    private IveryoneArticleDetailMoreDialog moreDialog;
    private UserInfoFunction jsBridge;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.b2;
    }

    @Override
    protected void setToolbar() {
        mBack.setImageResource(R.mipmap.es);
        mTitle.setText(getResources().getString(R.string.p4));
        mRightIV.setImageResource(R.mipmap.bu);
    }

    @Override
    protected void setData() {
        ActivityStack.getInstance().addActivity(this);

        articleLink = getIntent().getStringExtra(ArticleInfo.class.getSimpleName());
        jsBridge = new UserInfoFunction();
        jsBridge.setContext(this);
        // A null or empty link loads nothing and leaves moreDialog null, which is why the dialog
        // callbacks check it for null.
        if (articleLink != null && articleLink.length() != 0) {
            WebViewHelper.getInstance().loadUrlWithProgress(mWvArticleDetail, articleLink, mPb);
            // Scripts in the page reach the bridge object under this name.
            mWvArticleDetail.addJavascriptInterface(jsBridge, "mGetUserInfoFunction");
            WebSettings settings = mWvArticleDetail.getSettings();
            String userAgent = settings.getUserAgentString();
            try {
                // Example: a version code of 57 turns the default agent into "<default>
                // iVeryOneAppAndroid/57". If the package lookup fails, the agent is set back
                // unchanged.
                userAgent = userAgent + " iVeryOneAppAndroid/" + this.getPackageManager().
                        getPackageInfo(this.getPackageName(), 0).versionCode;
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
            settings.setUserAgentString(userAgent);
            moreDialog = new IveryoneArticleDetailMoreDialog(this);
            moreDialog.setListener(this);
        }
    }

    @OnClick({R.id.toolbar_iv_right})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.toolbar_iv_right:
                // 分享
                shareArticle();
                break;
            default:
                break;
        }
    }

    @Override
    public void onCancelButtonClick(View v) {
        if (moreDialog != null && moreDialog.isShowing()) {
            moreDialog.dismiss();
        }
    }

    @Override
    public void onContactButtonClick(View v) {
    }

    @Override
    public void onCopyLinkButtonClick(View v) {
        // The link is copied as held, and the confirmation toast is shown whether or not the
        // dialog was open.
        ClipboardUtil.copyToClipboard(this, articleLink);
        if (moreDialog != null && moreDialog.isShowing()) {
            moreDialog.dismiss();
        }
        mToast.show(getResources().getString(R.string.ga));
    }

    private void shareArticle() {
        mToast.show("分享成功!");
        // The share screen opens only after the toast is dismissed, not at the moment of the tap.
        mToast.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                Intent shareIntent = new Intent(AdMomentsDetailActivity.this, MomentsShareActivity.class);
                ActivityTransitionUtil.startActivityWithAnim(AdMomentsDetailActivity.this, shareIntent);
            }
        });
    }

}
