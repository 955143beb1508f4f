/*
 * Binds a follower list to a RecyclerView. Row 0 is a header that shows an empty-state notice and
 * hands its ad slot to an OnADDataListener. Every later row shows one UserInfo: its name, a
 * circular avatar, a highlight for new followers, a section header for the first starred user and
 * a mutual-follow icon. getItemViewType picks the row layout, fillData forwards each bind to
 * bindItem, and bindItem asks resolveItemType what kind of row it is, which needs the map supplied
 * through setLetterPositions. createLetterIndexView builds a LetterIndexController that is given
 * the letter-to-index table held in letterIndexMap.
 */
package com.belrilor.android.ui.adapter;

import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.bingoogolapple.androidcommon.adapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.androidcommon.adapter.BGAViewHolderHelper;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.iveryone.app.android.R;
import com.belrilor.android.data.bean.user.UserInfo;
import com.belrilor.android.util.DisplayTextFormatter;
import com.belrilor.android.widget.letterindexview.LetterIndexController;
import com.belrilor.android.widget.letterindexview.LetterIndexView;
import com.belrilor.lib.glide.transform.CircleCropTransformation;

import java.util.HashMap;
import java.util.Map;

public class FollowersAdapter extends BGARecyclerViewAdapter<UserInfo> {

    /**
     * Shared letter-to-index table. getLetterIndexMap clears and refills this same instance and
     * returns it, so every controller built here holds this one map.
     */
    private HashMap<String, Integer> letterIndexMap = new HashMap<>();
    /**
     * First adapter position of each initial-letter group, keyed by the letter. resolveItemType
     * reads it without a null check, so it must be set before any row other than 0 is bound.
     */
    private android.support.v4.util.ArrayMap<String, Integer> letterPositions;
    /**
     * Used for the colour resource in the new-follower highlight and for the item count checked
     * when an avatar finishes loading.
     */
    private RecyclerView recyclerView;

    public FollowersAdapter(RecyclerView recyclerView) {
        super(recyclerView);
        this.recyclerView = recyclerView;
    }

    // 0 普通, 1 字母分组首项, 2 星标用户, 3 星标用户首项, 4 群组
    private int resolveItemType(int position) {
        // Group (4) is detected only when contact info and its star_status are both present. A
        // star_status of "1" gives 3 for the first starred user and 2 for the others. Any other
        // row is 1 only when letterPositions maps its first character to exactly this position: a
        // user whose letter "B" maps to 5 is 1 at position 5 and 0 at position 6. A null item
        // falls through to 0.
        UserInfo userInfo = getItem(position);
        if (userInfo != null) {
            if (userInfo.getContactInfoForRam() != null && userInfo.getContactInfoForRam().getStar_status() != null) {
                if (userInfo.getIsGroup()) {
                    return 4;
                }
                if (userInfo.getContactInfoForRam().getStar_status().equals("1")) {
                    return userInfo.getIsFirstInStarUsers() ?
                            3 : 2;
                }
            }
            // The size check skips lookups in an empty map, and the null check keeps a missing
            // letter's Integer from being unboxed in the comparison.
            if (letterPositions.size() > 0 && letterPositions.get(userInfo.getFirstChar()) != null
                    && letterPositions.get(userInfo.getFirstChar()) == position) {
                return 1;
            }
        }
        return 0;
    }

    private Map<String, Integer> getLetterIndexMap() {
        // Clearing first means repeated calls still leave exactly 27 entries: "A" to "Z" as 0 to
        // 25, and "#" as 26.
        letterIndexMap.clear();
        letterIndexMap.put("A", 0);
        letterIndexMap.put("B", 1);
        letterIndexMap.put("C", 2);
        letterIndexMap.put("D", 3);
        letterIndexMap.put("E", 4);
        letterIndexMap.put("F", 5);
        letterIndexMap.put("G", 6);
        letterIndexMap.put("H", 7);
        letterIndexMap.put("I", 8);
        letterIndexMap.put("J", 9);
        letterIndexMap.put("K", 10);
        letterIndexMap.put("L", 11);
        letterIndexMap.put("M", 12);
        letterIndexMap.put("N", 13);
        letterIndexMap.put("O", 14);
        letterIndexMap.put("P", 15);
        letterIndexMap.put("Q", 16);
        letterIndexMap.put("R", 17);
        letterIndexMap.put("S", 18);
        letterIndexMap.put("T", 19);
        letterIndexMap.put("U", 20);
        letterIndexMap.put("V", 21);
        letterIndexMap.put("W", 22);
        letterIndexMap.put("X", 23);
        letterIndexMap.put("Y", 24);
        letterIndexMap.put("Z", 25);
        letterIndexMap.put("#", 26);
        return letterIndexMap;
    }

