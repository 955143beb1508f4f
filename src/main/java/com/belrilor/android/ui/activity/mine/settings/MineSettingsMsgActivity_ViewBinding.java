/*
 * Butter Knife binding for MineSettingsMsgActivity. The constructor finds each required view by id
 * in the source view, casts it and stores it in the activity's package-private fields. It routes
 * clicks on both mode cards to the activity's onClick. unbind reverses all of this: it clears the
 * fields, removes the two click listeners and then lets the toolbar binding clear its own views.
 * The object is good for exactly one unbind.
 */
package com.belrilor.android.ui.activity.mine.settings;

import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.iveryone.app.android.R;
import com.belrilor.android.ui.activity.ToolbarActivity_ViewBinding;

public class MineSettingsMsgActivity_ViewBinding extends ToolbarActivity_ViewBinding {
    /**
     * Holds the activity until unbind; null afterwards marks the binding as cleared.
     */
    private MineSettingsMsgActivity target;

    /**
     * These two card views are kept only so that unbind can take their click listeners off again.
     */
    private View consultModeLayoutView;
    private View freeModeLayoutView;

    @UiThread
    public MineSettingsMsgActivity_ViewBinding(final MineSettingsMsgActivity target, View source) {
        super(target, source);

        this.target = target;

        View view;
        // findRequiredView throws an IllegalStateException if the id is missing from the layout;
        // the description string names the field and method in that message.
        view = Utils.findRequiredView(source, R.id.service_free_mode_layout, "field 'mFreeModeLayout' and method 'onClick'");
        target.mFreeModeLayout = Utils.castView(view, R.id.service_free_mode_layout, "field 'mFreeModeLayout'", CardView.class);
        freeModeLayoutView = view;
        // The debouncing listener ignores a click that arrives before an earlier click has been
        // released on the main thread. A quick double tap therefore calls onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        // The consult card is bound the same way and goes to the same onClick, which tells the two
        // cards apart by view id.
        view = Utils.findRequiredView(source, R.id.service_consult_mode_layout, "field 'mConsultModeLayout' and method 'onClick'");
        target.mConsultModeLayout = Utils.castView(view, R.id.service_consult_mode_layout, "field 'mConsultModeLayout'", CardView.class);
        consultModeLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        // The remaining views need no listener, so finding and casting are done in one call; a
        // view of the wrong type throws.
        target.mTvFreeModeName = Utils.findRequiredViewAsType(source, R.id.tv_free_mode_name, "field 'mTvFreeModeName'", TextView.class);
        target.mTvConsultMode = Utils.findRequiredViewAsType(source, R.id.tv_consult_mode, "field 'mTvConsultMode'", TextView.class);
        target.mIvFreeModeCheck = Utils.findRequiredViewAsType(source, R.id.iv_free_mode_check, "field 'mIvFreeModeCheck'", ImageView.class);
        target.mIvConsultModeCheck = Utils.findRequiredViewAsType(source, R.id.iv_consult_mode_check, "field 'mIvConsultModeCheck'", ImageView.class);
        target.mTvFreeDes = Utils.findRequiredViewAsType(source, R.id.tv_free_mode_des, "field 'mTvFreeDes'", TextView.class);
        target.mTvFreeNumber = Utils.findRequiredViewAsType(source, R.id.tv_free_number, "field 'mTvFreeNumber'", TextView.class);
        target.mTvConsultDes = Utils.findRequiredViewAsType(source, R.id.tv_consult_mode_des, "field 'mTvConsultDes'", TextView.class);
        target.mTvConsultNumber = Utils.findRequiredViewAsType(source, R.id.tv_consult_mode_number, "field 'mTvConsultNumber'", TextView.class);
    }

    @Override
    public void unbind() {
        MineSettingsMsgActivity target = this.target;
        // A second unbind fails here instead of acting on fields that are already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields keeps the activity from holding on to the view tree after unbinding.
        target.mFreeModeLayout = null;
        target.mConsultModeLayout = null;
        target.mTvFreeModeName = null;
        target.mTvConsultMode = null;
        target.mIvFreeModeCheck = null;
        target.mIvConsultModeCheck = null;
        target.mTvFreeDes = null;
        target.mTvFreeNumber = null;
        target.mTvConsultDes = null;
        target.mTvConsultNumber = null;

        // Taking off the listeners drops the cards' references to this binding and to the
        // activity.
        freeModeLayoutView.setOnClickListener(null);
        freeModeLayoutView = null;
        consultModeLayoutView.setOnClickListener(null);
        consultModeLayoutView = null;

        // The toolbar views are cleared last, by the parent binding.
        super.unbind();
    }
}
