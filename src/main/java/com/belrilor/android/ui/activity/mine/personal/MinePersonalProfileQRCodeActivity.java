/*
 * Shows a QR code for a user with that user's round avatar in the middle, and offers sharing,
 * saving the code's layout as an image, and editing a caption. setData uses the user id from the
 * extras to ask QRCodePresenter for content. The presenter's answer reaches showQRCode, which
 * encodes it into qrCodeBitmap. The caption alternates between a text view and an edit field.
 * setTipEditable(false) copies the edit back and stores it in preferences under a key chosen from
 * qrCodeFlag and flagAction. needLogin turns all caption editing on or off, and onDestroy recycles
 * the bitmap and closes the dialogs.
 */
package com.belrilor.android.ui.activity.mine.personal;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnLongClick;

import cn.bingoogolapple.qrcode.zxing.QRCodeEncoder;

import com.iveryone.app.android.R;
import com.belrilor.android.costant.AppConfig;
import com.belrilor.android.data.bean.user.QRCodeResultInfo;
import com.belrilor.android.data.bean.user.UserInfo;
import com.belrilor.android.http.security.Md5;
import com.belrilor.android.presenter.QRCodePresenter;
import com.belrilor.android.ui.activity.ToolbarActivity;
import com.belrilor.android.ui.view.IQRCodeView;
import com.belrilor.android.util.CircleBitmapUtil;
import com.belrilor.android.util.ImageUtil;
import com.belrilor.android.util.PrefsUtil;
import com.belrilor.android.util.keyboard.KeyboardUtil;
import com.belrilor.android.util.keyboard.KeyboardVisibilityEventListener;
import com.belrilor.android.widget.QRCodeLayout;
import com.belrilor.android.widget.dialog.BottomDialog;
import com.belrilor.lib.util.FileUtil;

import java.io.File;

