/*
 * Shows the logged-in user's username, masked phone and type-2 binding name, and routes taps to
 * the screens that change them. onResume reloads the user from DataRepository by the stored uid
 * and redraws the rows. If AppConfig.pushToken holds a code, onResume also sends a bind request
 * with logintype "1". click picks the next screen from the entry findBindInfo returns, attaches it
 * as an extra and starts the screen for a result. Bind replies come back to showBindThirdResult,
 * which saves the returned user and redraws.
 */
package com.belrilor.android.ui.activity.mine.settings;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.iveryone.app.android.R;
import com.belrilor.android.costant.AppConfig;
import com.belrilor.android.data.DataRepository;
import com.belrilor.android.data.bean.user.UserBindInfo;
import com.belrilor.android.data.bean.user.UserInfo;
import com.belrilor.android.data.bean.user.UserResultInfo;
import com.belrilor.android.presenter.BindThirdPresenter;
import com.belrilor.android.ui.activity.ToolbarActivity;
import com.belrilor.android.ui.view.IBindThirdView;
import com.belrilor.android.util.ActivityTransitionUtil;
import com.belrilor.android.util.PrefsUtil;
import com.belrilor.lib.util.ValidationUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Desc: 账号安全
 */
public class MineSettingsAccountSecurityActivity extends ToolbarActivity implements IBindThirdView{
    @BindView(R.id.mine_settings_account_security_account_content)
    TextView mAccount;
    @BindView(R.id.mine_settings_account_security_account_arrows)
    ImageView mAccountArrows;
    @BindView(R.id.mine_settings_account_security_phone_content)
    TextView mPhone;
    @BindView(R.id.mine_settings_account_security_wechat_content)
    TextView mWechat;
    /**
     * Holds the last known user. It is kept when the repository lookup returns null and replaced
     * by the user a bind reply returns.
     */
    UserInfo userInfo;
    /**
     * Created in setData; onResume skips the bind request while it is null.
     */
    private BindThirdPresenter bindPresenter;
    /**
     * Request code for the launched screen: set to 0 for the phone row and to 2 for the type-2
     * row.
     */
    private int bindRequestCode = 0;

    @Override
    protected int getContentViewLayoutID() {
        // layout resource id
        return R.layout.ig;
    }

    @Override
    protected void setData() {
        bindPresenter = new BindThirdPresenter(this, this);
    }

    @Override
    protected void setToolbar() {
        mBack.setImageResource(R.mipmap.es);
        mTitle.setText(getString(R.string.nu));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshes first, so the rows show stored data even before any bind reply.
        refreshBindInfo();

        if (!TextUtils.isEmpty(AppConfig.pushToken)) {

            if (bindPresenter != null) {
                Map<String, String> map = new HashMap<>();
                map.put("logintype", "1");
                map.put("code", AppConfig.pushToken);
                bindPresenter.bindThirdParty(map);
                // The token is cleared only after a request is sent, so a later resume does not
                // send it again. While the presenter is null, the token stays pending.
                AppConfig.pushToken = "";
            }
        }
    }

    @OnClick({R.id.mine_settings_account_security_account_layout, R.id.mine_settings_account_security_phone_layout, R.id.mine_settings_account_security_wechat_layout})
    public void click(View view) {
        Intent intent = null;
        UserBindInfo bindInfo = null;
        switch (view.getId()) {
            case R.id.mine_settings_account_security_account_layout:
                // The user name can be set while it has never been changed (no original name).
                if (userInfo != null && TextUtils.isEmpty(userInfo.getUsername_original())) {
                    intent = new Intent(this, MineSettingsAccountActivity.class);
                }
                break;
            case R.id.mine_settings_account_security_phone_layout:
                bindRequestCode = 0;
                // Type "0" is the phone binding, the same type refreshBindInfo shows in mPhone. A
                // bound phone opens the modify screen; otherwise the bind screen opens, each with
                // its own boolean flag.
                bindInfo = findBindInfo(userInfo, "0");
                if (bindInfo != null) {
                    intent = new Intent(this, MineSettingsAccountSecurityModifyBindPhoneOrEmailActivity.class);
                    intent.putExtra("Modify_Bind_Phone", true);
                } else {
                    intent = new Intent(this, MineSettingsAccountSecurityBindPhoneOrEmailActivity.class);
                    intent.putExtra("Bind_Phone", true);
                }


                break;
            case R.id.mine_settings_account_security_wechat_layout:
                bindRequestCode = 2;
                bindInfo = findBindInfo(userInfo, "2");
                // An unbound type-2 row leaves intent null, so the tap starts nothing.
                if (bindInfo != null) {
                    intent = new Intent(this, MineSettingsAccountSecurityUnbindThirdActivity.class);
                }
                break;
        }
        // bindInfo is non-null only for a found phone or type-2 entry, and it travels under the
        // key "UserBindInfo".
        if (intent != null) {
            if (bindInfo != null) {
                intent.putExtra(UserBindInfo.class.getSimpleName(), bindInfo);
            }
            ActivityTransitionUtil.startActivityForResultWithAnim(this, intent, bindRequestCode);
        }
    }

