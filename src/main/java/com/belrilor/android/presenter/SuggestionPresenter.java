/*
 * Backs a feedback screen. bindTextWatchers keeps the view's submit button enabled only while the
 * content input is non-empty and mirrors the character count into a counter text, rechecking after
 * every edit and whenever the input gains focus. submitSuggestion posts the text under the
 * "content" key through BelriLorApi.submitStickTopChange with a progress dialog around it, and
 * reports success only when the reply status is "1". loadServiceId separately fetches a service-id
 * bean through submitDefaultBlacklist and passes it to the view, ignoring failures.
 */
package com.belrilor.android.presenter;

import android.app.Activity;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.iveryone.app.android.R;
import com.belrilor.android.data.bean.RequestResultInfo;
import com.belrilor.android.data.bean.BelriLorServiceIdBean;
import com.belrilor.android.data.bean.user.StatusResultInfo;
import com.belrilor.android.http.api.BelriLorApi;
import com.belrilor.android.ui.view.ISuggestionView;

import java.util.HashMap;
import java.util.Map;

import rx.Subscriber;

public class SuggestionPresenter {
    private Activity activity;
    private ISuggestionView view;

    public SuggestionPresenter(Activity activity, ISuggestionView view) {
        this.activity = activity;
        this.view = view;
    }

    /**
     * Enabled state, background and text colour all follow whether content is empty, so an empty
     * string disables the button and switches it to the second drawable and colour.
     */
    private void updateSubmitState(String content, TextView submit, TextView countView) {
        if ((!TextUtils.isEmpty(content))) {
            submit.setEnabled(true);
            submit.setBackgroundResource(R.drawable.av);
            submit.setTextColor(activity.getResources().getColor(R.color.ka));
        } else {
            submit.setEnabled(false);
            submit.setBackgroundResource(R.drawable.aw);
            submit.setTextColor(activity.getResources().getColor(R.color.kf));
        }
        // The counter is updated in both branches and shows the raw length, so "abc" gives "3",
        // spaces count, and clearing the input resets it to "0".
        String description = String.valueOf(content.length());
        countView.setText(description);
    }

    /**
     * Call once the view's input exists; a second call adds another text watcher, while the focus
     * listener is replaced, since setOnFocusChangeListener keeps only one.
     */
    public void bindTextWatchers() {
        final EditText editText = view.getContentInput();

        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence sequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence sequence, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                String editTextString = editable.toString();

                updateSubmitState(editTextString, view.getSubmitButton(), view.getCountText());
            }
        });

        editText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Only gaining focus refreshes; losing focus leaves the button and counter as they
                // were.
                if (hasFocus) {
                    String editTextString = editText.getText().toString();

                    updateSubmitState(editTextString, view.getSubmitButton(), view.getCountText());
                }
            }
        });
    }

    public void submitSuggestion(String content) {
        Map<String, String> map = new HashMap<>();
        map.put("content", content);

        view.showDialog();
        // Sent through submitStickTopChange with the one-entry map; the dialog is hidden on
        // completion or error, but onError shows no message.
        BelriLorApi.getInstance().submitStickTopChange(map, new Subscriber<RequestResultInfo<StatusResultInfo>>() {
            @Override
            public void onCompleted() {
                view.hideDialog();
            }

            @Override
            public void onError(Throwable e) {
                view.hideDialog();
            }

            @Override
            public void onNext(RequestResultInfo<StatusResultInfo> resultInfo) {
                onSuggestionResult(resultInfo);
            }

            private void onSuggestionResult(RequestResultInfo<StatusResultInfo> resultInfo) {
                // Success needs errno "0" and then a status of exactly "1"; any other status shows
                // the server's errmsg, and null data shows nothing.
                if (resultInfo != null && "0".equals(resultInfo.getErrno())) {
                    StatusResultInfo status = resultInfo.getData();
                    if (status != null) {
                        switch (status.getStatus()) {
                            case "1":
                                view.successMsg();
                                break;
                            default:
                                view.errorMsg(resultInfo.getErrmsg());
                                break;
                        }
                    }
                } else {
                    view.errorMsg(resultInfo.getErrmsg());
                }
            }
        });
    }

    public void loadServiceId() {
        // Both terminal callbacks are empty, so a failed fetch leaves the view without a service
        // id and without any message.
        BelriLorApi.getInstance().submitDefaultBlacklist(new Subscriber<RequestResultInfo<BelriLorServiceIdBean>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(RequestResultInfo<BelriLorServiceIdBean> resultInfo) {
                onGetResult(resultInfo);
            }

            private void onGetResult(RequestResultInfo<BelriLorServiceIdBean> resultInfo) {
                if (resultInfo != null) {
                    if ("0".equals(resultInfo.getErrno())) {
                        BelriLorServiceIdBean serviceIdBean = resultInfo.getData();
                        if (serviceIdBean != null) {
                            view.showServiceId(serviceIdBean);
                        }
                    }
                }
            }
        });
    }
}
