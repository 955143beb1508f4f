/*
 * Binds the search screen's views and its back-layout click to LoginAreaCodeSearchActivity. The
 * constructor looks up the recycler view and search box by id and assigns them to the target's
 * fields. It also wires the back layout to the target's onClick through a debouncing listener.
 * unbind reverses all of this.
 */
package com.belrilor.android.ui.activity.login;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.iveryone.app.android.R;
import com.belrilor.android.ui.activity.ToolbarActivity_ViewBinding;

public class LoginAreaCodeSearchActivity_ViewBinding extends ToolbarActivity_ViewBinding {
    private LoginAreaCodeSearchActivity target;

    private View viewBackLayout;

    @UiThread
    public LoginAreaCodeSearchActivity_ViewBinding(final LoginAreaCodeSearchActivity target, View source) {
        super(target, source);

        this.target = target;

        View view;
        // findRequiredViewAsType fails, naming the quoted field, if the id is absent or the view
        // has another type.
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.login_area_code_recycler_view, "field 'mRecyclerView'", RecyclerView.class);
        target.mEditText = Utils.findRequiredViewAsType(source, R.id.login_area_code_search, "field 'mEditText'", EditText.class);
        view = Utils.findRequiredView(source, R.id.login_area_code_back_layout, "method 'onClick'");
        viewBackLayout = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
    }

    @Override
    public void unbind() {
        LoginAreaCodeSearchActivity target = this.target;
        // A second call throws, because target was set to null by the first one. This class's
        // listener and fields are cleared before super.unbind releases the inherited bindings.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerView = null;
        target.mEditText = null;

        viewBackLayout.setOnClickListener(null);
        viewBackLayout = null;

        super.unbind();
    }
}