    /**
     * Header row binding. When nobody follows, the list holds the header as its only item, so a
     * size of 1 shows the empty-state text and a larger size hides it. A null or empty list leaves
     * the visibility as it was.
     */
    private void bindEmptyOrAd(BGAViewHolderHelper helper, UserInfo userInfo) {
        TextView textView = helper.getView(R.id.tv_no_people_follow_me);
        if (getData() != null && getData().size() == 1) {
            textView.setVisibility(View.VISIBLE);
        } else if (getData() != null && getData().size() > 1) {
            textView.setVisibility(View.GONE);
        }

        // The ad container is handed to the listener again each time row 0 is bound. When no
        // listener is set, no ad fill happens.
        if (this.adDataListener != null) {
            View adView = helper.getView(R.id.item_follow_me_ad_layout);
            adDataListener.onADDataFill(adView);
        }
    }

    /**
     * Builds the side letter index for this list. The controller receives the adapter argument,
     * which need not be this instance, together with the shared letterIndexMap refilled by
     * getLetterIndexMap.
     */
    public final LetterIndexController createLetterIndexView(RecyclerView recyclerView,
                                                             LetterIndexView letterIndexView,
                                                             TextView alphaHint,
                                                             LinearLayoutManager layoutManager,
                                                             FollowersAdapter adapter,
                                                             ImageView letterIndexRightBackground) {
        return new LetterIndexController(recyclerView, letterIndexView, alphaHint,
                letterIndexRightBackground,
                layoutManager, adapter, getLetterIndexMap());
    }

    /**
     * The map is stored by reference, so later changes to it are seen directly by resolveItemType.
     */
    public void setLetterPositions(android.support.v4.util.ArrayMap<String, Integer> letterPositions) {
        this.letterPositions = letterPositions;
    }

