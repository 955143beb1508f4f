/*
 * Connects the QR-code profile screen's views to the activity and sends their events to it. The
 * constructor looks up each view by id and stores the widgets in the activity's fields. It
 * attaches a long-click listener to the code area and debounced click listeners to the tip text,
 * edit icon, save, share and toolbar buttons; each of these calls the activity's click(View).
 * Every view that gets a listener is also kept here, so unbind() can detach it. unbind() may run
 * only once; afterwards the activity's fields are null and a second call throws.
 */
package com.belrilor.android.ui.activity.mine.personal;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.iveryone.app.android.R;
import com.belrilor.android.ui.activity.ToolbarActivity_ViewBinding;
import com.belrilor.android.widget.QRCodeLayout;

public class MinePersonalProfileQRCodeActivity_ViewBinding extends ToolbarActivity_ViewBinding {
    /**
     * Target activity. unbind() sets it to null, which is how a repeated unbind is detected.
     */
    private MinePersonalProfileQRCodeActivity activity;

    /**
     * These views are held only so unbind() can remove the listeners attached below.
     */
    private View mQRCodeLayoutView;
    private View mQRCodeTipTextView;
    private View mQRCodeTipEditIconView;
    private View mQRCodeSaveView;
    private View mQRCodeSharedView;
    private View toolbarLeftView;
    private View toolbarBackView;

    @UiThread
    public MinePersonalProfileQRCodeActivity_ViewBinding(final MinePersonalProfileQRCodeActivity activity, View source) {
        super(activity, source);

        this.activity = activity;

        // findRequiredViewAsType throws if the id is missing from source or the view has another
        // type, so the layout and the field types must stay in step.
        activity.mUsername = Utils.findRequiredViewAsType(source, R.id.mine_QR_code_username, "field 'mUsername'", TextView.class);
        activity.mQRCode = Utils.findRequiredViewAsType(source, R.id.mine_qr_code_iv, "field 'mQRCode'", ImageView.class);

        View view;

        // The message names both the field and the handler, so a missing id reports which binding
        // failed.
        view = Utils.findRequiredView(source, R.id.mine_QR_code_layout, "field 'mQRCodeLayout' and method 'longClick'");
        activity.mQRCodeLayout = Utils.castView(view, R.id.mine_QR_code_layout, "field 'mQRCodeLayout'", QRCodeLayout.class);
        (mQRCodeLayoutView = view).setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // The boolean from longClick() goes back to Android as whether the long press was
                // consumed.
                return activity.longClick();
            }
        });

        view = Utils.findRequiredView(source, R.id.mine_qr_code_tip_text, "field 'mQRCodeTipText' and method 'click'");
        activity.mQRCodeTipText = Utils.castView(view, R.id.mine_qr_code_tip_text, "field 'mQRCodeTipText'", TextView.class);
        (mQRCodeTipTextView = view).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.click(v);
            }
        });


        // The edit field is bound without a listener; its events are left to the activity.
        activity.mQRCodeTipEdit = Utils.findRequiredViewAsType(source, R.id.mine_qr_code_tip_edit, "field 'mQRCodeTipEdit'", EditText.class);

        view = Utils.findRequiredView(source, R.id.mine_qr_code_tip_edit_icon, "field 'mQRCodeTipEditIcon' and method 'click'");
        activity.mQRCodeTipEditIcon = Utils.castView(view, R.id.mine_qr_code_tip_edit_icon, "field 'mQRCodeTipEditIcon'", ImageView.class);
        (mQRCodeTipEditIconView = view).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.click(v);
            }
        });
        // The action layout is only stored for the activity to use; it gets no listener.
        activity.mQRCodeActionLayout = Utils.findRequiredViewAsType(source, R.id.mine_personal_profile_qr_code_action_layout, "field 'mQRCodeActionLayout'", LinearLayout.class);

        (mQRCodeSaveView = view = Utils.findRequiredView(source, R.id.mine_personal_profile_qr_code_save, "method 'click'")).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.click(v);
            }
        });
        (mQRCodeSharedView = view = Utils.findRequiredView(source, R.id.mine_personal_profile_qr_code_shared, "method 'click'")).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.click(v);
            }
        });

        (toolbarLeftView = view = Utils.findRequiredView(source, R.id.toolbar_layout_left, "method 'click'")).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.click(v);
            }
        });
        (toolbarBackView = view = Utils.findRequiredView(source, R.id.toolbar_back, "method 'click'")).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.click(v);
            }
        });
    }

    @Override
    public void unbind() {
        MinePersonalProfileQRCodeActivity target = this.activity;
        // A second unbind() finds activity already null and fails here, before touching any
        // cleared field.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        this.activity = null;


        // Nulling the activity's references means the activity no longer holds these views after
        // unbinding.
        target.mUsername = null;
        target.mQRCode = null;
        target.mQRCodeLayout = null;
        target.mQRCodeTipText = null;
        target.mQRCodeTipEdit = null;
        target.mQRCodeTipEditIcon = null;
        target.mQRCodeActionLayout = null;

        // Removing each listener drops the anonymous class's reference to the activity.
        mQRCodeLayoutView.setOnLongClickListener(null);
        mQRCodeLayoutView = null;

        mQRCodeTipTextView.setOnClickListener(null);
        mQRCodeTipTextView = null;

        mQRCodeTipEditIconView.setOnClickListener(null);
        mQRCodeTipEditIconView = null;

        mQRCodeSaveView.setOnClickListener(null);
        mQRCodeSaveView = null;

        mQRCodeSharedView.setOnClickListener(null);
        mQRCodeSharedView = null;

        toolbarLeftView.setOnClickListener(null);
        toolbarLeftView = null;
        toolbarBackView.setOnClickListener(null);
        toolbarBackView = null;

        // The parent's bindings are cleared last, after this class's own.
        super.unbind();
    }
}
