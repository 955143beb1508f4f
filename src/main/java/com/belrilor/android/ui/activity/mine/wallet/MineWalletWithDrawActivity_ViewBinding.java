/*
 * ButterKnife binding for the withdrawal screen: it looks up each required view in the inflated
 * layout and assigns it to the activity's fields. It also routes debounced clicks on the submit
 * button to the activity's click method, and unbind clears the fields and the listener.
 */
package com.belrilor.android.ui.activity.mine.wallet;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.iveryone.app.android.R;
import com.belrilor.android.ui.activity.ToolbarActivity_ViewBinding;

public class MineWalletWithDrawActivity_ViewBinding extends ToolbarActivity_ViewBinding {
    private MineWalletWithDrawActivity target;

    private View doneView;

    @UiThread
    public MineWalletWithDrawActivity_ViewBinding(MineWalletWithDrawActivity target, View source) {
        super(target, source);
        this.target = target;
        View view;
        // The submit view serves both a field and a click handler, so it is looked up once and
        // kept in doneView for unbind.
        view = Utils.findRequiredView(source, R.id.mine_wallet_widthdraw_done, "field 'mWidthDrawDone' and method 'click'");
        target.mWidthDrawDone = Utils.castView(view, R.id.mine_wallet_widthdraw_done, "field 'mWidthDrawDone'", TextView.class);
        doneView = view;
        // The debouncing wrapper drops taps that follow another too closely, which limits double
        // dialog opens.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View click) {
                target.click(click);
            }
        });
        target.mWithDrawTip = Utils.findRequiredViewAsType(source, R.id.mine_wallet_withdraw_tip, "field 'mWithDrawTip'", TextView.class);
        target.mWithDrawTipMoney = Utils.findRequiredViewAsType(source, R.id.mine_wallet_withdraw_tip_money, "field 'mWithDrawTipMoney'", TextView.class);
        target.mInputMoney = Utils.findRequiredViewAsType(source, R.id.mine_wallet_widthdraw_input_money, "field 'mInputMoney'", EditText.class);
        target.mWithDrawTipLayout = Utils.findRequiredViewAsType(source, R.id.mine_wallet_withdraw_tip_layout, "field 'mWithDrawTipLayout'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        MineWalletWithDrawActivity target = this.target;
        // A second unbind throws, because target has already been cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mWidthDrawDone = null;
        target.mWithDrawTip = null;
        target.mWithDrawTipMoney = null;
        target.mInputMoney = null;
        target.mWithDrawTipLayout = null;

        // The listener is detached so the view no longer refers back to the activity.
        doneView.setOnClickListener(null);
        doneView = null;

        super.unbind();
    }
}
