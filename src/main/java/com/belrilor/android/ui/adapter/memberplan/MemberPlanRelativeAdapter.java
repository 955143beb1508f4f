/*
 * Shows member plan rows in a RecyclerView in one of two modes fixed by planType:
 * "member_plan_added" binds PurchaseListBean entries with layout gi, and "member_plan_recruit"
 * binds SubscriptionListBean entries with layout gh. getItemCount and getItemViewType set aside
 * the first and last adapter positions for optional header and footer views. onCreateViewHolder
 * and onBindViewHolder hand off to createHolder and bindHolder, and bindHolder passes list rows to
 * b with the position converted to a list index. setPurchases and setSubscriptions swap in a list
 * and redraw every row. Taps on a row's card or plan layout reach the OnItemClickListener with
 * that list index.
 */
package com.belrilor.android.ui.adapter.memberplan;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.iveryone.app.android.R;
import com.belrilor.android.data.bean.memberplan.Purchase;
import com.belrilor.android.data.bean.memberplan.PurchaseListBean;
import com.belrilor.android.data.bean.memberplan.SubscriptionListBean;
import com.belrilor.android.data.bean.user.UserInfo;
import com.belrilor.android.util.DateTimeUtil;
import com.belrilor.android.util.DisplayTextFormatter;
import com.belrilor.android.util.ImageUtil;
import com.belrilor.lib.glide.transform.CircleCropTransformation;

import java.util.ArrayList;
import java.util.List;

public class MemberPlanRelativeAdapter extends RecyclerView.Adapter {
    private Context context;
    /**
     * Optional view for adapter position 0; when non-null it adds one to getItemCount and shifts
     * every list row down by one position.
     */
    private View headerView;
    /**
     * Optional view for the last adapter position; when non-null it adds one to getItemCount but
     * does not shift the rows before it.
     */
    private View footerView;
    /**
     * Chooses the row layout, which holder fields are looked up, which list is counted and which
     * binding branch runs; it is set only in the constructor.
     */
    private String planType;
    /**
     * Both lists start empty so getItemCount returns 0 before any data arrives; the setters
     * replace these references.
     */
    private List<SubscriptionListBean> subscriptionList = new ArrayList<>();
    private List<PurchaseListBean> purchaseList = new ArrayList<>();

    private OnItemClickListener onItemClickListener;

    public interface OnItemClickListener {
        /**
         * position is the list index computed in bindHolder, not the raw adapter position.
         */
        void onItemClick(View view, int position);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public MemberPlanRelativeAdapter(Context context, String planType) {
        this.context = context;
        this.planType = planType;
    }

    /**
     * Picks the holder by view type: 0 wraps the header view, 1 wraps the footer view, and
     * anything else inflates a fresh row for the current planType. A header or footer is used only
     * when its view is non-null, so view type 0 with no header falls through to a normal row.
     */
    public PlanViewHolder createHolder(ViewGroup parent, int viewType) {
        View itemView = null;
        PlanViewHolder viewHolder;
        if ((headerView != null) && (viewType == 0)) {
            viewHolder = new PlanViewHolder(headerView);
        } else if ((footerView != null) && (viewType == 1)) {
            viewHolder = new PlanViewHolder(footerView);
        } else {
            // Only the two known plan types inflate a layout; for any other value itemView stays
            // null, and the RecyclerView.ViewHolder constructor rejects a null item view.
            if ("member_plan_added".equals(planType)) {
                itemView = View.inflate(parent.getContext(), R.layout.gi, null);
            } else if ("member_plan_recruit".equals(planType)) {
                itemView = View.inflate(parent.getContext(), R.layout.gh, null);
            }

            viewHolder = new PlanViewHolder(itemView);
        }
        return viewHolder;
    }

    /**
     * Header rows only toggle headerLayout, footer rows are left unchanged, and list rows (type 2)
     * are bound by b.
     */
    public void bindHolder(PlanViewHolder holder, int position) {
        if (getItemViewType(position) == 0) {
            // The header's headerLayout is visible only while the list for the current mode is
            // empty, and it is hidden once that list has entries.
            if ("member_plan_added".equals(planType)) {
                holder.headerLayout.setVisibility(purchaseList != null && purchaseList.size() == 0 ? View.VISIBLE : View.GONE);
            } else if ("member_plan_recruit".equals(planType)) {
                holder.headerLayout.setVisibility(subscriptionList != null && subscriptionList.size() == 0 ? View.VISIBLE : View.GONE);
            }
        } else if (getItemViewType(position) == 2) {
            // Converts the adapter position to a list index. With no header, or with only a
            // footer, the index equals the position. With only a header, adapter position 1 maps
            // to list index 0.
            int pos = (headerView == null && footerView == null) ? position :
                    (headerView == null && footerView != null) ? position :
                            (headerView != null && footerView == null) ? position - 1 : position;
            b(holder, pos);
        }
    }

