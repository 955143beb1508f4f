/*
 * Binds picture entries for a publish screen. Each string is either an image address that gets
 * loaded or a marker beginning with "R.mipmap", which shows the fixed image cq without a delete
 * control. Taps on the delete control and on a marker cell both reach the inherited
 * onItemClickListener with the same arguments, so the listener tells them apart by view id.
 */
package com.belrilor.android.ui.adapter.iveryone;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.iveryone.app.android.R;
import com.belrilor.android.util.ImageUtil;
import com.belrilor.lib.recyclerview.base.CommonAdapter;
import com.belrilor.lib.recyclerview.base.ViewHolder;

import java.util.List;

public class PublishPicAdapter extends CommonAdapter<String> {

    public PublishPicAdapter() {
    }

    public PublishPicAdapter(Context context, int layoutId) {
        super(context, layoutId);
    }

    @Override
    protected void convert(ViewHolder holder, final int position, final String item) {
        // The marker is recognised by its prefix alone, so any real address starting with
        // "R.mipmap" would be shown as the fixed image.
        if (item.startsWith("R.mipmap")) {
            holder.setImageResource(R.id.item_publish_dynamic_pic, R.mipmap.cq);
            holder.setVisibility(R.id.item_publish_dynamic_pic_del, View.GONE);
        } else {
            ImageView iv = (ImageView) holder.getView(R.id.item_publish_dynamic_pic);
            ImageUtil.getInstance().loadUrl(context, item, iv, 0);
            holder.setVisibility(R.id.item_publish_dynamic_pic_del, View.VISIBLE);
        }

        holder.setOnClickListener(R.id.item_publish_dynamic_pic_del, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(view, position, item);
                }
            }
        });

        holder.setOnClickListener(R.id.item_publish_dynamic_pic, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Tapping a loaded picture does nothing; only marker cells forward the tap.
                if (item.startsWith("R.mipmap")){
                    if (onItemClickListener != null) {
                        onItemClickListener.onItemClick(view, position, item);
                    }
                }
            }
        });
    }

    @Override
    public void setData(List<String> datas) {
        super.setData(datas);
    }
}
