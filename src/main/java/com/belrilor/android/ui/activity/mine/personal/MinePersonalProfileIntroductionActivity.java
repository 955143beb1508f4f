/*
 * Edits the user's introduction text and a row of up to three profile pictures. The pictures start
 * from the stored user's list. The selector tile opens the photo chooser through AvatarPresenter,
 * and onTakePhotoSuccess passes the chosen image to it. URLs that come back through
 * showAvatarResult are added to selectedPicUrls and shown as tiles. Tapping a picture opens a
 * preview with request code 4096; a delete result from it removes the tile and the URL. Any text
 * or picture change enables save and makes back ask first. Saving sends the text and the URL list
 * as JSON in one map.
 */
package com.belrilor.android.ui.activity.mine.personal;

import android.Manifest;
import android.animation.LayoutTransition;
import android.content.Intent;
import android.graphics.Paint;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.iveryone.app.android.R;
import com.jph.takephoto.app.TakePhoto;
import com.jph.takephoto.model.CropOptions;
import com.jph.takephoto.model.TResult;
import com.belrilor.android.data.bean.user.AvatarResultInfo;
import com.belrilor.android.presenter.AvatarPresenter;
import com.belrilor.android.ui.view.IAvatarView;
import com.belrilor.android.util.ActivityTransitionUtil;
import com.belrilor.android.util.ImageUtil;
import com.belrilor.android.util.JsonResultParser;
import com.belrilor.lib.glide.transform.RoundedCornersTransformation;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 个人介绍设置页面
 */
public class MinePersonalProfileIntroductionActivity extends MinePersonalProfileBaseActivity implements IAvatarView {

    /**
     * Created on the first tap of the selector tile; onTakePhotoSuccess and onDestroy use it after
     * that.
     */
    private AvatarPresenter avatarPresenter;

    @BindView(R.id.personal_profile_experience_lookup)
    TextView mLookUp;

    @BindView(R.id.personal_profile_experience_num)
    TextView mNum;

    @BindView(R.id.personal_profile_experience_edit)
    EditText mEditText;


    @BindView(R.id.mine_personal_profile_pics_layout)
    LinearLayout mProfilePicsLayout;

    /**
     * The pictures as stored for the user, used as the baseline for change detection. fillProfile
     * clears it when every entry is empty.
     */
    private List<String> profilePics;

    /**
     * The working list of picture URLs that gets saved; it starts as a copy of profilePics.
     */
    private List<String> selectedPicUrls;

    /**
     * Maps each URL to its tile so a delete result from the preview can find the tile. The
     * selector tile sits under the empty-string key.
     */
    private HashMap<String, View> picViews;

    @OnClick({R.id.toolbar_layout_right, R.id.toolbar_layout_left, R.id
            .personal_profile_experience_lookup, R.id.toolbar_back})
    void click(View v) {
        switch (v.getId()) {
            case R.id.toolbar_layout_left:
            case R.id.toolbar_back:

                // Unchanged content closes at once; otherwise the dialog's answer arrives in
                // onAndroidCommonDialogSure or onAndroidCommonDialogCancel.
                if (isProfileChanged()) { //说明有改变
                    showDataChangeDialog();
                } else {
                    finish();
                }

                break;
            case R.id.personal_profile_experience_lookup: //显示示例
                if (examples != null) {
                    showConsultProtocol(examples.getUser_profile());
                }
                break;
            case R.id.toolbar_layout_right: //保存
                submitProfile();
                break;
        }
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.i5;
    }

    /**
     * 子类填充界面的内容
     */
    @Override
    protected void setData() {

        mLookUp.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        mLookUp.getPaint().setAntiAlias(true);

        // A missing user or list becomes an empty list, so later copies and size checks need no
        // null test.
        profilePics = userInfo != null ? userInfo.getProfile_pics() : null;
        if (profilePics == null) {
            profilePics = new ArrayList<>();
        }

        if (selectedPicUrls == null) {
            selectedPicUrls = new ArrayList<>();
        }

        if (picViews == null) {
            picViews = new HashMap<>();
        }

        // selectedPicUrls must hold the stored pictures before fillProfile runs, because each
        // addPicView call checks for changes against it.
        selectedPicUrls.addAll(profilePics);

        fillProfile();

        addTextWatcher();
        // Filling calls addPicView, which sets the save state along the way, so save is forced off
        // again once the stored content is shown.
        changeSaveBtnStatus(false);
    }

    @Override
    protected void setToolbar() {
        super.setToolbar();
        mTitle.setText("个人介绍");
    }

