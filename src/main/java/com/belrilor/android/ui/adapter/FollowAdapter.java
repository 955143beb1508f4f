/*
 * Fills a RecyclerView with the current user's contacts: position 0 is an ad banner slot, position
 * 1 an empty-state row, and every later position shows userList entry position-2. getItemViewType
 * picks a type from each user's group, star and first-in-section flags, createItemViewHolder
 * inflates a layout for that type, and onBindViewHolder routes to a bind method by holder class.
 * The follower count comes from the shared AppConfig.currentUserInfo. The ad holder chains
 * requests (query ads, fetch the advertised users, merge both into the banner adapter), and a
 * follow from the banner drops that entry and asks for one more ad. RefreshCountDownTimer shows a
 * seconds countdown and then restores a retry label.
 */
package com.belrilor.android.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.CountDownTimer;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.iveryone.app.android.R;
import com.belrilor.android.costant.AppConfig;
import com.belrilor.android.data.ads.AdRepository;
import com.belrilor.android.data.ads.ContactsRepository;
import com.belrilor.android.data.ads.UserInfoRepository;
import com.belrilor.android.data.bean.RequestResultInfo;
import com.belrilor.android.data.bean.RequestResultInfo2;
import com.belrilor.android.data.bean.ad.AdAndUser;
import com.belrilor.android.data.bean.ad.AdInfo;
import com.belrilor.android.data.bean.ad.AdQuery;
import com.belrilor.android.data.bean.ad.AdUserInfoList;
import com.belrilor.android.data.bean.contact.ManageContactListResultInfo;
import com.belrilor.android.data.bean.iveryone.GetUserInfoRequestBean;
import com.belrilor.android.data.bean.user.UserInfo;
import com.belrilor.android.ui.activity.MainActivity;
import com.belrilor.android.ui.activity.contact.PeopleFollowedMeActivity;
import com.belrilor.android.ui.activity.contact.UserInfoActivity;
import com.belrilor.android.ui.activity.home.MainFindAccountActivity;
import com.belrilor.android.ui.adapter.iveryone.AdBannerAdapter;
import com.belrilor.android.util.ActivityTransitionUtil;
import com.belrilor.android.util.DisplayTextFormatter;
import com.belrilor.android.util.ImageUtil;
import com.belrilor.android.widget.AwesomeToast;
import com.belrilor.lib.glide.transform.CircleCropTransformation;
import com.belrilor.lib.rx.RxSchedulers;

import java.util.ArrayList;
import java.util.List;

public class FollowAdapter extends RecyclerView.Adapter {
    /**
     * The adapter keeps the caller's list itself rather than a copy. Entry i is drawn at adapter
     * position i + 2, after the two fixed rows.
     */
    private List<UserInfo> userList = new ArrayList<>();

    private Context context;

    private AdRepository adRepository;

    private UserInfoRepository userRepository;

    private ContactsRepository contactRepository;

    /**
     * Receives the adapter position of a long-pressed user row. While it is null, long presses are
     * still consumed but do nothing.
     */
    private ItemLongClickListener longClickListener;

    /**
     * Gets the inflated type-0 view once per holder creation, so the caller can set up the banner
     * it contains.
     */
    OnHeaderViewListener headerViewListener;

    public void setItemLongClickListener(ItemLongClickListener longClickListener) {
        this.longClickListener = longClickListener;
    }

    public void setOnHeaderViewListener(OnHeaderViewListener listener) {
        this.headerViewListener = listener;
    }

    public interface ItemLongClickListener {
        void onItemLongClick(View v, int position);
    }

    public interface OnHeaderViewListener {
        void onHeaderViewCreated(View headerView);
    }

    /**
     * The click handlers cast this context to MainActivity, so user rows, the header row and the
     * empty row can only open screens when the adapter lives in that activity.
     */
    public FollowAdapter(Context context) {
        this.context = context;
        adRepository = new AdRepository();
        userRepository = new UserInfoRepository();
        contactRepository = new ContactsRepository();
    }

