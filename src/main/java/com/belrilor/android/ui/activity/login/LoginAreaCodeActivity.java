/*
 * Area-code picker that shows the inherited areaCodes in a vertical RecyclerView with group
 * headers, dividers and a side IndexBar for quick jumps. setData lets the base class prepare data
 * first, then loadAreaCodes sets up decorations, adapter and index bar on the same list. The
 * activity is the DecorationDrawCallback of SpacingItemDecoration: isSameGroup decides, per row,
 * whether it shares the previous row's tag, and onDrawDecoration paints a band with the row's tag.
 * The toolbar's right icon opens a search screen, and a successful result from it is passed
 * straight back to this screen's caller before finishing.
 */
package com.belrilor.android.ui.activity.login;

import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.iveryone.app.android.R;
import com.belrilor.android.ui.adapter.AreaCodeAdapter;
import com.belrilor.android.util.ActivityTransitionUtil;
import com.belrilor.android.widget.indexbar.IndexBar;
import com.belrilor.android.widget.indexbar.bean.AreaCodeBean;
import com.belrilor.lib.recyclerview.decoration.DecorationDrawCallback;
import com.belrilor.lib.recyclerview.decoration.DividerItemDecoration;
import com.belrilor.lib.recyclerview.decoration.SpacingItemDecoration;

public class LoginAreaCodeActivity extends LoginAreaCodeBaseActivity implements DecorationDrawCallback {
    @BindView(R.id.login_area_code_container)
    RecyclerView mRecyclerView;
    @BindView(R.id.indexBar)
    IndexBar mIndexBar;
    @BindView(R.id.indexbarHint)
    TextView mIndexBarHint;

    /**
     * areaCodes and adapter are inherited fields; areaCodes is read here, so this must run after
     * super.setData.
     */
    private void loadAreaCodes() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        mRecyclerView.setLayoutManager(layoutManager);
        int spanTop = getResources().getDimensionPixelOffset(R.dimen.a9j);
        mRecyclerView.addItemDecoration(new SpacingItemDecoration(
                this,
                spanTop,
                true, this));
        int dividerHeight = getResources().getDimensionPixelOffset(R.dimen.a3i);
        int dividerMarginLeft = getResources().getDimensionPixelOffset(R.dimen.a2y);
        int dividerColor = getResources().getColor(R.color.ji);
        mRecyclerView.addItemDecoration(new DividerItemDecoration(this, 1,
                dividerHeight, 0, dividerMarginLeft, dividerColor));

        adapter = new AreaCodeAdapter(this, R.layout.ge);
        adapter.setOnItemClickListener(this);
        mRecyclerView.setAdapter(adapter);

        adapter.setData(areaCodes);

        // The index bar gets the same layout manager as the list so it can scroll it; header count
        // is 0 because the list has no header rows.
        mIndexBar.setHintTextView(mIndexBarHint).setNeedRealIndex(true).setLayoutManager(layoutManager);
        mIndexBar.setSourceData(areaCodes).setHeaderViewCount(0).invalidate();
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.hf;
    }

    @Override
    protected void setData() {
        // The base class runs first so areaCodes exists before loadAreaCodes uses it.
        super.setData();
        loadAreaCodes();
    }

    @Override
    protected void setToolbar() {
        mBack.setImageResource(R.mipmap.es);
        mTitle.setText("选择国家和地区");
        mTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelOffset(R.dimen.a73));
        mTitle.setTextColor(getResources().getColor(R.color.hr));
        mRightIV.setImageResource(R.mipmap.cb);
    }

    @Override
    public void onDrawDecoration(Canvas canvas, RecyclerView mRecyclerView, int top, RecyclerView.LayoutParams params, int dividerHeight, int left, int right, int parentTop, int parentBottom) {
        // A new Paint and Rect are created on every decoration draw.
        Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

        int decorationBgColor = Color.parseColor("#F2F2F2");
        int decorationTextColor = Color.parseColor("#9AA2AE");

        Rect bounds = new Rect();
        // top is used as an index into areaCodes, so the drawn tag is that row's tag.
        String tag = areaCodes.get(top).getTag();

        mPaint.setColor(decorationBgColor);
        // The background fills the whole band from parentTop to parentBottom between left and
        // right.
        canvas.drawRect(new Rect(left, parentTop, right, parentBottom), mPaint);

        mPaint.setColor(decorationTextColor);
        mPaint.setTextSize(getResources().getDimensionPixelSize(R.dimen.zw));
        mPaint.getTextBounds(tag, 0, tag.length(), bounds);
        // Baseline is parentBottom minus (dividerHeight/2 - textHeight/2), with integer division.
        // Example: dividerHeight 60 and text height 20 give parentBottom - 20.
        canvas.drawText(tag, left + getResources().getDimensionPixelOffset(R.dimen.xi), parentBottom - (dividerHeight / 2 - bounds.height() / 2), mPaint);
    }

    @Override
    public boolean isSameGroup(int top) {
        // Index 0 and indexes past the end return false; the top == 0 check also keeps top - 1 in
        // range.
        if (areaCodes == null || areaCodes.isEmpty() || top >= areaCodes.size() || top == 0) return false;

        AreaCodeBean areaCode = areaCodes.get(top);
        AreaCodeBean prev = areaCodes.get(top - 1);

        // Tags are compared ignoring case, so "a" and "A" fall in the same group.
        return areaCode.getTag().equalsIgnoreCase(prev.getTag());
    }

    @OnClick({R.id.toolbar_iv_right})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.toolbar_iv_right: {
                // Request code 1 is the one onActivityResult checks for.
                ActivityTransitionUtil.startActivityForResultWithAnim(this, new Intent(this, LoginAreaCodeSearchActivity.class), 1);
            }
            break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Cancelled results or other request codes are ignored; on success the search screen's
        // data is forwarded unchanged.
        if (resultCode == RESULT_OK && requestCode == 1) {
            setResult(RESULT_OK, data);
            finish();
        }
    }
}
