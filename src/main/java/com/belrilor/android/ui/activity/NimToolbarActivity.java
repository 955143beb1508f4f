/*
 * Abstract base for screens with a custom toolbar whose views are filled in by its binding class.
 * initData hides the subtitle, lets the subclass configure the toolbar through setToolbar,
 * installs the toolbar as the action bar without its own title or up arrow, lets the subclass load
 * content through setData, and finally shows or hides the small question mark. Subclasses must
 * implement both hooks and can rely on this order. A single static Handler is shared by every
 * instance of every subclass.
 */
package com.belrilor.android.ui.activity;

import android.os.Bundle;
import android.os.Handler;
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

public abstract class NimToolbarActivity extends BaseActivity {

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
     * Created when the class is first initialized, so it uses that thread's looper; because it is
     * static, posts from any instance land on the same queue.
     */
    private static final Handler handler = new Handler();

    @OnClick({R.id.toolbar_back, R.id.toolbar_layout_left})
    protected void back() {
        // A subclass that removes the back icon's drawable turns both the back icon and the left
        // area into no-ops.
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
        setToolbar();
        // Runs after setToolbar, so toolbar changes made by the subclass are already in place when
        // the toolbar becomes the action bar.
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

    /**
     * A null runnable is only detected when the posted message runs, not at this call.
     */
    protected final void postToHandler(final Runnable runnable) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                runnable.run();
            }
        });
    }

    protected final Handler getHandler() {
        return handler;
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
}
