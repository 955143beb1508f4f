/*
 * Feeds a RecyclerView with contact search rows, one per SearchContactItemBean. An item's display
 * type serves as its view type and decides which parts of the row are shown. setSearchData sets
 * the list and the keyword together. The keyword then colours its first occurrence in each
 * nickname and content, and fills the profile line of type 5 rows. onCreateViewHolder and
 * onBindViewHolder hand off to createAccountViewHolder and bindViewHolder. Avatar and row clicks
 * go to the item listener with the bound position, and view-more clicks go to the refresh listener
 * with that position and the whole list.
 */
package com.belrilor.android.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.iveryone.app.android.R;
import com.belrilor.android.data.bean.contact.SearchContactItemBean;
import com.belrilor.android.util.ImageUtil;
import com.belrilor.lib.glide.transform.CircleCropTransformation;

import java.util.ArrayList;
import java.util.List;

public class AccountAdapter extends RecyclerView.Adapter {
    /**
     * Starts empty, so getItemCount is 0 until setSearchData runs. After that the field holds the
     * caller's own list object, not a copy.
     */
    private List<SearchContactItemBean> items = new ArrayList<>();
    /**
     * Used only for string resources in bindViewHolder.
     */
    private Context context;
    /**
     * Used for avatar loading and for the highlight colour.
     */
    private Activity activity;
    private OnItemClickListener itemClickListener;
    private OnRefreshItemClickListener refreshItemClickListener;
    /**
     * Must be non-null whenever a bound item has a nickname or content, because it is passed to
     * String.contains and indexOf.
     */
    private String searchKeyword;

    public AccountAdapter(Activity activity, Context context) {
        this.activity = activity;
        this.context = context;
    }

    public AccountViewHolder createAccountViewHolder(ViewGroup parent, int viewType) {
        // View.inflate with a null root, so the row is not attached to parent here. The
        // RecyclerView adds it itself.
        View view = View.inflate(parent.getContext(), R.layout.f9, null);
        return new AccountViewHolder(view,viewType);
    }

