/*
 * Shows a contact list in a RecyclerView. Row 0 is a fixed "关注我的" (followers) entry, and the other
 * rows show contacts with optional letter or starred-section headers. getItemViewType sorts each
 * contact into group, first starred, starred, first-of-letter or ordinary. onCreateViewHolder
 * inflates one of four layouts for that type, and onBindViewHolder fills the shared view set of
 * BaseContactViewHolder. Taps open followers, article-list or user-info screens. Long presses go
 * to an optional ItemLongClickListener with the adapter position.
 */
package com.belrilor.android.ui.adapter.iveryone;

import android.content.Context;
import android.content.Intent;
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
import com.belrilor.android.ui.activity.iveryone.IveryoneArticleListActivity;
import com.belrilor.android.ui.activity.moments.ShareContactActivity;
import com.belrilor.android.util.ActivityTransitionUtil;
import com.belrilor.android.util.DisplayTextFormatter;
import com.belrilor.android.widget.EnhancedCircleImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ShareContactsAdapter extends RecyclerView.Adapter {

    private final LayoutInflater inflater;
    /**
     * Starts as an empty list, so getItemCount never faces null from the initial state.
     */
    private List<UserInfo> contacts = new ArrayList<>();
    private Context context;
    private ItemLongClickListener itemLongClickListener;
    private HashMap<String, Integer> letterIndexes = new HashMap<>();
    /**
     * Maps a first-character key to the position of the first contact with that key;
     * getItemViewType uses it to mark letter-header rows.
     */
    private android.support.v4.util.ArrayMap<String, Integer> letterPositions;

    /**
     * Every click handler casts the context to ShareContactActivity, so the adapter must be
     * created with that activity.
     */
    public ShareContactsAdapter(Context context) {
        inflater = LayoutInflater.from(context);
        this.context = context;
    }

    public void setItemLongClickListener(ItemLongClickListener itemLongClickListener) {
        this.itemLongClickListener = itemLongClickListener;
    }

    /**
     * Counts every contact, including row 0, which is shown as the followers entry.
     */
    @Override
    public int getItemCount() {
        return contacts.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Checks run in a fixed order, so a contact that matches several rules gets the first one.
        // Group is 6, then starred with star_status "1" is 5 if first among starred and 4 if not,
        // then the letter's first position is 3. Any other case, including a null contact or null
        // getContactInfoForRam(), is 2.
        if (contacts != null && contacts.size() > 0) {
            UserInfo contactInfo = contacts.get(position);
            if (contactInfo != null) {
                if (contactInfo.getContactInfoForRam() != null) {
                    // group
                    if(contactInfo.getIsGroup()) {
                        return 6;
                    }
                    // 特别关注
                    if (contactInfo.getContactInfoForRam().getStar_status() != null) {
                        if (contactInfo.getContactInfoForRam().getStar_status().equals("1")) {
                            if (contactInfo.getIsFirstInStarUsers()) {
                                // 第一个特别关注的人
                                return 5;
                            }
                            else {
                                // 第n个特别关注的人
                                return 4;
                            }
                        }
                    }
                    // 该字母的第一个联系人
                    if (letterPositions != null && letterPositions.size() > 0 && letterPositions.get(contactInfo.getFirstChar()) != null) {
                        // The Integer is unboxed and compared with the position. Example: if
                        // letterPositions maps "B" to 7, the "B" contact at position 7 gets type 3
                        // and the one at 8 falls through to type 2.
                        if (letterPositions.get(contactInfo.getFirstChar()) == position) {
                            // 字母卡位
                            return 3;
                        }
                    }
                }
            }
        }
        // 普通联系人
        return 2;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // base构建holder,选择性赋值
        if (holder instanceof BaseContactViewHolder && contacts != null && contacts.size() != 0) {
            final UserInfo userInfo = contacts.get(position);
            if (userInfo != null) {
                // 如果contact不为空的是继续，传递一个头像信息
                ((BaseContactViewHolder) holder).swipeLayout.setTag(R.id.img_head, userInfo.getAvatar());
                // Position 0 is always drawn as the followers entry, whatever its view type. It
                // shows the follower count and a new-follower dot when getHaveNewFollwers() is
                // "1". It hides contact decorations and drops any long-click handler left from
                // reuse.
                if (position == 0) {
                    // 显示底部divider
                    ((BaseContactViewHolder) holder).dividerView.setVisibility(View.VISIBLE);
                    // 关注我的
                    ((BaseContactViewHolder) holder).nameText.setText("关注我的(" + userInfo.getFollowernum() + ")");
                    // 设置关注我的的红点
                    if (userInfo.getHaveNewFollwers() != null && userInfo.getHaveNewFollwers().equals("1")) {
                        ((BaseContactViewHolder) holder).newFollowerIcon.setVisibility(View.VISIBLE);
                    }
                    else {
                        ((BaseContactViewHolder) holder).newFollowerIcon.setVisibility(View.GONE);
                    }

                    // 设置箭头
                    ((BaseContactViewHolder) holder).entryIcon.setVisibility(View.VISIBLE);
                    // 隐藏字母卡位
                    ((BaseContactViewHolder) holder).letterText.setVisibility(View.GONE);
                    ((BaseContactViewHolder) holder).starUserIcon.setVisibility(View.GONE);
                    // 隐藏字母头部ll
                    ((BaseContactViewHolder) holder).headLayout.setVisibility(View.GONE);
                    // 隐藏互相关注标识
                    ((BaseContactViewHolder) holder).mutualFollowIcon.setVisibility(View.GONE);
                    // 设置关注我的点击
                    ((BaseContactViewHolder) holder).swipeLayout.setOnLongClickListener(null);
                    ((BaseContactViewHolder) holder).swipeLayout.setOnClickListener(new View.OnClickListener() {

                        @Override
                        public void onClick(View v) {
                            Intent i = new Intent(context, PeopleFollowedMeActivity.class);
                            i.putExtra(UserInfo.class.getSimpleName(), userInfo);
                            // The contact at row 0 is passed under the key UserInfo's simple class
                            // name.
                            ActivityTransitionUtil.startActivityWithAnim((ShareContactActivity) context, i);
                        }
                    });
                }
                else {
                    // 关注我的底部divider隐藏
                    ((BaseContactViewHolder) holder).dividerView.setVisibility(View.GONE);
                    // 关注我的红点隐藏
                    ((BaseContactViewHolder) holder).newFollowerIcon.setVisibility(View.GONE);
                    // 箭头隐藏
                    ((BaseContactViewHolder) holder).entryIcon.setVisibility(View.GONE);

                    // Only types 3 (first of a letter) and 5 (first starred) show the header
                    // strip.
                    if (holder.getItemViewType() == 3 || holder.getItemViewType() == 5) {
                        ((BaseContactViewHolder) holder).headLayout.setVisibility(View.VISIBLE);
                    }

                    // name
                    ((BaseContactViewHolder) holder).nameText.setText(DisplayTextFormatter.getInstance().getUserDisplayName(contacts.get(position)));
                    // Loads the avatar only when the holder's position is in range and the contact
                    // there still has the tagged URL. A contact with no avatar gets the placeholder;
                    // otherwise the image view keeps its current content.
                    if (((BaseContactViewHolder) holder).swipeLayout.getTag(R.id.img_head) != null) {
                        // 图片回收
                        if (((BaseContactViewHolder) holder).getAdapterPosition() >= 0
                                && ((BaseContactViewHolder) holder).getAdapterPosition() < contacts.size()
                                && ((BaseContactViewHolder) holder).swipeLayout.getTag(R.id.img_head)
                                .equals(contacts.get(((BaseContactViewHolder) holder).getAdapterPosition()).getAvatar())) {
                            // 配置占位图
                            RequestOptions options = new RequestOptions().error(R.mipmap.bp).placeholder(R.mipmap.bp);
                            // 加载圆形头像
                            Glide.with(context).asBitmap().apply(options).load(userInfo.getAvatar()).into(((BaseContactViewHolder) holder).headImage);
                        }
                    }
                    else {
                        // Clearing the view's Glide request stops a pending load from replacing
                        // the placeholder set on the next line.
                        Glide.with(context).clear(((BaseContactViewHolder) holder).headImage);
                        ((BaseContactViewHolder) holder).headImage.setImageResource(R.mipmap.bp);
                    }
                    // tv_name_head设置标签tag与字母标签
                    ((BaseContactViewHolder) holder).letterText.setText(String.valueOf(userInfo.getFirstChar()));
                    // The first starred contact's header reads "特别关注" (special follow) instead of
                    // its first character.
                    if (userInfo.getIsFirstInStarUsers()) {
                        ((BaseContactViewHolder) holder).letterText.setText("特别关注");
                    }
                    // 设置条目点击
                    ((BaseContactViewHolder) holder).swipeLayout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // 点击之前要判断当前位置是否存在数据
                            if (((BaseContactViewHolder) holder).getAdapterPosition() >= 0
                                    && holder.getAdapterPosition() < contacts.size()
                                    && contacts != null && contacts.size() > 0
                                    && userInfo.getContactInfoForRam() != null) {
                                // 是公众号
                                if (userInfo.getContactInfoForRam().getIs_mp() == 1) {
                                    // Clicks are ignored unless the holder's position is in range
                                    // and the contact has contact info. getIs_mp() 1 opens the
                                    // article list with no extras, 0 opens the user profile, and
                                    // any other value does nothing.
                                    Intent i = new Intent(context, IveryoneArticleListActivity.class);
                                    ActivityTransitionUtil.startActivityWithAnim((ShareContactActivity) context, i);
                                }
                                // 不是公众号
                                else if (userInfo.getContactInfoForRam().getIs_mp() == 0) {
                                    Intent i = new Intent(context, UserInfoActivity.class);
                                    // The profile gets the contact at the click-time position,
                                    // while the branch choice above used the contact captured at
                                    // bind time.
                                    i.putExtra(UserInfo.class.getSimpleName(), contacts.get(holder.getAdapterPosition()));
                                    ActivityTransitionUtil.startActivityWithAnim((ShareContactActivity) context, i);
                                }
                            }
                        }
                    });
                    // 设置长按
                    ((BaseContactViewHolder) holder).swipeLayout.setOnLongClickListener(new View.OnLongClickListener() {
                        @Override
                        public boolean onLongClick(View v) {
                            if (itemLongClickListener != null) {
                                // 传递长摁
                                itemLongClickListener.onItemLongClick(v, holder.getAdapterPosition());
                            }
                            // Always returns true, so the long press is consumed and no click
                            // follows it, even with no listener set.
                            return true;
                        }
                    });

                    // 互相关注设置
                    if (userInfo.getContactInfoForRam() != null && userInfo.getContactInfoForRam().getOppositeContactStatus() != null && userInfo
                            .getContactInfoForRam().getOppositeContactStatus().equals("1")) {
                        ((BaseContactViewHolder) holder).mutualFollowIcon.setVisibility(View.VISIBLE);
                    }
                    else {
                        ((BaseContactViewHolder) holder).mutualFollowIcon.setVisibility(View.GONE);
                    }
                }
            }
        }
    }

    /**
     * The int argument is the view type from getItemViewType. Types 3, 4 and 5 get their own
     * layouts, while 2, group type 6 and any other value share the ordinary contact layout.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int position) {
        BaseContactViewHolder holder;
        switch (position) {
        case 3:
            holder = new LetterHeaderViewHolder(inflater.inflate(R.layout.g8, parent, false), position);
            break;
        case 4:
            holder = new StarContactViewHolder(inflater.inflate(R.layout.g9, parent, false), position);
            break;
        case 5:
            holder = new FirstStarContactViewHolder(inflater.inflate(R.layout.g_, parent, false), position);
            break;
        case 2:
        default:
            holder = new ContactViewHolder(inflater.inflate(R.layout.g7, parent, false), position);
            break;
        }
        return holder;
    }

    /**
     * This holder and the three below it add nothing to the base constructor; they only give each
     * layout its own class.
     */
    private class FirstStarContactViewHolder extends BaseContactViewHolder {
        FirstStarContactViewHolder(View itemView, int viewType) {
            super(itemView, viewType);
        }
    }

    private class StarContactViewHolder extends BaseContactViewHolder {
        StarContactViewHolder(View itemView, int viewType) {
            super(itemView, viewType);
        }
    }

    private class LetterHeaderViewHolder extends BaseContactViewHolder {
        LetterHeaderViewHolder(View itemView, int viewType) {
            super(itemView, viewType);
        }
    }

    private class ContactViewHolder extends BaseContactViewHolder {
        ContactViewHolder(View itemView, int viewType) {
            super(itemView, viewType);
        }
    }

    /**
     * Holds the views shared by all four contact layouts, so every layout must contain each
     * looked-up id with a matching view class.
     */
    class BaseContactViewHolder extends RecyclerView.ViewHolder {
        private View itemRoot;
        private TextView nameText;
        private EnhancedCircleImageView headImage;
        private TextView letterText;
        private RelativeLayout swipeLayout;
        private ImageView starUserIcon;
        private LinearLayout headLayout;
        private ImageView mutualFollowIcon;
        private ImageView newFollowerIcon;
        private View dividerView;
        private ImageView entryIcon;

        /**
         * The item type argument is accepted but not stored; binding reads the type back through
         * getItemViewType().
         */
        BaseContactViewHolder(View itemView, int itemType) {
            super(itemView);
            itemRoot = itemView;
            nameText = (TextView) itemView.findViewById(R.id.tv_func_name);
            headImage = (EnhancedCircleImageView) itemView.findViewById(R.id.img_head);
            letterText = (TextView) itemView.findViewById(R.id.tvHead);
            swipeLayout = (RelativeLayout) itemView.findViewById(R.id.swipe_layout);
            starUserIcon = (ImageView) itemView.findViewById(R.id.star_user);
            headLayout = (LinearLayout) itemView.findViewById(R.id.ll_head);
            mutualFollowIcon = (ImageView) itemView.findViewById(R.id.iv_mutual_follow);
            newFollowerIcon = (ImageView) itemView.findViewById(R.id.iv_new_follower);
            dividerView = itemView.findViewById(R.id.v_divider);
            entryIcon = (ImageView) itemView.findViewById(R.id.iv_entry);

            // Configures the custom avatar view once per holder, so every bind reuses these
            // settings.
            headImage.setLoadingTimeout(100000);
            headImage.setLoadingMode(false);
        }
    }

    /**
     * Receives the long-pressed swipe layout and the adapter position at the time of the press.
     */
    public interface ItemLongClickListener {
        void onItemLongClick(View view, int position);
    }
}
