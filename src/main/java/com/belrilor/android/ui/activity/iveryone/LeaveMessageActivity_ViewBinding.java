/*
 * Butter Knife view binding for LeaveMessageActivity. The constructor assigns the title, input and
 * counter views, and treats the submit view both as a field and as a click source that forwards to
 * the activity's onClick. unbind nulls every field and removes the click listener, and it may run
 * only once.
 */
package com.belrilor.android.ui.activity.iveryone;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.iveryone.app.android.R;
import com.belrilor.android.ui.activity.ToolbarActivity_ViewBinding;
import com.belrilor.android.widget.AwesomeEditText;

public class LeaveMessageActivity_ViewBinding extends ToolbarActivity_ViewBinding {
    private LeaveMessageActivity target;

    /**
     * Holds the submit view so that unbind can detach the click listener set on it.
     */
    private View sub;

    @UiThread
    public LeaveMessageActivity_ViewBinding(final LeaveMessageActivity target, View source) {
        super(target, source);

        this.target = target;

        target.mEtComplaintTextContent = Utils.findRequiredViewAsType(source, R.id.tv_leave_msg_title, "field 'mEtComplaintTextContent'", TextView.class);
        target.mEtLeaveMsgContent = Utils.findRequiredViewAsType(source, R.id.et_leave_msg_txt_content, "field 'mEtLeaveMsgContent'", AwesomeEditText.class);
        target.mTvContentNum = Utils.findRequiredViewAsType(source, R.id.tv_content_num, "field 'mTvContentNum'", TextView.class);

        // One lookup serves both the field and the click handler; castView then checks that the
        // view is a TextView.
        View view = Utils.findRequiredView(source, R.id.leave_msg_submit, "field 'mSubmit' and method 'onClick'");
        target.mSubmit = Utils.castView(view, R.id.leave_msg_submit, "field 'mSubmit'", TextView.class);
        sub = view;
        // Butter Knife's debouncing listener drops a click that arrives while an earlier one is
        // still being dispatched, then forwards to the activity's onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        LeaveMessageActivity target = this.target;
        // The second unbind finds target null and throws IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mEtComplaintTextContent = null;
        target.mEtLeaveMsgContent = null;
        target.mTvContentNum = null;
        target.mSubmit = null;

        // Removing the listener drops the anonymous class's reference to the activity.
        sub.setOnClickListener(null);
        sub = null;

        super.unbind();
    }
}
