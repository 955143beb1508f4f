/*
 * Butter Knife view binding: the constructor looks up the list, refresh layout and empty text by
 * id and stores them in the activity's fields, failing if a view is missing or has the wrong type.
 * unbind clears those fields and then lets the toolbar base class release its own bindings.
 */
package com.belrilor.android.ui.activity.mine.vip;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.iveryone.app.android.R;
import com.belrilor.android.ui.activity.ToolbarActivity_ViewBinding;

public class PrivilegeRelativeActivity_ViewBinding extends ToolbarActivity_ViewBinding {

	private PrivilegeRelativeActivity target;

	@UiThread
	public PrivilegeRelativeActivity_ViewBinding(PrivilegeRelativeActivity target, View source) {
		super(target, source);
		this.target = target;
		target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.privilege_recyclerview, "field 'mRecyclerView'", RecyclerView.class);
		target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.privilege_refresh_layout, "field 'mRefreshLayout'", BGARefreshLayout.class);
		target.mEmptyLayout = Utils.findRequiredViewAsType(source, R.id.privilege_empty_layout, "field 'mEmptyLayout'", TextView.class);
	}

	@Override
	public void unbind() {
		PrivilegeRelativeActivity target = this.target;
		// A second unbind throws, because target was set to null by the first.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.mRecyclerView = null;
		target.mRefreshLayout = null;
		target.mEmptyLayout = null;

		// The parent's bindings are released only after this class's fields are cleared.
		super.unbind();
	}
}
