/*
 * Backs an AdapterView whose cell count is the size of imageUrls; the URL strings themselves are
 * not read here. Each cell holds a dot image and a clickable layout. A click on that layout passes
 * the cell position and its dot view to the registered listener and then refreshes every cell.
 */
package com.belrilor.android.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.iveryone.app.android.R;

import java.util.ArrayList;
import java.util.List;

public class ComplaintImageAdapter extends BaseAdapter {
    private Context context;
    public ComplaintImageAdapter.OnItemClickListener itemClickListener;
    private List<String> imageUrls = new ArrayList();

    public ComplaintImageAdapter(Context context) {
        this.context = context;
    }

    public void setOnItemClickListener(ComplaintImageAdapter.OnItemClickListener listener) {
        this.itemClickListener = listener;
    }

    public void setImageUrls(List<String> imageUrls) {
        // Does not notify, so the caller must call notifyDataSetChanged for the new count to show.
        this.imageUrls = imageUrls;
    }

    public int getCount() {
        return this.imageUrls.size();
    }

    public Object getItem(int position) {
        // Returns null for every position, so items cannot be fetched through the adapter.
        return null;
    }

    public long getItemId(int position) {
        return (long)position;
    }

    public View getView(final int position, View convertView, ViewGroup parent) {
        ComplaintImageAdapter.ComplaintImageViewHolder holder;
        // Inflates and caches the child views in a tag holder only for new cells; reused cells
        // take their holder back from the tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(this.context).inflate(R.layout.fi, parent, false);
            holder = new ComplaintImageAdapter.ComplaintImageViewHolder();
            holder.dotView = (ImageView)convertView.findViewById(R.id.iv_round_dot);
            holder.redPacketLayout = (RelativeLayout)convertView.findViewById(R.id.rl_minimal_red_packet);
            convertView.setTag(holder);
        } else {
            holder = (ComplaintImageAdapter.ComplaintImageViewHolder)convertView.getTag();
        }

        final ComplaintImageAdapter.ComplaintImageViewHolder clickedHolder = holder;
        // Rebound on every getView because a reused cell may now stand for another position; the
        // handler captures this call's position.
        holder.redPacketLayout.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                if (ComplaintImageAdapter.this.itemClickListener != null) {
                    ComplaintImageAdapter.this.itemClickListener.onItemClick(position, clickedHolder.dotView);
                    // Runs only when a listener exists, after it has acted on the dot, so every
                    // cell is redrawn from the new state.
                    ComplaintImageAdapter.this.notifyDataSetChanged();
                }

            }
        });
        return convertView;
    }

    class ComplaintImageViewHolder {
        ImageView dotView;
        RelativeLayout redPacketLayout;

        ComplaintImageViewHolder() {
        }
    }

    public interface OnItemClickListener {
        void onItemClick(int position, ImageView dotView);
    }
}
