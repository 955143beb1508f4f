/*
 * Lets a user set a per-message fee, set audio and video consult fees, and switch each consult
 * type on or off. setData starts the presenters and requests user info; getUserInfoData stores it,
 * asks for consulting statics and calls bindConsultConfig, which fills the fee fields, attaches
 * the fee-cap watchers and sets each switch image's tag. Those tags, not the images, carry the
 * switch state: onClick flips them, hasUnsavedChanges compares them with the loaded values, and
 * the common dialog's sure handler turns them into request params. Leaving with unsaved changes
 * first shows that dialog, and its cancel path finishes the activity.
 */
package com.belrilor.android.ui.activity.mine.settings;

import android.content.DialogInterface;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.iveryone.app.android.R;
import com.belrilor.android.costant.AppConfig;
import com.belrilor.android.data.bean.singlechat.ChatStaticsResultInfo;
import com.belrilor.android.data.bean.user.UserInfo;
import com.belrilor.android.data.format.ContactSearchHelper;
import com.belrilor.android.presenter.ConsultingModePresenter;
import com.belrilor.android.presenter.UserInfoPresenter;
import com.belrilor.android.ui.activity.ToolbarActivity;
import com.belrilor.android.ui.view.IConsultingModeView;
import com.belrilor.android.util.PrefsUtil;
import com.belrilor.android.widget.dialog.AndroidCommonDialog;
import com.belrilor.android.widget.dialog.ConfirmModifyDialog;
import com.belrilor.android.widget.dialog.ConsultProtocolDialog;
import com.belrilor.android.widget.dialog.GenerateConsultProtocolDialog;
import com.belrilor.android.widget.webview.SetAgreementIdFunction;

import java.util.HashMap;
import java.util.Map;

