/*
 * Shows a web page in a WebView with a progress bar, taking its address from a string intent extra
 * keyed by ArticleInfo's simple class name. setData loads the page, exposes a script bridge,
 * extends the user agent and prepares a more-options dialog whose copy-link and cancel buttons
 * call back into this activity. Tapping the toolbar's right icon shows a success toast, and the
 * share screen opens once that toast is dismissed.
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

/**
 * 游戏最新推荐文章详情页
 */

public class GameMomentsDetailActivity extends ToolbarActivity implements IveryoneArticleDetailMoreDialog.OnClickListener {
    @BindView(R.id.wv_article_detail)
    WebView mWvArticleDetail;

    @BindView(R.id.pb)
    ProgressBar mPb;

    private IveryoneArticleDetailMoreDialog moreDialog;

    /**
     * Used both as the address handed to the web view and as the text copied by the copy-link
     * button.
     */
    private String articleData;
    private UserInfoFunction jsBridge;


    @Override
    protected int getContentViewLayoutID() {
        return R.layout.b5;
    }

    @Override
    public void onContactButtonClick(View v) {


    }

    @Override
    public void onCopyLinkButtonClick(View v) {
        ClipboardUtil.copyToClipboard(this, articleData);
        // When the extra is empty, setData returns before creating moreDialog, which is why the
        // dialog is checked for null before it is dismissed.
        if (moreDialog != null && moreDialog.isShowing())
            moreDialog.dismiss();
        mToast.show(getResources().getString(R.string.ga));


    }

    @Override
    public void onCancelButtonClick(View v) {
        if (moreDialog != null && moreDialog.isShowing())
            moreDialog.dismiss();
    }

    @Override
    protected void setData() {
        // Registers with the shared ActivityStack before the early return, so this happens even
        // when there is no page to load.
        ActivityStack.getInstance().addActivity(this);
        articleData = getIntent().getStringExtra(ArticleInfo.class.getSimpleName());
        jsBridge = new UserInfoFunction();
        jsBridge.setContext(this);
        // A missing or empty extra leaves the web view unloaded and moreDialog null.
        if (articleData == null || articleData.length() == 0) {
            return;
        }
        WebViewHelper webViewHelper = WebViewHelper.getInstance();

        webViewHelper.loadUrlWithProgress(mWvArticleDetail, articleData, mPb);

        // Page scripts reach jsBridge under the name mGetUserInfoFunction; jsBridge was created
        // before the empty check and already holds this activity as its context.
        mWvArticleDetail.addJavascriptInterface(jsBridge, "mGetUserInfoFunction");

        WebSettings webSettings = mWvArticleDetail.getSettings();
        String userAgentString = webSettings.getUserAgentString();
        // Appends a fixed app token and the installed versionCode; if the package lookup fails,
        // the unchanged agent string is set.
        try {
            userAgentString = userAgentString + " ExampleAppAndroid/" + getPackageManager().getPackageInfo(getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        webSettings.setUserAgentString(userAgentString);

        moreDialog = new IveryoneArticleDetailMoreDialog(this);
        moreDialog.setListener(this);


    }

    @OnClick({R.id.toolbar_iv_right})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.toolbar_iv_right:
                onShareSuccess();
                break;
        }

    }

    /**
     * 提示分享成功，提示消失后打开分享页
     */
    private void onShareSuccess() {
        mToast.show("分享成功!");
        // The listener is attached to mToast after show, so the share page opens when this toast
        // closes, not at the moment of the tap.
        mToast.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                Intent intent = new Intent(GameMomentsDetailActivity.this, MomentsShareActivity.class);
                ActivityTransitionUtil.startActivityWithAnim(GameMomentsDetailActivity.this, intent);
            }
        });
    }

    @Override

    protected void setToolbar() {
        mToolbar.setBackgroundColor(getResources().getColor(R.color.hr));
        mBack.setImageResource(R.mipmap.ay);
        mTitle.setText(getResources().getString(R.string.p4));
        mRightIV.setImageResource(R.mipmap.bu);
    }
}
