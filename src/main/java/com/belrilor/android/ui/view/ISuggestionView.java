/*
 * Feedback screen contract exposing content input, count text and submit button to the presenter,
 * which also delivers the service ID.
 */
package com.belrilor.android.ui.view;

import android.widget.EditText;
import android.widget.TextView;

import com.belrilor.android.data.bean.BelriLorServiceIdBean;
import com.belrilor.android.ui.base.BaseView;

public interface ISuggestionView extends BaseView {
    EditText getContentInput();

    TextView getCountText();

    TextView getSubmitButton();

    void showServiceId(BelriLorServiceIdBean serviceId);
}
