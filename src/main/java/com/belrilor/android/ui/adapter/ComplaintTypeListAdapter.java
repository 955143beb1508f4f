/*
 * Lists complaint types in a RecyclerView, one text row per ChatComplaintBean. Each row shows that
 * complaint's message text. Tapping the row layout reports the row's position to the listener set
 * through setOnItemClickListener. setComplaints replaces the list without refreshing the display.
 */
package com.belrilor.android.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.iveryone.app.android.R;
import com.belrilor.android.data.bean.normalchat.ChatComplaintBean;

import java.util.ArrayList;
import java.util.List;

public class ComplaintTypeListAdapter extends RecyclerView.Adapter {
    private Context context;
    public ComplaintTypeListAdapter.OnItemClickListener itemClickListener;
    private List<ChatComplaintBean> complaints = new ArrayList();

    public ComplaintTypeListAdapter(Context context) {
        this.context = context;
    }

    public ComplaintTypeListAdapter.ComplaintTypeViewHolder createHolder(ViewGroup parent, int viewType) {
        // Inflated without a parent, so the layout root's layout_ attributes are not applied.
        View itemView = View.inflate(parent.getContext(), R.layout.fj, null);
        ComplaintTypeListAdapter.ComplaintTypeViewHolder holder = new ComplaintTypeListAdapter.ComplaintTypeViewHolder(itemView);
        return holder;
    }

    public void bindHolder(ComplaintTypeListAdapter.ComplaintTypeViewHolder holder, final int position) {
        holder.mTvComplaintTypeName.setText(this.complaints.get(position).getComplaint_msg());
        // The click handler captures the position from bind time, not getAdapterPosition, so it
        // reports the index the row had when last bound.
        holder.mRlComplaintType.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // Clicks with no listener set do nothing.
                if (ComplaintTypeListAdapter.this.itemClickListener != null) {
                    ComplaintTypeListAdapter.this.itemClickListener.onItemClick(position);
                }

            }
        });
    }

    public void setOnItemClickListener(ComplaintTypeListAdapter.OnItemClickListener listener) {
        this.itemClickListener = listener;
    }

    public void setComplaints(List<ChatComplaintBean> complaints) {
        // Does not notify, so the caller must refresh the list after replacing it.
        this.complaints = complaints;
    }

    public int getItemCount() {
        return this.complaints.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        this.bindHolder((ComplaintTypeListAdapter.ComplaintTypeViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return this.createHolder(parent, viewType);
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    class ComplaintTypeViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.rl_complaint_type)
        RelativeLayout mRlComplaintType;
        @BindView(R.id.tv_complaint_type_name)
        TextView mTvComplaintTypeName;

        ComplaintTypeViewHolder(View itemView) {
            super(itemView);
            // ButterKnife finds the generated binding class for this holder and fills the
            // @BindView fields from itemView.
            ButterKnife.bind(this, itemView);
        }
    }
}
