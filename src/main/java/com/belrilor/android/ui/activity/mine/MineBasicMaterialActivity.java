/*
 * Edits the user's charge settings: three amount fields (minimal red envelope, audio chat and
 * video chat values from UserInfo) and the im_toll_switch flag. setData starts a user-info load,
 * and getUserInfoData fills the views. Edits are bounded by an input filter and a 0–200 clamp, and
 * saveInfo sends all four values to the save presenter, whose answer comes back in showFieldResult
 * or errorMsg. One AndroidCommonDialog serves both the turn-off confirmation and the save prompt,
 * and the flags exitPending, sharedPending and switchPending record which question its Sure or
 * Cancel answers. Leaving or sharing with unsaved edits goes through that prompt first.
 */
package com.belrilor.android.ui.activity.mine;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.iveryone.app.android.R;
import com.belrilor.android.data.bean.Action1;
import com.belrilor.android.data.bean.user.UserInfo;
import com.belrilor.android.data.format.ContactSearchHelper;
import com.belrilor.android.presenter.UserInfoFieldPresenter;
import com.belrilor.android.presenter.UserInfoPresenter;
import com.belrilor.android.ui.activity.ToolbarActivity;
import com.belrilor.android.ui.activity.mine.card.MineSharedActivity;
import com.belrilor.android.ui.view.IUserInfoFiledView;
import com.belrilor.android.util.ActivityTransitionUtil;
import com.belrilor.android.util.PrefsUtil;
import com.belrilor.android.widget.dialog.AndroidCommonDialog;
import com.belrilor.lib.widght.SwitchButton;

import java.util.HashMap;
import java.util.Map;

/**
 -基础资料页面
 */

public class MineBasicMaterialActivity extends ToolbarActivity implements IUserInfoFiledView, AndroidCommonDialog.OnClickDialogListener {

    @BindView(R.id.mine_basic_material_mini_redenvelope)
    EditText mMiniRedenvelope;
    @BindView(R.id.mine_basic_material_mini_audio)
    EditText mMiniAudio;
    @BindView(R.id.mine_basic_material_mini_video)
    EditText mMiniVideo;
    @BindView(R.id.mine_basic_material_open_switch)
    SwitchButton mOpenSwitch;
    @BindView(R.id.mine_basic_material_shared_view)
    View mSharedView;
    @BindView(R.id.mine_basic_material_gray_view)
    ImageButton     mGrayView;
    @BindView(R.id.mine_basic_material_shared)
    TextView mSharedTextView;

    /**
     * Sends the edited fields in saveInfo; its answer arrives in showFieldResult or in one of the
     * errorMsg overloads.
     */
    private UserInfoFieldPresenter savePresenter;
    /**
     * Set when the share text was pressed with unsaved edits; after a successful save the share
     * screen opens and the flag is cleared.
     */
    private boolean sharedPending = false;
    /**
     * Set when the dialog was opened to confirm turning the switch off, so that Sure flips the
     * switch instead of saving.
     */
    private boolean switchPending = false;
    /**
     * Set when leaving was asked for with unsaved edits; a successful save then finishes the
     * activity, and Cancel finishes it without saving.
     */
    private boolean exitPending   = false;
    /**
     * Last non-null UserInfo given to getUserInfoData; null until the first load answers, and
     * while it is null hasChanges reports no changes.
     */
    private UserInfo userInfo;
    /**
     * Created on first use by either the switch listener or showSaveDialog and reused for both
     * questions, with this activity as its listener.
     */
    private AndroidCommonDialog commonDialog;

    @Override
    protected void getBundleExtras(Bundle extras) {
        super.getBundleExtras(extras);
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.hy;
    }

    @Override
    protected void setToolbar() {
        mBack.setImageResource(R.mipmap.es);
        mTitle.setText(setTitleRes(R.string.lu));
    }

    @Override
    protected void setData() {
        // Both presenters take this activity as context and as view; the load by the stored "uid"
        // answers through getUserInfoData, which fills the fields.
        savePresenter = new UserInfoFieldPresenter(this, this);
        mUserInfoPresenter = new UserInfoPresenter(this, this);
        mUserInfoPresenter.loadUserInfo(PrefsUtil.getString("uid"));
        initListeners();
    }

