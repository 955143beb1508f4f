/*
 * Butter Knife binding for LoginActivity. The constructor looks up six views by id, stores three
 * in the activity's fields, and gives each of the six a DebouncingOnClickListener that forwards
 * the clicked view to LoginActivity.click. Each view is also kept in a private field so unbind can
 * detach its listener. unbind nulls the activity fields, removes all six listeners and drops the
 * references.
 */
package com.belrilor.android.ui.activity.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.iveryone.app.android.R;
import com.belrilor.android.widget.SmoothCheckBox;

/**
 * Implements Unbinder directly instead of extending a toolbar binding, so unbind has no parent to
 * call.
 */
public class LoginActivity_ViewBinding implements Unbinder {
    private LoginActivity target;

    /**
     * These six fields exist only so unbind can remove the click listeners it set.
     */
    private View viewPolicyCheckBox;
    private View viewLoginByPhone;
    private View viewLoginByRegister;
    private View viewPolicyLayout;
    private View viewPolicy;
    private View viewPolicy2;

    @UiThread
    public LoginActivity_ViewBinding(final LoginActivity target, View source) {
        this.target = target;

        View view;
        // The description string appears in the exception thrown when the id is missing; this view
        // is both a field and a click source.
        view = Utils.findRequiredView(source, R.id.login_by_policy_check_box, "field 'mPolicyCheckBox' and method 'click'");
        // castView throws if the found view is not a SmoothCheckBox.
        target.mPolicyCheckBox = Utils.castView(view, R.id.login_by_policy_check_box, "field 'mPolicyCheckBox'", SmoothCheckBox.class);
        viewPolicyCheckBox = view;
        // The debouncing wrapper ignores further clicks until the main thread's next pass, so a
        // double tap does not run click twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.login_by_phone, "field 'mLoginByPhone' and method 'click'");
        target.mLoginByPhone = Utils.castView(view, R.id.login_by_phone, "field 'mLoginByPhone'", TextView.class);
        viewLoginByPhone = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.login_by_register, "field 'mLoginByRegister' and method 'click'");
        target.mLoginByRegister = Utils.castView(view, R.id.login_by_register, "field 'mLoginByRegister'", TextView.class);
        viewLoginByRegister = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });

        // The policy row and both policy links are click-only: they are never assigned to activity
        // fields.
        view = Utils.findRequiredView(source, R.id.login_by_policy_layout, "method 'click'");
        viewPolicyLayout = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.login_by_policy, "method 'click'");
        viewPolicy = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.login_by_policy2, "method 'click'");
        viewPolicy2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        LoginActivity target = this.target;
        // target is nulled on the first call, so a second unbind throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mPolicyCheckBox = null;
        target.mLoginByPhone = null;
        target.mLoginByRegister = null;

        // Detaching the listeners stops the forwarding closures from calling into the activity
        // after unbind.
        viewPolicyCheckBox.setOnClickListener(null);
        viewPolicyCheckBox = null;
        viewLoginByPhone.setOnClickListener(null);
        viewLoginByPhone = null;
        viewLoginByRegister.setOnClickListener(null);
        viewLoginByRegister = null;
        viewPolicyLayout.setOnClickListener(null);
        viewPolicyLayout = null;
        viewPolicy.setOnClickListener(null);
        viewPolicy = null;
        viewPolicy2.setOnClickListener(null);
        viewPolicy2 = null;
    }
}
