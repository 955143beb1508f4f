/*
 * Shows the result of a QR-code login request from another device and sends the user's confirm or
 * cancel answer through LoginExtDevicePresenter. The scan result arrives in the launch bundle
 * through getBundleExtras, and setData then shows either the device card or an error text. Every
 * button, the toolbar back controls and the hardware back key all funnel into sendChoice. The
 * presenter reports back through showExtDeviceResult or errorMsg, and both paths can open
 * MainActivity.
 */
package com.belrilor.android.ui.activity.login;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.iveryone.app.android.R;
import com.belrilor.android.data.bean.Action1;
import com.belrilor.android.data.bean.user.ScanQRCodeParamsResultInfo;
import com.belrilor.android.presenter.LoginExtDevicePresenter;
import com.belrilor.android.ui.activity.MainActivity;
import com.belrilor.android.ui.activity.ToolbarActivity;
import com.belrilor.android.ui.view.ILoginExtDeviceView;
import com.belrilor.android.util.ActivityTransitionUtil;
import com.belrilor.android.util.ImageUtil;

public class LoginExtDeviceActivity extends ToolbarActivity implements ILoginExtDeviceView {

    @BindView(R.id.login_ext_device_layout)
    LinearLayout mExtDeviceLayout;
    @BindView(R.id.login_ext_device_logo)
    ImageView mExtDeviceLogo;
    @BindView(R.id.login_ext_device_des)
    TextView mExtDeviceDes;
    @BindView(R.id.login_ext_device_empty_layout)
    TextView mEmptyLayout;

    private LoginExtDevicePresenter presenter;
    private ScanQRCodeParamsResultInfo scanResult;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.hk;
    }

    @Override
    protected void setData() {
        // When no scan result was passed, neither layout's visibility is changed.
        if (scanResult != null) {
            String loginCode = scanResult.getLogin_code();
            String loginDesc = scanResult.getLogin_desc();
            // A login_code of exactly "error" means the scan failed, and login_desc then holds the
            // message shown in place of the device card. Any other code, including null, shows the
            // card.
            if ("error".equals(loginCode)) {
                mExtDeviceLayout.setVisibility(View.GONE);
                mEmptyLayout.setVisibility(View.VISIBLE);
                mEmptyLayout.setText(loginDesc);
            } else {
                mExtDeviceLayout.setVisibility(View.VISIBLE);
                mEmptyLayout.setVisibility(View.GONE);

                String logoUrl = scanResult.getLogin_logo();
                ImageUtil.getInstance().loadUrl(this, logoUrl, mExtDeviceLogo, 0);
                mExtDeviceDes.setText(loginDesc);
            }
        }
    }

    @Override
    protected void setToolbar() {
        mBack.setImageResource(R.mipmap.es);
        mVerticalDivider.setVisibility(View.GONE);
        mTitleMiddle.setText(getResources().getString(R.string.kd));
    }

    @Override
    public void showExtDeviceResult(Action1 action) {
        // Only a status of exactly "1" opens MainActivity; a null action or any other status
        // leaves this screen open.
        if (action != null && "1".equals(action.getStatus())) {
            ActivityTransitionUtil.startActivityWithAnim(LoginExtDeviceActivity.this, new Intent(LoginExtDeviceActivity.this, MainActivity.class));
        }
    }

    @Override
    public void errorMsg(String error_code, String error_msg) {
        super.errorMsg(error_code, error_msg);
        // After the base class has handled the error, MainActivity is opened whatever the code, so
        // a failed confirm or cancel does not keep the user on this screen.
        ActivityTransitionUtil.startActivityWithAnim(LoginExtDeviceActivity.this, new Intent(LoginExtDeviceActivity.this, MainActivity.class));
    }

    @Override
    protected void getBundleExtras(Bundle bundle) {
        super.getBundleExtras(bundle);
        // The extra is read under the simple class name of ScanQRCodeParamsResultInfo, so the
        // launching code must use that same key; a missing extra leaves scanResult null.
        scanResult = bundle.getParcelable(ScanQRCodeParamsResultInfo.class.getSimpleName());
    }

    @OnClick({R.id.toolbar_layout_left, R.id.toolbar_back, R.id.login_ext_device_sure, R.id.login_ext_device_cancel})
    public void click(View v) {
        // The toolbar left area, the toolbar back icon and the cancel button all count as cancel;
        // only the sure button sends confirm.
        switch (v.getId()) {
            case R.id.toolbar_layout_left:
            case R.id.toolbar_back:
            case R.id.login_ext_device_cancel:
                sendChoice("cancel");
                break;
            case R.id.login_ext_device_sure:
                sendChoice("confirm");
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean result;
        // The back key is consumed and turned into a cancel choice instead of the default back
        // handling; all other keys go to the superclass.
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK://物理返回按钮
                sendChoice("cancel");
                result = true;
                break;
            default:
                result = super.onKeyDown(keyCode, event);
                break;
        }
        return result;
    }

    private void sendChoice(String actionType) {
        if (scanResult != null) {
            String loginApp = scanResult.getLogin_app();
            String loginCode = scanResult.getLogin_code();
            // The presenter is created on the first choice and reused for later ones.
            if (presenter == null) {
                presenter = new LoginExtDevicePresenter(this);
            }
            // The app and code values come straight from the scan result and are sent with the
            // string "confirm" or "cancel".
            presenter.loginExtDevice(loginApp, loginCode, actionType);
        }
    }
}