    /**
     * Binds one list row, where position is a list index. When the active list is null or empty,
     * nothing is bound and no click listener is set. A null entry still gets the click listener
     * but keeps the holder's previous text and images.
     */
    private void b(PlanViewHolder holder, int position) {
        if ("member_plan_added".equals(planType)) {
            if (purchaseList != null && purchaseList.size() > 0) {
                PurchaseListBean purchaseListBean = purchaseList.get(position);
                if (purchaseListBean != null) {
                    final UserInfo userinfo = purchaseListBean.getUserinfo();
                    if (userinfo != null) {
                        // The display name passes through truncateWithEllipsis with a limit of 8
                        // before it is shown.
                        holder.username.setText(
                                DisplayTextFormatter.getInstance().truncateWithEllipsis(
                                        DisplayTextFormatter.getInstance().getUserDisplayName(userinfo), 8));
                        ImageUtil.getInstance().loadUrl(context, userinfo.getAvatar(),
                                holder.avatar, R.mipmap.bp,
                                new CircleCropTransformation(context));
                        // The card background comes from a fixed image address, independent of the
                        // row's data, with R.mipmap.co passed to the loader.
                        ImageUtil.getInstance().loadUrl(context, "http://static.example/app/vip.png",
                                holder.cardBg, R.mipmap.co);
                        holder.packageName.setText(purchaseListBean.getDetail().getTitle());
                        holder.packagePrice.setText(purchaseListBean.getDetail().getFee());
                        // The status string is parsed as an int before lookup, so a non-numeric
                        // status throws NumberFormatException; a missing purchase or status leaves
                        // the previous text in place.
                        if (purchaseListBean.getPurchase()!=null&&purchaseListBean.getPurchase().getStatus() != null) {
                            holder.packageStatus.setText(DisplayTextFormatter.getInstance().getStatusText(Integer.parseInt(purchaseListBean.getPurchase().getStatus())));
                        }
                        holder.userId.setText("ID : " + userinfo.getUsername());
                    }
                    // The expiry text and the avatar badge come from the purchase record and are
                    // set even when userinfo is null.
                    Purchase purchase = purchaseListBean.getPurchase();
                    if (purchase != null) {
                        String expireDate = purchase.getExpired_timestamp();
                        // Prefixes the formatted expiry timestamp with the label meaning "valid
                        // until".
                        holder.time.setText("有效期至" + DateTimeUtil.getInstance().formatDate(expireDate));
                        holder.avatarStatus.setImageResource(R.mipmap.p);
                    }
                }

                // The listener captures this list index, so taps on the card background report it
                // until the row is bound again.
                holder.cardBg.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (onItemClickListener != null) {
                            onItemClickListener.onItemClick(v, position);
                        }
                    }
                });
            }
        } else if ("member_plan_recruit".equals(planType)) {
            if (subscriptionList != null && subscriptionList.size() > 0) {
                SubscriptionListBean subscriptionListBean = subscriptionList.get(position);
                if (subscriptionListBean != null) {
                    final UserInfo userinfo = subscriptionListBean.getUserinfo();
                    if (userinfo != null) {
                        holder.memberName.setText(DisplayTextFormatter.getInstance().getUserDisplayName(userinfo));
                        ImageUtil.getInstance().loadUrl(context, userinfo.getAvatar(),
                                holder.head, R.mipmap.bp,
                                new CircleCropTransformation(context));
                    }
                    // Each non-null entry must carry a subscription record, because its purchase
                    // time, type and status are read without a null check.
                    String purchaseDate = subscriptionListBean.getSubscription().getPurchase_timestamp();
                    holder.expireDesc.setText("售出时间：" + DateTimeUtil.getInstance().formatDate(purchaseDate));

                    String typeDes = subscriptionListBean.getSubscription().getType();
                    // The type string is parsed to an int and mapped by getDurationLabel to the
                    // validity-period text; a non-numeric type throws NumberFormatException.
                    holder.typeDesc.setText("有效期：" + DisplayTextFormatter.getInstance().getDurationLabel(Integer.parseInt(typeDes)));

                    String status = subscriptionListBean.getSubscription().getStatus();
                    // The same parsed status sets both the state text and, through
                    // getColorForType, its colour.
                    holder.stateText.setText(DisplayTextFormatter.getInstance().getStatusText(Integer.parseInt(status)));
                    holder.stateText.setTextColor(DisplayTextFormatter.getInstance().getColorForType(context, Integer.parseInt(status)));
                }

                // Taps on the plan layout report the list index, not the adapter position.
                holder.planLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (onItemClickListener != null) {
                            onItemClickListener.onItemClick(v, position);
                        }
                    }
                });
            }
        }
    }

    /**
     * Stores the caller's list itself rather than a copy, then redraws every row. The argument
     * must not be null, because getItemCount calls size on it without a check.
     */
    public void setSubscriptions(List<SubscriptionListBean> subscriptions) {
        subscriptionList = subscriptions;
        this.notifyDataSetChanged();
    }

    /**
     * Works like setSubscriptions, but for the purchase list used in the member_plan_added mode.
     */
    public void setPurchases(List<PurchaseListBean> purchases) {
        purchaseList = purchases;
        this.notifyDataSetChanged();
    }

    /**
     * Holds the view references for both plan layouts. Only the set matching planType is looked
     * up, so the other fields stay null.
     */
    class PlanViewHolder extends RecyclerView.ViewHolder {
        ImageView avatar, avatarStatus, cardBg;
        TextView username, time, packageName, packagePrice, packageStatus, userId;
        ImageView head;
        TextView memberName;
        TextView typeDesc;
        TextView expireDesc;
        TextView stateText;
        LinearLayout headerLayout;
        RelativeLayout planLayout;

        public PlanViewHolder(View itemView) {
            super(itemView);
            // Header and footer views come from outside the row layouts and have none of these
            // child views, so the lookups are skipped for them.
            if (itemView == headerView || itemView == footerView)
                return;

            if ("member_plan_added".equals(planType)) {
                avatar = (ImageView) itemView.findViewById(R.id.item_member_plan_avatar);
                username = (TextView) itemView.findViewById(R.id.item_member_plan_username);
                avatarStatus = (ImageView) itemView.findViewById(R.id.item_member_plan_avatar_status);
                time = (TextView) itemView.findViewById(R.id.item_member_plan_time);
                cardBg = (ImageView) itemView.findViewById(R.id.iv_card_bg);
                packageName = (TextView) itemView.findViewById(R.id.tv_package_name);
                packagePrice = (TextView) itemView.findViewById(R.id.tv_package_price);
                packageStatus = (TextView) itemView.findViewById(R.id.tv_package_status);
                userId = (TextView) itemView.findViewById(R.id.tv_user_id);
            } else if ("member_plan_recruit".equals(planType)) {
                head = (ImageView) itemView.findViewById(R.id.eiv_member_plan_head);
                memberName = (TextView) itemView.findViewById(R.id.tv_member_plan_name);
                typeDesc = (TextView) itemView.findViewById(R.id.tv_member_plan_des_type);
                expireDesc = (TextView) itemView.findViewById(R.id.tv_member_plan_des_expire);
                stateText = (TextView) itemView.findViewById(R.id.tv_member_plan_state);
                planLayout = (RelativeLayout) itemView.findViewById(R.id.rl_member_plan);
            }
        }
    }

    @Override
    public int getItemCount() {
        // Adds one slot for each non-null header or footer. For example, three purchases with both
        // views give 5 positions: 0 header, 1–3 rows, 4 footer. Any planType other than
        // member_plan_added counts the subscription list.
        if ("member_plan_added".equals(planType)) {
            return (headerView == null && footerView == null) ? purchaseList.size() :
                    (headerView == null && footerView != null) ? purchaseList.size() + 1 :
                            (headerView != null && footerView == null) ? purchaseList.size() + 1 : purchaseList.size() + 2;
        } else {
            return (headerView == null && footerView == null) ? subscriptionList.size() :
                    (headerView == null && footerView != null) ? subscriptionList.size() + 1 :
                            (headerView != null && footerView == null) ? subscriptionList.size() + 1 : subscriptionList.size() + 2;
        }
    }

    // 0: header, 1: footer, 2: list item
    @Override
    public int getItemViewType(int position) {
        // With neither header nor footer, every position is a list row.
        if ((headerView == null) && (footerView == null)) {
            return 2;
        }
        if ((headerView != null) && (position == 0)) {
            return 0;
        } else if ((footerView != null) && (position == getItemCount() - 1)) {
            return 1;
        }

        return 2;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindHolder((PlanViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }
}