    /**
     * Holders are recycled. Apart from the name text, which is cleared first, any view a case
     * below leaves alone keeps the state it had for its previous row, and a display type with no
     * case changes no visibility at all.
     */
    public void bindViewHolder(final AccountViewHolder holder, final int position) {
        SearchContactItemBean itemBean = items.get(position);
        if (itemBean!=null) {
            // Also matters for the R.string.k8 check further down, which reads mName's current
            // text. Without the reset, a recycled holder would carry the previous row's name into
            // that check.
            holder.mName.setText("");
            // Show or hide the parts of the row by its display type
            switch (items.get(position).getDisplayType()) {
                // Type 4 sets the header text but keeps the header hidden. The name comes from the
                // nickname.
                case 4:
                    holder.mTvSearchHead.setVisibility(View.GONE);
                    holder.mTvSearchHead.setText(context.getResources().getString(R.string.b8));
                    holder.mRlViewMore.setVisibility(View.GONE);
                    holder.mName.setVisibility(View.VISIBLE);
                    holder.mName.setText(items.get(position).getNickname());
                    holder.mProfile.setVisibility(View.GONE);
                    holder.mItemLL.setVisibility(View.VISIBLE);
                    break;
                // Type 5 shows a label, ": " and the keyword, e.g. "<label>: ann" for keyword
                // "ann". The name comes from the content, not the nickname. When content is
                // non-empty, the profile text is replaced further down.
                case 5:
                    holder.mProfile.setVisibility(View.VISIBLE);
                    holder.mProfile.setText(context.getResources().getString(R.string.au)+": "+searchKeyword);
                    holder.mTvSearchHead.setVisibility(View.GONE);
                    holder.mName.setVisibility(View.VISIBLE);
                    holder.mName.setText(items.get(position).getContent());
                    holder.mRlViewMore.setVisibility(View.GONE);
                    holder.mItemLL.setVisibility(View.VISIBLE);
                    break;
                // The view-more area is hidden and then shown again, so it ends up visible. Name
                // and avatar are left as the recycled holder had them.
                case 6:
                case 12:
                case 15:
                case 18:
                case 21:
                    holder.mProfile.setVisibility(View.GONE);
                    holder.mTvSearchHead.setVisibility(View.GONE);
                    holder.mRlViewMore.setVisibility(View.GONE);
                    holder.mItemLL.setVisibility(View.VISIBLE);
                    holder.mRlViewMore.setVisibility(View.VISIBLE);
                    break;
                // Type 10 is the only case that both shows the header and sets the name from the
                // nickname.
                case 10:
                    holder.mTvSearchHead.setVisibility(View.VISIBLE);
                    holder.mTvSearchHead.setText(context.getResources().getString(R.string.xz));
                    holder.mName.setVisibility(View.VISIBLE);
                    holder.mName.setText(items.get(position).getNickname());
                    holder.mRlViewMore.setVisibility(View.GONE);
                    holder.mProfile.setVisibility(View.GONE);
                    holder.mItemLL.setVisibility(View.VISIBLE);
                    break;
                // Types 11 and 14 hide the profile, the header and view-more. The name keeps only
                // the nickname highlight applied below.
                case 11:
                case 14:
                    holder.mProfile.setVisibility(View.GONE);
                    holder.mTvSearchHead.setVisibility(View.GONE);
                    holder.mRlViewMore.setVisibility(View.GONE);
                    holder.mItemLL.setVisibility(View.VISIBLE);
                    break;
                // Types 13, 16, 22 and 25 differ only in the header string. Profile and name
                // visibility are left unchanged.
                case 13:
                    holder.mTvSearchHead.setVisibility(View.VISIBLE);
                    holder.mTvSearchHead.setText(context.getResources().getString(R.string.iw));
                    holder.mRlViewMore.setVisibility(View.GONE);
                    holder.mItemLL.setVisibility(View.VISIBLE);
                    break;
                case 16:
                    holder.mTvSearchHead.setVisibility(View.VISIBLE);
                    holder.mTvSearchHead.setText(context.getResources().getString(R.string.ew));
                    holder.mRlViewMore.setVisibility(View.GONE);
                    holder.mItemLL.setVisibility(View.VISIBLE);
                    break;
                // The profile is made visible without text here. Its text comes from the content
                // highlight below, or stays as the holder last had it.
                case 17:
                case 20:
                case 23:
                case 26:
                    holder.mProfile.setVisibility(View.VISIBLE);
                    holder.mTvSearchHead.setVisibility(View.GONE);
                    holder.mRlViewMore.setVisibility(View.GONE);
                    holder.mItemLL.setVisibility(View.VISIBLE);
                    break;
                case 22:
                    holder.mTvSearchHead.setVisibility(View.VISIBLE);
                    holder.mTvSearchHead.setText(context.getResources().getString(R.string.xy));
                    holder.mRlViewMore.setVisibility(View.GONE);
                    holder.mItemLL.setVisibility(View.VISIBLE);
                    break;
                // Same as the 17/20/23/26 group, except that view-more ends up visible.
                case 24:
                case 27:
                    holder.mProfile.setVisibility(View.VISIBLE);
                    holder.mTvSearchHead.setVisibility(View.GONE);
                    holder.mRlViewMore.setVisibility(View.GONE);
                    holder.mItemLL.setVisibility(View.VISIBLE);
                    holder.mRlViewMore.setVisibility(View.VISIBLE);
                    break;
                case 25:
                    holder.mTvSearchHead.setVisibility(View.VISIBLE);
                    holder.mTvSearchHead.setText(context.getResources().getString(R.string.it));
                    holder.mRlViewMore.setVisibility(View.GONE);
                    holder.mItemLL.setVisibility(View.VISIBLE);
                    break;
                default:
                    break;
            }

            // Runs for every non-null item, whatever its display type, with a new
            // CircleCropTransformation each time.
            ImageUtil.getInstance().loadUrl(activity, itemBean.getAvatar(), holder.mAvatar, R.mipmap.bp, new CircleCropTransformation(activity));
            // Listeners are set again on every bind and capture this bind's position. A click
            // reports the position from the last bind, even if items moved later without a rebind.
            holder.mAvatar.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (itemClickListener!=null)
                        itemClickListener.onItemClick(holder.mAvatar,position);
                }
            });

            // Highlight the search keyword
            if (!TextUtils.isEmpty(itemBean.getNickname())){
                // Worked example: nickname "Annabel" with keyword "nab" gives indexOf 2 and end 5,
                // so characters 2 to 4 are coloured. If the keyword is absent, start and end are
                // both 0, and the empty span colours nothing. An empty keyword also gives an empty
                // span at 0. Only the first occurrence is coloured.
                String keyName = itemBean.getNickname();
                SpannableString spannableString = new SpannableString(keyName) ;
                spannableString.setSpan(new ForegroundColorSpan(activity.getResources().getColor(2131689810)),
                        !itemBean.getNickname().contains(searchKeyword) ? 0:keyName.indexOf(searchKeyword),
                        !itemBean.getNickname().contains(searchKeyword) ? 0:keyName.indexOf(searchKeyword)+searchKeyword.length(),
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                // The highlighted nickname is skipped when mName already holds text containing the
                // R.string.k8 string. That text comes from the switch above.
                if (!holder.mName.getText().toString().trim().contains(context.getResources().getString(R.string.k8))){
                    holder.mName.setText(spannableString);
                }
            }
            // Any non-empty content makes the profile line visible and replaces its text. This
            // overrides both the type 5 label and the profile hiding done by types 4, 6, 10 and
            // others. Highlighting follows the same first-occurrence rule as the nickname.
            if (!TextUtils.isEmpty(itemBean.getContent())){
                SpannableString spannableString2 = new SpannableString(itemBean.getContent()) ;
                spannableString2.setSpan(new ForegroundColorSpan(activity.getResources().getColor(2131689810)),
                        !itemBean.getContent().contains(searchKeyword) ? 0:itemBean.getContent().indexOf(searchKeyword),
                        !itemBean.getContent().contains(searchKeyword) ? 0:itemBean.getContent().indexOf(searchKeyword)+searchKeyword.length(),
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                holder.mProfile.setVisibility(View.VISIBLE);
                holder.mProfile.setText(spannableString2);
            }

            //item点击事件
            holder.mItemLL.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (itemClickListener!=null)
                        itemClickListener.onItemClick(holder.mItemLL,position);

                }
            });
            //刷新点击事件
            holder.mRlViewMore.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener receives the adapter's own list object, so changes it makes are
                    // seen by this adapter.
                    if (refreshItemClickListener!=null){
                        refreshItemClickListener.onViewMoreClick(position,items);
                    }
                }
            });
            // Set from the item's flag on every bind, so a recycled holder never keeps the
            // previous row's divider state.
            holder.mVDividerMore.setVisibility(items.get(position).getIsDividerVisible()?View.VISIBLE : View.GONE);
        }
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.itemClickListener = listener;
    }

    public void setOnRefreshItemClickListener(OnRefreshItemClickListener listener) {
        this.refreshItemClickListener = listener;
    }

    /**
     * Does not notify the RecyclerView, so the caller must trigger a refresh to show the new data.
     * A null list would make getItemCount throw.
     */
    public void setSearchData(String searchKeyword,List<SearchContactItemBean> items) {
        this.searchKeyword = searchKeyword;
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * 获取每条item的type
     */
    @Override
    public int getItemViewType(int position) {
        // Holders are pooled per display type, yet createAccountViewHolder inflates the same
        // layout for every type.
        return items.get(position).getDisplayType();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder returns only AccountViewHolder instances.
        bindViewHolder((AccountViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createAccountViewHolder(parent, viewType);
    }

    /**
     * Holds the row's views, which ButterKnife fills through the matching _ViewBinding class.
     */
    class AccountViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.main_menu_find_account_item_avatar)
        ImageView mAvatar;
        @BindView(R.id.main_menu_find_account_item_name)
        TextView mName;
        @BindView(R.id.main_menu_find_account_item_profile)
        TextView mProfile;
        @BindView(R.id.main_menu_find_account_item_ll)
        LinearLayout mItemLL;
        @BindView(R.id.tv_search_result_head)
        TextView mTvSearchHead;
        @BindView(R.id.tv_view_more)
        TextView mTvViewMore;
        @BindView(R.id.v_divider_more)
        View mVDividerMore;
        @BindView(R.id.rl_view_more)
        RelativeLayout mRlViewMore;

        AccountViewHolder(View view,int viewType) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Receives the clicked view (avatar or row body) and the row's position from its last bind.
     */
    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    /**
     * Receives the position of the view-more row and the full current item list.
     */
    public interface OnRefreshItemClickListener {
        void onViewMoreClick(int position, List<SearchContactItemBean> items);
    }
}