    public class BaseViewHolder extends RecyclerView.ViewHolder {

        private BaseViewHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * Dispatch depends on the holder's class. GroupViewHolder, StarUserViewHolder,
     * NormalUserViewHolder and NoFollowerViewHolder all extend FollowViewHolder, so they all reach
     * the last branch.
     */
    public void bindViewHolder(BaseViewHolder holder, int position) {
        if (holder instanceof AdViewHolder) {
            bindAdBanner((AdViewHolder) holder, position);
        } else if (holder instanceof EmptyViewHolder) {
            bindEmptyViewHolder((EmptyViewHolder) holder, position);
        } else if (holder instanceof HeaderViewHolder) {
            bindHeaderViewHolder((HeaderViewHolder) holder, position);
        } else if (holder instanceof FollowViewHolder) {
            bindFollowViewHolder((FollowViewHolder) holder, position);
        }
    }

    /**
     * Nothing is notified here, so the caller must trigger a notify call for the RecyclerView to
     * redraw.
     */
    public void setUserList(List<UserInfo> userList) {
        this.userList = userList;
    }

    /**
     * Called after a page has been appended. The rows are header, empty state and users only, so
     * there is no load-more footer row to show or hide.
     */
    public void setFooterVisibility(RecyclerView recyclerView, int visibility) {
    }

    @Override
    public int getItemCount() {
        // The two fixed rows are counted even when there is no list, so a null or empty list gives
        // 2 rows and five users give 7.
        if (userList == null) {
            return 2;
        }
        return userList.size() + 2;
    }

    /**
     * Type 0 is the ad slot and 1 the empty row. For users: 6 is a group, 5 the first starred
     * user, 4 a later starred user, 3 the first unstarred user, and 2 everything else. Type 7 is
     * handled by createItemViewHolder but never returned here.
     */
    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return 0;
        } else if (position == 1) {
            return 1;
        }
        // 对普通条目进行分类
        if (userList != null && userList.size() > 0){
            // Position is at least 2 here, and getItemCount bounds it, so position 4 reads index
            // 2. A null user or one without contact info falls through to type 2.
            UserInfo userInfo = userList.get(position - 2);
            if (userInfo != null && userInfo.getContactInfoForRam() != null) {
                // The group check comes before the star checks, so a starred group still gets type
                // 6.
                if (userInfo.getIsGroup()) {
                    return 6;
                }
                if (userInfo.getContactInfoForRam().getStar_status() != null) {
                    if (userInfo.getContactInfoForRam().getStar_status().equals("1") && userInfo.getIsFirstInStarUsers()) {
                        return 5;
                    } else if (userInfo.getContactInfoForRam().getStar_status().equals("1") && !userInfo.getIsFirstInStarUsers()) {
                        return 4;
                    }
                }
                // Calling equals on the literal tolerates a null star_status. A user with status
                // "0" who is not first in the normal section also ends as type 2.
                if ("0".equals(userInfo.getContactInfoForRam().getStar_status()) && userInfo.getIsFirstInNormalUsers()) {
                    //头部为A、B、C、D..。。。
                    return 3;
                }
            }
        }

