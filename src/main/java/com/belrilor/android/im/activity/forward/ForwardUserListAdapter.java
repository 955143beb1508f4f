/*
 * A multi-type RecyclerView adapter over UserInfo rows; the delegate chooses each row's type and
 * layout.
 */
package com.belrilor.android.im.activity.forward;

import android.content.Context;

import com.belrilor.android.data.bean.user.UserInfo;
import com.belrilor.lib.recyclerview.adapter.ItemTypeDelegate;
import com.belrilor.lib.recyclerview.adapter.MultiTypeAdapter;
import com.belrilor.lib.recyclerview.adapter.RecyclerViewHolder;

import java.util.List;

public class ForwardUserListAdapter extends MultiTypeAdapter<UserInfo> {

    public ForwardUserListAdapter(Context context, List datas, ItemTypeDelegate delegate) {
        super(context, datas, delegate);
    }

    /**
     * Rows take nothing from their item here, so a row shows only what its layout holds.
     */
    @Override
    protected void bindData(RecyclerViewHolder holder, final int position, UserInfo item) {

    }
}
