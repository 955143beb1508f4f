/*
 * Connects the views of the VIP package creation screen to fields of MineVIPCreateActivity and
 * wires up click handling. The constructor first lets ToolbarActivity_ViewBinding bind the
 * toolbar. It then looks up each view by id in source, casts it to the declared widget type and
 * stores it on the target. Eleven clickable views also get a debouncing listener that forwards to
 * target.click(v). Those clickable views are kept in fields of this class, so that unbind, which
 * may run only once, can detach their listeners and drop every reference before the superclass
 * clears its own.
 */
package com.belrilor.android.ui.activity.mine.vip;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.iveryone.app.android.R;
import com.belrilor.android.ui.activity.ToolbarActivity_ViewBinding;

public class MineVIPCreateActivity_ViewBinding extends ToolbarActivity_ViewBinding {
    /**
     * Held only so unbind can reach the activity's fields. unbind sets it to null, and that is how
     * a second unbind call is detected.
     */
    private MineVIPCreateActivity target;

    /**
     * Clickable views are kept here only so their listeners can be removed in unbind. A view bound
     * purely as a field, such as a description TextView, has no entry.
     */
    private View yearLayoutView;
    private View quarterLayoutView;
    private View monthlyLayoutView;
    private View audioManipulatorView;
    private View videoManipulatorView;
    private View saveAsDraftView;
    private View showProtocolView;
    private View helpView;
    private View saveView;
    private View toolbarLayoutLeftView;
    private View toolbarBackView;

