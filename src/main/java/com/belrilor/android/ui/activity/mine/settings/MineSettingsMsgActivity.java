/*
 * Shows two message-mode cards, a free mode and a consult mode, and saves the choice as the user
 * field im_toll_switch. Which card is selected lives only in the two cards' view tags, "isChecked"
 * or "notChecked", and setFreeModeChecked always writes both tags together. Every onResume asks
 * the presenter for fresh user info, and getUserInfoData turns its im_toll_switch into a
 * selection. Tapping the free card saves at once. Tapping the consult card selects it and opens
 * MineSettingsConsultingModeActivity. Back saves whatever is selected; nothing is done with the
 * server's reply.
 */
package com.belrilor.android.ui.activity.mine.settings;

import android.content.Intent;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.iveryone.app.android.R;
import com.belrilor.android.data.bean.Action1;
import com.belrilor.android.data.bean.user.UserInfo;
import com.belrilor.android.presenter.UserInfoFieldPresenter;
import com.belrilor.android.presenter.UserInfoPresenter;
import com.belrilor.android.ui.activity.ToolbarActivity;
import com.belrilor.android.ui.view.IUserInfoFiledView;
import com.belrilor.android.util.ActivityTransitionUtil;
import com.belrilor.android.util.PrefsUtil;

import java.util.HashMap;
import java.util.Map;

