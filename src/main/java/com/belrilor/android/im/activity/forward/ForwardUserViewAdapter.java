/*
 * Binds one UserInfo per row: the display name from DisplayTextFormatter, a circle-cropped avatar
 * loaded from the user's URL, and a click on the row layout that reports to the base class's
 * item-click listener.
 */
package com.belrilor.android.im.activity.forward;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.iveryone.app.android.R;
import com.belrilor.android.data.bean.user.UserInfo;
import com.belrilor.android.util.DisplayTextFormatter;
import com.belrilor.android.util.ImageUtil;
import com.belrilor.lib.glide.transform.CircleCropTransformation;
import com.belrilor.lib.recyclerview.adapter.RecyclerViewHolder;
import com.belrilor.lib.recyclerview.adapter.SingleTypeAdapter;

public class ForwardUserViewAdapter extends SingleTypeAdapter<UserInfo> {

    public ForwardUserViewAdapter() {
        super();
    }

    public ForwardUserViewAdapter(Context context, int layoutResId) {
        super(context, layoutResId);
    }

    @Override
    protected void bindItem(RecyclerViewHolder holder, final int position, final UserInfo item) {
        holder.setText(R.id.item_forward_username, DisplayTextFormatter.getInstance().getUserDisplayName(item));
        ImageView singleChatHeadImg = (ImageView) holder.getView(R.id.item_forward_avatar);
        // The avatar URL is loaded into the row's ImageView with a drawable resource argument and
        // a circle-crop transform.
        ImageUtil.getInstance().loadUrl(mContext, item.getAvatar(), singleChatHeadImg, R.mipmap.bp, new CircleCropTransformation(mContext));

        // Position and item are captured when the row is bound, and the listener is re-attached on
        // every bind. When no item-click listener is set, the click does nothing.
        holder.setOnClickListener(R.id.item_forward_layout, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ForwardUserViewAdapter.this.mOnItemClickListener != null) {
                    ForwardUserViewAdapter.this.mOnItemClickListener.onItemClick(v, position, item);
                }

            }
        });
    }
}
