package com.belrilor.lib.base;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Base fragment. onCreate reads the arguments (getBundleExtras) and calls initData(); the view
 * is inflated from getLayoutId() into rootView; once it is created initView(), initViews(),
 * queryData() and showData() run in that order. Each time the fragment is resumed while visible,
 * or becomes visible (as a pager page) while resumed, onFirstVisible() - the first time - or
 * onVisibleAgain() runs, followed by onVisible().
 */
public abstract class WBaseFragment extends Fragment {
    protected View rootView;
    private boolean shownBefore;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            getBundleExtras(getArguments());
        }
        initData(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(getLayoutId(), container, false);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
        initViews();
        queryData();
        showData();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (getUserVisibleHint()) {
            dispatchVisible();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser && isResumed()) {
            dispatchVisible();
        }
    }

    private void dispatchVisible() {
        if (!shownBefore) {
            shownBefore = true;
            onFirstVisible();
        } else {
            onVisibleAgain();
        }
        onVisible();
    }

    protected abstract int getLayoutId();

    protected abstract void getBundleExtras(Bundle arguments);

    protected abstract void initData(Bundle savedInstanceState);

    protected abstract void initView();

    protected void initViews() {
    }

    protected abstract void queryData();

    protected abstract void showData();

    protected void onFirstVisible() {
    }

    protected void onVisibleAgain() {
    }

    protected void onVisible() {
    }
}
