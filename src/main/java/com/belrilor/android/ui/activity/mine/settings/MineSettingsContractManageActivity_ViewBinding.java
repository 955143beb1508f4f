/*
 * Connects the four rows of the contract-management screen to
 * MineSettingsContractManageActivity.click. The constructor looks up each row by id, keeps a
 * reference to it and gives it a debouncing click listener. unbind takes those listeners off,
 * drops the references, and then calls the parent's unbind for the toolbar views. No view is
 * stored on the activity itself, so only listeners need clearing.
 */
package com.belrilor.android.ui.activity.mine.settings;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.iveryone.app.android.R;
import com.belrilor.android.ui.activity.ToolbarActivity_ViewBinding;

public class MineSettingsContractManageActivity_ViewBinding extends ToolbarActivity_ViewBinding {
    private MineSettingsContractManageActivity target;

    /**
     * Held only to remove listeners in unbind. Each is set in the constructor, so none is null
     * when unbind runs once.
     */
    private View messageLayoutView;
    private View channelIncentiveLayoutView;
    private View adDisplayLayoutView;
    private View adForwardDisplayLayoutView;

    @UiThread
    public MineSettingsContractManageActivity_ViewBinding(MineSettingsContractManageActivity target, View source) {
        super(target, source);

        this.target = target;

        View view;
        // findRequiredView throws when the row id is missing from the layout; the message string
        // names the bound method for that error.
        view = Utils.findRequiredView(source, R.id.mine_settings_contract_message_layout, "method 'click'");
        messageLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.click(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.mine_settings_contract_channel_incentive_layout, "method 'click'");
        channelIncentiveLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.click(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.mine_settings_contract_ad_display_layout, "method 'click'");
        adDisplayLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.click(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.mine_settings_contract_ad_forward_display_layout, "method 'click'");
        adForwardDisplayLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.click(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        MineSettingsContractManageActivity target = this.target;
        // Guards against a second unbind, since the first one sets target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        messageLayoutView.setOnClickListener(null);
        messageLayoutView = null;
        channelIncentiveLayoutView.setOnClickListener(null);
        channelIncentiveLayoutView = null;
        adDisplayLayoutView.setOnClickListener(null);
        adDisplayLayoutView = null;
        adForwardDisplayLayoutView.setOnClickListener(null);
        adForwardDisplayLayoutView = null;

        // Runs after the rows are cleared, so the parent's bindings are released last.
        super.unbind();
    }
}
