/*
 * Shows itemCount rows of a settings-style list, filling each row's title and content from two
 * parallel lists and toggling its arrow. onCreateViewHolder inflates the im layout into a
 * ListsViewHolder whose views ButterKnife binds. onBindViewHolder fills the row through
 * bindItemView, which also forwards taps to an OnItemClickLitener.
 */
package com.belrilor.android.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.iveryone.app.android.R;

import java.util.List;

public class ListsAdapter extends RecyclerView.Adapter<ListsAdapter.ListsViewHolder> {

    private List<String> titles;
    private List<String> contents;
    /**
     * Returned unchanged by getItemCount and independent of the list sizes, so each non-empty list
     * needs at least this many entries.
     */
    private int itemCount;
    /**
     * With this field's default of 0 and arrowsAllowed's default of false, row 0's arrow is hidden
     * and every other row's arrow is shown.
     */
    private int arrowHiddenPosition;
    private boolean arrowsAllowed;

    private OnItemClickLitener itemClickListener;

    public ListsAdapter(List<String> titles, List<String> contents, int itemCount) {
        this.titles = titles;
        this.contents = contents;
        this.itemCount = itemCount;
    }

    public ListsViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.im, parent, false);
        return new ListsViewHolder(view);
    }

    public void bindItemView(final ListsViewHolder holder, int position) {
        // An empty list skips its text, leaving whatever the recycled row last showed; a null list
        // throws here.
        if (titles.size() > 0) {
            String title = titles.get(position);
            holder.mTitle.setText(title);
        }
        if (contents.size() > 0) {
            String content = contents.get(position);
            holder.mContent.setText(content);
        }
        if (!arrowsAllowed && position == arrowHiddenPosition) {
            holder.mArrows.setVisibility(View.INVISIBLE);
        } else {
            holder.mArrows.setVisibility(View.VISIBLE);
        }
        if (itemClickListener != null) {
            holder.mLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The index comes from the holder's layout position at click time rather than
                    // the bound position, so it follows later moves. The listener is attached only
                    // if one was set before binding.
                    itemClickListener.onItemClick(holder.itemView, holder.getLayoutPosition());
                }
            });
        }
    }

    @Override
    public void onBindViewHolder(ListsViewHolder holder, int position) {
        bindItemView(holder, position);
    }

    @Override
    public ListsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateViewHolder(parent, viewType);
    }

    @Override
    public int getItemCount() {
        return itemCount;
    }

    class ListsViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.mine_settings_title)
        TextView mTitle;
        @BindView(R.id.mine_settings_content)
        TextView mContent;
        @BindView(R.id.mine_settings_item_layout)
        RelativeLayout mLayout;
        @BindView(R.id.mine_settings_next_arrows)
        ImageView mArrows;

        public ListsViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public interface OnItemClickLitener {
        void onItemClick(View view, int position);
    }

}
