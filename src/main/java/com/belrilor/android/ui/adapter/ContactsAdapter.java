package com.belrilor.android.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Parcelable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.iveryone.app.android.R;
import com.belrilor.android.data.bean.user.UserInfo;
import com.belrilor.android.ui.activity.contact.PeopleFollowedMeActivity;
import com.belrilor.android.ui.activity.contact.UserInfoActivity;
import com.belrilor.android.util.ActivityTransitionUtil;
import com.belrilor.android.util.DisplayTextFormatter;
import com.belrilor.android.widget.EnhancedCircleImageView;
import com.belrilor.android.widget.letterindexview.LetterIndexController;
import com.belrilor.android.widget.letterindexview.LetterIndexView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Shows the contact list. Row 0 is always a fixed entry showing the follower count and opening
 * PeopleFollowedMeActivity. Every other row is a user with an avatar, a display name, a letter
 * header and a mutual-follow icon, and a tap opens UserInfoActivity. sectionIndex maps each letter
 * to the row where its section starts. getItemViewType uses it to pick header layouts, and
 * buildPositionMap copies it for the LetterIndexController. Both click handlers cast the context
 * to Activity.
 */
public class ContactsAdapter extends RecyclerView.Adapter {
    private ContactsAdapter.ItemLongClickListener itemLongClickListener;
    private Context context;
    private LayoutInflater inflater;
    private android.support.v4.util.ArrayMap<String, Integer> sectionIndex;
    private List<UserInfo> users;
    /**
     * A single map instance that buildPositionMap clears and refills on each call.
     */
    private HashMap<String, Integer> positionMap = new HashMap();

    public ContactsAdapter(List<UserInfo> users, Context context, android.support.v4.util.ArrayMap<String, Integer> sectionIndex) {
        this.users = users;
        this.context = context;
        this.inflater = LayoutInflater.from(this.context);
        this.sectionIndex = sectionIndex;
    }

    /**
     * Returns an empty map when sectionIndex is null. Otherwise it holds one entry per
     * sectionIndex index: the letter and the row its section starts at.
     */
    private Map<String, Integer> buildPositionMap() {
        this.positionMap.clear();
        if (this.sectionIndex == null) {
            return this.positionMap;
        } else {
            for(int index = 0; index < this.sectionIndex.size(); ++index) {
                this.positionMap.put(this.sectionIndex.keyAt(index), this.sectionIndex.valueAt(index));
            }

            return this.positionMap;
        }
    }

    public ContactsAdapter.ContactsViewHolder createHolder(ViewGroup parent, int viewType) {
        // Inflated with the parent but not attached, so the parent's layout params apply while
        // RecyclerView adds the view itself.
        return new ContactsAdapter.ContactsViewHolder(this.inflater.inflate(R.layout.f2, parent, false), viewType);
    }

    public final LetterIndexController createLetterIndexHelper(RecyclerView recyclerView, LetterIndexView letterIndexView, TextView letterHintView, LinearLayoutManager layoutManager, ContactsAdapter adapter, ImageView indicatorView) {
        // The position map is built from this adapter's sectionIndex at call time, while the
        // adapter argument is passed through to the controller as given.
        return new LetterIndexController(recyclerView, letterIndexView, letterHintView, indicatorView, layoutManager, adapter, this.buildPositionMap());
    }

    public void setItemLongClickListener(ContactsAdapter.ItemLongClickListener listener) {
        this.itemLongClickListener = listener;
    }

