/*
 * Abstract base for fragments whose layout holds a toolbar together with a title, right text, back
 * icon and right icon. After the view is created it runs the subclass's initView, installs the
 * bound Toolbar as the host activity's support action bar with the up arrow and built-in title
 * turned off, and on KitKat or later makes the status bar translucent.
 */
package com.belrilor.android.ui.fragment;

import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.iveryone.app.android.R;
import com.belrilor.android.ui.base.BaseFragment;

/**
 * 带有Toolbar的fragment
 */
public abstract class ToolbarFragment extends BaseFragment {
    @BindView(R.id.toolbar)
    public Toolbar mToolbar;
    @BindView(R.id.toolbar_title)
    public TextView mTitle;
    @BindView(R.id.toolbar_tv_right)
    public TextView mRight;
    @BindView(R.id.toolbar_back)
    public ImageView mBack;
    @BindView(R.id.toolbar_iv_right)
    public ImageView mRightIV;

    /**
     * Called before the toolbar becomes the action bar, so code here cannot yet rely on
     * getSupportActionBar() returning this toolbar.
     */
    protected abstract void initView();

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
        ((AppCompatActivity) getActivity()).setSupportActionBar(mToolbar);
        ActionBar actionBar = ((AppCompatActivity) getActivity()).getSupportActionBar();
        if (actionBar != null) {
            // The action bar shows neither an up arrow nor its own title text.
            actionBar.setDisplayHomeAsUpEnabled(false);
            actionBar.setDisplayShowTitleEnabled(false);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // FLAG_TRANSLUCENT_STATUS exists from API 19 (KITKAT). It is set on the whole activity
            // window, not just this fragment, and nothing here clears it.
            getActivity().getWindow().setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }
}
