/*
 * Wires MineSettingsConsultingModeActivity's fields and click handling to its inflated layout. The
 * constructor assigns the two fee rows, both switch images and all three fee inputs onto the
 * activity. It sends taps on both switch images, both consult fee inputs and the confirm button to
 * the single target.onClick, which branches on the view id. unbind reverses this: it nulls the
 * activity's fields, removes the five click listeners, and then lets the parent binding release
 * the toolbar views.
 */
package com.belrilor.android.ui.activity.mine.settings;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.iveryone.app.android.R;
import com.belrilor.android.ui.activity.ToolbarActivity_ViewBinding;

public class MineSettingsConsultingModeActivity_ViewBinding extends ToolbarActivity_ViewBinding {
    private MineSettingsConsultingModeActivity target;

    /**
     * References to the five views that got click listeners, held only so that unbind can remove
     * them. Views that are only assigned to activity fields are not kept here.
     */
    private View audioManipulatorView;
    private View videoManipulatorView;
    private View audioConsultFeeView;
    private View videoConsultFeeView;
    private View confirmView;

    @UiThread
    public MineSettingsConsultingModeActivity_ViewBinding(MineSettingsConsultingModeActivity target, View source) {
        super(target, source);

        this.target = target;

        View view;
        target.mRlAudioAdd = Utils.findRequiredViewAsType(source, R.id.rl_audio_add, "field 'mRlAudioAdd'", LinearLayout.class);
        target.mRlVideoAdd = Utils.findRequiredViewAsType(source, R.id.rl_video_add, "field 'mRlVideoAdd'", LinearLayout.class);
        // One lookup serves both the field and the listener. findRequiredView fetches the view,
        // castView checks that it is an ImageView before storing it, and the same view object then
        // gets the click listener.
        view = Utils.findRequiredView(source, R.id.audio_manipulator, "field 'mIvAudioManipulator' and method 'onClick'");
        target.mIvAudioManipulator = Utils.castView(view, R.id.audio_manipulator, "field 'mIvAudioManipulator'", ImageView.class);
        audioManipulatorView = view;
        // DebouncingOnClickListener ignores further clicks on any debounced view until the current
        // click has been handled and the main thread has moved on, so a fast double tap reaches
        // onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.video_manipulator, "field 'mIvVideoManipulator' and method 'onClick'");
        target.mIvVideoManipulator = Utils.castView(view, R.id.video_manipulator, "field 'mIvVideoManipulator'", ImageView.class);
        videoManipulatorView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        target.mEtNormalMsgFee = Utils.findRequiredViewAsType(source, R.id.et_normal_msg_fee, "field 'mEtNormalMsgFee'", EditText.class);
        view = Utils.findRequiredView(source, R.id.et_audio_consult_fee, "field 'mEtAudioConsultFee' and method 'onClick'");
        target.mEtAudioConsultFee = Utils.castView(view, R.id.et_audio_consult_fee, "field 'mEtAudioConsultFee'", EditText.class);
        audioConsultFeeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.et_video_consult_fee, "field 'mEtVideoConsultFee' and method 'onClick'");
        target.mEtVideoConsultFee = Utils.castView(view, R.id.et_video_consult_fee, "field 'mEtVideoConsultFee'", EditText.class);
        videoConsultFeeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });

        // The confirm button is bound only for its click and has no field on the activity.
        view = Utils.findRequiredView(source, R.id.tv_confirm, "method 'onClick'");
        confirmView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        MineSettingsConsultingModeActivity target = this.target;
        // A second call throws, because the first call has already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRlAudioAdd = null;
        target.mRlVideoAdd = null;
        target.mIvAudioManipulator = null;
        target.mIvVideoManipulator = null;
        target.mEtNormalMsgFee = null;
        target.mEtAudioConsultFee = null;
        target.mEtVideoConsultFee = null;

        audioManipulatorView.setOnClickListener(null);
        audioManipulatorView = null;
        videoManipulatorView.setOnClickListener(null);
        videoManipulatorView = null;
        audioConsultFeeView.setOnClickListener(null);
        audioConsultFeeView = null;
        videoConsultFeeView.setOnClickListener(null);
        videoConsultFeeView = null;
        confirmView.setOnClickListener(null);
        confirmView = null;

        // Called last, so the parent's toolbar bindings are released after this class's own.
        super.unbind();
    }
}
