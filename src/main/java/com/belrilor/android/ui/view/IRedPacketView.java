/*
 * Red-packet sending screen contract exposing the amount and message inputs plus submit and hint
 * texts.
 */
package com.belrilor.android.ui.view;

import android.widget.EditText;
import android.widget.TextView;

import com.belrilor.android.ui.base.BaseView;

public interface IRedPacketView extends BaseView {
    EditText getAmountInput();

    EditText getMessageInput();

    TextView getSubmitText();

    TextView getHintText();
}