    /**
     * The row never grows past three children: pictures are inserted at the front and the selector
     * is appended at the end. With three children, the last child is reused instead of a new tile
     * being inflated. For example, with two pictures plus the selector, a third picture retags the
     * selector with its URL and loads the image there, leaving three pictures and no selector.
     */
    private void addPicView(String picUrl, boolean isSelector) {
        View picView;
        if (mProfilePicsLayout.getChildCount() == 3) {
            picView = mProfilePicsLayout.getChildAt(mProfilePicsLayout
                    .getChildCount() - 1);
            picView.setTag(picUrl);
        } else {
            picView = LayoutInflater.from(this).inflate(R.layout.h0, null, false);
            // 选图入口用 Integer 标记，已上传的图片用其地址标记
            picView.setTag(isSelector ? Integer.valueOf(1) : picUrl);
            // The listener reads the tag at tap time, so a selector that has been retagged with a
            // URL opens the preview instead of the chooser.
            picView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Object tags = v.getTag();
                    if (tags instanceof Integer) {
                        openPicPicker();
                    } else if (tags instanceof String) {

                        Intent intent = new Intent(getBaseContext(), MinePreViewPictureActivity
                                .class);
                        intent.putExtra("preview_picture_url", String.valueOf(tags));
                        // 1 << 12 is 4096, the request code that onActivityResult checks for the
                        // preview's answer.
                        ActivityTransitionUtil.startActivityForResultWithAnim
                                (MinePersonalProfileIntroductionActivity
                                .this, intent, 1 << 12);
                    }
                }
            });
            mProfilePicsLayout.addView(picView, isSelector ? -1 : 0);

            // The transition is installed after the view has been added, so it animates later
            // additions to and removals from the row, each lasting 800 ms.
            LayoutTransition mTransitioner = new LayoutTransition();
            mTransitioner.setDuration(800);
            mProfilePicsLayout.setLayoutTransition(mTransitioner);
        }
        picViews.put(picUrl, picView);

        ImageView imageView = (ImageView) picView.findViewById(R.id.item_personal_profile_introduction_pic);
        if (isSelector) {
            imageView.setImageResource(R.mipmap.fb);
        } else {
            ImageUtil.getInstance().loadUrl(this, picUrl, imageView, 0, new RoundedCornersTransformation(this, 5));
        }

        // The save state is recomputed on every tile change, including during the initial fill.
        changeSaveBtnStatus(isProfileChanged());
    }

    /**
     * Empty URLs, which only the selector uses, and URLs without a tile are ignored.
     */
    private void removePicView(String picUrl) {
        if (TextUtils.isEmpty(picUrl)) {
            return;
        }

        View picView = picViews.get(picUrl);
        if (picView == null) {
            return;
        }

        ImageView imageView = (ImageView) picView.findViewById(R.id.item_personal_profile_introduction_pic);
        if (imageView == null) {
            return;
        }

        boolean addPicViewFlag = false;
        // Three children with a URL-tagged last child means the row is full and has no selector,
        // so one is appended after the removal. For example, deleting one of three pictures leaves
        // two pictures plus the selector.
        if (mProfilePicsLayout.getChildCount() == 3) {
            //删除的是三张图片中的一张，此时应该把上传图片的视图添加进去
            View checkView = mProfilePicsLayout.getChildAt(mProfilePicsLayout.getChildCount() - 1);
            Object tags = checkView.getTag();

            //添加上传图片的视图
            if (tags instanceof String) {
                addPicViewFlag = true;
            }
        }

        // The URL leaves the working list before the save state is recomputed at the end.
        selectedPicUrls.remove(picUrl);

        picViews.remove(picUrl);
        mProfilePicsLayout.removeView(picView);

        if (addPicViewFlag) {
            addPicView("", true);
        }

        LayoutTransition mTransitioner = new LayoutTransition();
        mTransitioner.setDuration(800);
        mProfilePicsLayout.setLayoutTransition(mTransitioner);

        changeSaveBtnStatus(isProfileChanged());

    }

    private void addTextWatcher() {
        mEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            // Every edit updates the character count and recomputes the save state from both text
            // and pictures.
            @Override
            public void afterTextChanged(Editable s) {
                //更新数字
                mNum.setText(String.valueOf(s.toString().length()));
                //判断保存按钮的状态
                changeSaveBtnStatus(isProfileChanged());
            }
        });
    }

    /**
     * 填充个人介绍的内容
     */
    private void fillProfile() {
        // The hint shows only while the editor is empty.
        String pTip = "你希望自己在会员心中建立什么样的印象？不用太过谦虚，把最好的一面展示给大家。";
        if (userInfo != null) {
            String profile = userInfo.getProfile();
            if (!TextUtils.isEmpty(profile)) {
                mEditText.setText(profile);
                mEditText.setSelection(profile.length());
                mNum.setText(String.valueOf(profile.length()));
            }
        }
        mEditText.setHint(pTip);


        //填充图片选择的内容
        if (profilePics != null && !profilePics.isEmpty()) {
            // temp joins the entries, so a list whose entries are all empty, such as ["", ""],
            // counts as having no pictures. In that case both lists are cleared and only the
            // selector is shown.
            String temp = "";
            for (int i = 0; i < profilePics.size(); i++) {
                String picUrl = profilePics.get(i);
                if (!TextUtils.isEmpty(picUrl)) {
                    addPicView(picUrl, false); //添加到视图中表示已经上传
                }

                temp += picUrl;
            }
            if (TextUtils.isEmpty(temp)) {
                profilePics.clear();
                selectedPicUrls.clear();

                addPicView("", true);
            } else {
                // With one or two stored entries, a selector follows them. For example, ["a", "b"]
                // gives the tiles b, a and then the selector; three entries fill the row without a
                // selector.
                if (profilePics.size() <= 2) {
                    addPicView("", true);
                }
            }
        } else {
            addPicView("", true);
        }
    }

    private void openPicPicker() {
        if (avatarPresenter == null) {
            avatarPresenter = new AvatarPresenter(this,this,true);
        }
        avatarPresenter.showPhotoChooser();
    }

    /**
     * 是否有改动过该界面
     */
    private boolean isProfileChanged() {
        boolean changed;
        String after = mEditText.getText().toString();
        // The text check treats missing and empty as equal. Stored "hi" with typed "hi" is
        // unchanged, and stored "hi" with typed "" is changed; a missing user always counts as
        // changed. The pictures are compared only when the text is unchanged.
        if ((userInfo == null || !TextUtils.isEmpty(userInfo.getProfile()) || !TextUtils.isEmpty(after))
                && (userInfo == null || TextUtils.isEmpty(userInfo.getProfile()) || TextUtils.isEmpty(after)
                || !userInfo.getProfile().equals(after))) {
            changed = true;
        } else {
            changed = false;
        }

        if (!changed) { //判断图片的是否改变
            changed = !isPicsUnchanged();
        }
        return changed;
    }

    private boolean isPicsUnchanged() {
        // profilePics is copied, so it keeps its stored order. selectedPicUrls is passed directly
        // and is left sorted by the comparison, and that is also the order later saved. For
        // example, stored [b, a] and selected [a, b] compare as unchanged.
        List<String> beforePics = new ArrayList<>(profilePics);
        return isSameContent(beforePics, selectedPicUrls);
    }

    /**
     * 上传服务器的标识(保存)
     */
    public void submitProfile() {
        Map<String, String> map = new HashMap<>();
        String profileText = mEditText.getText().toString();
        // The pictures go as one JSON array string under "profile_pics" and the text under
        // "profile"; an empty list is still sent.
        String profilesPics = JsonResultParser.getInstance().toPrettyJson(selectedPicUrls);
        map.put("profile", profileText);
        map.put("profile_pics", profilesPics);

        submitProfile(map);
    }

    @Override
    public void showAvatarResult(AvatarResultInfo resultInfo) {
        if (resultInfo != null) {
            String picUrl = resultInfo.getAvatar();
            if (!TextUtils.isEmpty(picUrl)) {
                // A URL already in the list is skipped, so the same result arriving twice makes
                // only one tile. The URL is added to the list before the tile, so addPicView's
                // change check already sees it.
                if ((selectedPicUrls != null) && !selectedPicUrls.contains(picUrl)) {
                    selectedPicUrls.add(picUrl);
                    addPicView(picUrl, false);
                }

            }
        }
    }

    @Override
    public ImageView getAvatarImage() {
        return null;
    }

    @Override
    public TakePhoto getTakePhoto() {
        return obtainTakePhoto();
    }

    @Override
    public CropOptions getCropOptions() {
        return obtainCropOptions();
    }

    @Override
    public void showPermissionRationale(String permission) {

    }

    @Override
    public void onPermissionDenied(String permission) {
        // Only camera and storage denials get a message; any other permission is ignored.
        if (Manifest.permission.CAMERA.equals(permission)) {
            showAwesomeToast("权限被禁止，无法打开相机");
        } else if (Manifest.permission.WRITE_EXTERNAL_STORAGE.equals(permission)) {
            showAwesomeToast("权限被禁止，无法选择本地图片");
        }
    }

    @Override
    public void onPermissionGranted(String permission) {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only successful results are handled. The preview reports a deletion through its action
        // flag together with the URL it showed.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 1 << 12: //查看大图界面
                    if (data != null) {

                        boolean delete = data.getBooleanExtra("preview_picture_action", false);
                        String picUrl = data.getStringExtra("preview_picture_url");
                        if (delete) {
                            showAwesomeToast("删除成功");
                            removePicView(picUrl);
                        }

                    }


                    break;
                default:
                    break;
            }
        }
    }


    @Override
    public void onCameraOpened() {
        super.onCameraOpened();
    }

    @Override
    public void onTakePhotoSuccess(TResult result) {
        super.onTakePhotoSuccess(result);
        boolean delPath = false;
        int angle = 0;
        // avatarPresenter has been created by openPicPicker, which is this class's only path to
        // the chooser. The image is passed with delPath false and angle 0.
        avatarPresenter.handleSelectedImages(result.a(), delPath, angle);
    }

    @Override
    public void onTakePhotoFailed(TResult result, String msg) {
        super.onTakePhotoFailed(result, msg);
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
        // Confirming saves without closing the screen.
        submitProfile();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (avatarPresenter != null) {
            // A presenter exists only if the selector tile was tapped at least once.
            avatarPresenter.cancelDialog();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean handled;
        // Back with pending changes is consumed to show the dialog; any other key goes to the
        // superclass.
        if (keyCode == KeyEvent.KEYCODE_BACK && isProfileChanged()) {
            showDataChangeDialog();
            handled = true;
        } else {
            handled = super.onKeyDown(keyCode, event);
        }
        return handled;
    }
}
