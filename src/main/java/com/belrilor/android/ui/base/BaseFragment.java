/*
 * Base for the app's fragments. It binds views, a toast and a loading dialog when the view is
 * created and releases them when the view is destroyed. As a BaseView it shows and hides the
 * dialog and handles error codes 2003 and 1009 the same way as the base activity: a delayed forced
 * return to login, or opening a web page. Plain error messages and other codes are ignored.
 */
package com.belrilor.android.ui.base;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.belrilor.android.data.bean.singlechat.ChatStaticsResultInfo;
import com.belrilor.android.im.activity.WebViewActivity;
import com.belrilor.android.ui.activity.login.LoginActivity;
import com.belrilor.android.util.ActivityTransitionUtil;
import com.belrilor.android.util.PrefsUtil;
import com.belrilor.android.widget.AwesomeToast;
import com.belrilor.android.widget.LoadingDialog;
import com.belrilor.lib.base.WBaseFragment;

/**
 * 类的用途:所有Fragment基类
 */
public abstract class BaseFragment extends WBaseFragment implements BaseView {
    /**
     * Created once per fragment instance and reused when the view is recreated; onDestroyView
     * cancels it but keeps the reference.
     */
    protected LoadingDialog requestDialog;
    protected AwesomeToast toast;
    protected Unbinder unbinder;

    @Override
    protected void getBundleExtras(Bundle arguments) {

    }

    @Override
    protected void initData(Bundle savedInstanceState) {
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void queryData() {

    }

    @Override
    protected void showData() {

    }

    protected void showAwesomeToast(String info){
        if(toast != null){
            toast.show(info);
        }
    }
    @Override
    public void successMsg() {

    }

    @Override
    public void errorMsg(String msg) {

    }

    @Override
    public void showDialog() {
        if(requestDialog != null && !requestDialog.isShowing()){
            requestDialog.showLoading();
        }
    }

    @Override
    public void hideDialog() {
        if(requestDialog != null && requestDialog.isShowing()){
            requestDialog.dismissLoading();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if(unbinder != null){
            unbinder.unbind();
        }

        if(toast != null){
            toast.cancel();
        }

        if(requestDialog != null){
            requestDialog.cancel();
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        // Views are bound before super.onViewCreated runs, and the toast is rebuilt for each new
        // view.
        unbinder = ButterKnife.bind(this, view);
        super.onViewCreated(view, savedInstanceState);
        toast = new AwesomeToast(getContext());
        if(requestDialog == null) {
            requestDialog = new LoadingDialog(getContext());
        }
    }

    @Override
    public void errorMsg(String errorCode, String errorMsg) {
        switch (errorCode) {
            case "2003":
                showAwesomeToast("");

                // The activity is captured now because getActivity can return null if the fragment
                // detaches before the delayed task runs. Nothing is finished here; the
                // task-clearing flags replace the stack instead.
                final Activity activity = getActivity();
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        Intent intent = new Intent(activity, LoginActivity.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        intent.putExtra("login_token_error", true);
                        PrefsUtil.putBoolean("login_token_error", true);
                        PrefsUtil.putString("token", "");
                        PrefsUtil.putString("mac_addr_as_udid", "");

                        ActivityTransitionUtil.startActivityWithAnim(activity, intent);
                    }
                }, 1500);

                break;
            case "1009":

                // getActivity is read at call time here, so the fragment must be attached.
                ChatStaticsResultInfo chatInfo = (ChatStaticsResultInfo) PrefsUtil.getSerializable("chat_basic_info");
                if (chatInfo != null) {
                    Intent intentUrl = new Intent(getActivity(), WebViewActivity.class);
                    intentUrl.putExtra("", chatInfo.getUnlockvry_url());
                    ActivityTransitionUtil.startActivityWithAnim(getActivity(), intentUrl);
                }

                break;
            // As in errorMsg(String), other codes show nothing in fragments.
            default:
                break;
        }

    }

}