    /**
     * Returns the first entry whose bind_type equals type, skipping null entries. It returns null
     * for a null user, a null or empty list, or no match.
     */
    private UserBindInfo findBindInfo(UserInfo userInfo, String type) {
        if (userInfo != null) {
            List<UserBindInfo> bindList = userInfo.getBind_field();
            if (bindList != null && !bindList.isEmpty())  {
                for (int i = 0; i < bindList.size(); i++) {
                    UserBindInfo bindInfo = bindList.get(i);
                    if (bindInfo != null) {
                        if (type.equals(bindInfo.getBind_type())) {
                            return bindInfo;
                        }
                    }
                }
            }
        }
        return null;
    }

    /**
     * If the repository returns null, the previous userInfo is kept. If both are null, the views
     * are left untouched.
     */
    private void refreshBindInfo() {
        UserInfo tempUser = DataRepository.getInstance().queryFullUserInfo(PrefsUtil.getString2("uid"));
        if (tempUser != null) {
            userInfo = tempUser;
        }
        if (userInfo != null) {
            // Resets first, so a type with no entry shows the unbound text instead of a stale
            // value from an earlier refresh.
            resetBindViews();
            // The arrow is hidden once an original name exists, which matches click only opening
            // the username screen while that name is empty.
            if (!TextUtils.isEmpty(userInfo.getUsername_original())) {
                mAccountArrows.setVisibility(View.INVISIBLE);
            } else {
                mAccountArrows.setVisibility(View.VISIBLE);
            }
            mAccount.setText(userInfo.getUsername());
            List<UserBindInfo> bindList = userInfo.getBind_field();
            if (bindList != null && bindList.size() > 0) {
                int size = bindList.size();
                for (int i = 0; i < size; i++) {
                    UserBindInfo bindInfo = bindList.get(i);
                    if (bindInfo != null) {
                        String type = bindInfo.getBind_type();
                        String value = bindInfo.getBind_value();
                        String name = bindInfo.getBind_name();
                        // Later entries overwrite earlier ones. For two type-"0" entries the
                        // second one's phone is shown, while findBindInfo returns the first.
                        if ("0".equals(type)) {
                            if (!TextUtils.isEmpty(value)) {
                                // An entry with an empty value still shows the unbound text.
                                mPhone.setText(ValidationUtils.maskPhone(value));
                            } else {
                                mPhone.setText("未绑定");
                            }
                        } else if ("2".equals(type)) {
                            if (!TextUtils.isEmpty(name)) {
                                mWechat.setText(name);
                            } else {
                                mWechat.setText("未绑定");
                            }
                        }
                    }
                }
            }
        }
    }

    private void resetBindViews() {
        mPhone.setText("未绑定");
        mWechat.setText("未绑定");
    }

    @Override
    public void errorMsg(String code, String msg) {
        super.errorMsg(code, msg);
        showAwesomeToast(msg);
    }

    @Override
    public void showBindThirdResult(UserResultInfo info) {
        if (info != null) {
            UserInfo userinfo = info.getUserinfo();
            if(userinfo!=null){
                // Replaces the user so the redraw has data even if the repository lookup in
                // refreshBindInfo returns null.
                userInfo = userinfo;
                showAwesomeToast("绑定成功～");
            }
            saveData(userinfo);
            // refreshBindInfo prefers what the repository returns for the uid and falls back to
            // the userInfo set above.
            refreshBindInfo();
        }
    }

}