    /**
     * Each amount string is parsed as a float, and any parse failure (null or non-numeric) leaves
     * 0. The number is then written through formatTwoDecimals, so a stored "abc" shows as the
     * formatted 0.
     */
    private void showUserInfo() {
        if (userInfo != null) {
            float minimalRedenvelope = 0f;
            try{
                minimalRedenvelope = Float.valueOf(userInfo.getMinimal_redenvelope());
            } catch(Exception e) {}
            mMiniRedenvelope.setText(ContactSearchHelper.getInstance().formatTwoDecimals(minimalRedenvelope));
            float minimalAudiochat = 0f;
            try{
                minimalAudiochat = Float.valueOf(userInfo.getMinimal_audiochat());
            } catch(Exception e) {}
            mMiniAudio.setText(ContactSearchHelper.getInstance().formatTwoDecimals(minimalAudiochat));
            float minimalVideochat = 0;
            try{
                minimalVideochat = Float.valueOf(userInfo.getMinimal_videochat());
            } catch(Exception e) {}
            mMiniVideo.setText(ContactSearchHelper.getInstance().formatTwoDecimals(minimalVideochat));
            // The switch is on only for im_toll_switch == 1, and the shared overlay is shown only
            // when it is off, which keeps the two in step.
            mOpenSwitch.setChecked(userInfo.getIm_toll_switch() == 1);
            setSharedEnabled(!(userInfo.getIm_toll_switch() == 1));
        }
    }