    /**
     * Must run on the UI thread, with source being the inflated root that contains every id below.
     * A missing id makes findRequiredView throw IllegalStateException naming the quoted field or
     * method, and a view of the wrong class makes castView throw, so the layout and these
     * declarations must change together.
     */
    @UiThread
    public MineVIPCreateActivity_ViewBinding(MineVIPCreateActivity target, View source) {
        // The toolbar bindings come first, so the superclass has already filled its fields before
        // this screen's own views are bound.
        super(target, source);

        this.target = target;

        View view;
        // The same local view is reused for each clickable view: it is cast and stored on the
        // target, remembered in a field for unbind, and then given a listener.
        view = Utils.findRequiredView(source, R.id.mine_vip_create_vip_type_year_layout, "field 'mVIPTypeYearLayout' and method 'click'");
        target.mVIPTypeYearLayout = Utils.castView(view, R.id.mine_vip_create_vip_type_year_layout, "field 'mVIPTypeYearLayout'", LinearLayout.class);
        yearLayoutView = view;
        // DebouncingOnClickListener ignores further clicks until the main thread's next posted
        // message, so a quick double tap on a plan option calls click only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // All listeners here share the one target.click, so the passed view, and its id,
                // is the only way that method can tell the year, quarter, monthly and other
                // buttons apart.
                target.click(v);
            }
        });
        // Plain field bindings like this one use findRequiredViewAsType, which does the lookup and
        // the cast in one call and attaches no listener.
        target.mVIPTypeYearDes = Utils.findRequiredViewAsType(source, R.id.mine_vip_create_vip_type_year_des, "field 'mVIPTypeYearDes'", TextView.class);
        target.mIvCheckMarkTypeYear = Utils.findRequiredViewAsType(source, R.id.iv_check_mark_type_year, "field 'mIvCheckMarkTypeYear'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.mine_vip_create_vip_type_quarter_layout, "field 'mVIPTypeQuarterLayout' and method 'click'");
        target.mVIPTypeQuarterLayout = Utils.castView(view, R.id.mine_vip_create_vip_type_quarter_layout, "field 'mVIPTypeQuarterLayout'", LinearLayout.class);
        quarterLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.click(v);
            }
        });
        target.mVIPTypeQuarterDes = Utils.findRequiredViewAsType(source, R.id.mine_vip_create_vip_type_quarter_des, "field 'mVIPTypeQuarterDes'", TextView.class);
        target.mIvCheckMarkTypeQuarter = Utils.findRequiredViewAsType(source, R.id.iv_check_mark_type_quarter, "field 'mIvCheckMarkTypeQuarter'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.mine_vip_create_vip_type_monthly_layout, "field 'mVIPTypeMonthlyLayout' and method 'click'");
        target.mVIPTypeMonthlyLayout = Utils.castView(view, R.id.mine_vip_create_vip_type_monthly_layout, "field 'mVIPTypeMonthlyLayout'", LinearLayout.class);
        monthlyLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.click(v);
            }
        });
        target.mIvCheckMarkTypeMonth = Utils.findRequiredViewAsType(source, R.id.iv_check_mark_type_month, "field 'mIvCheckMarkTypeMonth'", ImageView.class);
        target.mVIPTypeMonthlyDes = Utils.findRequiredViewAsType(source, R.id.mine_vip_create_vip_type_monthly_des, "field 'mVIPTypeMonthlyDes'", TextView.class);
        // The audio and video manipulator icons are both stored as fields and made clickable, so
        // the activity can change them later and also react to taps on them.
        view = Utils.findRequiredView(source, R.id.audio_manipulator, "field 'mIvAudioManipulator' and method 'click'");
        target.mIvAudioManipulator = Utils.castView(view, R.id.audio_manipulator, "field 'mIvAudioManipulator'", ImageView.class);
        audioManipulatorView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.click(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.video_manipulator, "field 'mIvVideoManipulator' and method 'click'");
        target.mIvVideoManipulator = Utils.castView(view, R.id.video_manipulator, "field 'mIvVideoManipulator'", ImageView.class);
        videoManipulatorView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.click(v);
            }
        });
        target.mRlAudioAdd = Utils.findRequiredViewAsType(source, R.id.rl_audio_add, "field 'mRlAudioAdd'", RelativeLayout.class);
        target.mRlVideoAdd = Utils.findRequiredViewAsType(source, R.id.rl_video_add, "field 'mRlVideoAdd'", RelativeLayout.class);
        // These EditText inputs get no listener here, so nothing in this class reacts to typing;
        // their contents must be read from the target's fields.
        target.mInputVIPPrice = Utils.findRequiredViewAsType(source, R.id.mine_vip_create_vip_input_price, "field 'mInputVIPPrice'", EditText.class);
        target.mInputVIPRecruitNum = Utils.findRequiredViewAsType(source, R.id.mine_vip_create_vip_input_recruit_num, "field 'mInputVIPRecruitNum'", EditText.class);
        target.mInputVIPIntroduction = Utils.findRequiredViewAsType(source, R.id.mine_vip_create_vip_introduction, "field 'mInputVIPIntroduction'", EditText.class);
        target.mInputVIPIntroductionNum = Utils.findRequiredViewAsType(source, R.id.mine_vip_create_vip_introduction_num, "field 'mInputVIPIntroductionNum'", TextView.class);
        target.mInputVIPPrivilegeMsg = Utils.findRequiredViewAsType(source, R.id.mine_vip_create_vip_privilege_msg_input, "field 'mInputVIPPrivilegeMsg'", EditText.class);
        target.mInputVIPPrivilegeAudio = Utils.findRequiredViewAsType(source, R.id.mine_vip_create_vip_privilege_audio_input, "field 'mInputVIPPrivilegeAudio'", EditText.class);
        target.mInputVIPPrivilegeVideo = Utils.findRequiredViewAsType(source, R.id.mine_vip_create_vip_privilege_video_input, "field 'mInputVIPPrivilegeVideo'", EditText.class);
        target.mEtVipName = Utils.findRequiredViewAsType(source, R.id.et_mine_vip_create_vip_input_name, "field 'mEtVipName'", EditText.class);
        view = Utils.findRequiredView(source, R.id.mine_vip_create_vip_save_as_draft, "field 'mTvSaveAsDraft' and method 'click'");
        target.mTvSaveAsDraft = Utils.castView(view, R.id.mine_vip_create_vip_save_as_draft, "field 'mTvSaveAsDraft'", TextView.class);
        saveAsDraftView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.click(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_show_protocol, "field 'mRlShowProtocol' and method 'click'");
        target.mRlShowProtocol = Utils.castView(view, R.id.rl_show_protocol, "field 'mRlShowProtocol'", RelativeLayout.class);
        showProtocolView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.click(v);
            }
        });
        target.mTvProtocolStatus = Utils.findRequiredViewAsType(source, R.id.tv_protocol_status, "field 'mTvProtocolStatus'", TextView.class);
        // From here on the views are bound for clicks only, with no target field, because the
        // description names only the method.
        view = Utils.findRequiredView(source, R.id.mine_vip_create_vip_help, "method 'click'");
        helpView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.click(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.mine_vip_create_vip_save, "method 'click'");
        saveView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.click(v);
            }
        });
        // The toolbar's left area and back button are also routed to this screen's click, so their
        // presses reach the same handler as the form's buttons.
        view = Utils.findRequiredView(source, R.id.toolbar_layout_left, "method 'click'");
        toolbarLayoutLeftView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.click(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.toolbar_back, "method 'click'");
        toolbarBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.click(v);
            }
        });
    }

    /**
     * Tears down in three stages: first the target's fields, then the stored views' listeners,
     * then the superclass's toolbar bindings.
     */
    @Override
    public void unbind() {
        MineVIPCreateActivity target = this.target;
        // A second call finds target already null and throws instead of touching fields that were
        // already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the field resets, so the guard above also rejects a repeat call if a
        // later step throws.
        this.target = null;

        target.mVIPTypeYearLayout = null;
        target.mVIPTypeYearDes = null;
        target.mIvCheckMarkTypeYear = null;
        target.mVIPTypeQuarterLayout = null;
        target.mVIPTypeQuarterDes = null;
        target.mIvCheckMarkTypeQuarter = null;
        target.mVIPTypeMonthlyLayout = null;
        target.mIvCheckMarkTypeMonth = null;
        target.mVIPTypeMonthlyDes = null;
        target.mIvAudioManipulator = null;
        target.mIvVideoManipulator = null;
        target.mRlAudioAdd = null;
        target.mRlVideoAdd = null;
        target.mInputVIPPrice = null;
        target.mInputVIPRecruitNum = null;
        target.mInputVIPIntroduction = null;
        target.mInputVIPIntroductionNum = null;
        target.mInputVIPPrivilegeMsg = null;
        target.mInputVIPPrivilegeAudio = null;
        target.mInputVIPPrivilegeVideo = null;
        target.mEtVipName = null;
        target.mTvSaveAsDraft = null;
        target.mRlShowProtocol = null;
        target.mTvProtocolStatus = null;

        // Removing each listener drops the anonymous class's captured reference to the activity,
        // so a view that outlives the screen cannot keep the activity in memory or call click on
        // it.
        yearLayoutView.setOnClickListener(null);
        yearLayoutView = null;
        quarterLayoutView.setOnClickListener(null);
        quarterLayoutView = null;
        monthlyLayoutView.setOnClickListener(null);
        monthlyLayoutView = null;
        audioManipulatorView.setOnClickListener(null);
        audioManipulatorView = null;
        videoManipulatorView.setOnClickListener(null);
        videoManipulatorView = null;
        saveAsDraftView.setOnClickListener(null);
        saveAsDraftView = null;
        showProtocolView.setOnClickListener(null);
        showProtocolView = null;
        helpView.setOnClickListener(null);
        helpView = null;
        saveView.setOnClickListener(null);
        saveView = null;
        toolbarLayoutLeftView.setOnClickListener(null);
        toolbarLayoutLeftView = null;
        toolbarBackView.setOnClickListener(null);
        toolbarBackView = null;

        // Called last, so the superclass clears its toolbar fields only after this class has
        // finished with the target.
        super.unbind();
    }
}
