/*
 * Shows a web page in a WebView under the app toolbar, with the url, title and right-hand text
 * taken from intent extras. setData exposes two JavaScript bridges, appends the app's version code
 * to the user agent, and loads the page through WebViewHelper. It also installs a chrome client
 * that answers a page's file inputs with an image picker, whose result comes back through
 * onActivityResult with request code 10000 and is passed to the page's pending callback. Both back
 * paths set RESULT_OK, and the right action opens the moments share screen only when right text
 * was supplied.
 */
package com.belrilor.android.im.activity;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import butterknife.BindView;
import butterknife.OnClick;

import com.iveryone.app.android.R;
import com.belrilor.android.ui.activity.ToolbarActivity;
import com.belrilor.android.ui.activity.moments.MomentsShareActivity;
import com.belrilor.android.util.ActivityTransitionUtil;
import com.belrilor.android.widget.webview.BrowserOpener;
import com.belrilor.android.widget.webview.UserInfoFunction;
import com.belrilor.android.widget.webview.WebViewHelper;

public class WebViewActivity extends ToolbarActivity
{

    // 跟js交互接口
    private UserInfoFunction userInfoBridge;
    /**
     * Page scripts reach these objects as mGetUserInfoFunction and mGetOpenUrlFunction; each gets
     * this activity as its context.
     */
    private BrowserOpener    openUrlBridge;

    @BindView(R.id.webView) WebView webView;

    private String url;
    /**
     * 标题
     */
    private String title = "";
    /**
     * 右边文字
     */
    private String rightContent = "";

    @Override
    protected int getContentViewLayoutID()
    {
        return R.layout.c3;
    }

    @Override
    protected void getBundleExtras(Bundle extras)
    {
        super.getBundleExtras(extras);
        // A missing extra leaves its field null; setToolbar skips an empty title or right text, so
        // the layout's defaults stay.
        url = extras.getString("webview_url");
        title = extras.getString("webview_title");
        rightContent = extras.getString("webview_right_content");
    }

    @Override
    protected void setToolbar()
    {
        mBack.setImageResource(R.mipmap.eb);

        if (!TextUtils.isEmpty(rightContent))
        {
            mRight.setText(rightContent);
        }

        if (!TextUtils.isEmpty(title))
        {
            mTitle.setText(title);
        }
    }

    @Override
    protected void setData()
    {
        userInfoBridge = new UserInfoFunction();
        userInfoBridge.setContext(this);
        openUrlBridge = new BrowserOpener();
        openUrlBridge.setContext(this);

        webView.addJavascriptInterface(userInfoBridge,"mGetUserInfoFunction");
        webView.addJavascriptInterface(openUrlBridge,"mGetOpenUrlFunction");

        String ua = webView.getSettings().getUserAgentString();
        try
        {
            // E.g. the base agent plus " SampleAppAndroid/42" for version code 42; if the package
            // lookup fails, the agent is set back unchanged.
            ua = ua + " SampleAppAndroid/" + this.getPackageManager().getPackageInfo(this.getPackageName(),0).versionCode;
        }
        catch (PackageManager.NameNotFoundException e)
        {
            e.printStackTrace();
        }
        webView.getSettings().setUserAgentString(ua);

        WebViewHelper.getInstance().loadUrlWithTitleAndProgress(webView,url,mTitle,null);

        setupFileChooser();
    }

    private void setupFileChooser()
    {
        webView.setWebChromeClient(new WebChromeClient()
        {
            @Override
            public boolean onShowFileChooser(WebView webView,ValueCallback<Uri[]> filePathCallback,FileChooserParams fileChooserParams)
            {
                // The callback is held until the picker returns; returning true tells WebView that
                // the activity will answer it.
                filePathCallbacks = filePathCallback;
                WebViewActivity.this.openFileChooser();
                return true;
            }
        });
    }

    private ValueCallback<Uri> filePathCallback;
    /**
     * Holds the pending Uri[] callback from onShowFileChooser between launching the picker and
     * getting its result.
     */
    private ValueCallback<Uri[]> filePathCallbacks;

    @TargetApi(21)
    private void handleFileChooserResult(int requestCode,int resultCode,Intent data)
    {
        Uri[] results = null;
        if (requestCode == 10000)
        {
            if (filePathCallbacks == null)
            {
                return;
            }
            // -1 is Activity.RESULT_OK; on cancel or with no data, results stays null, which
            // reports no selection to the page.
            if (resultCode == -1)
            {
                if (data != null)
                {
                    String dataString = data.getDataString();
                    ClipData clipData = data.getClipData();
                    if (clipData != null)
                    {
                        results = new Uri[clipData.getItemCount()];
                        for (int i = 0; i < clipData.getItemCount(); i++)
                        {
                            results[i] = clipData.getItemAt(i).getUri();
                        }
                    }

                    // When the intent also has a data string, the single parsed Uri replaces the
                    // clip-data list.
                    if (dataString != null)
                    {
                        results = new Uri[] {Uri.parse(dataString)};
                    }
                }
            }
            // The callback is answered once and then cleared, so a later result cannot reach a
            // stale callback.
            filePathCallbacks.onReceiveValue(results);
            filePathCallbacks = null;
        }
    }

    private void openFileChooser()
    {
        // Limits the picker to openable image content.
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setType("image/*");
        startActivityForResult(Intent.createChooser(intent,"Image Chooser"),10000);
    }

    @Override
    protected void onActivityResult(int requestCode,int resultCode,Intent data)
    {
        super.onActivityResult(requestCode,resultCode,data);
        // Acts only while a page callback is pending; otherwise the picker result is ignored.
        if (requestCode == 10000 && (filePathCallback != null || filePathCallbacks != null))
        {
            Uri result = data == null || resultCode != RESULT_OK ? null : data.getData();
            ValueCallback<Uri> callback = null;
            if (filePathCallbacks != null)
            {
                handleFileChooserResult(requestCode,resultCode,data);
            }
            else if (filePathCallback != null)
            {
                callback = filePathCallback;
                callback.onReceiveValue(result);
                filePathCallback = null;
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode,KeyEvent event)
    {
        if (keyCode == KeyEvent.KEYCODE_BACK)
        {
            // Marks the result as OK before the default back handling runs.
            setResult(Activity.RESULT_OK);
        }
        return super.onKeyDown(keyCode,event);
    }

    @OnClick({R.id.toolbar_layout_left, R.id.toolbar_tv_right, R.id.toolbar_layout_right, R.id.toolbar_back})
    public void click(View view)
    {
        switch (view.getId())
        {
            case R.id.toolbar_layout_left:
            case R.id.toolbar_back://返回
                setResult(Activity.RESULT_OK);
                finish();
                break;
            case R.id.toolbar_tv_right:
            case R.id.toolbar_layout_right://转发
                // Sharing is offered only when right text came in the extras; the flag_action_id
                // extra is set to true.
                if (!TextUtils.isEmpty(rightContent))
                {
                    Intent intent = new Intent(WebViewActivity.this,MomentsShareActivity.class);
                    intent.putExtra("flag_action_id",true);
                    ActivityTransitionUtil.startActivityWithAnim(WebViewActivity.this,intent);
                }
                break;
        }
    }
}
