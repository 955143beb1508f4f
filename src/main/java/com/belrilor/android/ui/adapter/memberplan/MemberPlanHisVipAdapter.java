/*
 * Shows one member plan as a fixed list of six rows built from a single HisVipBean: user info,
 * price, brief, privileges, join area and footer, in that order. getItemViewType maps each
 * position to its own view type, onCreateViewHolder inflates the matching layout into a dedicated
 * holder, and onBindViewHolder chooses the binding by holder class and reads from the shared bean.
 * The isSelf flag changes what the user info and price rows show. Avatar and join taps go to two
 * public callback fields that callers assign directly.
 */
package com.belrilor.android.ui.adapter.memberplan;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.iveryone.app.android.R;
import com.belrilor.android.data.bean.memberplan.HisVipBean;
import com.belrilor.android.util.DisplayTextFormatter;
import com.belrilor.android.util.PrefsUtil;
import com.belrilor.android.widget.EnhancedCircleImageView;

/**
 * Adapter for another user's member plan detail.
 */
public class MemberPlanHisVipAdapter extends RecyclerView.Adapter{

    /**
     * Set once in the constructor and read on each bind, so later changes to its fields show only
     * when rows are bound again.
     */
    private HisVipBean hisVipBean;
    private LayoutInflater inflater;
    private Context context;
    /**
     * When true, the user info block is hidden and the price row is worded with the user's remark;
     * otherwise the remark text is blank.
     */
    private boolean isSelf;

    /**
     * Callers assign these directly; each may stay null, and the click handlers check for null
     * before calling.
     */
    public OnAvatarClickLisenter avatarClickListener;
    public OnJoinButtonClickListener joinButtonListener;