    public void bindHolder(final ContactsAdapter.ContactsViewHolder holder, int position) {
        // Binds nothing when users is null or empty; a null user also leaves the holder as it was.
        if (this.users != null && this.users.size() != 0) {
            final UserInfo user = this.users.get(position);
            if (user != null) {
                holder.swipeLayout.setTag(R.id.img_head, user.getAvatar());
                // Position 0 always becomes the entry row whatever its view type; for example, a
                // follower count of 12 makes the title end in "(12)".
                if (position == 0) {
                    holder.dividerView.setVisibility(View.VISIBLE);
                    holder.titleView.setText("我的会员(" + this.users.get(position).getFollowernum() + ")");
                    // The constant goes first, so a null flag hides the badge.
                    if ("1".equals(user.getHaveNewFollwers())) {
                        holder.newFollowerView.setVisibility(View.VISIBLE);
                    } else {
                        holder.newFollowerView.setVisibility(View.GONE);
                    }

                    holder.entryView.setVisibility(View.VISIBLE);
                    holder.letterView.setVisibility(View.GONE);
                    holder.starView.setVisibility(View.GONE);
                    holder.headLayout.setVisibility(View.GONE);
                    holder.mutualFollowView.setVisibility(View.GONE);
                    // The long-click handler is removed because this holder may have been bound to
                    // a user row before.
                    holder.swipeLayout.setOnLongClickListener(null);
                    holder.swipeLayout.setOnClickListener(new View.OnClickListener() {
                        public void onClick(View view) {
                            Intent intent = new Intent(ContactsAdapter.this.context, PeopleFollowedMeActivity.class);
                            intent.putExtra(UserInfo.class.getSimpleName(), user);
                            // context must be an Activity (MainActivity, ForwardContactsActivity).
                            ActivityTransitionUtil.startActivityWithAnim((Activity)ContactsAdapter.this.context, intent);
                        }
                    });
                } else {
                    // Rows past 0 turn off the entry-row divider, badge and arrow, since holders
                    // move between positions.
                    holder.dividerView.setVisibility(View.GONE);
                    holder.newFollowerView.setVisibility(View.GONE);
                    holder.entryView.setVisibility(View.GONE);
                    holder.titleView.setText(DisplayTextFormatter.getInstance().getUserDisplayName(this.users.get(position)));
                    // The tag is compared with the avatar at the holder's current adapter
                    // position, not the bound one; a non-null avatar that does not match leaves
                    // avatarView untouched, and a null avatar gets the placeholder.
                    if (holder.swipeLayout.getTag(R.id.img_head) != null && holder.getAdapterPosition() >= 0 && holder.getAdapterPosition() < this.users.size() && holder.swipeLayout.getTag(R.id.img_head).equals(this.users.get(holder.getAdapterPosition()).getAvatar())) {
                        RequestOptions options = (new RequestOptions()).error(R.mipmap.bp).placeholder(R.mipmap.bp);
                        Glide.with(this.context).asBitmap().apply(options).load(user.getAvatar()).into(holder.avatarView);
                    } else if (user.getAvatar() == null) {
                        Glide.with(this.context).clear(holder.avatarView);
                        holder.avatarView.setImageResource(R.mipmap.bp);
                    }

                    holder.letterView.setText(String.valueOf(user.getFirstChar()));
                    // The first starred user shows a fixed label instead of its letter; whether
                    // the letter is visible at all comes from the view type chosen at creation.
                    if (user.getIsFirstInStarUsers()) {
                        holder.letterView.setText("特别关注");
                    }

                    holder.swipeLayout.setOnClickListener(new View.OnClickListener() {
                        public void onClick(View view) {
                            // Clicks made while the holder's adapter position is out of range do
                            // nothing; otherwise the user at the current position is opened.
                            if (holder.getAdapterPosition() >= 0 && holder.getAdapterPosition() < ContactsAdapter.this.users.size() && ContactsAdapter.this.users != null && ContactsAdapter.this.users.size() > 0) {
                                Intent intent = new Intent(ContactsAdapter.this.context, UserInfoActivity.class);
                                intent.putExtra(UserInfo.class.getSimpleName(), (Parcelable)ContactsAdapter.this.users.get(holder.getAdapterPosition()));
                                ActivityTransitionUtil.startActivityWithAnim((Activity)ContactsAdapter.this.context, intent);
                            }
                        }
                    });
                    holder.swipeLayout.setOnLongClickListener(new View.OnLongClickListener() {
                        public boolean onLongClick(View view) {
                            if (ContactsAdapter.this.itemLongClickListener != null) {
                                ContactsAdapter.this.itemLongClickListener.onItemLongClick(view, holder.getAdapterPosition());
                            }

                            // Always returns true, even with no listener, so a long press consumes
                            // the touch and the click handler does not also fire.
                            return true;
                        }
                    });
                    // The mutual-follow icon shows only when the opposite contact status is
                    // exactly "1".
                    if (user.getContactInfoForRam() != null && user.getContactInfoForRam().getOppositeContactStatus() != null && user.getContactInfoForRam().getOppositeContactStatus().equals("1")) {
                        holder.mutualFollowView.setVisibility(View.VISIBLE);
                    } else {
                        holder.mutualFollowView.setVisibility(View.GONE);
                    }
                }
            }

        }
    }

