/*
 * A bottom sheet dialog with copy-link, contact and cancel items whose clicks go to a
 * caller-supplied listener. The constructor only inflates the layout. onCreate installs the
 * layout, binds the views and click handling through ButterKnife, then docks the window to the
 * bottom at full width. Clicks are forwarded by view id to the matching listener method, and
 * nothing happens when no listener is set.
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
import butterknife.OnClick;

import com.iveryone.app.android.R;

public class IveryoneArticleDetailMoreDialog extends Dialog implements View.OnClickListener {

    public OnClickListener listener;

    private View contentView;

    public void setListener(OnClickListener listener) {
        this.listener = listener;
    }

    /**
     * These fields are not private because the binding class assigns them directly; they stay null
     * until onCreate has run.
     */
    @BindView(R.id.tv_copy_link)
    TextView mTvCopyLink;
    @BindView(R.id.tv_contact_iveryone)
    TextView mCancelTV;
    @BindView(R.id.tv_cancel)
    TextView mTvCancel;

    /**
     * The binding routes all three items here. The dialog never dismisses itself, so closing is
     * left to the listener.
     */
    @OnClick({R.id.tv_cancel, R.id.tv_copy_link, R.id.tv_contact_iveryone})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel:
                if (listener != null) {
                    listener.onCancelButtonClick(view);
                }
                break;
            case R.id.tv_copy_link:
                if (listener != null) {
                    listener.onCopyLinkButtonClick(view);
                }
                break;
            case R.id.tv_contact_iveryone:
                if (listener != null) {
                    listener.onContactButtonClick(view);
                }
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(contentView);
        // Binding happens in onCreate, so the three fields and the click handling exist only once
        // the dialog has first been shown.
        ButterKnife.bind(this, contentView);
        Window window = getWindow();
        // Window placement is set after the content, giving a full-width panel anchored to the
        // bottom edge with height fitted to its content.
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    /**
     * If no inflater is returned, contentView stays null.
     */
    public IveryoneArticleDetailMoreDialog(@NonNull Context context) {
        super(context, R.style.dm);
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        if (inflater != null) {
            contentView = inflater.inflate(R.layout.dr, null);
        }
    }

    public interface OnClickListener {
        void onCancelButtonClick(View view);

        void onCopyLinkButtonClick(View view);

        void onContactButtonClick(View view);

    }
}
