/*
 * Shows a list of contact rows, each with an avatar, a display name and a first-character letter.
 * setData swaps the row list and the letter-to-position map together and then refreshes the list.
 * getItemViewType uses both of them to choose a view type. onCreateViewHolder passes that type
 * into the holder constructor, which sets the header visibility once. onBindViewHolder then fills
 * in the text and avatar and wires click and long-click forwarding to the listeners given through
 * the setters.
 */
package com.belrilor.android.ui.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.iveryone.app.android.R;
import com.belrilor.android.data.bean.contact.ContactAndUserInfo;
import com.belrilor.android.data.bean.user.UserInfo;
import com.belrilor.android.util.DisplayTextFormatter;
import com.belrilor.android.widget.EnhancedCircleImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class BlackListAdapter extends RecyclerView.Adapter {
    /**
     * Starts as an empty list so getItemCount is 0 before setData is called.
     */
    private List<ContactAndUserInfo> contacts = new ArrayList();
    /**
     * Null until setData is called; getItemViewType only reads it once contacts is non-empty, and
     * contacts is empty until setData runs.
     */
    private android.support.v4.util.ArrayMap<String, Integer> letterPositions;
    private HashMap<String, Integer> charIndexMap = new HashMap();
    private Activity activity;
    private OnItemClickListener itemClickListener;
    private OnItemLongClickListener itemLongClickListener;

    public BlackListAdapter(Activity activity) {
        this.activity = activity;
    }

    public BlackListAdapter.BlackListViewHolder createHolder(ViewGroup parent, int viewType) {
        // Inflated without a parent, so the layout root's layout_ attributes are not applied;
        // viewType is passed on so the holder fixes its header visibility at creation.
        View itemView = View.inflate(parent.getContext(), R.layout.f2, null);
        return new BlackListAdapter.BlackListViewHolder(itemView, viewType);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.itemClickListener = listener;
    }

    public void setOnItemLongClickListener(OnItemLongClickListener listener) {
        this.itemLongClickListener = listener;
    }

    /**
     * The row's views and listeners are cleared when getUserInfo() returns null.
     */
    public void bindHolder(final BlackListAdapter.BlackListViewHolder holder, int position) {
        final UserInfo userInfo = this.contacts.get(position).getUserInfo();
        if (userInfo != null) {
            // The divider, new-follower badge and mutual-follow icon never show in this list.
            holder.dividerView.setVisibility(View.GONE);
            holder.newFollowerView.setVisibility(View.GONE);
            holder.swipeLayout.setTag(R.id.img_head, userInfo.getAvatar());
            // The avatar is loaded only when it is non-null and the holder's adapter position is
            // inside [0, getItemCount()). A null avatar shows the placeholder; otherwise avatarView
            // is not touched.
            if (holder.swipeLayout.getTag(R.id.img_head) != null && holder.getAdapterPosition() >= 0 && holder.getAdapterPosition() < this.getItemCount() && holder.swipeLayout.getTag(R.id.img_head).equals(userInfo.getAvatar())) {
                // Error and placeholder use the same drawable, so a failed load looks the same as
                // a load still in progress.
                RequestOptions options = (new RequestOptions()).error(R.mipmap.bp).placeholder(R.mipmap.bp);
                Glide.with(this.activity).asBitmap().apply(options).load(userInfo.getAvatar()).into(holder.avatarView);
            } else if (userInfo.getAvatar() == null) {
                Glide.with(this.activity).clear(holder.avatarView);
                holder.avatarView.setImageResource(R.mipmap.bp);
            }

            holder.nameView.setText(DisplayTextFormatter.getInstance().getUserDisplayName(this.contacts.get(position).getUserInfo()));
            // The letter is always set, but it shows only in holders built for view type 1, where
            // the constructor makes the header visible.
            holder.letterView.setText(String.valueOf(this.contacts.get(position).getUserInfo().getFirstChar()));
            holder.swipeLayout.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    if (BlackListAdapter.this.itemClickListener != null) {
                        // Reports the holder's adapter position at click time rather than the
                        // bound position, so moves since bind are reflected; it is
                        // RecyclerView.NO_POSITION (-1) if the row was removed.
                        BlackListAdapter.this.itemClickListener.onItemClick(holder.itemView, holder.getAdapterPosition());
                    }

                }
            });
            holder.swipeLayout.setOnLongClickListener(new View.OnLongClickListener() {
                public boolean onLongClick(View view) {
                    // The long click is consumed only when a listener is set and it returns true;
                    // otherwise false lets the view handle the press normally.
                    return BlackListAdapter.this.itemLongClickListener != null && BlackListAdapter.this.itemLongClickListener.onItemLongClick(view, holder.getAdapterPosition());
                }
            });
            holder.mutualFollowView.setVisibility(View.GONE);
        } else {
            // Resets every bound field so a recycled holder keeps no previous row's avatar, text
            // or click handlers; clearing the Glide request stops a pending load from landing in
            // this view.
            holder.swipeLayout.setTag(R.id.img_head, null);
            Glide.with(this.activity).clear(holder.avatarView);
            holder.avatarView.setImageResource(R.mipmap.bp);
            holder.nameView.setText("");
            holder.letterView.setText("");
            holder.swipeLayout.setOnClickListener(null);
            holder.swipeLayout.setOnLongClickListener(null);
        }

    }

    public void setData(List<ContactAndUserInfo> contacts, android.support.v4.util.ArrayMap<String, Integer> letterPositions) {
        // Keeps the caller's list and map by reference and refreshes the whole list, since both
        // the rows and their view types may change.
        this.contacts = contacts;
        this.letterPositions = letterPositions;
        this.notifyDataSetChanged();
    }

    public int getItemCount() {
        return this.contacts.size();
    }

    /**
     * Picks 2 when the row's contact info has a black_status other than "1", 1 when the row is
     * where letterPositions says its user's first character starts, and 0 otherwise; the
     * black_status check runs first and so wins over the letter check.
     */
    public int getItemViewType(int position) {
        if (this.contacts != null && this.contacts.size() > 0) {
            ContactAndUserInfo info = this.contacts.get(position);
            if (info != null && info.getContactInfo() != null && info.getContactInfo().getBlack_status() != null && !info.getContactInfo().getBlack_status().equals("1")) {
                return 2;
            }

            // Example: if the map's entry for a user's first character is 3, the row at position 3
            // gets type 1 and a later row with the same character gets 0.
            if (this.letterPositions.size() > 0 && info != null && info.getUserInfo() != null && this.letterPositions.get(info.getUserInfo().getFirstChar()) != null && this.letterPositions.get(info.getUserInfo().getFirstChar()).intValue() == position) {
                return 1;
            }
        }

        return 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because every holder is built by createHolder.
        this.bindHolder((BlackListAdapter.BlackListViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return this.createHolder(parent, viewType);
    }

    public interface OnItemLongClickListener {
        boolean onItemLongClick(View view, int position);
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    /**
     * Holds the row's views, found once by id; the avatar's tag under R.id.img_head records the
     * avatar value last bound.
     */
    class BlackListViewHolder extends RecyclerView.ViewHolder {
        private RelativeLayout swipeLayout;
        private EnhancedCircleImageView avatarView;
        private TextView nameView;
        private TextView letterView;
        private ImageView starView;
        private LinearLayout headLayout;
        private ImageView mutualFollowView;
        private ImageView newFollowerView;
        private View dividerView;

        /**
         * Visibility is set once per holder here; bindHolder never changes headLayout, letterView or
         * starView.
         */
        BlackListViewHolder(View itemView, int viewType) {
            super(itemView);
            this.nameView = (TextView)itemView.findViewById(R.id.tv_func_name);
            this.avatarView = (EnhancedCircleImageView)itemView.findViewById(R.id.img_head);
            this.letterView = (TextView)itemView.findViewById(R.id.tvHead);
            this.swipeLayout = (RelativeLayout)itemView.findViewById(R.id.swipe_layout);
            this.starView = (ImageView)itemView.findViewById(R.id.star_user);
            this.headLayout = (LinearLayout)itemView.findViewById(R.id.ll_head);
            this.mutualFollowView = (ImageView)itemView.findViewById(R.id.iv_mutual_follow);
            this.newFollowerView = (ImageView)itemView.findViewById(R.id.iv_new_follower);
            this.dividerView = itemView.findViewById(R.id.v_divider);
            this.avatarView.setLoadingMode(false);
            // Type 0 hides the letter header, type 1 shows the letter without the star, and type 2
            // hides swipeLayout as well as the header.
            switch(viewType) {
                case 0:
                    this.headLayout.setVisibility(View.GONE);
                    break;
                case 1:
                    this.headLayout.setVisibility(View.VISIBLE);
                    this.letterView.setVisibility(View.VISIBLE);
                    this.starView.setVisibility(View.GONE);
                    break;
                case 2:
                    this.swipeLayout.setVisibility(View.GONE);
                    this.headLayout.setVisibility(View.GONE);
            }

        }
    }
}
