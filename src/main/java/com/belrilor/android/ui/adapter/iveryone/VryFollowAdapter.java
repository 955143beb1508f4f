/*
 * Feeds a follow list to a RecyclerView. The list has two fixed rows, an ad header at 0 and a
 * search entry at 1, followed by one row per entry of contacts, so row p shows contacts.get(p -
 * 2). getItemViewType picks a type for each contact, and onCreateViewHolder inflates a matching
 * holder; every contact holder shares the fields of ContactViewHolder. Binding switches on
 * position rather than type: row 2 becomes a "people following me" entry, and later rows become
 * contacts that open a user page or an article list. Navigation casts context to MainActivity, so
 * the adapter must be built with one.
 */
package com.belrilor.android.ui.adapter.iveryone;

import android.content.Context;
import android.content.Intent;
import android.os.Parcelable;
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
import com.belrilor.android.data.bean.ad.AdInfo;
import com.belrilor.android.data.bean.user.UserInfo;
import com.belrilor.android.ui.activity.MainActivity;
import com.belrilor.android.ui.activity.contact.PeopleFollowedMeActivity;
import com.belrilor.android.ui.activity.contact.UserInfoActivity;
import com.belrilor.android.ui.activity.home.MainFindAccountActivity;
import com.belrilor.android.ui.activity.iveryone.IveryoneArticleListActivity;
import com.belrilor.android.util.ActivityTransitionUtil;
import com.belrilor.android.util.DisplayTextFormatter;
import com.belrilor.android.widget.EnhancedCircleImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class VryFollowAdapter extends RecyclerView.Adapter {

    private List<UserInfo> contacts;
    private List<AdInfo> adInfos = new ArrayList<>();
    /**
     * Maps a first character to the contact index of the first contact in that section. It starts
     * empty, and getItemViewType reads it whenever contacts has more than two entries.
     */
    private android.support.v4.util.ArrayMap<String, Integer> sectionIndexMap = new android.support.v4.util.ArrayMap<>();
    private final LayoutInflater inflater;
    private HashMap<String, Integer> charIndexMap = new HashMap<>();
    /**
     * The long-click listener is optional, and a long press is still consumed when it is null.
     */
    private ItemLongClickListener itemLongClickListener;
    private Context context;

    public interface ItemLongClickListener {
        void onItemLongClick(View view, int position);
    }

    public VryFollowAdapter(Context context) {
        inflater = LayoutInflater.from(context);
        this.context = context;
    }

    public void setOnItemLongClickListener(ItemLongClickListener itemLongClickListener) {
        this.itemLongClickListener = itemLongClickListener;
    }

    /**
     * Counts contacts whose contact info has star status "1", then adds 2 for the header and
     * search rows. For example, 3 starred among 10 contacts gives 5. With contacts null the result
     * is 0, without the 2 added.
     */
    public int getStarUserCount() {
        int count = 0;
        if (contacts != null) {
            int starUserCount = 0;
            for (int i = 0; i < contacts.size(); i++) {
                if (contacts.get(i) != null && contacts.get(i).getContactInfoForRam() != null && contacts.get(i).getContactInfoForRam().getStar_status() != null
                        && contacts.get(i).getContactInfoForRam().getStar_status().equals("1")) {
                    starUserCount++;
                    count = starUserCount;
                }
            }
            //2是指“广告+搜索”两项
            count = count + 2;
        }
        return count;
    }

    /**
     * Returns the contact count minus those whose first character is "#", minus one more. For
     * example, 10 contacts with 2 "#" entries give 7. An empty list gives -1, and a null list
     * gives 0.
     */
    public int getSectionCount() {
        int count = 0;
        if (contacts != null) {
            int invalidCount = 0;
            for (int i = 0; i < contacts.size(); i++) {
                if (contacts.get(i) != null && contacts.get(i).getFirstChar() != null &&
                        contacts.get(i).getFirstChar().equals("#")) {
                    invalidCount++;
                }
            }
            count = contacts.size() - invalidCount - 1;
        }
        return count;
    }

    /**
     * Even with no contacts the header and search rows are counted, so the minimum is 2.
     */
    @Override
    public int getItemCount() {
        //2是指“广告+搜索”两项
        return contacts != null ? contacts.size() + 2 : 2;
    }

    /**
     * The checks run in order: group (6) beats starred, and starred beats section. A starred
     * contact is 5 if flagged first among starred users, otherwise 4. With a list of two or fewer
     * contacts, or a null contact or contact info, every contact row is type 2.
     */
    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return 0;
        }
        if (position == 1) {
            return 1;
        }
        if (contacts != null && contacts.size() > 2) {
            UserInfo userInfo = contacts.get(position - 2);
            if (userInfo != null && userInfo.getContactInfoForRam() != null) {
                if (userInfo.getIsGroup()) {
                    return 6;
                }

                if (userInfo.getContactInfoForRam().getStar_status() != null && userInfo.getContactInfoForRam().getStar_status().equals("1")) {
                    return userInfo.getIsFirstInStarUsers() ? 5 : 4;
                }

                // Type 3 marks the contact whose index equals the mapped first index for its
                // letter. For example, with "B" mapped to 4, row 6 holds contacts index 4 and is
                // type 3, while a later "B" contact is 2. An empty map makes every unstarred
                // contact 2.
                if (sectionIndexMap.size() > 0) {
                    if (sectionIndexMap.get(userInfo.getFirstChar()) != null &&
                            sectionIndexMap.get(userInfo.getFirstChar()) == (position - 2)) {
                        return 3;
                    } else {
                        return 2;
                    }
                }
            }
        }

        return 2;
    }

    /**
     * The casts hold because positions 0 and 1 always get types 0 and 1, which onCreateViewHolder
     * maps to the ad and search holders.
     */
    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        switch (position) {
            case 0:
                bindAdHeader((AdHeaderViewHolder) holder);
                break;
            case 1:
                bindSearchItem((SearchViewHolder) holder, position);
                break;
            default:
                bindContactItem((ContactViewHolder) holder, position);
                break;
        }
    }

    /**
     * Indexes 0, 1 and 2 of adInfos pair with the three header slots; any entry past the third
     * matches no branch.
     */
    private void bindAdHeader(AdHeaderViewHolder adHeaderViewHolder) {
        for (int i = 0; i < adInfos.size(); i++) {
            if (i == 0) {
                LinearLayout adSlotOne = adHeaderViewHolder.adSlotOne;
                AdInfo adInfo = adInfos.get(i);
            }
            if (i == 1) {
                LinearLayout adSlotTwo = adHeaderViewHolder.adSlotTwo;
                AdInfo adInfo = adInfos.get(i);
            }

            if (i == 2) {
                LinearLayout adSlotThree = adHeaderViewHolder.adSlotThree;
                AdInfo adInfo = adInfos.get(i);
            }
        }
    }

    /**
     * A null contact leaves the holder exactly as its last binding left it.
     */
    private void bindContactItem(final ContactViewHolder holder, final int position) {
        final UserInfo user = contacts.get(position - 2); //get contact information
        if (user != null) {
            // The avatar URL is stored under the img_head key. The image load below checks it
            // again, so a recycled holder loads only the avatar it was last bound to.
            holder.itemContainer.setTag(R.id.img_head, user.getAvatar());
            // Row 2 always shows the follower entry, using this contact's follower count and
            // new-follower flag. All contact-only views are hidden on it.
            if (position == 2) {
                holder.dividerView.setVisibility(View.VISIBLE);
                holder.nameView.setText("关注我的" + "(" + user.getFollowernum() + ")");
                if (null != user.getHaveNewFollwers() && user.getHaveNewFollwers().equals("1")) {
                    holder.newFollowerView.setVisibility(View.VISIBLE);
                } else {
                    holder.newFollowerView.setVisibility(View.GONE);
                }
                holder.entryView.setVisibility(View.VISIBLE);
                holder.sectionLetterView.setVisibility(View.GONE);
                holder.starUserView.setVisibility(View.GONE);
                holder.headLayout.setVisibility(View.GONE);
                holder.mutualFollowView.setVisibility(View.GONE);


                //点击进入关注我的联系人列表
                holder.itemContainer.setOnLongClickListener(null);
                // The long-press handler was cleared just above, so this row never keeps one from
                // a contact it showed before.
                holder.itemContainer.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(context, PeopleFollowedMeActivity.class);
                        intent.putExtra(UserInfo.class.getSimpleName(), user);
                        ActivityTransitionUtil.startActivityWithAnim((MainActivity) context, intent);
                    }
                });
            } else {
                holder.dividerView.setVisibility(View.GONE);
                holder.newFollowerView.setVisibility(View.GONE);
                holder.entryView.setVisibility(View.GONE);
                // Section heads (3) and the first starred row (5) show the header strip that holds
                // the section letter.
                if (holder.getItemViewType() == 3 ||
                        holder.getItemViewType() == 5) {
                    holder.headLayout.setVisibility(View.VISIBLE);
                }
                holder.nameView.setText(DisplayTextFormatter.getInstance().getUserDisplayName(contacts.get(position - 2)));

                //added null judge--
                if (holder.itemContainer.getTag(R.id.img_head) != null) {

                    // getAdapterPosition returns -1 for a holder not attached to the list, which
                    // fails the lower bound. The load then runs only if the stored tag still
                    // equals the avatar at the holder's current position.
                    if (holder.getAdapterPosition() >= 2 && holder.getAdapterPosition() < (contacts.size() + 2) &&
                            holder.itemContainer.getTag(R.id.img_head).equals(contacts.get(holder.getAdapterPosition() - 2).getAvatar())) {
                        RequestOptions options = new RequestOptions()
                                .error(R.mipmap.bp)
                                .placeholder(R.mipmap.bp);

                        Glide.with(context)
                                .asBitmap()
                                .apply(options)
                                .load(user.getAvatar())
                                .into(holder.headView);
                    }
                } else {
                    Glide.with(context).clear(holder.headView);
                    holder.headView.setImageResource(R.mipmap.bp);
                }

                // A null first character is shown as the text "null". The first starred contact
                // overrides it with the special-follow label.
                holder.sectionLetterView.setText(String.valueOf(user.getFirstChar()));

                if (user.getIsFirstInStarUsers()) {
                    holder.sectionLetterView.setText("特别关注");
                }

                holder.itemContainer.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The checks are repeated at click time because the list may have changed
                        // since binding. is_mp 0 opens the user page with the contact at the
                        // current position, 1 opens the article list, and any other value does
                        // nothing.
                        if (holder.getAdapterPosition() >= 2 && holder.getAdapterPosition() < (contacts.size() + 2) && contacts != null && contacts.size() > 0
                                && user.getContactInfoForRam() != null) {
                            if (user.getContactInfoForRam().getIs_mp() == 0) {
                                Intent intent = new Intent(context, UserInfoActivity.class);
                                intent.putExtra(UserInfo.class.getSimpleName(), (Parcelable) contacts.get(holder.getAdapterPosition() - 2));
                                ActivityTransitionUtil.startActivityWithAnim((MainActivity) context, intent);
                            } else if (user.getContactInfoForRam().getIs_mp() == 1) {

                                Intent intent = new Intent(context, IveryoneArticleListActivity.class);
                                ActivityTransitionUtil.startActivityWithAnim((MainActivity) context, intent);
                            }
                        }
                    }
                });

                // Returning true consumes the long press, so no normal click follows it.
                holder.itemContainer.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        if (itemLongClickListener != null) {
                            itemLongClickListener.onItemLongClick(v, holder.getAdapterPosition());
                        }
                        return true;
                    }
                });

                // The mutual-follow icon shows only when the opposite contact status is "1".
                if ((null != user.getContactInfoForRam()) && (null != user.getContactInfoForRam().getOppositeContactStatus())
                        && user.getContactInfoForRam().getOppositeContactStatus().equals("1")) {//互相关注
                    holder.mutualFollowView.setVisibility(View.VISIBLE);
                } else {
                    holder.mutualFollowView.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * The position argument is not used; a click always opens the account search screen.
     */
    private void bindSearchItem(SearchViewHolder searchViewHolder, int position) {
        searchViewHolder.searchView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityTransitionUtil.startActivityWithAnim((MainActivity) context, new Intent(context, MainFindAccountActivity.class));
            }
        });
    }

    /**
     * Type 6 and any other unlisted type fall to default and use the plain contact layout.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder s;
        switch (viewType) {
            case 0:
                s = new AdHeaderViewHolder(inflater.inflate(R.layout.eg, parent, false));
                break;
            case 1:
                s = new SearchViewHolder(inflater.inflate(R.layout.ei, parent, false));
                break;
            case 7:
                s = new StarSectionViewHolder(inflater.inflate(R.layout.ga, parent, false), viewType);
                break;
            case 5:
                s = new StarSectionViewHolder(inflater.inflate(R.layout.g_, parent, false), viewType);
                break;
            case 4:
                s = new StarContactViewHolder(inflater.inflate(R.layout.g9, parent, false), viewType);
                break;
            case 3:
                s = new SectionContactViewHolder(inflater.inflate(R.layout.g8, parent, false), viewType);
                break;
            case 2:
                s = new NormalContactViewHolder(inflater.inflate(R.layout.g7, parent, false), viewType);
                break;
            default:
                s = new NormalContactViewHolder(inflater.inflate(R.layout.g7, parent, false), viewType);
                break;
        }
        return s;
    }

    /**
     * These four holders add no members. Each one runs ContactViewHolder's lookups, so every
     * contact layout needs the ids that constructor finds.
     */
    private class NormalContactViewHolder extends ContactViewHolder {
        NormalContactViewHolder(View container, int viewType) {
            super(container, viewType);
        }
    }

    private class SectionContactViewHolder extends ContactViewHolder {

        SectionContactViewHolder(View container, int viewType) {
            super(container, viewType);
        }
    }

    private class StarContactViewHolder extends ContactViewHolder {

        StarContactViewHolder(View container, int viewType) {
            super(container, viewType);
        }
    }

    private class StarSectionViewHolder extends ContactViewHolder {

        StarSectionViewHolder(View container, int viewType) {
            super(container, viewType);
        }
    }

    class SearchViewHolder extends RecyclerView.ViewHolder {
        LinearLayout searchView;

        SearchViewHolder(View view) {
            super(view);
            searchView = (LinearLayout) view.findViewById(R.id.ll_search);
        }
    }

    class AdHeaderViewHolder extends RecyclerView.ViewHolder {
        LinearLayout adSlotOne;
        LinearLayout adSlotTwo;
        LinearLayout adSlotThree;


        AdHeaderViewHolder(View view) {
            super(view);
        }
    }

    class ContactViewHolder extends RecyclerView.ViewHolder {
        //Name, Photo(with default), Letter
        private TextView nameView;
        private EnhancedCircleImageView headView;
        private TextView sectionLetterView;
        private RelativeLayout itemContainer;
        private ImageView starUserView;
        private LinearLayout headLayout;
        private ImageView mutualFollowView;
        private ImageView newFollowerView;
        private View dividerView;
        private ImageView entryView;

        /**
         * headView is configured without a null check, so each contact layout must contain
         * img_head.
         */
        ContactViewHolder(View view, int type) {
            super(view);
            nameView = (TextView) view.findViewById(R.id.tv_func_name);
            headView = (EnhancedCircleImageView) view.findViewById(R.id.img_head);
            sectionLetterView = (TextView) view.findViewById(R.id.tvHead);
            itemContainer = (RelativeLayout) view.findViewById(R.id.swipe_layout);
            starUserView = (ImageView) view.findViewById(R.id.star_user);
            headLayout = (LinearLayout) view.findViewById(R.id.ll_head);
            mutualFollowView = (ImageView) view.findViewById(R.id.iv_mutual_follow);
            newFollowerView = (ImageView) view.findViewById(R.id.iv_new_follower);
            dividerView = (View) view.findViewById(R.id.v_divider);
            entryView = (ImageView) view.findViewById(R.id.iv_entry);

            headView.setLoadingDuration(100000);
            headView.setLoadingMode(false);
        }
    }
}
