/*
 * Shows search-contact results in one of four row templates, chosen once from the first result's
 * template_type and used for every row. The constructor fixes the template and keeps the list.
 * onCreateViewHolder inflates the gc layout into a LoadMoreViewHolder, and onBindViewHolder goes
 * through bindItemView. bindItemView makes only the chosen template block visible, fills its
 * avatar and name, and wires the row container to the OnItemClickListener.
 */
package com.belrilor.android.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.iveryone.app.android.R;
import com.belrilor.android.data.bean.contact.SearchContactItemBean;
import com.belrilor.android.widget.EnhancedCircleImageView;

import java.util.ArrayList;

public class LoadMoreAdapter extends RecyclerView.Adapter<LoadMoreAdapter.LoadMoreViewHolder> {

    /**
     * Starts as an empty list, so getItemCount returns 0 when the constructor receives null.
     */
    private ArrayList<SearchContactItemBean> items = new ArrayList<>();
    /**
     * Values 0 to 3 select template blocks 1 to 4. The value is read once in the constructor, so
     * if items differ in template_type, all rows still render with the first item's template.
     */
    private int templateType;
    private OnItemClickListener itemClickListener;

    public LoadMoreAdapter(ArrayList<SearchContactItemBean> itemsData) {
        // A null or empty list leaves templateType at its default of 0.
        if (itemsData != null && itemsData.size() > 0) {
            templateType = itemsData.get(0).getTemplate_type();
        }
        if (itemsData != null) {
            // The caller's list is kept by reference, not copied, so later changes to it are read
            // by getItemCount and bindItemView but never change templateType.
            items = itemsData;
        }
    }

    public LoadMoreViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.gc, parent, false);
        return new LoadMoreViewHolder(view);
    }

    public void bindItemView(LoadMoreViewHolder holder, final int position) {
        // Each case hides the other three blocks, so a recycled row never shows two templates; for
        // example, template_type 2 shows only mLlTemplate3 with the item's avatar and content. A
        // value outside 0 to 3 matches no case and leaves the row's block visibility and text as
        // they were.
        switch (templateType) {
            case 0:
                holder.mLlTemplate1.setVisibility(View.VISIBLE);
                holder.mLlTemplate2.setVisibility(View.GONE);
                holder.mLlTemplate3.setVisibility(View.GONE);
                holder.mLlTemplate4.setVisibility(View.GONE);
                holder.mAvatarTemplate1.setImageUrl(items.get(position).getAvatar());
                holder.mNameTemplate1.setText(items.get(position).getContent());
                break;
            case 1:
                holder.mLlTemplate1.setVisibility(View.GONE);
                holder.mLlTemplate2.setVisibility(View.VISIBLE);
                holder.mLlTemplate3.setVisibility(View.GONE);
                holder.mLlTemplate4.setVisibility(View.GONE);
                holder.mAvatarTemplate2.setImageUrl(items.get(position).getAvatar());
                holder.mNameTemplate2.setText(items.get(position).getContent());
                break;
            case 2:
                holder.mLlTemplate1.setVisibility(View.GONE);
                holder.mLlTemplate2.setVisibility(View.GONE);
                holder.mLlTemplate3.setVisibility(View.VISIBLE);
                holder.mLlTemplate4.setVisibility(View.GONE);
                holder.mAvatarTemplate3.setImageUrl(items.get(position).getAvatar());
                holder.mNameTemplate3.setText(items.get(position).getContent());
                break;
            case 3:
                holder.mLlTemplate1.setVisibility(View.GONE);
                holder.mLlTemplate2.setVisibility(View.GONE);
                holder.mLlTemplate3.setVisibility(View.GONE);
                holder.mLlTemplate4.setVisibility(View.VISIBLE);
                holder.mAvatarTemplate4.setImageUrl(items.get(position).getAvatar());
                holder.mNameTemplate4.setText(items.get(position).getContent());
                break;
        }
        // The position is captured at bind time, while the listener and the item are read at click
        // time, so a listener set after binding still receives taps.
        holder.mFlLoadMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(v, position, items.get(position));
                }
            }
        });
    }

    public void setItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @Override
    public int getItemCount() {
        // The row count equals the number of results, with no separate header or footer row.
        return items.size();
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position, SearchContactItemBean bean);
    }

    @Override
    public void onBindViewHolder(LoadMoreViewHolder holder, int position) {
        bindItemView(holder, position);
    }

    @Override
    public LoadMoreViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateViewHolder(parent, viewType);
    }

    class LoadMoreViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.fl_load_more)
        FrameLayout mFlLoadMore;
        @BindView(R.id.ll_template_1)
        LinearLayout mLlTemplate1;
        @BindView(R.id.ll_template_2)
        LinearLayout mLlTemplate2;
        @BindView(R.id.ll_template_3)
        LinearLayout mLlTemplate3;
        @BindView(R.id.ll_template_4)
        LinearLayout mLlTemplate4;
        @BindView(R.id.search_result_avatar_template_1)
        EnhancedCircleImageView mAvatarTemplate1;
        @BindView(R.id.search_result_name_template_1)
        TextView mNameTemplate1;
        @BindView(R.id.search_result_profile_template_1)
        TextView mProfileTemplate1;
        @BindView(R.id.search_result_avatar_template_2)
        EnhancedCircleImageView mAvatarTemplate2;
        @BindView(R.id.search_result_name_template_2)
        TextView mNameTemplate2;
        @BindView(R.id.search_result_profile_template_2)
        TextView mProfileTemplate2;
        @BindView(R.id.search_result_avatar_template_3)
        EnhancedCircleImageView mAvatarTemplate3;
        @BindView(R.id.search_result_name_template_3)
        TextView mNameTemplate3;
        @BindView(R.id.search_result_profile_template_3)
        TextView mProfileTemplate3;
        @BindView(R.id.search_result_avatar_template_4)
        EnhancedCircleImageView mAvatarTemplate4;
        @BindView(R.id.search_result_name_template_4)
        TextView mNameTemplate4;
        @BindView(R.id.search_result_profile_template_4)
        TextView mProfileTemplate4;

        /**
         * Context of the row view, stored when the holder is created.
         */
        Context context;

        LoadMoreViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            context = itemView.getContext();
        }
    }
}
