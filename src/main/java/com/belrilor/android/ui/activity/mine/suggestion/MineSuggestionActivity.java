/*
 * Runs the feedback screen, where the user types a suggestion, submits it through
 * SuggestionPresenter, or opens a chat with a service account. setData() creates the presenter
 * once, asks it for the service id, and fills the email and WeChat contact rows from AppConfig's
 * cached chat info, reading prefs if that cache is empty. It then sets the input hint and calls
 * bindTextWatchers last. The presenter reaches the screen through the ISuggestionView getters and
 * callbacks: showServiceId stores the chat account, and successMsg and errorMsg report the submit
 * result.
 */
package com.belrilor.android.ui.activity.mine.suggestion;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.iveryone.app.android.R;
import com.belrilor.android.costant.AppConfig;
import com.belrilor.android.data.bean.BelriLorServiceIdBean;
import com.belrilor.android.data.bean.singlechat.ChatStaticsResultInfo;
import com.belrilor.android.im.session.SessionHelper;
import com.belrilor.android.presenter.SuggestionPresenter;
import com.belrilor.android.ui.activity.ToolbarActivity;
import com.belrilor.android.ui.view.ISuggestionView;
import com.belrilor.android.util.HintTextUtil;
import com.belrilor.android.util.PrefsUtil;

public class MineSuggestionActivity extends ToolbarActivity implements ISuggestionView {

    /**
     * Created lazily in setData(); passed this activity both as context and as the view it reports
     * to.
     */
    private SuggestionPresenter presenter;
    @BindView(R.id.mine_suggestion_input)
    EditText mInput;
    @BindView(R.id.mine_suggestion_submit)
    TextView mSubmit;
    @BindView(R.id.mine_suggestion_input_total)
    TextView mInputTotal;
    @BindView(R.id.mine_suggestion_email)
    TextView mEmail;
    @BindView(R.id.mine_suggestion_wechat)
    TextView mWechat;
    @BindView(R.id.mine_suggestion_tip)
    TextView mSuggestionTip;
    @BindView(R.id.mine_suggestion_email_layout)
    LinearLayout mSuggestionEmialLayout;
    @BindView(R.id.mine_suggestion_wechat_layout)
    LinearLayout mSuggestionWechatLayout;

    /**
     * Stays empty until showServiceId delivers an id, so a chat tap before then does nothing.
     */
    private String serviceId = "";

    private void startChatSession(String account) {
        // A null or empty account skips the session and its transition animation.
        if (!TextUtils.isEmpty(account)) {
            SessionHelper.startP2PSession(this, account);
            this.overridePendingTransition(R.anim.y, R.anim.a0);
        }
    }


    private void loadPresenterData() {
        presenter.bindTextWatchers();
    }

    @Override
    public EditText getContentInput() {
        return mInput;
    }

    @Override
    public void showServiceId(BelriLorServiceIdBean ids) {

        // A null bean keeps the previous id; a null getWyid() result is treated like empty by
        // startChatSession.
        if (ids != null) {
            serviceId = ids.getWyid();
        }
    }


    @Override
    public TextView getCountText() {
        return mInputTotal;
    }


    @Override
    public TextView getSubmitButton() {
        return mSubmit;
    }

    @OnClick({R.id.mine_suggestion_submit, R.id.mine_suggestion_chat})
    void click(View v) {
        switch (v.getId()) {
            case R.id.mine_suggestion_submit:
                // The text is trimmed before submitting, so "  idea  " is sent as "idea".
                presenter.submitSuggestion(mInput.getText().toString().trim());
                break;
            case R.id.mine_suggestion_chat:
                startChatSession(serviceId);
                break;
            default:
                break;
        }
    }

    @Override
    public void showDialog() {
    }

    @Override
    public void hideDialog() {
    }

    @Override
    public void successMsg() {
        // On success a fixed thank-you toast appears and the screen closes after a delay.
        showAwesomeToast("感谢您的反馈");
        finishWithDelay();
    }

    @Override
    public void errorMsg(String msg) {
        // A null or empty message shows no toast at all.
        if (!TextUtils.isEmpty(msg)) {
            showAwesomeToast(msg);
        }
    }


    @Override
    protected int getContentViewLayoutID() {
        return R.layout.iq;
    }

    @Override
    protected void setToolbar() {
        mBack.setImageResource(R.mipmap.es);
        mTitle.setText(getResources().getString(R.string.m6));
    }

    @Override
    protected void setData() {
        // The check keeps one presenter even if setData() runs again.
        if (presenter == null) {
            presenter = new SuggestionPresenter(this,this);
        }
        presenter.loadServiceId();
        // The static cache is shared app-wide. If it is still null after reading prefs, the
        // contact views keep their layout defaults.
        if (AppConfig.singleChatStatics == null) {
            AppConfig.singleChatStatics = (ChatStaticsResultInfo) PrefsUtil.getSerializable("chat_basic_info");
        }
        if (AppConfig.singleChatStatics!=null) {
            String wechat = AppConfig.singleChatStatics.getOfficial_weixin();
            String email = AppConfig.singleChatStatics.getEmail();
            // The tip hides only when both contacts are empty. For example, with an email set and
            // WeChat empty, the tip and email row show and the WeChat row is gone.
            if (TextUtils.isEmpty(email) && TextUtils.isEmpty(wechat)) {
                mSuggestionTip.setVisibility(View.GONE);
            } else {
                mSuggestionTip.setVisibility(View.VISIBLE);
            }
            if (!TextUtils.isEmpty(email)) {
                mEmail.setText(email);
                mSuggestionEmialLayout.setVisibility(View.VISIBLE);
            } else {
                mSuggestionEmialLayout.setVisibility(View.GONE);
            }
            if (!TextUtils.isEmpty(wechat)) {
                mWechat.setText(wechat);
                mSuggestionWechatLayout.setVisibility(View.VISIBLE);
            } else {
                mSuggestionWechatLayout.setVisibility(View.GONE);
            }
        }
        HintTextUtil.setHintWithSize(mInput, getResources().getString(R.string.o1), getResources().getDimensionPixelSize(R.dimen.a2_), false);
        // Runs last, after the hint on mInput is in place.
        loadPresenterData();
    }

}
