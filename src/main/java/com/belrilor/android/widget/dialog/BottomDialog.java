/*
 * Shows a full-width sheet pinned to the bottom of the window with two text items, reporting each
 * tap to an OnClickListener. The layout is inflated in the constructor, and ButterKnife fills the
 * two item fields in onCreate; only then are the click handlers attached. Taps do not dismiss the
 * dialog, so the listener has to.
 */
package com.belrilor.android.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.iveryone.app.android.R;

public class BottomDialog extends Dialog implements View.OnClickListener{

    @BindView(R.id.dialog_bottom_item1)
    TextView mSaveTV;
    @BindView(R.id.dialog_bottom_item2)
    TextView mCancelTV;
    private View contentView;

    public interface OnClickListener{
        void onTopItemClick(View v);
        void onBottomItemClick(View v);
    }

    public OnClickListener listener;
    public void setOnClickListener(OnClickListener listener){
        this.listener = listener;
    }

    public BottomDialog(@NonNull Context context) {
        super(context, R.style.dm);

        LayoutInflater inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        if (inflater != null) {
            contentView = inflater.inflate(R.layout.da, null);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.dialog_bottom_item1:{
                if (listener != null)listener.onTopItemClick(v);
                break;
            }
            case R.id.dialog_bottom_item2: {
                if (listener != null)listener.onBottomItemClick(v);
                break;
            }
            default: {
                break;
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(contentView);
        // Must follow setContentView and precede the listener setup below, which uses the fields
        // this call fills.
        ButterKnife.bind(this, contentView);
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        // Width matches the parent and height wraps the two items.
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        mSaveTV.setOnClickListener(this);
        mCancelTV.setOnClickListener(this);
    }
}
