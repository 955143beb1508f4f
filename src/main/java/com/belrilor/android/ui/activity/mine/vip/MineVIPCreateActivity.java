/*
 * Runs a screen where a user creates or edits a paid consultation package: its name, billing
 * period, price, purchase limit, introduction, and message, audio and video allowances. Two extras
 * pick the mode. Edit mode loads the existing package through VipPresenter and fills the form in
 * fillDetail. Draft mode refills the form from the locally stored Draft, and create mode starts on
 * the monthly type. Each mode then requests CommonStaticPresenter statistics, which
 * showChatStatics uses to build the agreement dialog; that dialog's save callback updates
 * agreementId. Saving validates the form, asks for confirmation in edit mode, then submitVip sends
 * a parameter map, and on success the package page opens after a delay.
 */
package com.belrilor.android.ui.activity.mine.vip;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.iveryone.app.android.R;
import com.belrilor.android.costant.AppConfig;
import com.belrilor.android.data.DataRepository;
import com.belrilor.android.data.bean.Action1;
import com.belrilor.android.data.bean.Draft;
import com.belrilor.android.data.bean.UpdateAppInfoBean;
import com.belrilor.android.data.bean.contact.UserInfoRichInfoTypeControllerBean;
import com.belrilor.android.data.bean.singlechat.ChatStaticsResultInfo;
import com.belrilor.android.data.bean.vip.MineVIPBean;
import com.belrilor.android.data.bean.vip.MineVIPDetail;
import com.belrilor.android.data.bean.vip.MineVIPReviewBean;
import com.belrilor.android.im.activity.WebViewActivity;
import com.belrilor.android.presenter.CommonStaticPresenter;
import com.belrilor.android.presenter.VipPresenter;
import com.belrilor.android.ui.activity.ToolbarActivity;
import com.belrilor.android.ui.view.ICommonStaticView;
import com.belrilor.android.ui.view.IVIPView;
import com.belrilor.android.util.ActivityTransitionUtil;
import com.belrilor.android.widget.dialog.AndroidCommonDialog;
import com.belrilor.android.widget.dialog.ConfirmModifyDialog;
import com.belrilor.android.widget.dialog.GenerateConsultProtocolDialog;
import com.belrilor.android.widget.webview.AgreeFunction;
import com.belrilor.android.widget.webview.CloseFunction;
import com.belrilor.android.widget.webview.RejectFunction;
import com.belrilor.android.widget.webview.SetAgreementIdFunction;

import java.util.HashMap;
import java.util.Map;

/**
 * Serves as the view for both presenters and as the listener for the shared common dialog, the
 * draft-overwrite dialog and the agreement-id function, so every one of their callbacks lands in
 * this class.
 */