    public int getItemCount() {
        return this.users.size();
    }

    /**
     * Returns 4 for a group, 3 for the first starred user, 2 for other starred users, 1 for the
     * row where the user's letter section starts, and 0 otherwise; users without contact info
     * always get 0.
     */
    public int getItemViewType(int position) {
        if (this.users != null && this.users.size() > 0) {
            UserInfo user = this.users.get(position);
            if (user != null && user.getContactInfoForRam() != null) {
                if (user.getIsGroup()) {
                    return 4;
                }

                // The order sets precedence: a starred first user at position 5 whose letter
                // section also starts at 5 gets 3, not 1.
                if (user.getContactInfoForRam() != null && user.getContactInfoForRam().getStar_status() != null) {
                    if (user.getContactInfoForRam().getStar_status().equals("1") && user.getIsFirstInStarUsers()) {
                        return 3;
                    }

                    if (user.getContactInfoForRam().getStar_status().equals("1") && !user.getIsFirstInStarUsers()) {
                        return 2;
                    }
                }

                if (this.sectionIndex.size() > 0 && this.sectionIndex.get(user.getFirstChar()) != null && this.sectionIndex.get(user.getFirstChar()).intValue() == position) {
                    return 1;
                }
            }
        }

        return 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        this.bindHolder((ContactsAdapter.ContactsViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return this.createHolder(parent, viewType);
    }

    public interface ItemLongClickListener {
        void onItemLongClick(View view, int position);
    }

    public static class ContactsViewHolder extends RecyclerView.ViewHolder {
        private TextView titleView;
        private ImageView newFollowerView;
        private View dividerView;
        private EnhancedCircleImageView avatarView;
        private ImageView entryView;
        private TextView letterView;
        private ImageView mutualFollowView;
        private RelativeLayout swipeLayout;
        private ImageView starView;
        private LinearLayout headLayout;

        public ContactsViewHolder(View itemView, int viewType) {
            super(itemView);
            this.titleView = (TextView)itemView.findViewById(R.id.tv_func_name);
            this.avatarView = (EnhancedCircleImageView)itemView.findViewById(R.id.img_head);
            this.letterView = (TextView)itemView.findViewById(R.id.tvHead);
            this.swipeLayout = (RelativeLayout)itemView.findViewById(R.id.swipe_layout);
            this.starView = (ImageView)itemView.findViewById(R.id.star_user);
            this.headLayout = (LinearLayout)itemView.findViewById(R.id.ll_head);
            this.mutualFollowView = (ImageView)itemView.findViewById(R.id.iv_mutual_follow);
            this.newFollowerView = (ImageView)itemView.findViewById(R.id.iv_new_follower);
            this.dividerView = itemView.findViewById(R.id.v_divider);
            this.entryView = (ImageView)itemView.findViewById(R.id.iv_entry);
            this.avatarView.setLoadingDuration(100000);
            this.avatarView.setLoadingMode(false);
            // Types 0, 2 and 4 hide the header, type 1 shows the letter without the star, and type
            // 3 shows both; bindHolder only hides these views again for position 0.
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
                    this.headLayout.setVisibility(View.GONE);
                    break;
                case 3:
                    this.headLayout.setVisibility(View.VISIBLE);
                    this.letterView.setVisibility(View.VISIBLE);
                    this.starView.setVisibility(View.VISIBLE);
                    break;
                case 4:
                    this.headLayout.setVisibility(View.GONE);
            }

        }
    }
}