    private void initListeners() {
        //金额输入限制
        setupAmountInput(mMiniRedenvelope);
        setupAmountInput(mMiniAudio);
        setupAmountInput(mMiniVideo);

        //用户开关被点击并决定是否需要弹出提示dialog及关闭
        mOpenSwitch.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Switch on: returning true consumes the touch, so the switch does not toggle
                // itself; it is turned off only after the user confirms, in
                // onAndroidCommonDialogSure.
                if (mOpenSwitch.isChecked()) {
                    switchPending = true;
                    if (commonDialog == null) {
                        commonDialog = new AndroidCommonDialog(MineBasicMaterialActivity.this);
                        commonDialog.setOnClickDialogListener(MineBasicMaterialActivity.this);
                    }
                    commonDialog.show();
                    commonDialog.setContentText("关闭后普通会员将无法与您联系,已购咨询套餐的会员将不受影响");
                    commonDialog.setContentColor(getResources().getColor(R.color.hr));
                    commonDialog.setSureColor(getResources().getColor(R.color.hr));
                    commonDialog.setCancelColor(getResources().getColor(R.color.in));
                    return true;
                } else {
                    // Switch off: the overlay is hidden, and returning false lets the SwitchButton
                    // handle the touch and turn itself on.
                    setSharedEnabled(false);
                    return false;
                }
            }
        });
    }

    /**
     * Adds two guards to an amount field. An InputFilter caps the integer part at four digits and
     * the fraction at two, and a TextWatcher rewrites a lone "." and clamps values above 200.
     */
    private void setupAmountInput(final EditText editText) {
        editText.setFilters(new InputFilter[]{new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                // A typed "." is let through without the length checks below.
                if (".".equals(source)) {
                    return source;
                } else {
                    if(dest.toString().contains(".")) {
                        int part = dest.toString().indexOf(".");
                        // The dot lies before the insertion point, so the new character goes into
                        // the fraction, whose text from the dot on may hold at most two digits.
                        // Example: with dest "12.5" and typing at the end, part is 2 and dstart is
                        // 4, and ".5" has length 2, so the digit is kept, giving "12.50". A
                        // further digit sees ".50", length 3, and is dropped.
                        if(part < dstart) {
                            if(dest.toString().substring(part).length() >= 3) {
                                // Returning "" drops the new characters, and returning source
                                // keeps them.
                                return "";
                            }
                        } else {
                            // Insertion at or before the dot goes into the integer part, so with
                            // "1234.5" any digit typed before the dot is refused.
                            if(dest.toString().substring(0,part).length() >= 4) {
                                return "";
                            }
                        }
                    } else {
                        // With no dot yet the whole text is the integer part, so a fifth digit is
                        // refused and "1234" stays.
                        if(dest.toString().length() >= 4) {
                            return "";
                        }
                    }
                }
                return source;
            }
        }});
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) { }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) { }

            @Override
            public void afterTextChanged(Editable s) {
                String editable = s.toString();
                // A lone "." becomes "0." with the cursor at the end. This setText runs
                // afterTextChanged again for "0." while the watcher is still attached, and the
                // outer call then goes on with the new text.
                if (".".equals(editable)) {
                    editText.setText("0.");
                    editText.setSelection(editText.getText().length());
                    editable = editText.getText().toString();
                }
                if (!TextUtils.isEmpty(editable)) {
                    if (!TextUtils.isEmpty(editable)) {
                        // The watcher is detached while the text may be rewritten, so
                        // setText("200") does not call it again; it is attached again below.
                        editText.removeTextChangedListener(this);
                        float amountF = 0;
                        // Text that cannot be parsed leaves 0, which never triggers the clamp.
                        try {
                            amountF = Float.valueOf(editable);
                        } catch (Exception e) {}
                        // Example: "350" parses to 350 > 200, so a toast appears and the field
                        // becomes "200". "200.5" is clamped as well, but "200" is not.
                        if (amountF > 200) {
                            showAwesomeToast("可设置收费金额0-200元");
                            editText.setText("200");
                        }
                        // The cursor goes to the end after every non-empty edit, even when nothing
                        // was rewritten.
                        editText.setSelection(editText.getText().length());
                        editText.addTextChangedListener(this);
                    }
                }
            }
        });
    }

    /**
     * true shows mSharedView and the mGrayView button and lets the button take focus, while the
     * red-envelope field loses focusability and the share text is disabled. false reverses all of
     * these and moves focus to the red-envelope field. showUserInfo passes true when the switch is
     * off.
     */
    private void setSharedEnabled(boolean enabled) {
        mSharedView.setVisibility(enabled ? View.VISIBLE : View.GONE);
        mGrayView.setVisibility(enabled ? View.VISIBLE : View.GONE);
        mGrayView.setFocusable(enabled);
        mGrayView.setFocusableInTouchMode(enabled);
        mMiniRedenvelope.setFocusableInTouchMode(!enabled);
        mMiniRedenvelope.setFocusable(!enabled);
        if (!enabled) {
            mMiniRedenvelope.requestFocus();
        }
        mSharedTextView.setClickable(!enabled);
        mSharedTextView.setEnabled(!enabled);
    }

    /**
     * The caller sets exitPending or sharedPending before this, so the dialog callbacks know what
     * follows the answer. The dialog is shown before its text and colours are set.
     */
    private void showSaveDialog() {
        if (commonDialog == null) {
            commonDialog = new AndroidCommonDialog(this);
            commonDialog.setOnClickDialogListener(this);
        }
        commonDialog.show();
        commonDialog.setContentText("是否保存您所修改的信息");//Tip to save changed info
        commonDialog.setContentColor(getResources().getColor(R.color.hr));
        commonDialog.setSureColor(getResources().getColor(R.color.hr));
        commonDialog.setCancelColor(getResources().getColor(R.color.in));
    }

    /**
     * A change is any of these: a switch state that differs from the stored flag, an empty field,
     * or a field whose float differs from the stored amount. Stored amounts go through
     * parseAmount, so unparsable ones count as 0. Each isEmpty check comes before its
     * Float.valueOf, so the || short-circuit keeps empty text from being parsed. Example: stored
     * "5" and field "5.00" both give 5.0, so there is no change.
     */
    private boolean hasChanges() {
        boolean changed = false;
        if (userInfo != null) {
            if ((mOpenSwitch.isChecked() ? 1 : 0) != userInfo.getIm_toll_switch()
                    || TextUtils.isEmpty(mMiniRedenvelope.getText().toString())
                    || parseAmount(userInfo.getMinimal_redenvelope()) != Float.valueOf(mMiniRedenvelope.getText().toString()).floatValue()
                    || TextUtils.isEmpty(mMiniAudio.getText().toString())
                    || parseAmount(userInfo.getMinimal_audiochat()) != Float.valueOf(mMiniAudio.getText().toString()).floatValue()
                    || TextUtils.isEmpty(mMiniVideo.getText().toString())
                    || parseAmount(userInfo.getMinimal_videochat()) != Float.valueOf(mMiniVideo.getText().toString()).floatValue()) {
                changed = true;
            }
        }
        return changed;
    }

    /**
     * Parses a float and returns 0 for any failure, including null input.
     */
    private float parseAmount(String value) {
        try {
            return Float.valueOf(value);
        } catch (Exception e) {
            return 0f;
        }
    }


    /**
     * Routes all four bound clicks by view id.
     */
    @OnClick({R.id.toolbar_back, R.id.toolbar_layout_left, R.id.mine_basic_material_save, R.id.mine_basic_material_shared})
    public void save(View view) {
        switch (view.getId()) {
            case R.id.toolbar_back:
            case R.id.toolbar_layout_left:
                // Unsaved edits turn leaving into a save prompt; otherwise the activity closes at
                // once.
                if (hasChanges()) {
                    exitPending = true;
                    showSaveDialog();
                } else {
                    finish();
                }
                break;
            case R.id.mine_basic_material_shared:
                if (hasChanges()) {
                    sharedPending = true;
                    showSaveDialog();
                } else {
                    // With no unsaved edits the share screen opens now, with title, flag_action
                    // "0" and the loaded userInfo under the class's simple name. With edits it
                    // waits for a successful save in showFieldResult.
                    Intent intent = new Intent(MineBasicMaterialActivity.this, MineSharedActivity.class);
                    intent.putExtra("flag_title", "分享“在线咨询”");
                    intent.putExtra("flag_action", "0");
                    intent.putExtra(UserInfo.class.getSimpleName(), userInfo);
                    ActivityTransitionUtil.startActivityWithAnim(MineBasicMaterialActivity.this, intent);
                }
                break;
            case R.id.mine_basic_material_save:
                // The save button saves without a prompt and sets no flag, so a success only
                // triggers the user-info refresh.
                saveInfo();
                break;
        }
    }

    /**
     * Sends the three field texts exactly as shown, which may be empty or end in ".", and the
     * switch as "1" or "0"; nothing is parsed here.
     */
    private void saveInfo() {
        Map<String, String> map = new HashMap<>();
        map.put("minimal_redenvelope", mMiniRedenvelope.getText().toString());
        map.put("minimal_audiochat", mMiniAudio.getText().toString());
        map.put("minimal_videochat", mMiniVideo.getText().toString());
        map.put("im_toll_switch", mOpenSwitch.isChecked() ? String.valueOf(1) : String.valueOf(0));
        savePresenter.updateUserInfoField(map);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // 4 is KeyEvent.KEYCODE_BACK. With unsaved edits the key is consumed and the save prompt
        // is shown instead of the default back handling.
        if (keyCode == 4) {
            boolean changed = hasChanges();
            if (changed) {
                exitPending = true;
                showSaveDialog();
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void showFieldResult(Action1 action1) {
        // Saved: the user is read again from the server (and stored), so the fields show the saved
        // values; a save asked for on leaving then closes the screen.
        if ("1".equals(action1.getStatus())) {
            mUserInfoPresenter.refreshUserInfo(PrefsUtil.getString("uid"));
            if (exitPending) {
                finish();
            }
            if (sharedPending) {
                // The flag is cleared before the share screen starts, so a later plain save does
                // not open it again. The userInfo extra is the field's value at the moment this
                // result arrives.
                sharedPending = false;
                Intent intent = new Intent(MineBasicMaterialActivity.this, MineSharedActivity.class);
                intent.putExtra("flag_title", "分享“在线咨询”");
                intent.putExtra("flag_action", "0");
                intent.putExtra(UserInfo.class.getSimpleName(), userInfo);
                ActivityTransitionUtil.startActivityWithAnim(MineBasicMaterialActivity.this, intent);
            }
        }
    }

    @Override
    public void errorMsg(String msg) {
        super.errorMsg(msg);
        // sharedPending and exitPending are cleared here; switchPending keeps its value.
        sharedPending = false;
        exitPending = false;
    }

    @Override
    public void errorMsg(String type, String msg) {
        super.errorMsg(type, msg);
        // The message is toasted only when non-empty. Both errorMsg overloads reset the leave and
        // share flags, so a later success does neither.
        if (!TextUtils.isEmpty(msg)) showAwesomeToast(msg);
        sharedPending = false;
        exitPending = false;
    }

    @Override
    public void getUserInfoData(UserInfo userInfo) {
        super.getUserInfoData(userInfo);
        // A null result is ignored, keeping the previous userInfo and the field contents.
        if (userInfo != null) {
            this.userInfo = userInfo;
            showUserInfo();
        }
    }

    @Override
    public void onAndroidCommonDialogSure() {
        // The dialog is dismissed only if it is still showing.
        if (commonDialog != null && commonDialog.isShowing()) commonDialog.dismiss();
        setSharedEnabled(true);
        // Saves for the leave and share prompts, and for any prompt with no flag set. When only
        // switchPending is set (the turn-off confirmation), nothing is sent and the switch is only
        // flipped.
        if (exitPending || sharedPending || (!sharedPending && !switchPending)) {
            saveInfo();
        }
        if (switchPending) {
            switchPending = false;
            // The touch that opened the confirmation was consumed while the switch was on, so
            // inverting it here turns it off. The new state reaches the server only through a
            // later save.
            mOpenSwitch.setChecked(!mOpenSwitch.isChecked());
        }
    }

    @Override
    public void onAndroidCommonDialogCancel() {
        if (commonDialog != null && commonDialog.isShowing()) commonDialog.dismiss();
        // Declining the save while leaving closes the screen and discards the edits. The share and
        // switch flags are cleared, so a declined turn-off leaves the switch on.
        if(exitPending) {
            exitPending = false;
            finish();
        }
        sharedPending = false;
        switchPending = false;
    }
}
