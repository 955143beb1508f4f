/*
 * Abstract base for screens with a custom toolbar that adds a reusable confirm dialog, a delayed
 * finish and a save-button toggle to the usual toolbar setup. initData sets a default back icon,
 * calls the subclass's setToolbar, installs the toolbar as the action bar, calls setData, and then
 * decides whether the question mark shows. The dialog is created on first use, reports its button
 * clicks back to this activity as its listener, and is cancelled in onDestroy.
 */
package com.belrilor.android.ui.activity;

import android.os.Bundle;
import android.support.annotation.StringRes;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.iveryone.app.android.R;
import com.belrilor.android.costant.AppConfig;
import com.belrilor.android.ui.base.BaseActivity;
import com.belrilor.android.util.DisplayTextFormatter;
import com.belrilor.android.widget.dialog.AndroidCommonDialog;

public abstract class ToolbarActivity extends BaseActivity implements AndroidCommonDialog.OnClickDialogListener {

    @BindView(R.id.toolbar)
    public Toolbar mToolbar;

    @BindView(R.id.toolbar_title)
    public TextView mTitle;

    @BindView(R.id.toolbar_title_middle)
    public TextView mTitleMiddle;

    @BindView(R.id.toolbar_sub_title)
    public TextView mSubTitle;

    @BindView(R.id.toolbar_tv_right)
    public TextView mRight;

    @BindView(R.id.toolbar_back)
    public ImageView mBack;

    @BindView(R.id.toolbar_iv_right)
    public ImageView mRightIV;

    @BindView(R.id.toolbar_iv_next_to_right)
    public ImageView mRightIVNext;

    @BindView(R.id.toolbar_divider)
    public View mVerticalDivider;

    @BindView(R.id.toolbar_title_des)
    public TextView mTitleDes;

    @BindView(R.id.toolbar_layout_left)
    public LinearLayout mLayoutLeft;

    @BindView(R.id.toolbar_layout_right)
    public FrameLayout mLayoutRight;

    @BindView(R.id.iv_little_question_mark)
    public ImageView mIvLittleQuesionMark;

    /**
     * Created lazily by showDataChangeDialog and reused afterwards; it stays null until the first
     * call.
     */
    protected AndroidCommonDialog dialog;

    @OnClick({R.id.toolbar_back, R.id.toolbar_layout_left})
    protected void back() {
        if (mBack.getDrawable() != null) {
            finish();
        }
    }

    @Override
    protected boolean isNoTitle() {
        return true;
    }

    @Override
    protected void initData() {
        mSubTitle.setVisibility(View.GONE);
        // Set before setToolbar so a subclass can replace or clear it there; because back()
        // requires a drawable, clearing it disables going back.
        mBack.setImageResource(R.mipmap.es);//默认后退反箭头
        setToolbar();
        setSupportActionBar(mToolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(false);
            actionBar.setDisplayShowTitleEnabled(false);
        }
        setData();
        //判断是否显示问号
        boolean b = DisplayTextFormatter.getInstance().isMentionedIn(AppConfig.singleChatStatics, this);
        mIvLittleQuesionMark.setVisibility(b ? View.VISIBLE : View.GONE);
    }

    protected abstract void setToolbar();

    protected abstract void setData();

    @Override
    protected void getBundleExtras(Bundle extras) {
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * The colors and text are reapplied after every show(), so each call leaves the single dialog
     * instance with this styling.
     */
    protected void showDataChangeDialog() {
        if (dialog == null) {
            dialog = new AndroidCommonDialog(this);
            dialog.setOnClickDialogListener(this);
        }
        dialog.show();
        dialog.setContentColor(getResources().getColor(R.color.hr));
        dialog.setSureColor(getResources().getColor(R.color.hr));
        dialog.setCancelColor(getResources().getColor(R.color.in));
        dialog.setContentText("是否保存您所修改的信息");
    }

    @Override
    public void onAndroidCommonDialogSure() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    @Override
    public void onAndroidCommonDialogCancel() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    protected void finishWithDelay() {
        if (mTitle != null) {
            // Posting through mTitle ties the one-second delay to a bound view; when mTitle is
            // null nothing is scheduled and the activity stays open.
            mTitle.postDelayed(new Runnable() {
                @Override
                public void run() {
                    finish();
                }
            }, 1000);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling here closes a dialog still on screen together with the activity.
        if (dialog != null) {
            dialog.cancel();
        }
    }

    protected void changeSaveBtnStatus(boolean isAllowedToSave) {
        // Both the right layout and its text view are toggled, so neither takes a click while
        // saving is not allowed; the text color switches between two color resources to show the
        // state.
        mLayoutRight.setEnabled(isAllowedToSave);
        mLayoutRight.setClickable(isAllowedToSave);
        mRight.setEnabled(isAllowedToSave);
        mRight.setClickable(isAllowedToSave);
        mRight.setTextColor(isAllowedToSave ? getResources().getColor(R.color.hr) : getResources().getColor(R.color.hs));
    }

    /**
     * Only looks up and returns the string for the given id; no title view is changed.
     */
    protected String setTitleRes(@StringRes int id) {
        return getResources().getString(id);
    }
}