public class MineSettingsMsgActivity extends ToolbarActivity implements IUserInfoFiledView {
    /**
     * Last user info delivered by the presenter; only applyUserToll reads it.
     */
    private UserInfo userInfo;
    /**
     * Sends field updates; created in setData and used only by saveTollSwitch.
     */
    private UserInfoFieldPresenter tollPresenter;
    /**
     * When true and the activity is not already finishing, saveTollSwitch closes the screen
     * instead of sending the update.
     */
    private boolean exitRequested = false;
    @BindView(R.id.service_free_mode_layout)
    CardView mFreeModeLayout;
    @BindView(R.id.service_consult_mode_layout)
    CardView mConsultModeLayout;
    @BindView(R.id.tv_free_mode_name)
    TextView mTvFreeModeName;
    @BindView(R.id.tv_consult_mode)
    TextView mTvConsultMode;
    @BindView(R.id.iv_free_mode_check)
    ImageView mIvFreeModeCheck;
    @BindView(R.id.iv_consult_mode_check)
    ImageView mIvConsultModeCheck;
    @BindView(R.id.tv_free_mode_des)
    TextView mTvFreeDes;
    @BindView(R.id.tv_free_number)
    TextView mTvFreeNumber;
    @BindView(R.id.tv_consult_mode_des)
    TextView mTvConsultDes;
    @BindView(R.id.tv_consult_mode_number)
    TextView mTvConsultNumber;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.bj;
    }

    @Override
    protected void setData() {
        // mUserInfoPresenter comes from the base class; onResume calls it, so it has to exist
        // before the first resume.
        mUserInfoPresenter = new UserInfoPresenter(this, this);
        tollPresenter = new UserInfoFieldPresenter(this, this);
    }

    @Override
    protected void setToolbar() {
        mTitle.setText("消息合约");
        // Back sends the current choice (consult card selected gives 1, otherwise 0). It then
        // finishes the screen.
        mBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int status = 0;
                // Only setFreeModeChecked sets this tag in this class, so null means no mode has
                // been shown yet; the screen closes without sending anything.
                if (mConsultModeLayout.getTag() == null) {
                    finish();
                    return;
                }
                if (mConsultModeLayout.getTag().equals("notChecked")) {
                    status = 0;
                } else {
                    status = 1;
                }
                saveTollSwitch(status);
                finish();
            }
        });
    }

    @Override
    public void getUserInfoData(UserInfo data) {
        // The base class gets the data first, then the selection is drawn from it.
        super.getUserInfoData(data);
        if (data != null) {
            userInfo = data;
            applyUserToll();
        }
    }

    private void applyUserToll() {
        if (userInfo != null) {
            // im_toll_switch 0 selects the free card; any other value, for example 1, selects the
            // consult card.
            setFreeModeChecked(userInfo.getIm_toll_switch() == 0);
        }
    }

    private void saveTollSwitch(int status) {
        // In that case nothing is sent and the screen closes instead.
        if (exitRequested && !isFinishing()) {
            finish();
            return;
        }
        Map<String, String> map = new HashMap<>();
        // The server takes the flag as a string: "0" for free, "1" for consult.
        map.put("im_toll_switch", String.valueOf(status));
        tollPresenter.updateUserInfoField(map);
    }

    @Override
    public void showFieldResult(Action1 data) {

    }

    @OnClick({R.id.service_free_mode_layout, R.id.service_consult_mode_layout})
    void onClick(View view) {
        int status = 0;
        switch (view.getId()) {
            case R.id.service_free_mode_layout:
                // Runs only if the free card is not already selected, so tapping the selected card
                // sends nothing. setFreeModeChecked(true) has just tagged the consult card
                // "notChecked", so the status sent from here is always 0.
                if (mFreeModeLayout.getTag() != null && mFreeModeLayout.getTag().equals("notChecked")) {
                    setFreeModeChecked(true);
                    if (mConsultModeLayout.getTag().equals("notChecked")) {
                        status = 0;//关闭呼叫计费
                    } else {
                        status = 1;//开启呼叫计费
                    }
                    saveTollSwitch(status);
                }
                break;
            case R.id.service_consult_mode_layout:
                // The consult card is only selected locally here and nothing is saved. The
                // consulting-mode screen opens on every tap, even when the card was already
                // selected.
                if (mConsultModeLayout.getTag() != null && mConsultModeLayout.getTag().equals("notChecked")) {
                    setFreeModeChecked(false);
                }
                ActivityTransitionUtil.startActivityWithAnim(this, new Intent(this, MineSettingsConsultingModeActivity.class));
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to the screen, including back from the consulting-mode screen, so
        // server data overrides any selection made only locally. The uid comes from preferences.
        mUserInfoPresenter.refreshUserInfo(PrefsUtil.getString2("uid"));
    }

    /**
     * Switches both cards at once, so exactly one tag is "isChecked" afterwards. The selected card
     * gets a visible check mark and the R.color.hr text; the other gets a hidden mark and the
     * R.color.ig / R.color.in text.
     */
    private void setFreeModeChecked(boolean freeModeChecked) {
        if (freeModeChecked) {//触发免费消息服务模式
            mFreeModeLayout.setTag("isChecked");
            mTvFreeModeName.setTextColor(getResources().getColor(R.color.hr));
            mTvFreeDes.setTextColor(getResources().getColor(R.color.hr));
            mTvFreeNumber.setTextColor(getResources().getColor(R.color.ig));
            mIvFreeModeCheck.setVisibility(View.VISIBLE);
            mConsultModeLayout.setTag("notChecked");
            mIvConsultModeCheck.setVisibility(View.INVISIBLE);
            mTvConsultMode.setTextColor(getResources().getColor(R.color.ig));
            mTvConsultDes.setTextColor(getResources().getColor(R.color.in));
            mTvConsultNumber.setTextColor(getResources().getColor(R.color.in));
        } else {//触发呼叫咨询服务模式
            mFreeModeLayout.setTag("notChecked");
            mTvFreeModeName.setTextColor(getResources().getColor(R.color.ig));
            mTvFreeDes.setTextColor(getResources().getColor(R.color.in));
            mTvFreeNumber.setTextColor(getResources().getColor(R.color.in));
            mIvFreeModeCheck.setVisibility(View.INVISIBLE);
            mConsultModeLayout.setTag("isChecked");
            mIvConsultModeCheck.setVisibility(View.VISIBLE);
            mTvConsultMode.setTextColor(getResources().getColor(R.color.hr));
            mTvConsultDes.setTextColor(getResources().getColor(R.color.hr));
            mTvConsultNumber.setTextColor(getResources().getColor(R.color.ig));
        }
    }
}
