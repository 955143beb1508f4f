/*
 * Binds the feedback screen's views into its activity and wires its submit and chat views to the
 * activity's click(View) method. The constructor lets the toolbar base binding run first, then
 * assigns eight view fields. unbind() nulls those fields, detaches both listeners and clears the
 * base binding. It may run once per binding; a second call throws.
 */
package com.belrilor.android.ui.activity.mine.suggestion;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.iveryone.app.android.R;
import com.belrilor.android.ui.activity.ToolbarActivity_ViewBinding;

public class MineSuggestionActivity_ViewBinding extends ToolbarActivity_ViewBinding {
    /**
     * Null after unbind(); checked to reject a repeated unbind.
     */
    private MineSuggestionActivity target;

    /**
     * Kept only so unbind() can detach the listeners later.
     */
    private View submitView;
    private View chatView;

    @UiThread
    public MineSuggestionActivity_ViewBinding(final MineSuggestionActivity target, View source) {
        super(target, source);

        this.target = target;

        View view;
        // The submit view is both a field and a click source. It is looked up once, cast to
        // TextView for mSubmit, and the same instance gets the listener.
        target.mSubmit = Utils.castView(view = Utils.findRequiredView(source, R.id.mine_suggestion_submit, "field 'mSubmit' and method 'click'"), R.id.mine_suggestion_submit, "field 'mSubmit'", TextView.class);
        submitView = view;
        // Debounced so rapid repeat taps are dropped, limiting duplicate submissions from quick
        // taps.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.click(v);
            }
        });
        target.mInputTotal = Utils.findRequiredViewAsType(source, R.id.mine_suggestion_input_total, "field 'mInputTotal'", TextView.class);
        target.mEmail = Utils.findRequiredViewAsType(source, R.id.mine_suggestion_email, "field 'mEmail'", TextView.class);
        target.mWechat = Utils.findRequiredViewAsType(source, R.id.mine_suggestion_wechat, "field 'mWechat'", TextView.class);
        target.mInput = Utils.findRequiredViewAsType(source, R.id.mine_suggestion_input, "field 'mInput'", EditText.class);
        target.mSuggestionTip = Utils.findRequiredViewAsType(source, R.id.mine_suggestion_tip, "field 'mSuggestionTip'", TextView.class);
        target.mSuggestionEmialLayout = Utils.findRequiredViewAsType(source, R.id.mine_suggestion_email_layout, "field 'mSuggestionEmialLayout'", LinearLayout.class);
        target.mSuggestionWechatLayout = Utils.findRequiredViewAsType(source, R.id.mine_suggestion_wechat_layout, "field 'mSuggestionWechatLayout'", LinearLayout.class);
        // The chat view is not stored on the activity; only its click is bound.
        view = Utils.findRequiredView(source, R.id.mine_suggestion_chat, "method 'click'");
        chatView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.click(v);
            }
        });
    }

    @Override
    public void unbind() {
        MineSuggestionActivity target = this.target;
        // A second call would dereference already-nulled views, so it fails early instead.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mSubmit = null;
        target.mInputTotal = null;
        target.mEmail = null;
        target.mWechat = null;
        target.mInput = null;
        target.mSuggestionTip = null;
        target.mSuggestionEmialLayout = null;
        target.mSuggestionWechatLayout = null;

        // Detaching releases the listeners' reference to the activity.
        submitView.setOnClickListener(null);
        submitView = null;
        chatView.setOnClickListener(null);
        chatView = null;

        // Base bindings are cleared last, reversing the constructor's order.
        super.unbind();
    }
}
