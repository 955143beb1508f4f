/*
 * Connects ComplaintContentActivity's annotated view fields and its submit click handler to the
 * inflated layout, then clears them again in unbind. The constructor runs on the UI thread after
 * the parent binding has bound the toolbar views, and unbind calls the parent's unbind last.
 */
package com.belrilor.android.ui.activity.home;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.iveryone.app.android.R;
import com.belrilor.android.ui.activity.ToolbarActivity_ViewBinding;
import com.belrilor.android.widget.AwesomeEditText;
import com.belrilor.android.widget.InScrollViewGv;

public class ComplaintContentActivity_ViewBinding extends ToolbarActivity_ViewBinding {
    private ComplaintContentActivity target;

    private View viewComplaintSubmit;

    @UiThread
    public ComplaintContentActivity_ViewBinding(ComplaintContentActivity target, View source) {
        super(target, source);

        this.target = target;

        View view;
        // Each findRequired call throws if the id is missing from the layout or the view has
        // another type, naming the field in the message.
        target.mEtComplaintTextContent = Utils.findRequiredViewAsType(source, R.id.et_complaint_txt_content, "field 'mEtComplaintTextContent'", AwesomeEditText.class);
        target.mTvContentNum = Utils.findRequiredViewAsType(source, R.id.tv_content_num, "field 'mTvContentNum'", TextView.class);
        target.mGvEvidence = Utils.findRequiredViewAsType(source, R.id.gv_evidence, "field 'mGvEvidence'", InScrollViewGv.class);
        view = Utils.findRequiredView(source, R.id.complaint_submit, "field 'mSubmit' and method 'onClick'");
        target.mSubmit = Utils.castView(view, R.id.complaint_submit, "field 'mSubmit'", TextView.class);
        viewComplaintSubmit = view;
        // The debouncing listener drops clicks that come too close together before calling
        // target.onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        ComplaintContentActivity target = this.target;
        // A second unbind throws, since target is cleared on the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.mEtComplaintTextContent = null;
        target.mTvContentNum = null;
        target.mGvEvidence = null;
        target.mSubmit = null;
        // The listener is removed so the view no longer refers to the activity through it.
        viewComplaintSubmit.setOnClickListener(null);
        viewComplaintSubmit = null;
        super.unbind();
    }
}
