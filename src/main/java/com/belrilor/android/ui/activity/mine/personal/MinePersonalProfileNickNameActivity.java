/*
 * Edits the signed-in user's nickname. setData fills the field from userInfo and adds a watcher
 * that switches the save button. Leaving through the toolbar or the back key asks
 * isNicknameChanged whether to show the discard dialog. Choosing sure in that dialog saves, and
 * choosing cancel closes the screen. A save sends a one-entry map under the key "nickname" through
 * submitProfile. A result with status "1" writes the name into userInfo, updates DataRepository,
 * shows a toast and closes the screen after a delay.
 */
package com.belrilor.android.ui.activity.mine.personal;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.iveryone.app.android.R;
import com.belrilor.android.data.DataRepository;
import com.belrilor.android.data.bean.Action1;
import com.belrilor.android.presenter.UserInfoFieldPresenter;

import java.util.HashMap;
import java.util.Map;

public class MinePersonalProfileNickNameActivity extends MinePersonalProfileBaseActivity {

  @BindView(R.id.mine_personal_profile_nickname) EditText mNickName; //昵称

  @OnClick({ R.id.toolbar_layout_left, R.id.toolbar_layout_right, R.id.toolbar_tv_right, R.id.toolbar_back })
  void click(View v) {
    switch (v.getId()) {
      case R.id.toolbar_tv_right:
      case R.id.toolbar_layout_right:
        saveNickname();
        break;
      case R.id.toolbar_layout_left:
      case R.id.toolbar_back:
        String nicknameStr = mNickName.getText().toString();
        if (isNicknameChanged(nicknameStr)) {
          showDataChangeDialog();
        } else {
          finish();
        }
        break;
    }
  }

  /**
   * The text is sent as typed, without trimming or an empty check.
   */
  public void saveNickname() {
    String nicknameStr = mNickName.getText().toString();
    Map<String, String> params = new HashMap();
    params.put("nickname", nicknameStr);
    submitProfile(params);
  }

  /**
   * Empty text always counts as unchanged. Otherwise, with no userInfo any text counts as changed.
   * With userInfo, the text is compared exactly with the stored nickname. Example: with "Ann"
   * stored, "Ann" and "" give false, while "Anna" gives true.
   */
  private boolean isNicknameChanged(String str) {
    boolean nicknameChanged = true;
    if (null == userInfo) {
      if (TextUtils.isEmpty(str)) {
        nicknameChanged = false;
      }
    } else {
      String nickname = userInfo.getNickname();
      if (TextUtils.isEmpty(str)) {
        nicknameChanged = false;
      } else {
        if (str.equals(nickname)) {
          nicknameChanged = false;
        }
      }
    }
    return nicknameChanged;
  }

  @Override protected int getContentViewLayoutID() {
    return R.layout.activity_mine_personal_profile_nickname;
  }

  /**
   * Cancel in the discard dialog drops the edit and leaves.
   */
  @Override public void onAndroidCommonDialogCancel() {
    super.onAndroidCommonDialogCancel();
    finish();
  }

  /**
   * Sure in the discard dialog saves; the screen closes only once showFieldResult sees success.
   */
  @Override public void onAndroidCommonDialogSure() {
    super.onAndroidCommonDialogSure();
    saveNickname();
  }

  @Override public void showFieldResult(Action1 action1) {
    super.showFieldResult(action1);
    // Other statuses leave the screen open, and only the parent's handling applies.
    if ("1".equals(action1.getStatus())) {
      if (null != userInfo) {
        // The stored name is read from the field when the result arrives, not when the request was
        // sent.
        userInfo.setNickname(mNickName.getText().toString());
        DataRepository.getInstance().updateUserInfo(userInfo);
      }

      showAwesomeToast("保存成功");
      finishWithDelay();
    }
  }

  /**
   * The back key is consumed only when a change is pending, so the dialog appears instead of
   * leaving. Every other key goes to the default handling.
   */
  @Override public boolean onKeyDown(int keyCode, KeyEvent event) {
    boolean bDown = false;
    if (keyCode == KeyEvent.KEYCODE_BACK) {
      String nicknameStr = mNickName.getText().toString();
      if (isNicknameChanged(nicknameStr)) {
        showDataChangeDialog();
        bDown = true;
      }
    }
    if (!bDown) {
      bDown = super.onKeyDown(keyCode, event);
    }
    return bDown;
  }

  @Override protected void setData() {
    // The save button starts disabled. The presenter is created here, so no save can run before
    // setData.
    changeSaveBtnStatus(false);
    presenter = new UserInfoFieldPresenter(MinePersonalProfileNickNameActivity.this, this);
    if (null != userInfo) {
      String nicknameStr = userInfo.getNickname();
      if (!TextUtils.isEmpty(nicknameStr)) {
        // The text is filled in before the watcher is added, so prefilling does not switch the
        // save button.
        mNickName.setText(nicknameStr);
      }
    }
    mNickName.addTextChangedListener(new TextWatcher() {
      @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {

      }

      @Override public void onTextChanged(CharSequence s, int start, int before, int count) {

      }

      @Override public void afterTextChanged(Editable s) {
        String string = s.toString();
        // Empty text enables the save button, although isNicknameChanged treats empty text as
        // unchanged, so leaving with an empty field shows no dialog.
        if (TextUtils.isEmpty(string))
          changeSaveBtnStatus(true);
        else {
          if (isNicknameChanged(string))
            changeSaveBtnStatus(true);
          else
            changeSaveBtnStatus(false);
        }
      }
    });
  }

  @Override protected void setToolbar() {
    super.setToolbar();
    mTitle.setText("设置昵称");
  }
}