public class MineSettingsConsultingModeActivity extends ToolbarActivity implements
        IConsultingModeView,
        AndroidCommonDialog.OnClickDialogListener,
        ConfirmModifyDialog.OnConfirmButtonClickListener,
        ConsultProtocolDialog.OnPreviewButtonClickListener,
        GenerateConsultProtocolDialog.OnBackButtonClickListener,
        GenerateConsultProtocolDialog.OnPreviewAndSaveButtonClickListener,
        SetAgreementIdFunction.OnSaveButtonClickListener {
    private ConsultingModePresenter consultingPresenter;
    private AndroidCommonDialog commonDialog;
    private boolean cancelDialogShown = false;
    /**
     * Set by the back arrow or back key just before commonDialog is shown, so that cancelling the
     * dialog finishes the activity; the sure path clears it instead.
     */
    private boolean finishAfterDialog = false;
    /**
     * Null until getUserInfoData delivers it; hasUnsavedChanges and showConsultingStatics check it
     * before use.
     */
    private UserInfo userInfo;
    /**
     * Switch states as loaded from user info, kept as the baseline that hasUnsavedChanges compares
     * against the current tags.
     */
    private boolean audioChecked = false;
    private boolean videoChecked = false;
    private ConsultProtocolDialog consultProtocolDialog;
    private ConfirmModifyDialog confirmModifyDialog;
    private boolean agreementIdSaved = false;
    private boolean tollSwitchSaved = false;

    @BindView(R.id.rl_audio_add)
    LinearLayout mRlAudioAdd;
    @BindView(R.id.rl_video_add)
    LinearLayout mRlVideoAdd;
    @BindView(R.id.audio_manipulator)
    ImageView mIvAudioManipulator;
    @BindView(R.id.video_manipulator)
    ImageView mIvVideoManipulator;
    @BindView(R.id.et_normal_msg_fee)
    EditText mEtNormalMsgFee;
    @BindView(R.id.et_audio_consult_fee)
    EditText mEtAudioConsultFee;
    @BindView(R.id.et_video_consult_fee)
    EditText mEtVideoConsultFee;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.af;
    }

    @Override
    protected void setToolbar() {
        mBack.setImageResource(R.mipmap.es);
        mTitle.setText(getResources().getString(R.string.g0));
        mRight.setVisibility(View.GONE);

        // The toolbar arrow runs the same unsaved-changes check as the hardware back key in
        // onKeyDown.
        mBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (hasUnsavedChanges()) {
                    finishAfterDialog = true;

                    showCommonDialog();
                } else {
                    MineSettingsConsultingModeActivity.this.finish();
                }
            }
        });
    }

    // Caps the fee typed into the watched field at maxFee.
    private class FeeLimitWatcher implements TextWatcher {
        private EditText editText;
        /**
         * Every caller in this class passes 200.0F.
         */
        private float maxFee;

        private FeeLimitWatcher(EditText editText, float maxFee) {
            this.editText = editText;
            this.maxFee = maxFee;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Passes itself so that limitFeeInput can detach and reattach this exact watcher.
            limitFeeInput(s, editText, this, maxFee);
        }
    }

    /**
     * Corrects the field in place after each edit. A lone "." becomes "0.", an unparsable value is
     * left as typed, and a value above maxFee is replaced with maxFee. For example, typing "250"
     * with maxFee 200.0 shows the range toast and sets the text to "200.0", while "199.5" is left
     * alone. Afterwards the cursor is placed at the end of the text.
     */
    private void limitFeeInput(Editable s, EditText editText, TextWatcher textWatcher, float maxFee) {
        String inputText = s.toString();

        if (".".equals(inputText)) {
            String zeroPointText = "0.";
            // This setText runs while the watcher is still attached, so it re-enters this method
            // with "0.", which parses as 0 and passes. The outer call then continues with the new
            // text.
            editText.setText(zeroPointText);
            editText.setSelection(editText.getText().length());
            inputText = editText.getText().toString();
        }

        if (TextUtils.isEmpty(inputText)) {
        } else if (!TextUtils.isEmpty(inputText)) {
            // Detach the watcher so the corrections below do not re-trigger it.
            editText.removeTextChangedListener(textWatcher);

            float fee = 0;
            try {
                // On a parse failure fee stays 0, which is below the 200 every caller passes, so
                // the text is kept.
                fee = Float.valueOf(inputText);
            } catch (Exception e) {
                e.printStackTrace();
            }

            if (fee > maxFee) {
                showAwesomeToast("可设置收费金额0-" + String.valueOf(maxFee) + "元");
                // String.valueOf on a float keeps a decimal place, so a cap of 200.0F is written
                // as "200.0".
                editText.setText(String.valueOf(maxFee));
            }

            editText.setSelection(editText.getText().length());
            // The watcher is reattached only after the corrections, so the field is watched again
            // for the next edit.
            editText.addTextChangedListener(textWatcher);
        }
    }

    /**
     * Each switch image toggles its tag between "isChecked" and "notChecked", swaps its image, and
     * shows or hides its fee row. While the tag is still null, before bindConsultConfig has run, a
     * tap does nothing. Taps on the two consult fee inputs fall to default and also do nothing
     * here. The confirm button submits the toll switch through enableTollSwitch.
     */
    @OnClick({R.id.audio_manipulator, R.id.video_manipulator, R.id.et_audio_consult_fee,
            R.id.et_video_consult_fee, R.id.tv_confirm})
    void onClick(View v) {
        switch (v.getId()) {
            case R.id.audio_manipulator:
                if (mIvAudioManipulator.getTag() != null) {
                    if (mIvAudioManipulator.getTag().equals("isChecked")) {
                        mRlAudioAdd.setVisibility(View.GONE);
                        mIvAudioManipulator.setTag("notChecked");
                        mIvAudioManipulator.setImageResource(R.mipmap.dw);
                    } else {
                        mRlAudioAdd.setVisibility(View.VISIBLE);
                        mIvAudioManipulator.setTag("isChecked");
                        mIvAudioManipulator.setImageResource(R.mipmap.dv);
                    }
                }
                break;

            case R.id.video_manipulator:
                if (mIvVideoManipulator.getTag() != null) {
                    if (mIvVideoManipulator.getTag().equals("isChecked")) {
                        mRlVideoAdd.setVisibility(View.GONE);
                        mIvVideoManipulator.setTag("notChecked");
                        mIvVideoManipulator.setImageResource(R.mipmap.dw);
                    } else {
                        mRlVideoAdd.setVisibility(View.VISIBLE);
                        mIvVideoManipulator.setTag("isChecked");
                        mIvVideoManipulator.setImageResource(R.mipmap.dv);
                    }
                }
                break;

            case R.id.tv_confirm:
                enableTollSwitch();
                break;

            default:
                break;
        }
    }

    /**
     * The dialog is created once and then reused. Its colors and content text are applied on every
     * call, after show().
     */
    private void showCommonDialog() {
        if (commonDialog == null) {
            commonDialog = new AndroidCommonDialog(this);
            commonDialog.setOnClickDialogListener(this);
        }
        commonDialog.show();
        commonDialog.setContentColor(getResources().getColor(R.color.hr));
        commonDialog.setSureColor(getResources().getColor(R.color.hr));
        commonDialog.setCancelColor(getResources().getColor(R.color.in));

        commonDialog.setContentText(getResources().getString(R.string.vc));
    }

    // Compares the switch tags and fee fields with the values loaded from the user info.
    private boolean hasUnsavedChanges() {
        // Always false until user info has loaded. Once it has, bindConsultConfig has set both
        // tags, so getTag() is non-null here. An empty fee field counts as a change unless that
        // consult type was loaded as switched off ("-1").
        return userInfo != null && (
                (mIvAudioManipulator.getTag().equals("isChecked") && !audioChecked)
                        || (mIvAudioManipulator.getTag().equals("notChecked") && audioChecked)
                        || (mIvVideoManipulator.getTag().equals("isChecked") && !videoChecked)
                        || (mIvVideoManipulator.getTag().equals("notChecked") && videoChecked)
                        || (TextUtils.isEmpty(mEtNormalMsgFee.getText().toString()) ||
                        Float.valueOf(userInfo.getMinimal_redenvelope()).floatValue() != Float.valueOf(mEtNormalMsgFee.getText().toString()).floatValue())
                        || (TextUtils.isEmpty(mEtAudioConsultFee.getText().toString()) ? !"-1".equals(userInfo.getMinimal_audiochat()) :
                        Float.valueOf(userInfo.getMinimal_audiochat()).floatValue() != Float.valueOf(mEtAudioConsultFee.getText().toString()).floatValue())
                        || (TextUtils.isEmpty(mEtVideoConsultFee.getText().toString()) ? !"-1".equals(userInfo.getMinimal_videochat()) :
                        Float.valueOf(userInfo.getMinimal_videochat()).floatValue() != Float.valueOf(mEtVideoConsultFee.getText().toString()).floatValue())
        );
    }

    @Override
    protected void setData() {
        // Both presenters receive this activity as their view. User info for the stored uid
        // arrives later through getUserInfoData, which drives the rest of the setup.
        consultingPresenter = new ConsultingModePresenter(this, this);
        consultingPresenter.ensureSubscriptions();

        mUserInfoPresenter = new UserInfoPresenter(this, this);
        mUserInfoPresenter.refreshUserInfo(PrefsUtil.getString2("uid"));

        // These dialogs are built up front, so enableTollSwitch and showConsultingStatics use them
        // without null checks.
        consultProtocolDialog = new ConsultProtocolDialog(this);
        consultProtocolDialog.setListener(this);

        confirmModifyDialog = new ConfirmModifyDialog(this);
        confirmModifyDialog.setListener(this);
    }

    /**
     * Copies the loaded fees and switches into the UI. Each fee string is parsed to a float,
     * falling back to 0 when parsing fails, and is shown through formatTwoDecimals.
     */
    private void bindConsultConfig() {
        if (userInfo != null) {
            float normalMsgFee = 0;
            try {
                normalMsgFee = Float.valueOf(userInfo.getMinimal_redenvelope());
            } catch (Exception e) {
                e.printStackTrace();
            }
            mEtNormalMsgFee.setText(ContactSearchHelper.getInstance().formatTwoDecimals(normalMsgFee));
            float audioFee = 0;
            try {
                audioFee = Float.valueOf(userInfo.getMinimal_audiochat());
            } catch (Exception e) {
                e.printStackTrace();
            }
            // "-1" means the consult type is switched off, so the field stays empty.
            if (!userInfo.getMinimal_audiochat().equals("-1")) {
                mEtAudioConsultFee.setText(ContactSearchHelper.getInstance().formatTwoDecimals(audioFee));
            }
            float videoFee = 0;
            try {
                videoFee = Float.valueOf(userInfo.getMinimal_videochat());
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (!userInfo.getMinimal_videochat().equals("-1")) {
                mEtVideoConsultFee.setText(ContactSearchHelper.getInstance().formatTwoDecimals(videoFee));
            }

            // The watchers are attached after the initial setText calls, so loading the stored
            // fees does not pass through the cap.
            mEtNormalMsgFee.addTextChangedListener(new FeeLimitWatcher(mEtNormalMsgFee, 200.0F));
            mEtAudioConsultFee.addTextChangedListener(new FeeLimitWatcher(mEtAudioConsultFee, 200.0F));
            mEtVideoConsultFee.addTextChangedListener(new FeeLimitWatcher(mEtVideoConsultFee, 200.0F));

            // Any switch value other than "0" counts as on. The tag set here is what onClick,
            // hasUnsavedChanges and the save path read afterwards.
            if (!userInfo.getAudiochat_switch().equals("0")) {
                mRlAudioAdd.setVisibility(View.VISIBLE);
                mIvAudioManipulator.setImageResource(R.mipmap.dv);
                mIvAudioManipulator.setTag("isChecked");

                audioChecked = true;
            } else {
                mRlAudioAdd.setVisibility(View.GONE);
                mIvAudioManipulator.setImageResource(R.mipmap.dw);
                mIvAudioManipulator.setTag("notChecked");

                audioChecked = false;
            }

            if (!userInfo.getVideochat_switch().equals("0")) {
                mRlVideoAdd.setVisibility(View.VISIBLE);
                mIvVideoManipulator.setImageResource(R.mipmap.dv);
                mIvVideoManipulator.setTag("isChecked");

                videoChecked = true;
            } else {
                mRlVideoAdd.setVisibility(View.GONE);
                mIvVideoManipulator.setImageResource(R.mipmap.dw);
                mIvVideoManipulator.setTag("notChecked");

                videoChecked = false;
            }
        }
    }

    @Override
    protected void onPause() {
        // The null check covers a pause that happens before setData has created the presenter.
        if (consultingPresenter != null) {
            consultingPresenter.releaseSubscriptions();
        }

        super.onPause();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is consumed only when there are unsaved changes; returning true stops the
        // default finish so that the dialog decides instead.
        if (keyCode == KeyEvent.KEYCODE_BACK && hasUnsavedChanges()) {
            finishAfterDialog = true;

            showCommonDialog();

            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    public void showConsultingStatics(ChatStaticsResultInfo chatInfo) {
        // The agreement id is concatenated onto the manage URL with no separator added. Nothing is
        // set on the dialog while user info is still null.
        String url = chatInfo.getConsult_agreement_manageurl();

        if (userInfo != null) {
            url = url + userInfo.getConsult_agreement_id();
            consultProtocolDialog.setAgreementUrl(url);
        }
    }

    @Override
    public void getUserInfoData(UserInfo userInfo) {
        super.getUserInfoData(userInfo);

        // A null result is ignored, leaving userInfo and the form as they were.
        if (userInfo != null) {
            this.userInfo = userInfo;

            // userInfo is stored before the statics are requested, so that it is already set when
            // showConsultingStatics builds the agreement URL.
            consultingPresenter.loadConsultingStatus(AppConfig.vibrationEnabled);

            bindConsultConfig();
        }
    }

    /**
     * The dismiss listener is set before dismiss() so that it fires for this dismissal. It
     * finishes the activity only when a back action set finishAfterDialog, and it clears the flag
     * first. The listener stays on the reused dialog, so the flag decides again on later
     * dismissals.
     */
    @Override
    public void onAndroidCommonDialogCancel() {
        if (commonDialog != null && commonDialog.isShowing()) {
            commonDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    if (finishAfterDialog) {
                        finishAfterDialog = false;

                        finish();
                    }
                }
            });

            commonDialog.dismiss();
        }
        cancelDialogShown = false;
    }

    /**
     * Saves the form instead of leaving, so finishAfterDialog is cleared and the activity stays
     * open. Params are built per fee: an empty normal fee sends "0", a switched-off consult type
     * sends "-1" whatever its field holds, and an empty field under an enabled switch sends "0".
     * For example, audio off and video on with "12.5" gives minimal_audiochat "-1" and
     * minimal_videochat "12.5".
     */
    @Override
    public void onAndroidCommonDialogSure() {
        finishAfterDialog = false;
        if (commonDialog != null && commonDialog.isShowing()) {
            commonDialog.dismiss();
        }
        if (cancelDialogShown) {
            cancelDialogShown = false;
        }

        Map<String, String> params = new HashMap<>();

        if (TextUtils.isEmpty(mEtNormalMsgFee.getText().toString().trim())) {
            params.put("minimal_redenvelope", "0");
        } else {
            // The normal fee is sent as typed, without the trim applied to the consult fees.
            params.put("minimal_redenvelope", mEtNormalMsgFee.getText().toString());
        }

        // getTag() is non-null here because this dialog is shown only after hasUnsavedChanges
        // returns true, which it never does before bindConsultConfig has set the tags.
        if (mIvAudioManipulator.getTag().equals("notChecked")) {
            params.put("minimal_audiochat", "-1");
        } else {
            if (TextUtils.isEmpty(mEtAudioConsultFee.getText().toString().trim())) {
                params.put("minimal_audiochat", "0");
            } else {
                params.put("minimal_audiochat", mEtAudioConsultFee.getText().toString().trim());
            }
        }

        if (mIvVideoManipulator.getTag().equals("notChecked")) {
            params.put("minimal_videochat", "-1");
        } else {
            if (TextUtils.isEmpty(mEtVideoConsultFee.getText().toString().trim())) {
                params.put("minimal_videochat", "0");
            } else {
                params.put("minimal_videochat", mEtVideoConsultFee.getText().toString().trim());
            }
        }

        consultingPresenter.submitConsultingMode(params);
    }

    /**
     * Sends only im_toll_switch "1", separately from the fee params. The confirm dialog is
     * dismissed first, whether or not it is showing.
     */
    private void enableTollSwitch() {
        confirmModifyDialog.dismiss();

        Map<String, String> params = new HashMap<>();
        tollSwitchSaved = true;
        params.put("im_toll_switch", "1");
        consultingPresenter.submitConsultingMode(params);
    }

    @Override
    public void onConfirmClick() {
        // Confirming in ConfirmModifyDialog takes the same path as the confirm button.
        enableTollSwitch();
    }

    /**
     * Reads the agreement id held by the protocol dialog's SetAgreementIdFunction and submits it
     * on its own. Nothing is sent when that function is absent.
     */
    @Override
    public void onSaveButtonClick() {
        if (consultProtocolDialog != null) {
            SetAgreementIdFunction setAgreementIdFunction = consultProtocolDialog.getSetAgreementIdFunction();

            if (setAgreementIdFunction != null) {
                int agreementId = setAgreementIdFunction.getAgreementId();

                Map<String, String> params = new HashMap<>();
                params.put("consult_agreement_id", String.valueOf(agreementId));
                agreementIdSaved = true;
                consultingPresenter.submitConsultingMode(params);
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Both dialogs are cancelled here, so they are closed before the activity is destroyed.
        if (consultProtocolDialog != null) {
            consultProtocolDialog.cancel();
        }
        if (confirmModifyDialog != null) {
            confirmModifyDialog.cancel();
        }

        super.onDestroy();
    }
}