    public MemberPlanHisVipAdapter(Context context, HisVipBean hisVipBean) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.hisVipBean = hisVipBean;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        switch (viewType) {
            case 0://user info
                // Type numbers match positions 0 to 5 from getItemViewType, and each holder caches
                // its child views when it is constructed.
                holder = new UserInfoViewHolder(inflater.inflate(R.layout.fx, null));
                break;
            case 1://price
                holder = new PriceViewHolder(inflater.inflate(R.layout.fy, null));
                break;
            case 2://brief
                holder = new BriefViewHolder(inflater.inflate(R.layout.fz, null));
                break;
            case 3://privilege
                holder = new PrivilegeViewHolder(inflater.inflate(R.layout.g0, null));
                break;
            case 4://join
                holder = new JoinViewHolder(inflater.inflate(R.layout.g1, null));
                break;
            case 5://footer
                holder = new FooterViewHolder(inflater.inflate(R.layout.g6, null));
                break;
            // getItemCount is fixed at 6, so positions yield only types 0 to 5 and never reach
            // this case. If it were reached, it would wrap a bare LinearLayout whose lookups find
            // no views.
            default:
                holder = new UserInfoViewHolder(new LinearLayout(context));
                break;
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Binding is chosen by holder class, not by position, so each class has one branch and the
        // footer holder matches none of them.
        if (holder instanceof UserInfoViewHolder) {
            ((UserInfoViewHolder)holder).userInfoLayout.setVisibility(isSelf ? View.GONE : View.VISIBLE);
            ((UserInfoViewHolder)holder).nameArea.setVisibility(View.GONE);
            ((UserInfoViewHolder)holder).remarkText.setVisibility(View.VISIBLE);
            ((UserInfoViewHolder)holder).remarkText.setText(hisVipBean.getRemark());
            String area = hisVipBean.getAddress();
            // A blank or whitespace-only address hides both the area text and its divider; for
            // example, an address of two spaces trims to empty and is hidden.
            if (TextUtils.isEmpty(area)||TextUtils.isEmpty(area.trim())){
                ((UserInfoViewHolder)holder).areaText.setVisibility(View.GONE);
                ((UserInfoViewHolder)holder).divider.setVisibility(View.GONE);
            }else {
                ((UserInfoViewHolder)holder).areaText.setVisibility(View.VISIBLE);
                ((UserInfoViewHolder)holder).divider.setVisibility(View.VISIBLE);
                ((UserInfoViewHolder)holder).areaText.setText(area);
            }
            ((UserInfoViewHolder) holder).uidText.setText(hisVipBean.getUsername());
            ((UserInfoViewHolder) holder).avatarView.setImageUrl(hisVipBean.getAvatar());
            ((UserInfoViewHolder) holder).avatarView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (avatarClickListener != null){
                        avatarClickListener.onAvatarClick();
                    }
                }
            });
        } else if (holder instanceof PriceViewHolder) {
            // When typePrice is null, nothing in the price row is set.
            if (hisVipBean.getTypePrice()!=null) {
                SpannableString spannableString = new SpannableString(hisVipBean.getTypePrice()+ context.getResources().getString(R.string.yg));
                // The colour span covers the price plus one more character. For a price of "99" it
                // runs from index 0 to 3 and colours "99" and the first character of the appended
                // string yg.
                spannableString.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.qs)), 0, hisVipBean.getTypePrice().length() + 0 + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                ((PriceViewHolder) holder).priceText.setText(spannableString);
                String uid = hisVipBean.getUid();
                // The remark lookup runs on every bind, but its result is shown only when isSelf
                // is true; otherwise the type text is cleared and the shorter suffix is used.
                String remark = DisplayTextFormatter.getInstance().getUserRemarkOrName(uid);
                ((PriceViewHolder) holder).typeText.setText(isSelf?remark:"");
                ((PriceViewHolder) holder).typeDesText.setText(isSelf?"的咨询套餐":"咨询套餐");
                ((PriceViewHolder) holder).validityText.setText("(有效期：" + hisVipBean.getMemberPlanPurchaseTypeDescription() + ")");
            }
        } else if (holder instanceof BriefViewHolder) {
            ((BriefViewHolder) holder).briefText.setText(hisVipBean.getTypeIntroduction());
        } else if (holder instanceof PrivilegeViewHolder) {
            ((PrivilegeViewHolder) holder).smsNumText.setText(hisVipBean.getSmsNum());
            ((PrivilegeViewHolder) holder).audioLengthText.setText(hisVipBean.getAudioLength());
            ((PrivilegeViewHolder) holder).videoLengthText.setText(hisVipBean.getVideoLength());
            // An empty privilege introduction hides both its heading and its text.
            if (TextUtils.isEmpty(hisVipBean.getPriviledgeIntroduction())) {
                ((PrivilegeViewHolder) holder).privilegeDesText.setVisibility(View.GONE);
                ((PrivilegeViewHolder) holder).privilegeText.setVisibility(View.GONE);
            } else {
                ((PrivilegeViewHolder) holder).privilegeDesText.setVisibility(View.VISIBLE);
                ((PrivilegeViewHolder) holder).privilegeText.setVisibility(View.VISIBLE);
                ((PrivilegeViewHolder) holder).privilegeText.setText(hisVipBean.getPriviledgeIntroduction());
            }
        } else if (holder instanceof JoinViewHolder) {
            // Only a logged-in viewer with a subscription whose detail has showPurchaseButton
            // equal to 1 sees the expiry tip and the purchased label; every other combination
            // hides the tip and shows the purchase label. getMemberDetailInfoBean must be non-null
            // whenever a subscription exists.
            if (hisVipBean.isLogin()){  //已登录
                if (hisVipBean.getSubscription() != null){    //已订阅过这个人的套餐
                    if (hisVipBean.getMemberDetailInfoBean().getShowPurchaseButton() == 1 ){
                        ((JoinViewHolder) holder).tipText.setVisibility(View.VISIBLE);
                        ((JoinViewHolder) holder).tipText.setText("到期时间"+hisVipBean.getExpiredTime());
                        ((JoinViewHolder) holder).joinText.setText("已购买  查看我的专属特权");
                    }else {
                        ((JoinViewHolder) holder).tipText.setVisibility(View.GONE);
                        ((JoinViewHolder) holder).joinText.setText("购买");
                    }
                }else {
                    ((JoinViewHolder) holder).tipText.setVisibility(View.GONE);
                    ((JoinViewHolder) holder).joinText.setText("购买");
                }
            }else {
                ((JoinViewHolder) holder).tipText.setVisibility(View.GONE);
                ((JoinViewHolder) holder).joinText.setText("购买");
            }
            String loginUid = PrefsUtil.getString2("uid");
            if (hisVipBean.isLogin() && !TextUtils.isEmpty(loginUid) && loginUid.equals(hisVipBean.getUid())) {
                ((JoinViewHolder) holder).joinText.setVisibility(View.GONE);
            } else {
                ((JoinViewHolder) holder).joinText.setVisibility(View.GONE);
            }
            ((JoinViewHolder) holder).joinText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Forwards without arguments, whatever label the button shows.
                    if (joinButtonListener != null) {
                        joinButtonListener.onJoinButtonClick();
                    }
                }
            });
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Positions 0 to 5 map to the same type number, so position 3 gives type 3. Any other
        // position would return getItemCount(), which is 6, and onCreateViewHolder sends that to
        // its default case.
        return position == 0 ? 0 : position == 1 ? 1 : (position == 2 ? 2 : (position == 3 ? 3 : (position == 4 ? 4 : (position == 5 ? 5 : getItemCount()))));
    }

    @Override
    public int getItemCount() {
        // The row count is constant and does not depend on the bean's contents, so rows with no
        // data still appear.
        return 6;
    }

    /**
     * Holds the avatar, name, area, id and remark views of layout fx; the bind always hides
     * nameArea and always shows remarkText.
     */
    private class UserInfoViewHolder extends RecyclerView.ViewHolder {
        private RelativeLayout userInfoLayout;
        private View divider;
        private RelativeLayout nameArea;
        private TextView nameText;
        private EnhancedCircleImageView avatarView;
        private TextView areaText;
        private TextView uidText;
        private TextView remarkText;
        UserInfoViewHolder(View view) {
            super(view);
            userInfoLayout = (RelativeLayout) view.findViewById(R.id.rl_user_info_layout);
            divider = view.findViewById(R.id.tv_member_divider);
            nameArea = (RelativeLayout) view.findViewById(R.id.rl_name_area);
            nameText = (TextView) view.findViewById(R.id.tv_member_name);
            avatarView = (EnhancedCircleImageView) view.findViewById(R.id.eiv_member_head);
            areaText = (TextView) view.findViewById(R.id.tv_member_area);
            uidText = (TextView) view.findViewById(R.id.tv_member_uid);
            remarkText = (TextView) view.findViewById(R.id.tv_remark);
        }
    }

    /**
     * Holds the price, type, type suffix and validity texts, which are filled from the bean's
     * price fields.
     */
    private class PriceViewHolder extends RecyclerView.ViewHolder {
        private TextView priceText;
        private TextView typeText;
        private TextView typeDesText;
        private TextView validityText;
        PriceViewHolder(View view) {
            super(view);
            priceText = (TextView) view.findViewById(R.id.tv_member_price);
            typeText = (TextView) view.findViewById(R.id.tv_member_type);
            typeDesText = (TextView) view.findViewById(R.id.tv_member_type_des);
            validityText = (TextView) view.findViewById(R.id.tv_member_validity);
        }
    }

    private class BriefViewHolder extends RecyclerView.ViewHolder {
        private TextView briefText;
        BriefViewHolder(View view) {
            super(view);
            briefText = (TextView) view.findViewById(R.id.tv_member_brief_description);
        }
    }

    /**
     * Holds the three quota texts plus the optional privilege heading and description, which are
     * shown or hidden together.
     */
    private class PrivilegeViewHolder extends RecyclerView.ViewHolder {
        private TextView smsNumText;
        private TextView audioLengthText;
        private TextView videoLengthText;
        private TextView privilegeDesText;
        private TextView privilegeText;
        PrivilegeViewHolder(View view) {
            super(view);
            smsNumText = (TextView) view.findViewById(R.id.tv_member_sms_num);
            audioLengthText = (TextView) view.findViewById(R.id.tv_member_audio_time_length);
            videoLengthText = (TextView) view.findViewById(R.id.tv_member_video_time_length);
            privilegeDesText = (TextView) view.findViewById(R.id.tv_member_privilege_des);
            privilegeText = (TextView) view.findViewById(R.id.tv_member_privilege_description);
        }
    }

    /**
     * Holds the join area views; the bind sets the text and visibility of the tip and join label
     * and attaches the join click handler.
     */
    private class JoinViewHolder extends RecyclerView.ViewHolder {
        private RelativeLayout joinAreaLayout;
        private TextView tipText;
        private TextView joinText;
        public JoinViewHolder(View view) {
            super(view);
            joinAreaLayout = (RelativeLayout) view.findViewById(R.id.rl_join_his_member_plan_area);
            tipText = (TextView) view.findViewById(R.id.main_user_vip_info_tip);
            joinText = (TextView) view.findViewById(R.id.main_user_vip_info_join);
        }
    }

    /**
     * Carries the footer layout with no bound fields, and onBindViewHolder has no branch for it.
     */
    private class FooterViewHolder extends RecyclerView.ViewHolder {
        public FooterViewHolder(View view) {
            super(view);
        }
    }

    /**
     * Callback for taps on the avatar in the user info row.
     */
    public interface OnAvatarClickLisenter {
        void onAvatarClick();
    }

    /**
     * Callback for taps on the join label in the join row; it receives no plan data.
     */
    public interface OnJoinButtonClickListener {
        void onJoinButtonClick();
    }
}
