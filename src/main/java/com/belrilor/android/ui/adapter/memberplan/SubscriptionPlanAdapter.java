/*
 * Binds subscription rows with layout gh in a BGARecyclerViewAdapter list. Each row shows the
 * avatar through Glide, a name truncated to 8 by truncateWithEllipsis, the membership name, the
 * expiry date, and the status text with its colour. Stale avatar loads are filtered by comparing
 * the avatar address stored on the view with the one the load was started for.
 */
package com.belrilor.android.ui.adapter.memberplan;

import android.graphics.Bitmap;
import android.support.v7.widget.RecyclerView;

import cn.bingoogolapple.androidcommon.adapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.androidcommon.adapter.BGAViewHolderHelper;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.iveryone.app.android.R;
import com.belrilor.android.data.bean.memberplan.SubscriptionListBean;
import com.belrilor.android.util.DateUtil;
import com.belrilor.android.util.DisplayTextFormatter;

public class SubscriptionPlanAdapter extends BGARecyclerViewAdapter {
    public SubscriptionPlanAdapter(RecyclerView recyclerView) {
        super(recyclerView);
    }

    @Override
    public int getItemViewType(int position) {
        // Every position uses layout gh as its view type.
        return R.layout.gh;
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, Object item) {
        bindPlan(helper, position, (SubscriptionListBean) item);
    }

    @Override
    protected void setItemChildListener(BGAViewHolderHelper helper, int viewType) {
        helper.setItemChildClickListener(R.id.rl_member_plan);
    }

    protected void bindPlan(BGAViewHolderHelper helper, int position, SubscriptionListBean model) {
        // Rows missing the model, user info, subscription, type or status are skipped entirely,
        // leaving a recycled view's previous content.
        if (model != null && model.getUserinfo() != null && model.getSubscription() != null
                && model.getSubscription().getType() != null && model.getSubscription().getStatus() != null) {
            RequestOptions myOptions = new RequestOptions()
                    .error(R.mipmap.bp)
                    .placeholder(R.mipmap.bp);
            // The avatar address is stored on the view as a tag keyed by the view's own id, and
            // each bind overwrites it.
            final Object avatar = model.getUserinfo().getAvatar();
            helper.getView(R.id.eiv_member_plan_head).setTag(R.id.eiv_member_plan_head, avatar);
            Glide.with(mContext).asBitmap().apply(myOptions).load(model.getUserinfo().getAvatar()).into(new SimpleTarget() {
                @Override
                public void onResourceReady(Object resource, Transition transition) {
                    Object current = helper.getView(R.id.eiv_member_plan_head).getTag(R.id.eiv_member_plan_head);
                    // Drops the bitmap when the view's current tag differs from the address this
                    // load was for. Two rows with equal addresses both accept each other's loads,
                    // and a null address is accepted only while the tag is still null.
                    if (avatar == null ? current != null : !avatar.equals(current)) {
                        return;
                    }
                    Bitmap loadedImage = (Bitmap) resource;
                    helper.setImageBitmap(R.id.eiv_member_plan_head, loadedImage);
                }
            });
            helper.setText(R.id.tv_member_plan_name, DisplayTextFormatter.getInstance().truncateWithEllipsis(
                    DisplayTextFormatter.getInstance().getUserDisplayName(model.getUserinfo()), 8));

            // Type and status strings are parsed as ints, so a non-numeric value throws
            // NumberFormatException.
            helper.setText(R.id.tv_member_plan_des_type, DisplayTextFormatter.getInstance().getMembershipName(Integer.parseInt(model.getSubscription().getType())));
            // Keeps the first ten characters of the formatted expiry date-time, which throws if
            // that string is shorter.
            String expireDate = DateUtil.formatDateTime(model.getSubscription().getExpired_timestamp()).substring(0, 10);
            helper.setText(R.id.tv_member_plan_des_expire, expireDate + "到期");
            helper.setText(R.id.tv_member_plan_state, DisplayTextFormatter.getInstance().getStatusText(Integer.parseInt(model.getSubscription().getStatus())));
            // The colour resource from getColorResId is resolved through the context's resources.
            helper.setTextColor(R.id.tv_member_plan_state, mContext.getResources().getColor(DisplayTextFormatter.getInstance().getColorResId(Integer.parseInt(model.getSubscription().getStatus()))));
        }
    }
}