public class MinePersonalProfileQRCodeActivity extends ToolbarActivity
    implements BottomDialog.OnClickListener, IQRCodeView, KeyboardVisibilityEventListener {

  @BindView(R.id.mine_qr_code_iv) ImageView mQRCode; //二维码
  @BindView(R.id.mine_personal_profile_qr_code_action_layout)
  LinearLayout mQRCodeActionLayout;
  @BindView(R.id.mine_QR_code_layout) QRCodeLayout mQRCodeLayout;
  @BindView(R.id.mine_qr_code_tip_edit) EditText mQRCodeTipEdit; //二维码描述Edit
  @BindView(R.id.mine_qr_code_tip_edit_icon) ImageView mQRCodeTipEditIcon; //二维码描述编辑icon
  @BindView(R.id.mine_qr_code_tip_text) TextView mQRCodeTipText; //二维码描述
  @BindView(R.id.mine_QR_code_username) TextView mUsername; //用户名字、昵称

  private QRCodePresenter presenter;
  private BottomDialog bottomDialog;
  private UserInfo userInfo;
  /**
   * Owned by this screen and recycled in onDestroy.
   */
  private Bitmap qrCodeBitmap;
  private String qrCodeFlag = "";//为 "1" 时使用传入的标题和描述
  private String qrContent = "";//二维码内容，用于生成和分享
  private boolean needLogin = true;//为 true 时二维码描述可编辑并保存
  private String qrCodeTitle = "";
  private String qrCodeContent = "";
  /**
   * Appended to the preference key when qrCodeFlag is "1", so each action keeps its own caption.
   */
  private String flagAction = "";
  /**
   * Loaded from resources in setData, and shown when no stored caption exists.
   */
  private String defaultTip = "";

  private void bindTipEditWatcher() {
    mQRCodeTipEdit.addTextChangedListener(new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {

      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {

      }

      @Override
      public void afterTextChanged(Editable s) {

        // Keeps the cursor at the end after each edit. setSelection does not change the text, so
        // this does not trigger the watcher again.
        mQRCodeTipEdit.setSelection(mQRCodeTipEdit.getText().toString().length());

      }
    });
  }

  /**
   * The edit icon and action buttons are hidden before the layout is captured so they do not
   * appear in the saved picture, and both callbacks show them again. The file name is a fixed
   * prefix plus AppConfig.nickname.
   */
  private void saveQRCodeImage() {
    String username= "BelriLorQRCode" + AppConfig.nickname;
    mQRCodeTipEditIcon.setVisibility(View.GONE);
    mQRCodeActionLayout.setVisibility(View.GONE);
    presenter.saveViewImage(username, mQRCodeLayout, false, "",new ImageUtil.ImageSaveListener() {
      @Override
      public void onSaveSuccess() {
        showAwesomeToast("图片已保存");
        mQRCodeTipEditIcon.setVisibility(View.VISIBLE);
        mQRCodeActionLayout.setVisibility(View.VISIBLE);
      }

      @Override
      public void onSaveFailure() {
        mQRCodeTipEditIcon.setVisibility(View.VISIBLE);
        mQRCodeActionLayout.setVisibility(View.VISIBLE);
      }
    });
  }

  //保存二维码头像框描述的值
  private void saveTipText() {
    // Nothing is stored when editing is off. The key is "qr_code_flag" unless qrCodeFlag is "1";
    // in that case flagAction is appended, so a flagAction of "2" gives "qr_code_flag2".
    if (needLogin) {
      PrefsUtil.putString(!"1".equals(qrCodeFlag) ? "qr_code_flag"
          : "qr_code_flag" + flagAction, mQRCodeTipEdit.getText().toString());
    }
  }

  @Override protected void getBundleExtras(Bundle extras) {
    super.getBundleExtras(extras);
    userInfo = extras.getParcelable(UserInfo.class.getSimpleName());
    // qrCodeFlag defaults to "0" and needLogin to true when the extras leave them out. The other
    // strings are read without defaults.
    qrCodeFlag = extras.getString("qr_code_flag", "0");
    qrCodeTitle = extras.getString("qr_code_title");
    qrCodeContent = extras.getString("qr_code_content");
    needLogin = extras.getBoolean("scan_no_login", true);
    flagAction = extras.getString("flag_action");
  }

  @Override protected int getContentViewLayoutID() {
    return R.layout.activity_mine_personal_profile_qr_code;
  }

  /**
   * The bottom dialog is created on the first long press and reused afterwards. Returning true
   * consumes the long press.
   */
  @OnLongClick(R.id.mine_QR_code_layout) boolean longClick() {
    if (null == bottomDialog) {
      bottomDialog = new BottomDialog(MinePersonalProfileQRCodeActivity.this);
      bottomDialog.setOnClickListener(this);
    }
    bottomDialog.show();
    return true;
  }

  /**
   * The bottom item only closes the dialog.
   */
  @Override public void onBottomItemClick(View view) {
    if (null != bottomDialog) {
      bottomDialog.dismiss();
    }
  }

  /**
   * The cached image is named by the MD5 of the prefix plus nickname. When the file exists it is
   * decoded and returned. Otherwise a save is started and null is returned at once. When that save
   * succeeds, the method runs again, finds the new file and decodes it.
   */
  @Override public Bitmap getQRCodeBitmap() {
    Bitmap bitmap = null;
    String qrCodeName = "BelriLorQRCode" + AppConfig.nickname;
    File qrCode = FileUtil.getFile(MinePersonalProfileQRCodeActivity.this,
        Md5.getInstance().md5(qrCodeName) + ".png");
    if (qrCode.exists()) {
      String path = qrCode.getAbsolutePath().toString();
      if (!TextUtils.isEmpty(path)) {
        bitmap = BitmapFactory.decodeFile(path);
      }
    } else {
      mQRCodeTipEditIcon.setVisibility(View.GONE);
      presenter.saveViewImage(qrCodeName, mQRCodeLayout, false, "", new ImageUtil.ImageSaveListener() {
        @Override
        public void onSaveSuccess() {
          // The edit icon comes back 1000 ms after the capture, whether the save succeeds or
          // fails.
          mQRCodeTipEditIcon.postDelayed(new Runnable() {
            @Override
            public void run() {
              mQRCodeTipEditIcon.setVisibility(View.VISIBLE);
            }
          }, 1000);
          getQRCodeBitmap();
        }

        @Override
        public void onSaveFailure() {
          mQRCodeTipEditIcon.postDelayed(new Runnable() {
            @Override
            public void run() {
              mQRCodeTipEditIcon.setVisibility(View.VISIBLE);
            }
          }, 1000);
        }
      });

    }
    return bitmap;
  }

  /**
   * The bitmap is recycled only when it exists and is not recycled yet. The dialogs are closed
   * before the activity is destroyed.
   */
  @Override protected void onDestroy() {
    if (null != qrCodeBitmap) {
      if (!qrCodeBitmap.isRecycled()) {
        qrCodeBitmap.recycle();
      }
    }
    if (null != bottomDialog) {
      bottomDialog.cancel();
    }
    if (null != presenter) {
      presenter.cancelDialog();
    }
    super.onDestroy();
  }

  /**
   * The top item of the bottom dialog saves the image.
   */
  @Override public void onTopItemClick(View view) {
    if (null != bottomDialog) {
      bottomDialog.dismiss();
    }
    saveQRCodeImage();
  }

  @Override protected void setData() {
    presenter = new QRCodePresenter(MinePersonalProfileQRCodeActivity.this, this);
    defaultTip = getResources().getString(R.string.qr_code_default_tip);

    // The QR request is sent only when the user id is non-empty. Without it, the image stays blank
    // and qrContent stays "".
    if (null != userInfo) {
      String id = userInfo.getId();
      if (!TextUtils.isEmpty(id)) {
        presenter.loadQRCode(id);
      }
    }
    if (null != userInfo) {
      mUsername.setText(userInfo.getUsername());
    }
    if (needLogin) {
      mQRCodeTipEditIcon.setVisibility(View.VISIBLE);
      bindTipEditWatcher();
      // For flag "1" the fallback is the caption passed in the extras, not the default tip.
      if ("1".equals(qrCodeFlag)) {
        String tip = PrefsUtil.getStringOrDefault("qr_code_flag" + flagAction,
            qrCodeContent);
        mQRCodeTipText.setText(tip);
      } else {
        mQRCodeTipText.setText(
            PrefsUtil.getStringOrDefault("qr_code_flag", defaultTip));
      }
    } else {
      // With editing off, the default tip is always shown and the caption's click listener is
      // removed, so taps on the caption do nothing.
      mQRCodeTipEditIcon.setVisibility(View.GONE);
      mQRCodeTipText.setText(defaultTip);
      mQRCodeTipText.setOnClickListener(null);
    }
    // Every visit starts with the caption shown as text and the edit field hidden.
    mQRCodeTipText.setVisibility(View.VISIBLE);
    mQRCodeTipEdit.setVisibility(View.GONE);
    KeyboardUtil.register(this, this);
  }

  @Override protected void setToolbar() {
    mBack.setImageResource(R.mipmap.ic_toolbar_back);
    if ("1".equals(qrCodeFlag)) {
      mTitle.setText(qrCodeTitle);
    } else {
      // The own-code title needs editing on and a userInfo id equal to the stored "uid". Any other
      // case, including a missing userInfo, gets the third-person title.
      if (needLogin && null != userInfo && !TextUtils.isEmpty(userInfo.getId())
          && userInfo.getId().equals(PrefsUtil.getString("uid"))) {
        mTitle.setText(this.getResources().getString(R.string.my_qr_code));
      } else {
        mTitle.setText("他的二维码");
      }
    }
  }

  @OnClick({
      R.id.mine_qr_code_tip_text, R.id.mine_qr_code_tip_edit_icon, R.id.mine_personal_profile_qr_code_shared,
      R.id.mine_personal_profile_qr_code_save, R.id.toolbar_layout_left, R.id.toolbar_back
  }) void click(
      View v) {
    switch (v.getId()) {
      case R.id.mine_qr_code_tip_text:
      case R.id.mine_qr_code_tip_edit_icon:
        // The text copies into the edit field, the text and icon are hidden, the field takes focus
        // and the soft keyboard is toggled open.
        if (needLogin) {
          //点击文字或编辑按钮，调用系统软键盘，编辑文字
          mQRCodeTipEdit.setText(mQRCodeTipText.getText().toString());
          mQRCodeTipEdit.setVisibility(View.VISIBLE);
          mQRCodeTipEditIcon.setVisibility(View.GONE);
          mQRCodeTipText.setVisibility(View.GONE);
          mQRCodeTipEdit.setFocusableInTouchMode(true);
          mQRCodeTipEdit.setFocusable(true);
          mQRCodeTipEdit.requestFocus();
          InputMethodManager inputManager =
              (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
          inputManager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
        }
        break;
      case R.id.mine_personal_profile_qr_code_shared:
        // Shares whatever qrContent holds, which is "" until showQRCode has received content.
        presenter.showShareDialog(qrContent);
        break;
      case R.id.mine_personal_profile_qr_code_save:
        saveQRCodeImage();
        break;
      case R.id.toolbar_layout_left:
      case R.id.toolbar_back:
        finish();
        break;
      default:
        break;
    }
  }

  @Override public void showQRCode(final QRCodeResultInfo obj) {
    // Nothing is drawn when the result is null, its content is empty, or userInfo is null.
    // qrContent is still overwritten in the second case.
    if (null != obj) {
      qrContent = obj.getQrinfo();
      if (!TextUtils.isEmpty(qrContent)) {
        if (null != userInfo) {
          String avatarUrl = userInfo.getAvatar();
          // Without an avatar URL, the default avatar resource becomes the round logo. Otherwise
          // the avatar is fetched first and encoded in the callback.
          if (TextUtils.isEmpty(avatarUrl)) {
            Bitmap logoBitmap = CircleBitmapUtil.getInstance()
                .toCircle(getBaseContext(),
                    BitmapFactory.decodeResource(MinePersonalProfileQRCodeActivity.this.getResources(),
                        R.mipmap.ic_default_avatar));
            // Encoded black on white, at the pixel size of the qr_code_size dimension, with the
            // round logo in the centre.
            qrCodeBitmap = QRCodeEncoder.syncEncodeQRCode(qrContent,
                getResources().getDimensionPixelSize(R.dimen.qr_code_size), Color.BLACK, Color.WHITE,
                logoBitmap);
            // The image is set on the UI thread, so this works whichever thread runs the encoding.
            runOnUiThread(new Runnable() {
              @Override
              public void run() {
                mQRCode.setImageBitmap(qrCodeBitmap);
              }
            });
          } else {
            ImageUtil.getInstance()
                .fetchBitmap(getBaseContext(), avatarUrl, new ImageUtil.BitmapGetListener() {
                  @Override
                  public void onBitmapGet(Bitmap bitmap) {
                    Bitmap logoBitmap = CircleBitmapUtil.getInstance()
                        .toCircle(MinePersonalProfileQRCodeActivity.this.getBaseContext(), bitmap);
                    qrCodeBitmap = QRCodeEncoder.syncEncodeQRCode(qrContent,
                        getResources().getDimensionPixelSize(R.dimen.qr_code_size), Color.BLACK, Color.WHITE,
                        logoBitmap);
                    runOnUiThread(new Runnable() {
                      @Override
                      public void run() {
                        mQRCode.setImageBitmap(qrCodeBitmap);
                      }
                    });
                  }
                });
          }
        }
      }
    }
  }

  @Override public void setTipEditable(boolean editable) {
    // Editing mode hides the text and icon. Leaving it copies the edit back into the text and then
    // saves it through saveTipText.
    if (editable) {
      //设置输入框为可编辑
      mQRCodeTipEdit.setVisibility(View.VISIBLE);
      mQRCodeTipText.setVisibility(View.GONE);
      mQRCodeTipEditIcon.setVisibility(View.GONE);
    } else {
      //设置文字不能编辑
      mQRCodeTipEdit.setVisibility(View.GONE);
      mQRCodeTipText.setVisibility(View.VISIBLE);
      mQRCodeTipEditIcon.setVisibility(View.VISIBLE);
      mQRCodeTipText.setText(mQRCodeTipEdit.getText().toString());

      saveTipText();
    }
  }

  @Override public void errorMsg(String error) {
    // Empty error messages are ignored.
    if (!TextUtils.isEmpty(error))
      showAwesomeToast(error);
  }

  /**
   * Success needs no action on this screen.
   */
  @Override public void successMsg() {

  }
}
