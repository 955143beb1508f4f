/*
 * Edits the user's free-text experience. setData fills the editor from the stored user and only
 * then attaches a text watcher. The watcher keeps a character count and enables save whenever the
 * text differs from the stored value. The toolbar back view, the left button and the hardware back
 * key all ask through a dialog when there are unsaved changes; confirming saves and cancelling
 * closes. Saving sends a one-field map through the base class's submitProfile.
 */
package com.belrilor.android.ui.activity.mine.personal;

import android.graphics.Paint;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.iveryone.app.android.R;

import java.util.HashMap;
import java.util.Map;

/**
 * 个人经历设置页面
 */
public class MinePersonalProfileExperienceActivity extends MinePersonalProfileBaseActivity {

    @BindView(R.id.personal_profile_experience_lookup)
    TextView mLookUp;

    @BindView(R.id.personal_profile_experience_num)
    TextView mNum;

    @BindView(R.id.personal_profile_experience_edit)
    EditText mEditText;


    @OnClick({R.id.toolbar_layout_right, R.id.toolbar_layout_left, R.id.personal_profile_experience_lookup, R.id.toolbar_back})
    void click(View v) {
        switch (v.getId()) {
            case R.id.toolbar_layout_left:
            case R.id.toolbar_back:
                // With no change the screen closes at once; otherwise the dialog's answer arrives
                // in onAndroidCommonDialogSure or onAndroidCommonDialogCancel.
                if (isExperienceChanged()) { //说明有改变
                    showDataChangeDialog();
                } else {
                    finish();
                }
                break;
            case R.id.personal_profile_experience_lookup: //显示示例
                // examples is null when no chat statistics were found, and then the tap does
                // nothing.
                if (examples != null) {
                    showConsultProtocol(examples.getUser_experience());
                }
                break;
            case R.id.toolbar_layout_right: //保存
                saveExperience();
                break;
        }
    }

    private void addTextWatcher() {
        mEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                //更新数字
                mNum.setText(String.valueOf(s.toString().length()));
                //判断保存按钮的状态
                changeSaveBtnStatus(isExperienceChanged());
            }
        });
    }

    /**
     * Puts the cursor after the last character and sets the count to match; for example, a stored
     * "Hello" gives cursor position 5 and count "5".
     */
    private void fillExperience() {
        if (userInfo != null) {
            String profile = userInfo.getExperience();
            if (!TextUtils.isEmpty(profile)) {
                mEditText.setText(profile);
                mEditText.setSelection(profile.length());
                mNum.setText(String.valueOf(profile.length()));
            }
        }

    }

    /**
     * A missing text and an empty text count as equal. Stored "abc" with typed "abc" is unchanged,
     * stored null with typed "" is unchanged, and stored "abc" with typed "" is changed. When no
     * user is loaded, the result is always true.
     */
    private boolean isExperienceChanged() {
        boolean changed;
        String after = mEditText.getText().toString();
        // 两者不都为空，且其中一个为空或内容不同
        if ((userInfo == null || !TextUtils.isEmpty(userInfo.getExperience()) || !TextUtils.isEmpty(after))
                && (userInfo == null || TextUtils.isEmpty(userInfo.getExperience()) || TextUtils.isEmpty(after)
                || !userInfo.getExperience().equals(after))) {
            changed = true;
        } else {
            changed = false;
        }
        return changed;

    }

    /**
     * 保存经历
     */
    public void saveExperience() {
        Map<String, String> map = new HashMap<>();
        // The whole text is sent under "experience", even when it is empty.
        map.put("experience", mEditText.getText().toString());

        submitProfile(map);
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.i5;
    }

    @Override
    public void onAndroidCommonDialogCancel() {
        super.onAndroidCommonDialogCancel();
        // Cancelling the dialog discards the edit and closes the screen.
        finish();
    }

    @Override
    public void onAndroidCommonDialogSure() {
        super.onAndroidCommonDialogSure();
        // Confirming saves without closing, so the screen stays open while the reply arrives in
        // showFieldResult.
        saveExperience();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean handled;
        // Only back with pending changes is consumed; every other key goes to the superclass.
        if (keyCode == KeyEvent.KEYCODE_BACK && isExperienceChanged()) {
            showDataChangeDialog();
            handled = true;
        } else {
            handled = super.onKeyDown(keyCode, event);
        }
        return handled;
    }

    /**
     * 子类填充界面的内容
     */
    @Override
    protected void setData() {

        mLookUp.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        mLookUp.getPaint().setAntiAlias(true);

        // The watcher is attached after filling, so setting the stored text does not fire it.
        fillExperience();

        addTextWatcher();
    }

    @Override
    protected void setToolbar() {
        super.setToolbar();
        mTitle.setText("个人经历");
    }
}