        return 2;
    }

    private void bindAdBanner(AdViewHolder holder, int position) {


    }

    /**
     * Positions 0 and 1 are not users, and an empty list has no user rows, so both return before
     * any view is touched.
     */
    private void bindFollowViewHolder(FollowViewHolder holder, int position) {
        if (userList == null || userList.size() == 0 || position < 2) {
            return;
        }
        final UserInfo userInfo = userList.get(position - 2);
        if (userInfo == null) {
            return;
        }
        // 设置头像url 防止图片加载混乱
        holder.swipeLayout.setTag(R.id.img_head, userInfo.getAvatar());
        // Position 2 becomes a followers entry when the current user's fan count is present and
        // not "0". For example, "12" gives the title 关注我的(12) and a fixed image, and a click opens
        // PeopleFollowedMeActivity carrying this user. The tip text is shown only when the list
        // holds exactly one user.
        if (position == 2 && AppConfig.currentUserInfo != null && AppConfig.currentUserInfo.getFans_num() != null
                && !AppConfig.currentUserInfo.getFans_num().equals("0")) {
            //无人关注我得人
            if (userList != null && userList.size() == 1) {
                ((NoFollowerViewHolder)holder).tipText.setVisibility(View.VISIBLE);
            } else if (userList != null && userList.size() > 1){
                ((NoFollowerViewHolder)holder).tipText.setVisibility(View.GONE);
            }
            //处理头部
            holder.divider.setVisibility(View.VISIBLE);
            if (AppConfig.currentUserInfo != null) {
                holder.nameText.setText("关注我的" + "(" + AppConfig.currentUserInfo.getFans_num() + ")");
            }
            // The fixed image is set only when the tag still matches the avatar of the user at the
            // holder's current position.
            if (holder.swipeLayout.getTag(R.id.img_head) != null
                    && holder.getAdapterPosition() >= 2
                    && holder.getAdapterPosition() < userList.size() + 2
                    && holder.swipeLayout.getTag(R.id.img_head).equals(userList.get(holder.getAdapterPosition() - 2).getAvatar())) {
                holder.headImage.setImageResource(R.mipmap.bt);
            }
            // This branch hides every decoration the ordinary branch may have left on a recycled
            // holder.
            holder.newFollowerIcon.setVisibility(View.GONE);
            holder.entryIcon.setVisibility(View.VISIBLE);
            holder.headLetter.setVisibility(View.GONE);
            holder.starIcon.setVisibility(View.GONE);
            holder.headerLayout.setVisibility(View.GONE);
            holder.mutualIcon.setVisibility(View.GONE);
            // Removes any long-click listener left by an earlier ordinary binding of this recycled
            // view, so the followers entry cannot report a long press.
            holder.swipeLayout.setOnLongClickListener(null);
            holder.swipeLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, PeopleFollowedMeActivity.class);
                    intent.putExtra(UserInfo.class.getSimpleName(), userInfo);
                    ActivityTransitionUtil.startActivityWithAnim((MainActivity) context, intent);
                }
            });
        } else {
            //其他类型数据的处理,此处取字符串
            holder.divider.setVisibility(View.GONE);
            holder.newFollowerIcon.setVisibility(View.GONE);
            holder.entryIcon.setVisibility(View.GONE);
            // The display name is taken from the formatter, not straight from the nickname.
            holder.nameText.setText(DisplayTextFormatter.getInstance().getUserDisplayName(userList.get(position - 2)));
            // 设置头像url 防止图片加载混乱
            if (userInfo.getAvatar() == null) {
                // A null avatar gets the placeholder at once. Otherwise the avatar is loaded as a
                // circle with the same placeholder, but only while the tag check passes.
                holder.headImage.setImageResource(R.mipmap.bp);
            } else if (holder.swipeLayout.getTag(R.id.img_head) != null
                    && holder.getAdapterPosition() >= 2
                    && holder.getAdapterPosition() < userList.size() + 2
                    && holder.swipeLayout.getTag(R.id.img_head).equals(userList.get(holder.getAdapterPosition() - 2).getAvatar())) {
                ImageUtil.getInstance().loadUrl(context, userInfo.getAvatar(), holder.headImage,
                        R.mipmap.bp, new CircleCropTransformation(context));
            }
            // 滑动到屏幕外后可能采用复用，此时hold的position不准
            holder.swipeLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (holder.getAdapterPosition() >= 2 && holder.getAdapterPosition() < userList.size() + 2 && userList != null && userList.size() > 0) {
                        Intent intent = new Intent(context, UserInfoActivity.class);
                        intent.putExtra(UserInfo.class.getSimpleName(), userList.get(holder.getAdapterPosition() - 2));
                        ActivityTransitionUtil.startActivityWithAnim((MainActivity) context, intent);
                    }
                }
            });

            // Returning true consumes the long press whether or not a listener is set, so no click
            // follows it.
            holder.swipeLayout.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    if (longClickListener != null) {
                        longClickListener.onItemLongClick(v, holder.getAdapterPosition());
                    }
                    return true;
                }
            });
            // 本类型好友是否相互关注？
            if (userInfo.getContactInfoForRam() != null && userInfo.getContactInfoForRam().getOppositeContactStatus() != null &&
                    userInfo.getContactInfoForRam().getOppositeContactStatus().equals("1")) {
                // The mutual icon appears only when oppositeContactStatus is exactly "1". It is
                // hidden in every other case because holders are reused.
                holder.mutualIcon.setVisibility(View.VISIBLE);
            } else {
                holder.mutualIcon.setVisibility(View.GONE);
            }
            // Section header priority is mutual, then star, then initial letter; a row flagged as
            // first in none of these hides the header.
            if (userInfo.getIsFirstInMutualUsers()) {
                //头部需要展示状况
                holder.headLetter.setText("互相关注");
                holder.headLetter.setVisibility(View.VISIBLE);
                holder.headerLayout.setVisibility(View.VISIBLE);
                holder.starIcon.setImageResource(R.mipmap.c5);
                holder.starIcon.setVisibility(View.VISIBLE);
                //显示互相关注i
            } else if (userInfo.getIsFirstInStarUsers()) {
                //头部需要展示状况
                holder.headLetter.setText("特别关注");
                holder.headLetter.setVisibility(View.VISIBLE);
                holder.headerLayout.setVisibility(View.VISIBLE);
                holder.starIcon.setVisibility(View.VISIBLE);
                holder.starIcon.setImageResource(R.mipmap.bx);
                //显示星标i
            } else if (userInfo.getIsFirstInNormalUsers()) {
                //头部需要展示状况
                String letter = userInfo.getNickname_initials();
                // An initials value of "other" is shown as "#", and any other value is shown as it
                // is.
                if (letter.equals("other")) {
                    holder.headLetter.setText("#");
                } else {
                    holder.headLetter.setText(letter);
                }
                holder.headLetter.setVisibility(View.VISIBLE);
                holder.headerLayout.setVisibility(View.VISIBLE);
                holder.starIcon.setVisibility(View.GONE);
            } else {
                // Hiding all three views keeps a recycled row from keeping a section header that
                // belongs to another user.
                holder.headLetter.setVisibility(View.GONE);
                holder.headerLayout.setVisibility(View.GONE);
                holder.starIcon.setVisibility(View.GONE);
            }
        }
    }

    /**
     * The row is hidden only when the fan count is exactly "0". With no current user or no count,
     * the method returns and leaves the view as it was. Otherwise it shows the title with the
     * count and the badge, and both the click area and the whole row open PeopleFollowedMeActivity
     * without extras.
     */
    private void bindHeaderViewHolder(HeaderViewHolder holder, int position) {
        if (AppConfig.currentUserInfo == null || AppConfig.currentUserInfo.getFans_num() == null ||
                AppConfig.currentUserInfo.getFans_num().equals("0")) {
            if (AppConfig.currentUserInfo != null && AppConfig.currentUserInfo.getFans_num() != null &&
                    AppConfig.currentUserInfo.getFans_num().equals("0")) {
                holder.itemView.setVisibility(View.GONE);
            }
            return;
        }
        holder.titleText.setText("关注我的" + "(" + AppConfig.currentUserInfo.getFans_num() + ")");
        holder.itemRoot.setVisibility(View.VISIBLE);
        holder.rightIcon.setVisibility(View.GONE);
        holder.badgeIcon.setVisibility(View.VISIBLE);
        holder.extraText.setVisibility(View.GONE);
        holder.arrowIcon.setVisibility(View.GONE);
        holder.container.setVisibility(View.GONE);
        holder.leftIcon.setVisibility(View.GONE);
        holder.clickArea.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, PeopleFollowedMeActivity.class);
                ActivityTransitionUtil.startActivityWithAnim((MainActivity) context, intent);
            }
        });
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, PeopleFollowedMeActivity.class);
                ActivityTransitionUtil.startActivityWithAnim((MainActivity) context, intent);
            }
        });
    }

    private void bindEmptyViewHolder(EmptyViewHolder holder, int position) {
        // The empty text is shown only for a non-null empty list. A null list also gives two rows,
        // but the text stays hidden.
        if (userList != null && userList.size() == 0) {
            holder.emptyText.setVisibility(View.VISIBLE);
        } else {
            holder.emptyText.setVisibility(View.GONE);
        }
    }

    /**
     * Types 2 and 7 share layout g7 and NoFollowerViewHolder. Types 5 and 6 both build a
     * GroupViewHolder but from different layouts. Any type outside 0 to 7 returns null.
     */
    public BaseViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        BaseViewHolder holder = null;
        LayoutInflater inflater = LayoutInflater.from(context);
        if (viewType == 0) {
            View adView = inflater.inflate(R.layout.eg, parent, false);
            holder = new AdViewHolder(adView);
            // The listener fires when the holder is created, not on each bind, so banner setup
            // runs once per recycled ad view.
            if (headerViewListener != null) {
                headerViewListener.onHeaderViewCreated(adView);
            }
        } else if (viewType == 1) {
            View emptyView = inflater.inflate(R.layout.ei, parent, false);
            holder = new EmptyViewHolder(emptyView);
        } else if (viewType == 2) {
            View normalView = inflater.inflate(R.layout.g7, parent, false);
            holder = new NoFollowerViewHolder(normalView, viewType);
        } else if (viewType == 3) {
            View headerView = inflater.inflate(R.layout.g8, parent, false);
            holder = new NormalUserViewHolder(headerView, viewType);
        } else if (viewType == 4) {
            View starView = inflater.inflate(R.layout.g9, parent, false);
            holder = new StarUserViewHolder(starView, viewType);
        }else if (viewType == 5) {
            View groupStarView = inflater.inflate(R.layout.g_, parent, false);
            holder = new GroupViewHolder(groupStarView, viewType);
        }else if (viewType == 6) {
            View groupView = inflater.inflate(R.layout.ga, parent, false);
            holder = new GroupViewHolder(groupView, viewType);
        }else if (viewType == 7) {
            View normalView = inflater.inflate(R.layout.g7, parent, false);
            holder = new NoFollowerViewHolder(normalView, viewType);
        }
        return holder;
    }

    /**
     * Serves as the banner's click callback and drives the ad requests. Its emptyView, adContainer
     * and bannerAdapter are read by the result handlers, so they must be set before any ad result
     * arrives.
     */
    private class AdViewHolder extends BaseViewHolder implements AdBannerAdapter.OnBannerClickListener {
        TextView emptyView;
        LinearLayout adContainer;
        AdBannerAdapter bannerAdapter;

        private AdViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void onAvatarClick(View v, UserInfo adUserInfo, int position) {
            Intent intent = new Intent(context, UserInfoActivity.class);
            // The user id is passed separately as "uid" as well as inside the user object.
            intent.putExtra("uid", adUserInfo.getId());
            intent.putExtra(UserInfo.class.getSimpleName(), adUserInfo);
            ActivityTransitionUtil.startActivityWithAnim((Activity) context, intent);
        }

        @Override
        public void onFollowClick(View v, UserInfo adUserInfo, int position) {
            followUser(adUserInfo.getId(), position);
        }

        /**
         * A failed ad query is only printed, and the banner keeps whatever it showed before.
         */
        private void loadAds(AdQuery adQuery) {
            rx.Subscriber subscriber = new rx.Subscriber<RequestResultInfo2<AdInfo>>() {
                @Override
                public void onCompleted() {

                }

                @Override
                public void onError(Throwable e) {
                    e.printStackTrace();
                }

                @Override
                public void onNext(RequestResultInfo2<AdInfo> adInfoRequestResultInfo2) {
                    handleAdResult(adInfoRequestResultInfo2);
                }
            };
            adRepository.queryAd(adQuery).compose(RxSchedulers.<RequestResultInfo2<AdInfo>>applySchedulers())
                    .subscribe(subscriber);
        }

        /**
         * A null result or errno is ignored. Errno "0" collects the advertised uids in ad order
         * and fetches those users. Errno "4000" swaps the banner for the empty view. Any other
         * errno shows the server message.
         */
        public void handleAdResult(RequestResultInfo2<AdInfo> adInfoRequestResultInfo2) {
            if (adInfoRequestResultInfo2 == null || adInfoRequestResultInfo2.getErrno() == null) return;
            if (adInfoRequestResultInfo2.getErrno().equals("0")) {
                List<AdInfo> ads = adInfoRequestResultInfo2.getData();
                List<String> adUids = new ArrayList<>();
                for (AdInfo adInfo : ads) {
                    adUids.add(adInfo.getUid());
                }
                loadUserInfos(adUids, ads);
            } else if (adInfoRequestResultInfo2.getErrno().equals("4000")) {
                emptyView.setVisibility(View.VISIBLE);
                adContainer.setVisibility(View.GONE);
            }else {
                new AwesomeToast(context).show(adInfoRequestResultInfo2.getErrmsg());
            }
        }

        /**
         * The ads are passed through to the handler, so users are paired with the same ads whose
         * uids were requested.
         */
        private void loadUserInfos(List<String> uids, final List<AdInfo> ads) {
            rx.Subscriber subscriber = new rx.Subscriber<RequestResultInfo<AdUserInfoList>>() {
                @Override
                public void onCompleted() {
                }

                @Override
                public void onError(Throwable e) {
                    e.printStackTrace();
                }

                @Override
                public void onNext(RequestResultInfo<AdUserInfoList> adUserInfoListResultInfo) {
                    handleAdUserInfos(adUserInfoListResultInfo, ads);
                }
            };
            userRepository.getUserInfoList(AppConfig.vibrationEnabled, uids)
                    .compose(RxSchedulers.<RequestResultInfo<AdUserInfoList>>applySchedulers())
                    .subscribe(subscriber);
        }

        /**
         * Each ad is paired with the user whose id equals the ad's uid. If several users match,
         * the last one wins, and an ad with no match still goes in with no user. An empty user
         * list shows the empty view, but the pairs are still built, so any ads still reach the
         * banner.
         */
        public void handleAdUserInfos(RequestResultInfo<AdUserInfoList> adUserInfoListResultInfo, List<AdInfo> ads) {
            if (adUserInfoListResultInfo.getErrno().equals("0")) {
                List<UserInfo> userInfos = adUserInfoListResultInfo.getData().getList();
                if (userInfos == null || userInfos.size() == 0){
                    if (userInfos == null) {
                        userInfos = new ArrayList<>();
                    }
                    emptyView.setVisibility(View.VISIBLE);
                    adContainer.setVisibility(View.GONE);
                }
                List<AdAndUser> adAndUserList = new ArrayList<>();
                for (final AdInfo adInfo : ads) {
                    AdAndUser adAndUser = new AdAndUser();
                    adAndUser.setAdInfo(adInfo);
                    for (final UserInfo userInfo : userInfos) {
                        if (userInfo.getId().equals(adInfo.getUid())) {
                            adAndUser.setUserInfo(userInfo);
                        }
                    }
                    adAndUserList.add(adAndUser);
                }
                // The list is empty only when there were no ads, because every ad adds one pair.
                if (adAndUserList.size() == 0) {
                    emptyView.setVisibility(View.VISIBLE);
                    adContainer.setVisibility(View.GONE);
                } else {
                    // A banner holding fewer than three entries gets the new pairs appended, so
                    // two shown plus one new gives three. A banner with three or more has its list
                    // replaced.
                    if (bannerAdapter.getAdList() != null && bannerAdapter.getAdList().size() < 3) {
                        List<AdAndUser> adList = bannerAdapter.getAdList();
                        for (AdAndUser andUser : adAndUserList) {
                            adList.add(andUser);
                        }
                        bannerAdapter.setAdList(bannerAdapter.getAdList());
                    } else {
                        bannerAdapter.setAdList(adAndUserList);
                    }
                    bannerAdapter.notifyDataSetChanged();
                }
            }else {
                new AwesomeToast(context).show(adUserInfoListResultInfo.getErrmsg());
            }
        }

        // 请求关注某人
        private void followUser(String userId, final int dataPosition) {
            rx.Subscriber subscriber = new rx.Subscriber<RequestResultInfo<ManageContactListResultInfo>>() {
                @Override
                public void onCompleted() {
                }

                @Override
                public void onError(Throwable e) {
                    e.printStackTrace();
                    // A failed request shows 关注失败 as a toast.
                    new AwesomeToast(context).show("关注失败");
                }

                @Override
                public void onNext(RequestResultInfo<ManageContactListResultInfo> manageContactListResultInfo) {
                    handleFollowResult(manageContactListResultInfo, dataPosition);
                }
            };
            GetUserInfoRequestBean user = new GetUserInfoRequestBean();
            // Integer.parseInt throws NumberFormatException for an id that is not a number, and
            // this happens before any follow request is sent.
            user.setIvoid(Integer.parseInt(userId));
            contactRepository.setContactList(AppConfig.vibrationEnabled, userId)
                    .compose(RxSchedulers.<RequestResultInfo<ManageContactListResultInfo>>applySchedulers())
                    .subscribe(subscriber);
        }

        /**
         * dataPosition is the index within the banner list that came from the click, not an
         * adapter position. On errno "0" with status 1, that entry is removed and one more ad
         * (limit 1) is requested to refill the banner. Any other status on errno "0" changes
         * nothing.
         */
        public void handleFollowResult(RequestResultInfo<ManageContactListResultInfo> manageContactListResultInfo, int dataPosition) {
            ManageContactListResultInfo manageContactListResult = manageContactListResultInfo.getData();
            if (manageContactListResultInfo.getErrno().equals("0")) {
                if (manageContactListResult.getStatus() == 1) {
                    //关注成功
                    new AwesomeToast(context).show("关注成功！");
                    bannerAdapter.getAdList().remove(dataPosition);
                    bannerAdapter.notifyDataSetChanged();
                    //重新加载数据
                    AdQuery adQuery = new AdQuery();
                    adQuery.setLimit(1);
                    loadAds(adQuery);
                }
            } else {
                new AwesomeToast(context).show(manageContactListResultInfo.getErrmsg());
            }
        }
    }

    /**
     * A tap anywhere on the empty row opens MainFindAccountActivity.
     */
    private class EmptyViewHolder extends BaseViewHolder {
        private TextView emptyText;

        private EmptyViewHolder(View itemView) {
            super(itemView);
            emptyText = (TextView) itemView.findViewById(R.id.tv_no_people_follow_me);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ActivityTransitionUtil.startActivityWithAnim((MainActivity) context,
                            new Intent(context, MainFindAccountActivity.class));
                }
            });
        }
    }

    /**
     * Holds the title row that bindHeaderViewHolder fills: a title, several icons, an extra text,
     * a container and a separate click area.
     */
    private class HeaderViewHolder extends BaseViewHolder {
        private View itemRoot;
        private TextView titleText;
        private ImageView leftIcon;
        private TextView extraText;
        private ImageView arrowIcon;
        private ImageView rightIcon;
        private LinearLayout container;
        private ImageView badgeIcon;
        private RelativeLayout clickArea;

        protected HeaderViewHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * Looks up the view ids shared by every user-row layout. findViewById returns null for any id
     * a layout lacks.
     */
    class FollowViewHolder extends BaseViewHolder {
        private RelativeLayout swipeLayout;
        private TextView nameText;
        private ImageView headImage;
        private ImageView starIcon;
        private TextView headLetter;
        private LinearLayout headerLayout;
        private ImageView mutualIcon;
        private ImageView newFollowerIcon;
        private View divider;
        private ImageView entryIcon;

        FollowViewHolder(View itemView, int viewType) {
            super(itemView);
            nameText = (TextView) itemView.findViewById(R.id.tv_func_name);
            headImage = (ImageView) itemView.findViewById(R.id.img_head);
            headLetter = (TextView) itemView.findViewById(R.id.tvHead);
            swipeLayout = (RelativeLayout) itemView.findViewById(R.id.swipe_layout);
            starIcon = (ImageView) itemView.findViewById(R.id.star_user);
            headerLayout = (LinearLayout) itemView.findViewById(R.id.ll_head);
            mutualIcon = (ImageView) itemView.findViewById(R.id.iv_mutual_follow);
            newFollowerIcon = (ImageView) itemView.findViewById(R.id.iv_new_follower);
            divider = itemView.findViewById(R.id.v_divider);
            entryIcon = (ImageView) itemView.findViewById(R.id.iv_entry);
        }
    }

    private class GroupViewHolder extends FollowViewHolder {

        GroupViewHolder(View itemView, int viewType) {
            super(itemView, viewType);
        }
    }

    private class StarUserViewHolder extends FollowViewHolder {

        StarUserViewHolder(View itemView, int viewType) {
            super(itemView, viewType);
        }
    }

    private class NormalUserViewHolder extends FollowViewHolder {

        NormalUserViewHolder(View itemView, int viewType) {
            super(itemView, viewType);
        }
    }

    /**
     * The tip reuses the view id that the empty row uses for its message.
     */
    private class NoFollowerViewHolder extends FollowViewHolder {
        private TextView tipText;

        NoFollowerViewHolder(View itemView, int viewType) {
            super(itemView, viewType);
            tipText = (TextView) itemView.findViewById(R.id.tv_no_people_follow_me);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Every holder comes from createItemViewHolder, whose holder classes all extend
        // BaseViewHolder, so this cast holds.
        BaseViewHolder commonHolder = (BaseViewHolder)holder;
        bindViewHolder(commonHolder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }

    /**
     * bindViews must be called before start, because both callbacks use the text and icon without
     * null checks.
     */
    public static class RefreshCountDownTimer extends CountDownTimer {
        TextView refreshText;
        ImageView refreshIcon;
        View.OnClickListener retryListener;
        boolean ticking;

        public RefreshCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        public void setRetryListener(View.OnClickListener retryListener) {
            this.retryListener = retryListener;
        }

        public void bindViews(TextView refreshText, ImageView refreshIcon) {
            this.refreshText = refreshText;
            this.refreshIcon = refreshIcon;
        }

        public boolean isTicking() {
            return ticking;
        }

        @Override
        public void onFinish() {
            // Only onFinish clears the flag. CountDownTimer.cancel does not call onFinish, so a
            // cancelled timer still reports ticking.
            ticking = false;
            refreshText.setText("换一批");
            refreshText.setVisibility(View.VISIBLE);
            refreshIcon.setVisibility(View.VISIBLE);
            // View.setOnClickListener makes the text clickable again after onTick disabled it.
            refreshText.setOnClickListener(retryListener);
        }

        @Override
        public void onTick(long l) {
            ticking = true;
            refreshIcon.setVisibility(View.INVISIBLE);
            refreshText.setClickable(false);
            // Shows whole seconds rounded down, so 3500 ms left shows "3s".
            refreshText.setText((int) (l / 1000) + "s");
        }
    }
}