public class MineVIPCreateActivity extends ToolbarActivity implements ICommonStaticView, IVIPView,
        AndroidCommonDialog.OnClickDialogListener, ConfirmModifyDialog.OnConfirmButtonClickListener,
        SetAgreementIdFunction.OnSaveButtonClickListener {

    /**
     * 当前VIP类型，包括月会员、季会员、年会员
     */
    private int vipType = 1;
    /**
     * 是否是更新视图
     */
    private boolean isModifiedView = false;
    /**
     * 取消对话框时是否关闭页面
     */
    private boolean finishOnCancel = false;
    /**
     * 音频无限
     */
    private boolean audioUnlimited = false;
    /**
     * 视频无限
     */
    private boolean videoUnlimited = false;

    /**
     * Zero means no agreement exists yet. A non-zero value is appended to the agreement URL, shown
     * as created in the status text and sent as package_agreement_id by submitVip.
     */
    private int agreementId = 0;
    /**
     * 服务协议创建的Dialog
     */
    private GenerateConsultProtocolDialog protocolDialog;
    /**
     * Set only by showMineVip, so it stays null in create and draft modes; isDetailModified then
     * returns false and fillDetail does nothing.
     */
    private MineVIPBean vipBean;
    /**
     * Both presenters are created lazily in setData, so they are null before that runs.
     */
    private VipPresenter vipPresenter;
    private CommonStaticPresenter statusPresenter;
    /**
     * Shared by the back-navigation prompt and the save confirmation, with one listener. Sure
     * always submits; Cancel closes the screen only when finishOnCancel is set.
     */
    private AndroidCommonDialog commonDialog;
    /**
     * A new instance is made on every draft-save request and is dismissed in onDestroy if one
     * exists.
     */
    private ConfirmModifyDialog modifyDialog;

    /**
     * These fields are bound by ButterKnife from the layout ids, and the fill, validate and submit
     * methods read and write their text directly.
     */
    @BindView(R.id.mine_vip_create_vip_introduction)
    EditText mInputVIPIntroduction;
    @BindView(R.id.mine_vip_create_vip_introduction_num)
    TextView mInputVIPIntroductionNum;
    @BindView(R.id.et_mine_vip_create_vip_input_name)
    EditText mEtVipName;
    @BindView(R.id.mine_vip_create_vip_privilege_msg_input)
    EditText mInputVIPPrivilegeMsg;
    @BindView(R.id.mine_vip_create_vip_privilege_audio_input)
    EditText mInputVIPPrivilegeAudio;
    @BindView(R.id.mine_vip_create_vip_privilege_video_input)
    EditText mInputVIPPrivilegeVideo;
    @BindView(R.id.mine_vip_create_vip_input_price)
    EditText mInputVIPPrice;
    @BindView(R.id.mine_vip_create_vip_input_recruit_num)
    EditText mInputVIPRecruitNum;

    @BindView(R.id.mine_vip_create_vip_type_monthly_layout)
    LinearLayout mVIPTypeMonthlyLayout;
    @BindView(R.id.mine_vip_create_vip_type_monthly_des)
    TextView mVIPTypeMonthlyDes;

    @BindView(R.id.mine_vip_create_vip_type_quarter_layout)
    LinearLayout mVIPTypeQuarterLayout;
    @BindView(R.id.mine_vip_create_vip_type_quarter_des)
    TextView mVIPTypeQuarterDes;

    @BindView(R.id.mine_vip_create_vip_type_year_layout)
    LinearLayout mVIPTypeYearLayout;
    @BindView(R.id.mine_vip_create_vip_type_year_des)
    TextView mVIPTypeYearDes;

    @BindView(R.id.iv_check_mark_type_year)
    ImageView mIvCheckMarkTypeYear;
    @BindView(R.id.iv_check_mark_type_quarter)
    ImageView mIvCheckMarkTypeQuarter;
    @BindView(R.id.iv_check_mark_type_month)
    ImageView mIvCheckMarkTypeMonth;

    /**
     * The tag on this image holds the audio toggle state as the strings "isChecked" or
     * "notChecked"; submitVip reads it, and mRlAudioAdd is shown only while it is checked.
     */
    @BindView(R.id.audio_manipulator)
    ImageView mIvAudioManipulator;
    @BindView(R.id.rl_audio_add)
    RelativeLayout mRlAudioAdd;

    /**
     * Same tag-based toggle as the audio pair, applied to the video allowance row.
     */
    @BindView(R.id.video_manipulator)
    ImageView mIvVideoManipulator;
    @BindView(R.id.rl_video_add)
    RelativeLayout mRlVideoAdd;
    /**
     * Enabled with one background and disabled with another by the fill methods, depending on
     * whether any field has text.
     */
    @BindView(R.id.mine_vip_create_vip_save_as_draft)
    TextView mTvSaveAsDraft;

    /**
     * Shows created or not created depending on whether agreementId is non-zero, and is updated
     * after a load or after the agreement dialog saves.
     */
    @BindView(R.id.tv_protocol_status)
    TextView mTvProtocolStatus;
    @BindView(R.id.rl_show_protocol)
    RelativeLayout mRlShowProtocol;

    /**
     * Read from the vip_draft extra. setData uses it only when isModifiedView is false, while
     * setToolbar also uses it to pick the edit title.
     */
    private boolean isDraft = false;

    /**
     * Ids 1, 2 and 3 match the monthly, quarter and year layouts in click. For a value from 1 to
     * 3, exactly one check mark gets the selected image and the highlight colour. Any other value
     * stores vipType, which submitVip still sends, but leaves all three unselected.
     */
    private void selectVipType(int type) {
        vipType = type;
        mIvCheckMarkTypeYear.setImageResource(type == 3 ? R.mipmap.du : R.mipmap.dt);
        mIvCheckMarkTypeQuarter.setImageResource(type == 2 ? R.mipmap.du : R.mipmap.dt);
        mIvCheckMarkTypeMonth.setImageResource(type == 1 ? R.mipmap.du : R.mipmap.dt);
        mVIPTypeYearDes.setTextColor(type == 3 ? getResources().getColor(R.color.hr) : getResources().getColor(R.color
                .im));
        mVIPTypeQuarterDes.setTextColor(type == 2 ? getResources().getColor(R.color.hr) : getResources().getColor(R
                .color.im));
        mVIPTypeMonthlyDes.setTextColor(type == 1 ? getResources().getColor(R.color.hr) : getResources().getColor(R
                .color.im));
    }

    @Override
    protected int getContentViewLayoutID() {
        // Supplies the layout that the bound views are looked up in.
        return R.layout.ir;
    }

    @Override
    protected void setToolbar() {
        // The title depends on flags set in getBundleExtras; if those have not been read, both are
        // false and the create title shows.
        mBack.setImageResource(R.mipmap.es);
        if (isModifiedView || isDraft) {
            mTitle.setText("修改咨询套餐");
        } else {
            mTitle.setText("创建咨询套餐");
        }
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        // extras is dereferenced directly, so callers must pass a non-null bundle. Missing keys
        // default to false, which means create mode.
        super.getBundleExtras(extras);
        // 修改VIP 页与添加VIP 页使用同一个Activity
        isModifiedView = extras.getBoolean("isModifiedView", false);
        isDraft = extras.getBoolean("vip_draft", false);

    }

    /**
     * 校验数据之前需要加观察者，需要注意的就是大于0的判断以及会员数最大为1000的判断 还有非空的校验
     */
    private void addInputWatchers() {
        // Clamps the price while typing. For example, "0.5" becomes "1" and "6000" becomes "5000".
        // Text that fails to parse, such as "1.2.3", leaves priceFloat at 0 and so is replaced
        // with "1". Calling setText fires this watcher again, but the new value is in range, so
        // the recursion stops after one pass.
        mInputVIPPrice.addTextChangedListener(new TextWatcher() {//价格只能输入1-5000
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {

                String price = s.toString();
                if (!TextUtils.isEmpty(price)) {
                    float priceFloat = 0;
                    try {
                        priceFloat = Float.valueOf(price);  //防止出现了很多点的情况
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    if (priceFloat < 1) {
                        mInputVIPPrice.setText("1");
                    } else if (priceFloat > 5000) {
                        mInputVIPPrice.setText("5000");
                    }
                    // setText puts the caret back at the start, so the caret is moved to the end.
                    // This also runs when the text was not changed.
                    CharSequence charSequence = mInputVIPPrice.getText();
                    mInputVIPPrice.setSelection(charSequence.length());
                }
            }
        });


        // Clamps the purchase limit to the range 1 to 1000, so "0" becomes "1" and "1500" becomes
        // "1000". Text that fails to parse, for example a number too large for an int, keeps the
        // default of 1 and is not rewritten.
        mInputVIPRecruitNum.addTextChangedListener(new TextWatcher() {//限购人数
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String limitNums = s.toString();
                if (!TextUtils.isEmpty(limitNums)) {
                    int limitNum = 1;
                    try {
                        limitNum = Integer.valueOf(limitNums); //整数，不需要防止出现很多.的情况
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    if (limitNum < 1) {
                        mInputVIPRecruitNum.setText("1");
                    } else if (limitNum > 1000) {//1000
                        mInputVIPRecruitNum.setText("1000");
                    }
                    CharSequence charSequence = mInputVIPRecruitNum.getText();
                    mInputVIPRecruitNum.setSelection(charSequence.length());
                }
            }
        });

        // Keeps the counter equal to the introduction's length in UTF-16 units. The counter view
        // is checked for null before use.
        mInputVIPIntroduction.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String introductionStr = s.toString();
                if (!TextUtils.isEmpty(introductionStr)) {
                    if (mInputVIPIntroductionNum != null) {
                        mInputVIPIntroductionNum.setText(String.valueOf(introductionStr.length()));
                    }
                } else {
                    if (mInputVIPIntroductionNum != null) {
                        mInputVIPIntroductionNum.setText("0");
                    }
                }
            }
        });

        // Only an upper bound of 5000 is enforced here, so 0 is allowed. Text that fails to parse
        // leaves msgPrice at 0 and the field unchanged.
        mInputVIPPrivilegeMsg.addTextChangedListener(new TextWatcher() {//最多5000
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String msgStr = s.toString();
                if (!TextUtils.isEmpty(msgStr)) {
                    float msgPrice = 0;
                    try {
                        msgPrice = Float.valueOf(msgStr);  //防止出现了很多点的情况
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    if (msgPrice > 5000) {
                        mInputVIPPrivilegeMsg.setText("5000");
                    }
                    CharSequence charSequence = mInputVIPPrivilegeMsg.getText();
                    mInputVIPPrivilegeMsg.setSelection(charSequence.length());
                }
            }
        });

        // Same 5000 cap as the message field, but a parse failure is dropped without logging.
        mInputVIPPrivilegeAudio.addTextChangedListener(new TextWatcher() {//最多5000
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String audioStr = s.toString();
                if (!TextUtils.isEmpty(audioStr)) {
                    float audioPrice = 0;
                    try {
                        audioPrice = Float.valueOf(audioStr);  //防止出现了很多点的情况
                    } catch (Exception e) {
                    }
                    if (audioPrice > 5000) {
                        mInputVIPPrivilegeAudio.setText("5000");
                    }
                    CharSequence charSequence = mInputVIPPrivilegeAudio.getText();
                    mInputVIPPrivilegeAudio.setSelection(charSequence.length());
                }
            }
        });

        // Same 5000 cap and silent parse handling as the audio field.
        mInputVIPPrivilegeVideo.addTextChangedListener(new TextWatcher() {//最多5000
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String videoStr = s.toString();
                if (!TextUtils.isEmpty(videoStr)) {
                    float videoPrice = 0;
                    try {
                        videoPrice = Float.valueOf(videoStr);  //防止出现了很多点的情况
                    } catch (Exception e) {
                    }
                    if (videoPrice > 5000) {
                        mInputVIPPrivilegeVideo.setText("5000");
                    }
                    CharSequence charSequence = mInputVIPPrivilegeVideo.getText();
                    mInputVIPPrivilegeVideo.setSelection(charSequence.length());
                }
            }
        });
    }


    @Override
    protected void setData() {
        // The watchers are added before any fill step, so text set by fillDraft or fillDetail is
        // clamped as well; a stored price of "0" appears as "1".
        addInputWatchers();
        if (vipPresenter == null) {
            vipPresenter = new VipPresenter(this, this);
        }
        if (statusPresenter == null) {
            statusPresenter = new CommonStaticPresenter(this);
        }

        if (isModifiedView) {
            // In edit mode the form is filled asynchronously: the presenter answers through
            // showMineVip, which calls fillDetail, and fillDetail then requests the statistics.
            vipPresenter.loadVip();
        } else if (isDraft) {
            fillDraft();
            // The agreement dialog (rl_show_protocol) is built from the statistics in every mode.
            statusPresenter.loadCommonStatics();
        } else {
            selectVipType(1);
            statusPresenter.loadCommonStatics();
        }
    }

    /**
     * Reads the single stored draft and assumes it is non-null. A non-numeric vipType string would
     * make Integer.valueOf throw.
     */
    private void fillDraft() {
        Draft draft = DataRepository.getInstance().queryDraft();
        mEtVipName.setText(draft.getVipName());
        String vipTypeStr = draft.getVipType();
        if (!TextUtils.isEmpty(vipTypeStr)) {
            selectVipType(Integer.valueOf(vipTypeStr));
        }
        mInputVIPPrice.setText(draft.getVipPrice());
        mInputVIPRecruitNum.setText(String.valueOf(draft.getVipLimitedNum()));
        mInputVIPIntroduction.setText(draft.getVipIntroduce());
        // A stored value of exactly "999999" is shown as an empty field. The same rule applies to
        // the audio and video fields below.
        if ("999999".equals(draft.getMsgNum())) {
            mInputVIPPrivilegeMsg.setText("");
        } else {
            mInputVIPPrivilegeMsg.setText(draft.getMsgNum());
        }
        if ("999999".equals(draft.getAudioNum())) {
            mInputVIPPrivilegeAudio.setText("");
        } else {
            mInputVIPPrivilegeAudio.setText(draft.getAudioNum());
        }
        if ("999999".equals(draft.getVideoNum())) {
            mInputVIPPrivilegeVideo.setText("");
        } else {
            mInputVIPPrivilegeVideo.setText(draft.getVideoNum());
        }

        // Runs after every field is filled, so the draft button is enabled as soon as any one of
        // the seven fields holds text.
        if (isInputEmpty()) {
            mTvSaveAsDraft.setBackground(getResources().getDrawable(R.drawable.aw));
            mTvSaveAsDraft.setClickable(false);
            mTvSaveAsDraft.setEnabled(false);
        } else {
            mTvSaveAsDraft.setBackground(getResources().getDrawable(R.drawable.av));
            mTvSaveAsDraft.setClickable(true);
            mTvSaveAsDraft.setEnabled(true);
        }
        // An audio count stored as "-1" shows the audio row and marks its toggle checked. Any
        // other value, including an empty string, unchecks it; a null value would throw.
        if (draft.getAudioNum().equals("-1")) {//确定是否无限制
            mRlAudioAdd.setVisibility(View.VISIBLE);
            mIvAudioManipulator.setImageResource(R.mipmap.dv);
            mIvAudioManipulator.setTag("isChecked");
            audioUnlimited = true;
        } else {
            mRlAudioAdd.setVisibility(View.GONE);
            mIvAudioManipulator.setImageResource(R.mipmap.dw);
            mIvAudioManipulator.setTag("notChecked");
            audioUnlimited = false;
        }
        if (draft.getVideoNum().equals("-1")) {//确定是否无限制
            mRlVideoAdd.setVisibility(View.VISIBLE);
            mIvVideoManipulator.setImageResource(R.mipmap.dv);
            mIvVideoManipulator.setTag("isChecked");
            videoUnlimited = true;
        } else {
            mRlVideoAdd.setVisibility(View.GONE);
            mIvVideoManipulator.setImageResource(R.mipmap.dw);
            mIvVideoManipulator.setTag("notChecked");
            videoUnlimited = false;
        }
    }

    /**
     * Returns without changes if the bean, its detail or the current user info is missing. In that
     * case the statistics are not requested, protocolDialog stays null and tapping the agreement
     * row does nothing.
     */
    private void fillDetail() {//填充数据
        if (vipBean == null) {
            return;
        }
        MineVIPDetail vipDetail = vipBean.getDetailFromMine();
        if (vipDetail == null || AppConfig.currentUserInfo == null) {
            return;
        }
        mEtVipName.setText(vipDetail.getTitle());
        String typeStr = vipDetail.getType();//类型
        if (!TextUtils.isEmpty(typeStr)) {
            selectVipType(Integer.valueOf(typeStr));
        }
        mInputVIPPrice.setText(vipDetail.getFee());//价格
        mInputVIPRecruitNum.setText(String.valueOf(vipDetail.getOverload_num()));//限购人数
        mInputVIPIntroduction.setText(vipDetail.getDescription());//咨询套餐介绍
        // As in fillDraft, the value "999999" from the server is shown as an empty field.
        if ("999999".equals(vipDetail.getSms_num())) {//发送消息限制
            mInputVIPPrivilegeMsg.setText("");
        } else {
            mInputVIPPrivilegeMsg.setText(vipDetail.getSms_num());
        }
        if ("999999".equals(vipDetail.getAudio_minutes())) {//音频限制
            mInputVIPPrivilegeAudio.setText("");
        } else {
            mInputVIPPrivilegeAudio.setText(vipDetail.getAudio_minutes());
        }
        if ("999999".equals(vipDetail.getVideo_minutes())) {
            mInputVIPPrivilegeVideo.setText("");//视频限制
        } else {
            mInputVIPPrivilegeVideo.setText(vipDetail.getVideo_minutes());
        }
        if (isInputEmpty()) {
            mTvSaveAsDraft.setBackground(getResources().getDrawable(R.drawable.aw));
            mTvSaveAsDraft.setClickable(false);
            mTvSaveAsDraft.setEnabled(false);
        } else {
            mTvSaveAsDraft.setBackground(getResources().getDrawable(R.drawable.av));
            mTvSaveAsDraft.setClickable(true);
            mTvSaveAsDraft.setEnabled(true);
        }
        // Here the toggles follow the server's audio_unlimited and video_unlimited flags equal to
        // "1", not the minute values.
        if (vipDetail.getAudio_unlimited().equals("1")) {//确定是否无限制
            mRlAudioAdd.setVisibility(View.VISIBLE);
            mIvAudioManipulator.setImageResource(R.mipmap.dv);
            mIvAudioManipulator.setTag("isChecked");
            audioUnlimited = true;
        } else {
            mRlAudioAdd.setVisibility(View.GONE);
            mIvAudioManipulator.setImageResource(R.mipmap.dw);
            mIvAudioManipulator.setTag("notChecked");
            audioUnlimited = false;
        }
        if (vipDetail.getVideo_unlimited().equals("1")) {//确定是否无限制
            mRlVideoAdd.setVisibility(View.VISIBLE);
            mIvVideoManipulator.setImageResource(R.mipmap.dv);
            mIvVideoManipulator.setTag("isChecked");
            videoUnlimited = true;
        } else {
            mRlVideoAdd.setVisibility(View.GONE);
            mIvVideoManipulator.setImageResource(R.mipmap.dw);
            mIvVideoManipulator.setTag("notChecked");
            videoUnlimited = false;
        }

        // parseInt throws on a null or non-numeric id. An id of 0 keeps the not-created status.
        agreementId = Integer.parseInt(vipDetail.getPackage_agreement_id());
        if (agreementId != 0) {
            mTvProtocolStatus.setText("已创建");
        } else {
            mTvProtocolStatus.setText("未创建");
        }

        // Called last so that agreementId is already set when showChatStatics appends it to the
        // agreement URL.
        statusPresenter.loadCommonStatics();
    }

    /**
     * 是否都没输入
     *
     * @return 所有输入框都为空时返回true
     */
    private boolean isInputEmpty() {
        // Returns true only when all seven fields are blank after trimming.
        if (TextUtils.isEmpty(mEtVipName.getText().toString().trim())
                && TextUtils.isEmpty(mInputVIPPrice.getText().toString().trim())
                && TextUtils.isEmpty(mInputVIPRecruitNum.getText().toString().trim())
                && TextUtils.isEmpty(mInputVIPIntroduction.getText().toString().trim())
                && TextUtils.isEmpty(mInputVIPPrivilegeMsg.getText().toString().trim())
                && TextUtils.isEmpty(mInputVIPPrivilegeAudio.getText().toString().trim())
                && TextUtils.isEmpty(mInputVIPPrivilegeVideo.getText().toString().trim())) {
            return true;
        } else {
            return false;
        }
    }

    @OnClick({R.id.video_manipulator, R.id.audio_manipulator,
            R.id.mine_vip_create_vip_save, R.id.mine_vip_create_vip_help, R.id.mine_vip_create_vip_type_monthly_layout,
            R.id.mine_vip_create_vip_type_quarter_layout, R.id.mine_vip_create_vip_type_year_layout,
            R.id.mine_vip_create_vip_save_as_draft, R.id.rl_show_protocol, R.id.toolbar_layout_left,
            R.id.toolbar_back})
    public void click(View view) {
        // One handler covers every clickable id bound in the annotation.
        switch (view.getId()) {
            case R.id.audio_manipulator:
                // If the image has no tag, the tap is ignored. Otherwise the tag, the image and
                // the visibility of the add row flip together.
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
            case R.id.toolbar_layout_left:
            case R.id.toolbar_back: {
                // Create and draft modes close at once. Edit mode closes at once only when nothing
                // differs from the loaded detail; otherwise it prompts with finishOnCancel set, so
                // Cancel discards the changes and leaves, and Sure submits.
                if (!isModifiedView) {
                    finish();
                } else {
                    if (!isDetailModified()) {
                        finish();
                        return;
                    }
                    finishOnCancel = true;
                    if (commonDialog == null) {
                        commonDialog = new AndroidCommonDialog(this);
                        commonDialog.setOnClickDialogListener(this);
                    }
                    commonDialog.show();
                    commonDialog.setContentText("是否保存您所修改的信息，但已售出的会员计划将不会被替换。");
                    commonDialog.setContentColor(getResources().getColor(R.color.hr));
                    commonDialog.setSureColor(getResources().getColor(R.color.hr));
                    commonDialog.setCancelColor(getResources().getColor(R.color.in));
                }
                break;
            }
            case R.id.mine_vip_create_vip_type_monthly_layout: {//月会员
                selectVipType(1);
                break;
            }

            case R.id.mine_vip_create_vip_type_quarter_layout: {
                selectVipType(2);
                break;
            }

            case R.id.mine_vip_create_vip_type_year_layout: {
                selectVipType(3);
                break;
            }
            // protocolDialog exists only after showChatStatics has run, so a tap before the
            // statistics arrive does nothing.
            case R.id.rl_show_protocol: {
                if (protocolDialog != null) {
                    protocolDialog.show();
                }
                break;
            }
            case R.id.mine_vip_create_vip_save_as_draft://保存为草稿
                // Returns without feedback when the message field is blank; otherwise it asks
                // before overwriting the draft.
                showDraftOverwriteConfirm();
                break;
            case R.id.mine_vip_create_vip_save://保存
                validateAndSave();
                break;
            case R.id.mine_vip_create_vip_help: {
                // Opens the help page inside the app's WebViewActivity, passing the page address
                // under the webview_url key.
                Intent intent = new Intent(this, WebViewActivity.class);
                intent.putExtra("webview_url", "http://static.consult.example/register_agreement.html");
                ActivityTransitionUtil.startActivityWithAnim(MineVIPCreateActivity.this, intent);
                break;
            }
        }
    }

    @Override
    public void onAndroidCommonDialogCancel() {
        if (commonDialog != null && commonDialog.isShowing()) {
            commonDialog.dismiss();
        }
        if (finishOnCancel) {
            finish();//如果是更新状态
        }
    }

    @Override
    public void onAndroidCommonDialogSure() {
        if (commonDialog != null && commonDialog.isShowing()) {
            commonDialog.dismiss();
        }
        submitVip();
    }

    @Override
    protected void onDestroy() {
        // The dialogs are closed before super.onDestroy so that no dialog window outlives the
        // activity.
        if (modifyDialog != null) {
            modifyDialog.dismiss();
        }
        if (commonDialog != null) {
            commonDialog.cancel();
        }
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (isModifiedView) {
                if (!isDetailModified()) {
                    return super.onKeyDown(keyCode, event);
                }
                finishOnCancel = true;
                if (commonDialog == null) {
                    commonDialog = new AndroidCommonDialog(this);
                    commonDialog.setOnClickDialogListener(this);
                }
                commonDialog.show();
                commonDialog.setContentText("是否保存您所修改的信息，但已售出的会员计划将不会被替换。");
                commonDialog.setContentColor(getResources().getColor(R.color.hr));
                commonDialog.setSureColor(getResources().getColor(R.color.hr));
                commonDialog.setCancelColor(getResources().getColor(R.color.in));
                finishOnCancel = true;
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * The warning always says an existing draft will be replaced, because saveDraft is handed a
     * fresh Draft that takes the place of the stored one.
     */
    private void showDraftOverwriteConfirm() {

        if (isMsgNumEmpty()) {
            return;
        }
        modifyDialog = new ConfirmModifyDialog(this);
        modifyDialog.setListener(this);
        modifyDialog.show();
        modifyDialog.setTitle("已有草稿存在，将替换已有的草稿");
    }

    private boolean isMsgNumEmpty() {
        if (TextUtils.isEmpty(mInputVIPPrivilegeMsg.getText().toString().trim())) {
            return true;
        } else {
            return false;
        }

    }

    /**
     * Saves only while the dialog is showing. The activity closes after dismissal, through the
     * dismiss listener set on the next step.
     */
    @Override
    public void onConfirmClick() {
        if (modifyDialog != null && modifyDialog.isShowing()) {
            saveDraftToStore();
            // The listener has to be set before dismiss(), which is what calls it.
            modifyDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    finish();
                }
            });
            modifyDialog.dismiss();
        }
    }

    /**
     * Stores a trimmed snapshot of every field plus vipType as a string, keyed to the current
     * account. The audio and video toggles are not stored; fillDraft rebuilds them from the stored
     * counts.
     */
    private void saveDraftToStore() {//草稿保存
        Draft draft = new Draft();
        draft.setAccount(AppConfig.accountId);
        draft.setVipName(mEtVipName.getText().toString().trim());
        draft.setVipPrice(mInputVIPPrice.getText().toString().trim());
        draft.setVipLimitedNum(mInputVIPRecruitNum.getText().toString().trim());
        draft.setVipType(String.valueOf(vipType));
        draft.setVipIntroduce(mInputVIPIntroduction.getText().toString().trim());
        draft.setMsgNum(mInputVIPPrivilegeMsg.getText().toString().trim());
        draft.setAudioNum(mInputVIPPrivilegeAudio.getText().toString().trim());
        draft.setVideoNum(mInputVIPPrivilegeVideo.getText().toString().trim());
        DataRepository.getInstance().saveDraft(draft);
    }


    /**
     * Compares each loaded detail field with the form and returns true at the first difference. A
     * field whose server value is empty, or "999999" for the privileges, is skipped, so any text
     * typed there counts as unchanged. Comparison is by string, so a server fee "100" against the
     * typed "100.0" counts as modified. The toggle states are not compared.
     */
    private boolean isDetailModified() {
        if (vipBean == null) {
            return false;
        }
        MineVIPDetail vipDetail = vipBean.getDetailFromMine();
        if (vipDetail == null) {
            return false;
        }
        if (!TextUtils.isEmpty(vipDetail.getTitle())) {
            if (!vipDetail.getTitle().equals(mEtVipName.getText().toString())) {
                return true;
            }
        }
        String typeStr = vipDetail.getType();
        if (!TextUtils.isEmpty(typeStr)) {
            // Integer.valueOf unboxes against the int vipType, so this is a numeric comparison,
            // and a non-numeric type string would throw.
            if (Integer.valueOf(typeStr) != vipType) {
                return true;
            }
        }
        if (!TextUtils.isEmpty(vipDetail.getFee())) {
            if (!vipDetail.getFee().equals(mInputVIPPrice.getText().toString())) {//价格有变化
                return true;
            }
        }

        // An empty purchase limit counts as modified, which also keeps the numeric parse on the
        // next line from seeing empty text.
        if (TextUtils.isEmpty(mInputVIPRecruitNum.getText().toString())) {
            return true;
        }
        if (vipDetail.getOverload_num() != Integer.valueOf(mInputVIPRecruitNum.getText().toString()).intValue()) {
            return true;
        }
        if (!TextUtils.isEmpty(vipDetail.getDescription())) {
            if (!vipDetail.getDescription().equals(mInputVIPIntroduction.getText().toString())) {
                return true;
            }
        }

        if (!"999999".equals(vipDetail.getSms_num()) && !TextUtils.isEmpty(vipDetail.getSms_num())) {
            if (!vipDetail.getSms_num().equals(mInputVIPPrivilegeMsg.getText().toString())) {
                return true;
            }
        }

        if (!"999999".equals(vipDetail.getAudio_minutes()) && !TextUtils.isEmpty(vipDetail.getAudio_minutes())) {
            if (!vipDetail.getAudio_minutes().equals(mInputVIPPrivilegeAudio.getText().toString())) {
                return true;
            }
        }

        if (!"999999".equals(vipDetail.getVideo_minutes()) && !TextUtils.isEmpty(vipDetail.getVideo_minutes())) {
            if (!vipDetail.getVideo_minutes().equals(mInputVIPPrivilegeVideo.getText().toString())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Checks run in a fixed order, and only the first failure shows a toast: name, then the
     * allowances, then price, limit and introduction. The allowance check passes when any one of
     * the three fields has text.
     */
    private void validateAndSave() {//校验并保存
        if (mEtVipName != null && (TextUtils.isEmpty(mEtVipName.getText().toString().trim()))) {
            showAwesomeToast("请填写咨询套餐名称");
        } else if (mInputVIPPrivilegeMsg != null && mInputVIPPrivilegeAudio != null && mInputVIPPrivilegeVideo != null
                && (TextUtils.isEmpty(mInputVIPPrivilegeMsg.getText().toString().trim())
                && TextUtils.isEmpty(mInputVIPPrivilegeAudio.getText().toString().trim())
                && TextUtils.isEmpty(mInputVIPPrivilegeVideo.getText().toString().trim()))) {
            showAwesomeToast("请填写发送消息数量");
        } else if (mInputVIPPrice != null && TextUtils.isEmpty(mInputVIPPrice.getText().toString())) {
            showAwesomeToast("咨询套餐价格范围1-5000元");
        } else if (mInputVIPRecruitNum != null && TextUtils.isEmpty(mInputVIPRecruitNum.getText().toString())) {
            showAwesomeToast("请填写咨询限购人数");
        } else if (mInputVIPIntroduction != null && TextUtils.isEmpty(mInputVIPIntroduction.getText().toString())) {
            showAwesomeToast("请填写咨询套餐介绍");
        } else {
            // Edit mode asks for confirmation, and the Sure callback then calls submitVip; create
            // and draft modes submit directly.
            if (isModifiedView) {
                if (commonDialog == null) {
                    commonDialog = new AndroidCommonDialog(this);
                    commonDialog.setOnClickDialogListener(this);
                }
                commonDialog.show();
                commonDialog.setContentText("您的咨询套餐将被更新，但已售出的咨询套餐将不会被替换。");
                commonDialog.setContentColor(getResources().getColor(R.color.hr));
                commonDialog.setSureColor(getResources().getColor(R.color.hr));
                commonDialog.setCancelColor(getResources().getColor(R.color.in));
            } else {
                submitVip();
            }
        }
    }

    /**
     * Does nothing if setData has not created the presenter. Only the name is trimmed; the other
     * fields are sent as typed.
     */
    private void submitVip() {
        if (vipPresenter != null) {
            //参数集合
            Map<String, String> params = new HashMap<>();
            params.put("title", mEtVipName.getText().toString().trim());
            params.put("type", String.valueOf(vipType));
            params.put("fee", mInputVIPPrice.getText().toString());
            params.put("description", mInputVIPIntroduction.getText().toString());
            params.put("sms_num", mInputVIPPrivilegeMsg.getText().toString());
            // A checked audio toggle sends the typed minutes, an unchecked one sends "-1", and an
            // untagged image leaves the key out. Video follows the same rule.
            if (mIvAudioManipulator.getTag() != null) {
                if (mIvAudioManipulator.getTag().equals("isChecked")) {
                    params.put("audio_minutes", mInputVIPPrivilegeAudio.getText().toString());
                } else {
                    params.put("audio_minutes", "-1");
                }
            }
            if (mIvVideoManipulator.getTag() != null) {
                if (mIvVideoManipulator.getTag().equals("isChecked")) {
                    params.put("video_minutes", mInputVIPPrivilegeVideo.getText().toString());
                } else {
                    params.put("video_minutes", "-1");
                }
            }
            params.put("overload_num", mInputVIPRecruitNum.getText().toString());
            // The agreement id is sent only when it is non-zero, so a package saved before any
            // agreement exists has no package_agreement_id key.
            if (agreementId != 0)
                params.put("package_agreement_id", String.valueOf(agreementId));
            vipPresenter.submitVipOrder(params);
        }
    }

    @Override
    public void showVipActionResult(final Action1 resultInfo) {
        if (resultInfo != null) {
            if ("1".equals(resultInfo.getStatus())) {//表示成功
                showAwesomeToast("保存成功");
                mTitle.postDelayed(new Runnable() {//延迟1000毫秒
                    @Override
                    public void run() {
                        Intent intent = new Intent(MineVIPCreateActivity.this, HisVIPActivity.class);
                        intent.putExtra("member_selling", String.valueOf(resultInfo.getId()));
                        intent.putExtra("uid", AppConfig.currentUserInfo != null ? AppConfig.currentUserInfo.getId() :
                                "");
                        intent.putExtra("scan_no_login", true);
                        intent.putExtra("visit_his_vip", true);
                        ActivityTransitionUtil.startActivityWithAnim(MineVIPCreateActivity.this, intent);
                        MineVIPCreateActivity.this.finish();
                    }
                }, 1000);
            } else {
                showAwesomeToast("保存失败");
            }
        }
    }


    @Override
    public void showMineVip(MineVIPBean vipBean) {
        if (vipBean != null) {
            this.vipBean = vipBean;
            fillDetail();
        }
    }

    @Override
    public void showMineVipReview(MineVIPReviewBean vipReviewInfo) {
    }

    @Override
    public void showAppUpdate(UpdateAppInfoBean updateAppInfoBean) {

    }

    /**
     * 根据统计信息创建服务协议的Dialog
     */
    @Override
    public void showChatStatics(ChatStaticsResultInfo cachedDataInfo) {
        if (cachedDataInfo != null) {
            String addrUrl = cachedDataInfo.getPackage_agreement_manageurl();
            UserInfoRichInfoTypeControllerBean pageController = new UserInfoRichInfoTypeControllerBean();
            pageController.setHasContactInfo(false);
            pageController.setHasPresentation(false);
            pageController.setHasUserBindInfoList(false);
            DataRepository.getInstance().queryUserInfoRich(AppConfig.accountId, pageController)
                    .getConsult_agreement_id();
            String currentAddressUrl = addrUrl + agreementId; //拼接协议的地址。
            protocolDialog = new GenerateConsultProtocolDialog(MineVIPCreateActivity.this);
            protocolDialog.setAgreementUrl(currentAddressUrl);
            AgreeFunction agreeFunction = new AgreeFunction();
            RejectFunction rejectFunction = new RejectFunction();
            agreeFunction.setDialog(protocolDialog);
            rejectFunction.setDialog(protocolDialog);
            SetAgreementIdFunction setAgreementIdFunction = new SetAgreementIdFunction();
            setAgreementIdFunction.setDialog(protocolDialog);
            setAgreementIdFunction.setSaveButtonClickListener(this);
            CloseFunction closeFunction = new CloseFunction();
            closeFunction.setDialog(protocolDialog);

            protocolDialog.setAgreeFunction(agreeFunction);
            protocolDialog.setRejectFunction(rejectFunction);
            protocolDialog.setSetAgreementIdFunction(setAgreementIdFunction);
            protocolDialog.setCloseFunction(closeFunction);
        }

    }

    @Override
    public void onSaveButtonClick() { //协议id已经产生。
        if (protocolDialog != null) {
            SetAgreementIdFunction setAgreementIdFunction = protocolDialog.getSetAgreementIdFunction();
            if (setAgreementIdFunction != null) {
                agreementId = setAgreementIdFunction.getAgreementId();
                if (agreementId != 0) {
                    mTvProtocolStatus.setText("已创建");
                } else {
                    mTvProtocolStatus.setText("未创建");
                }
            }
        }
    }
}
