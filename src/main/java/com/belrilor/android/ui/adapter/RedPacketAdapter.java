/*
 * Shows the result of one red-packet check in a RecyclerView: the receiving user's avatar and
 * name, the confirmation time and the amount. setResult replaces the list with a single entry and
 * refreshes it, so at most one row is ever shown. onCreateViewHolder and onBindViewHolder hand off
 * to public methods that inflate R.layout.h5 and fill its views.
 */
package com.belrilor.android.ui.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.iveryone.app.android.R;
import com.belrilor.android.data.bean.singlechat.ChatCheckRedPacketResult;
import com.belrilor.android.data.bean.user.UserInfo;
import com.belrilor.android.data.format.ContactSearchHelper;
import com.belrilor.android.util.DateTimeUtil;
import com.belrilor.android.util.ImageUtil;
import com.belrilor.lib.glide.transform.CircleCropTransformation;

import java.util.ArrayList;
import java.util.List;

public class RedPacketAdapter extends RecyclerView.Adapter {
    private List<ChatCheckRedPacketResult> results = new ArrayList<>();
    private Activity activity;

    public RedPacketAdapter(Activity activity) {
        this.activity = activity;
    }

    /**
     * Inflates without a parent, so the root view gets no layout params from the layout file;
     * bindRedPacketViewHolder sets its width and height instead.
     */
    public RedPacketViewHolder createRedPacketViewHolder(android.view.ViewGroup parent, int type) {
        View v = View.inflate(activity, R.layout.h5,null);
        RedPacketViewHolder holder = new RedPacketViewHolder(v);
        return holder;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(android.view.ViewGroup parent, int viewType) {
        return createRedPacketViewHolder(parent, viewType);
    }

    /**
     * The one entry is replaced, not appended. A null result is stored as the one entry, and
     * binding then skips it.
     */
    public void setResult(ChatCheckRedPacketResult result) {
        results.clear();
        results.add(result);
        notifyDataSetChanged();
    }

    public void bindRedPacketViewHolder(RedPacketViewHolder holder, int position) {
        // Full width, wrapped height and no margins, applied on every bind because the inflated
        // root has no params of its own.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        params.setMargins(0, 0, 0, 0);
        holder.itemView.setLayoutParams(params);
        if (results != null && results.size() > 0) {
            ChatCheckRedPacketResult result = results.get(position);
            if (result != null) {
                //设置红包金额
                String fee = result.getFee();
                // A fee that does not parse as a float, null included, is shown as the raw fee
                // text; one that parses, such as "3.5", is passed through formatTwoDecimals before
                // display.
                try {
                    float floatFee = Float.valueOf(fee);
                    fee = ContactSearchHelper.getInstance().formatTwoDecimals(floatFee);
                } catch (Exception e) {
                }
                holder.mMoney.setText(fee);

                //设置时间
                String confirm_time = result.getConfirm_time(); //到帐时间
                holder.mTime.setText(DateTimeUtil.getInstance().formatMonthDayTime(confirm_time));
                //设置用户头像
                UserInfo to_userinfo = result.getTo_userinfo();
                // With no receiving user, the avatar and name keep whatever the row showed before.
                if (to_userinfo != null) {
                    String avatar = to_userinfo.getAvatar();
                    ImageUtil.getInstance().loadUrlWithTransformation(activity, avatar, holder.mAvatar, 0, new CircleCropTransformation(activity));
                    //设置用户username
                    String username = to_userinfo.getUsername();
                    holder.mName.setText(username);
                }
            }
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Every holder here comes from createRedPacketViewHolder, so the cast holds.
        bindRedPacketViewHolder((RedPacketAdapter.RedPacketViewHolder)holder,position);
    }

    @Override
    public int getItemCount() {
        // Zero until setResult is called, and one after it.
        return results!=null && results.size()>0 ?results.size():0;
    }

    class RedPacketViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.chat_red_packet_team_item_avatar)
        ImageView mAvatar;
        @BindView(R.id.chat_red_packet_team_item_name)
        TextView mName;
        @BindView(R.id.chat_red_packet_team_item_time)
        TextView mTime;
        @BindView(R.id.chat_red_packet_team_item_money)
        TextView mMoney;

        public RedPacketViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
