/*
 * Shared base for the profile-editing screens. It finds the user being edited and the example
 * pages, either from the launch extras or from stored data. Subclasses save through submitProfile,
 * which sends a field map through a presenter created on first use. When the server reports
 * success, the user is fetched again. The base class also shows an example page in a reused
 * dialog, compares lists regardless of order, and sets up a save button that starts disabled.
 */
package com.belrilor.android.ui.activity.mine.personal;

import android.os.Bundle;

import com.belrilor.android.costant.AppConfig;
import com.belrilor.android.data.DataRepository;
import com.belrilor.android.data.bean.Action1;
import com.belrilor.android.data.bean.WebViewUrlBean;
import com.belrilor.android.data.bean.singlechat.ChatStaticsResultInfo;
import com.belrilor.android.data.bean.user.UserInfo;
import com.belrilor.android.presenter.UserInfoFieldPresenter;
import com.belrilor.android.ui.activity.PhotoActivity;
import com.belrilor.android.ui.view.IUserInfoFiledView;
import com.belrilor.android.util.PrefsUtil;
import com.belrilor.android.widget.dialog.ConsultProtocolDialog;
import com.belrilor.android.widget.webview.CloseFunction;

import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * 个人资料更新基类
 */
public abstract class MinePersonalProfileBaseActivity extends PhotoActivity implements
        IUserInfoFiledView {
    /**
     * Created on the first save and reused after that; its results come back through
     * showFieldResult.
     */
    protected UserInfoFieldPresenter presenter;

    protected UserInfo userInfo;

    /**
     * Stays null when neither the in-memory nor the stored chat statistics exist, so subclasses
     * check it before showing an example.
     */
    protected WebViewUrlBean examples;

    private ConsultProtocolDialog consultDialog;

    @Override
    public void showFieldResult(Action1 action1) {
        // Saved: the stored user is read again from the server, so the profile screens show the
        // saved values when they are opened again.
        if ("1".equals(action1.getStatus())) {
            obtainUserInfo(PrefsUtil.getString("uid"), true);
        }
    }

    /**
     * The dialog and its close function are built only once; later calls only swap the URL before
     * showing the dialog again.
     */
    protected void showConsultProtocol(String url) {

        if (consultDialog == null) {
            consultDialog = new ConsultProtocolDialog(this);
            CloseFunction f = new CloseFunction();
            f.setDialog(consultDialog);
            consultDialog.addFunction(f);
        }
        consultDialog.setAgreementUrl(url);
        consultDialog.show();
    }

    /**
     * @param map 增加动态更新，可以传任意想到字段信息
     */
    protected void submitProfile(Map<String, String> map) {
        if (presenter == null) {
            presenter = new UserInfoFieldPresenter(this,this);
        }
        presenter.updateUserInfoField(map);
    }


    /**
     * Compares the lists as multisets. The sizes must match; then both lists are sorted in place
     * and compared position by position. For example, [b, a] and [a, b] give true, while [a, a]
     * and [a, b] give false. Callers see their own lists reordered, and the call locks on the
     * activity.
     */
    protected synchronized <T extends Comparable<T>> boolean isSameContent(List<T> before, List<T> after) {
        boolean isSame = true;
        if (before.size() != after.size()) {
            return false;
        }
        Collections.sort(before);
        Collections.sort(after);
        int size = before.size();
        for (int i = 0; i < size; i++) {
            if (!before.get(i).equals(after.get(i))) {
                isSame = false;
                break;
            }
        }
        return isSame;
    }

    @Override
    protected void getBundleExtras(Bundle bundle) {
        super.getBundleExtras(bundle);

        // The launch extra is keyed by the class's simple name. Without it, the full user is read
        // from the local repository by the stored uid.
        userInfo = bundle.getParcelable(UserInfo.class.getSimpleName());
        if (userInfo == null) {
            userInfo = DataRepository.getInstance().queryFullUserInfo(PrefsUtil.getString("uid"));
        }

        // The static copy is used first; the serialized copy under "chat_basic_info" is the
        // fallback.
        ChatStaticsResultInfo chatStaticsResultInfo = AppConfig.singleChatStatics;
        if (chatStaticsResultInfo == null) {
            chatStaticsResultInfo = (ChatStaticsResultInfo) PrefsUtil.getSerializable("chat_basic_info");
        }
        if (chatStaticsResultInfo != null) {
            examples = chatStaticsResultInfo.getExamples();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The web view is torn down only if the dialog was ever created.
        if (consultDialog != null) {
            consultDialog.destroyWebView();
        }
    }

    /**
     * 公共的设置内容
     */
    @Override
    protected void setToolbar() {
        mRight.setText("保存");

        // Save starts disabled; subclasses enable it once their content differs from the stored
        // user.
        changeSaveBtnStatus(false);
    }
}
