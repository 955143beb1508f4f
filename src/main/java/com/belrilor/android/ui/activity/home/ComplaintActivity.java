/*
 * Lists complaint categories and, when one is tapped, opens the complaint content screen with that
 * category and the target of the complaint. setData asks the presenter for shared statics.
 * showChatStatics receives them, fills the list from their complaint types and reads the target
 * from the intent. onItemClick then combines the category at the tapped position with that target
 * into a ComplaintPrepareDataBean.
 */
package com.belrilor.android.ui.activity.home;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.iveryone.app.android.R;
import com.belrilor.android.data.bean.UpdateAppInfoBean;
import com.belrilor.android.data.bean.normalchat.ChatComplaintBean;
import com.belrilor.android.data.bean.singlechat.ChatStaticsResultInfo;
import com.belrilor.android.data.bean.user.BeenComplaintInfo;
import com.belrilor.android.data.bean.user.ComplaintPrepareDataBean;
import com.belrilor.android.presenter.CommonStaticPresenter;
import com.belrilor.android.ui.activity.ToolbarActivity;
import com.belrilor.android.ui.adapter.ComplaintTypeListAdapter;
import com.belrilor.android.ui.view.ICommonStaticView;
import com.belrilor.android.util.ActivityTransitionUtil;

public class ComplaintActivity extends ToolbarActivity implements ComplaintTypeListAdapter.OnItemClickListener, ICommonStaticView {
    @BindView(R.id.rv)
    RecyclerView mRv;
    private CommonStaticPresenter presenter;
    // 聊天统计结果实体
    private ChatStaticsResultInfo complaintStatics;

    /**
     * Target id and id type, taken from the intent only once the statics arrive.
     */
    private BeenComplaintInfo complaintInfo;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.ad;
    }

    @Override
    protected void setToolbar() {
        mToolbar.setBackgroundColor(getResources().getColor(2131689810));
        mTitle.setText(getResources().getString(R.string.ld));
        mBack.setImageResource(R.mipmap.es);
        mTitle.setTextColor(getResources().getColor(R.color.h5));
    }

    @Override
    protected void setData() {
        // The presenter is created only once, even if setData runs again.
        if (presenter == null) {
            presenter = new CommonStaticPresenter(this);
        }
        presenter.loadCommonStatics();
    }

    private ComplaintPrepareDataBean buildPrepareData(ChatComplaintBean currComplaintStatics) {
        ComplaintPrepareDataBean complaint = new ComplaintPrepareDataBean();
        // The category code is stored as text; for example, complaint type 3 becomes "3".
        complaint.setComplaintType(String.valueOf(currComplaintStatics.getComplaint_type()));
        complaint.setComplaintId(complaintInfo.getComplaint_id());
        complaint.setComplaintIdType(complaintInfo.getComplaint_type());
        return complaint;
    }

    @Override
    public void onItemClick(int pos) {
        // The position indexes the same list that was handed to the adapter, so it matches the
        // tapped row.
        ComplaintPrepareDataBean complaintData = buildPrepareData(complaintStatics.getComplaints_types().get(pos));
        Intent contentIntent = new Intent(this, ComplaintContentActivity.class);
        contentIntent.putExtra("complaint_prepare_data_extra_name", complaintData);
        ActivityTransitionUtil.startActivityWithAnim(this, contentIntent);
    }

    @Override
    public void showAppUpdate(UpdateAppInfoBean updateAppInfo) {

    }

    @Override
    public void showChatStatics(ChatStaticsResultInfo staticsInfo) {
        this.complaintStatics = staticsInfo;
        ComplaintTypeListAdapter adapter = new ComplaintTypeListAdapter(this);
        adapter.setOnItemClickListener(this);
        adapter.setComplaints(complaintStatics.getComplaints_types());
        mRv.setLayoutManager(new LinearLayoutManager(this));
        mRv.setAdapter(adapter);

        // Read after the adapter is attached. No item can be clicked before this method runs,
        // because the list only gets its adapter here.
        this.complaintInfo = getIntent().getParcelableExtra("been_complaint_info_extra_name");
    }
}
