/*
 * Publishing form with two modes chosen by the publish_article_flag argument. Edit mode shows the
 * edit layout, and its commit button copies the edit link to the clipboard. Collection mode shows
 * the address layout, and its commit button asks for confirmation when no price is entered.
 * showData uses the flag that getBundleExtras stored to set visibility and button text, then
 * installs the price input handling, which limits decimals and caps the amount at 2.
 */
package com.belrilor.android.ui.activity.iveryone;

import android.graphics.Paint;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.iveryone.app.android.R;
import com.belrilor.android.ui.base.BaseFragment;
import com.belrilor.android.util.ClipboardUtil;
import com.belrilor.android.widget.dialog.AndroidCommonDialog;

public class PublishArticleFragment extends BaseFragment implements AndroidCommonDialog.OnClickDialogListener {

    /**
     * 标记
     */
    private String publishFlag = "";
    @BindView(R.id.publish_article_collection_layout)
    LinearLayout mCollectionLayout;
    @BindView(R.id.publish_article_collection_address)
    EditText mCollectionAddress;
    @BindView(R.id.publish_article_edit_layout)
    LinearLayout mEditLayout;
    @BindView(R.id.public_article_edit_link)
    TextView mEditLink;
    @BindView(R.id.publish_article_common_number)
    TextView mCommonNumber;
    @BindView(R.id.publish_article_common_money)
    EditText mCommonMoney;
    @BindView(R.id.publish_article_common_commit)
    TextView mCommonCommit;

    /**
     * Created on the first price prompt and reused after that; onDestroyView cancels it.
     */
    private AndroidCommonDialog commonDialog;

    private void setupCommonMoneyInput() {
        // 小数点后最多三位
        mCommonMoney.setFilters(new InputFilter[]{new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int start1, int end1) {
                // A "." being typed always passes. Other input placed after an existing dot is
                // refused once the dot and its decimals already take 4 characters: with "1.23" the
                // tail ".23" has length 3, so a digit is accepted, but with "1.234" the tail
                // ".234" has length 4, so it is refused.
                if (!".".equals(source)) {
                    if (dest.toString().contains(".")) {
                        int index = dest.toString().indexOf(".");
                        if (index < start1) {
                            int mlength = dest.toString().substring(index).length();
                            if (mlength >= 4) {
                                // Returning "" drops the typed characters, while returning source
                                // keeps them.
                                return "";
                            }
                        }
                    }
                }
                return source;
            }
        }
        });
        mCommonMoney.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                String content = editable.toString();
                // 首字符为'.'时补为"0."
                if (".".equals(content)) {
                    // The watcher is still attached at this point, so this setText re-enters
                    // afterTextChanged with "0.".
                    mCommonMoney.setText("0.");
                    mCommonMoney.setSelection(mCommonMoney.getText().length());
                    // The text is read again because setText replaced it.
                    content = mCommonMoney.getText().toString();
                }
                if (!TextUtils.isEmpty(content)) {
                    if (!TextUtils.isEmpty(content)) {
                        // Detached so that the setText below cannot call back into this watcher;
                        // it is re-added after the cursor is moved.
                        mCommonMoney.removeTextChangedListener(this);
                        float value = 0;
                        try {
                            // Text that does not parse leaves value at 0, so no cap is applied;
                            // "0." parses to 0.0.
                            value = Float.valueOf(content);
                        } catch (Exception e) {
                        }
                        // 金额上限为2
                        if (value > 2) {
                            // "2.5" parses to 2.5, which is more than 2, so it becomes "2.000";
                            // "2" itself is not above 2 and is kept.
                            mCommonMoney.setText("2.000");
                        }
                        // Moves the cursor to the end, since setText would otherwise leave it at
                        // the start.
                        mCommonMoney.setSelection(mCommonMoney.getText().length());
                        mCommonMoney.addTextChangedListener(this);
                    }
                }
            }
        });

    }

    private void copyEditLink() {
        String link = mEditLink.getText().toString();
        ClipboardUtil.copyToClipboard(getContext(), link);
        showAwesomeToast("链接已复制成功");
    }

    private void showPriceConfirmDialog() {
        mCollectionAddress.getText().toString();
        String price = mCommonMoney.getText().toString();

        if (commonDialog == null) {
            // The listener is set only once, when the dialog is created.
            commonDialog = new AndroidCommonDialog(getContext());
            commonDialog.setOnClickDialogListener(this);
        }

        // With a price entered, no dialog is shown here.
        if (TextUtils.isEmpty(price)) {
            commonDialog.show();
            commonDialog.setCancelLayoutVisibility(View.GONE);
            commonDialog.setContentText("文章价格未填写，是否设置为0.005VRY？");
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.ey;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        super.getBundleExtras(extras);
        // getString returns null when the key is absent. Neither mode then matches in showData, and
        // both layouts keep their layout-file visibility.
        publishFlag = extras.getString("publish_article_flag");
    }

    @Override
    protected void showData() {
        // The flag chooses which layout is visible and the commit button's label; if the flag
        // matches neither mode, both are left as the layout file has them.
        if ("publish_article_action_edit".equals(publishFlag)) {
            mCollectionLayout.setVisibility(View.GONE);
            mEditLayout.setVisibility(View.VISIBLE);
            mCommonCommit.setText(getResources().getString(R.string.g_));
        } else if ("publish_article_action_collection".equals(publishFlag)) {
            mCollectionLayout.setVisibility(View.VISIBLE);
            mEditLayout.setVisibility(View.GONE);
            mCommonCommit.setText(getResources().getString(R.string.tt));
        }
        // Paint.setFlags replaces the whole flag set, which clears anti-aliasing, so the next line
        // turns it back on.
        mCommonNumber.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        mCommonNumber.getPaint().setAntiAlias(true);

        if ("publish_article_action_edit".equals(publishFlag)) {
        } else if ("publish_article_action_collection".equals(publishFlag)) {
        }
        setupCommonMoneyInput();
    }

    @OnClick({R.id.publish_article_common_commit, R.id.publish_article_common_number})
    public void click(View view) {
        // What the commit button does depends on the mode; with no matching flag it does nothing.
        switch (view.getId()) {
            case R.id.publish_article_common_commit:
                if ("publish_article_action_edit".equals(publishFlag)) {
                    copyEditLink();
                } else if ("publish_article_action_collection".equals(publishFlag)) {
                    showPriceConfirmDialog();
                }
                break;
            case R.id.publish_article_common_number:
                break;
        }
    }

    @Override
    public void onAndroidCommonDialogCancel() {
    }

    @Override
    public void onAndroidCommonDialogSure() {
        // Sure closes the dialog.
        if (commonDialog != null)
            commonDialog.dismiss();
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cancelled along with the view, so the dialog does not outlive the views it belongs with.
        if (commonDialog != null) commonDialog.cancel();
    }
}