    /**
     * Position 0 always binds as the header. Every other position is a follower row and expects
     * userInfo and its contact info to be non-null, because getContactInfoForRam() is dereferenced
     * here without a check.
     */
    protected void bindItem(final BGAViewHolderHelper helper, final int position, final UserInfo userInfo) {
        if (position == 0) {
            bindEmptyOrAd(helper, userInfo);
        } else {
            // The container's plain tag holds the avatar URL of the user last bound to it. The
            // Glide callbacks below compare against this tag, so a late image for a recycled row
            // is not drawn over a different user.
            final RelativeLayout view = helper.getView(R.id.swipe_layout);
            view.setTag(userInfo.getAvatar());  //这里是头像url
            view.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    // The captured position is reported with a null parent view. Returning true
                    // consumes the long press even when no listener is set.
                    if (FollowersAdapter.this.mOnRVItemLongClickListener != null) {
                        FollowersAdapter.this.mOnRVItemLongClickListener.onRVItemLongClick(null, view, position);
                    }
                    return true;
                }
            });

            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (FollowersAdapter.this.mOnRVItemClickListener != null) {
                        FollowersAdapter.this.mOnRVItemClickListener.onRVItemClick(null, view, position);
                    }
                }
            });

            // The original background is saved once, under the swipe_layout key, as a one-element
            // Drawable array. This lets a recycled row that was highlighted as new get its plain
            // background back; without it the highlight colour would stay on reused rows.
            Object defaultBackground = view.getTag(R.id.swipe_layout);
            if (defaultBackground == null) {
                defaultBackground = new Drawable[]{view.getBackground()};
                view.setTag(R.id.swipe_layout, defaultBackground);
            }
            // A getIsnew() value of 1 paints the row with the k_ colour; any other value restores
            // the saved background.
            if (userInfo.getContactInfoForRam().getIsnew() == 1) {
                view.setBackgroundDrawable(new ColorDrawable(recyclerView.getContext().getResources().getColor(R.color.k_)));
            } else {
                view.setBackgroundDrawable(((Drawable[]) defaultBackground)[0]);
            }

            // The divider and the new-follower icon are hidden on every follower row.
            helper.setVisibility(R.id.v_divider, View.GONE);
            helper.setVisibility(R.id.iv_new_follower, View.GONE);
            final String name = DisplayTextFormatter.getInstance().getUserDisplayName(userInfo);
            helper.setText(R.id.tv_func_name, name);
            // The avatar is loaded as a bitmap, fitted, cropped to a circle and shown with the bp
            // placeholder while loading.
            RequestOptions options = new RequestOptions()
                    .fitCenter()
                    .transform(new CircleCropTransformation(mContext))
                    .placeholder(R.mipmap.bp);

            Glide.with(mContext).asBitmap()
                    .apply(options)
                    .load(userInfo.getAvatar())
                    .into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onLoadStarted(Drawable placeholder) {
                            // The placeholder and error images are written only when the tag is
                            // null or still equals this user's avatar, so a row rebound to someone
                            // else keeps its own image.
                            if (view.getTag() == null || view.getTag().equals(userInfo.getAvatar())) {
                                ImageView head = helper.getView(R.id.img_head);
                                head.setImageDrawable(placeholder);
                            }
                        }

                        @Override
                        public void onLoadFailed(Drawable errorDrawable) {
                            if (view.getTag() == null || view.getTag().equals(userInfo.getAvatar())) {
                                ImageView head = helper.getView(R.id.img_head);
                                head.setImageDrawable(errorDrawable);
                            }
                        }

                        @Override
                        public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                            // The final bitmap is applied only when the tag is set, the captured
                            // position is still below the adapter's current count, and the tag
                            // still equals this user's avatar URL. A user with a null avatar
                            // therefore keeps the placeholder.
                            if (view.getTag() != null && position >= 0 && recyclerView.getAdapter().getItemCount() > position) {
                                if (view.getTag().equals(userInfo.getAvatar())) {
                                    helper.setImageBitmap(R.id.img_head, resource);
                                }
                            }
                        }
                    });

            // Only type 3 (first starred user) shows the ll_head section header together with
            // tvHead and star_user. Types 0, 2 and 4 hide ll_head, and type 1 hides all three.
            switch (resolveItemType(position)) {
                case 0:
                    helper.setVisibility(R.id.ll_head, View.GONE);
                    break;
                case 1:
                    helper.setVisibility(R.id.ll_head, View.GONE);
                    helper.setVisibility(R.id.tvHead, View.GONE);
                    helper.setVisibility(R.id.star_user, View.GONE);
                    break;
                case 4:
                    helper.setVisibility(R.id.ll_head, View.GONE);
                    break;
                case 3:
                    helper.setVisibility(R.id.ll_head, View.VISIBLE);
                    helper.setVisibility(R.id.tvHead, View.VISIBLE);
                    helper.setVisibility(R.id.star_user, View.VISIBLE);
                    break;
                case 2:
                    helper.setVisibility(R.id.ll_head, View.GONE);
                    break;
            }

            // A contact_status of 3 shows the mutual-follow icon. The icon is set in both branches
            // so a recycled row cannot keep a stale icon.
            if (userInfo.getContact_status() == 3) {
                helper.setVisibility(R.id.iv_mutual_follow, View.VISIBLE);
            } else {
                helper.setVisibility(R.id.iv_mutual_follow, View.GONE);
            }
        }
    }

    /**
     * Receives the header's ad container from bindEmptyOrAd; while it is null, no ad fill happens.
     */
    private OnADDataListener adDataListener;

    public void setAdDataListener(OnADDataListener adDataListener) {
        this.adDataListener = adDataListener;
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int viewType, UserInfo model) {
        // The int the base adapter passes here is forwarded to bindItem as the row position. That
        // value decides header versus follower row, and the click handlers capture it.
        bindItem(helper, viewType, model);
    }

    @Override
    public int getItemCount() {
        return super.getItemCount();
    }

    public interface OnADDataListener {
        void onADDataFill(View adView);
    }

    @Override
    protected void setItemChildListener(BGAViewHolderHelper helper, int viewType) {
        // Registers child clicks on every holder, whichever layout it uses: the row container, the
        // confirm text, the strategy selector and the ad action.
        helper.setItemChildClickListener(R.id.swipe_layout);
        helper.setItemChildClickListener(R.id.tv_confirm);
        helper.setItemChildClickListener(R.id.ll_strategy_selector);
        helper.setItemChildClickListener(R.id.tv_ad_action);
    }

    @Override
    public int getItemViewType(int position) {
        // View types are layout resource ids: fl for the header at position 0 and f2 for every
        // follower row.
        return position == 0 ? R.layout.fl : R.layout.f2;
    }

}
