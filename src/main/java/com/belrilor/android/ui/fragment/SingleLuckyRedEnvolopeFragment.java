/*
 * Loads one user's red packet bills through a presenter when BaseFragment calls queryData, shows
 * them in a RecyclerView, and opens BillDetailActivity for a tapped row. loadBills reads the user
 * id from the arguments, builds a new presenter with this fragment as its view, and sends a
 * request with an empty last id. Bills arriving in showChatBill accumulate in one list that is
 * shared across replies.
 */
package com.belrilor.android.ui.fragment;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.iveryone.app.android.R;
import com.belrilor.android.contract.SingleChatBillNormalRedPacketContract;
import com.belrilor.android.costant.AppConfig;
import com.belrilor.android.data.bean.singlechat.chatbill.Bill;
import com.belrilor.android.data.bean.singlechat.chatbill.ChatBillResultInfo;
import com.belrilor.android.data.bean.singlechat.chatbill.SingleChatBillRequestBean;
import com.belrilor.android.presenter.SingleChatBillNormalRedPacketPresenter;
import com.belrilor.android.ui.activity.home.BillDetailActivity;
import com.belrilor.android.ui.adapter.TraceListAdapter;
import com.belrilor.android.ui.base.BaseFragment;

import java.util.ArrayList;
import java.util.List;

public class SingleLuckyRedEnvolopeFragment extends BaseFragment implements
        SingleChatBillNormalRedPacketContract.View,
        TraceListAdapter.BillDetailItemClickListener {

    @BindView(R.id.rv)
    RecyclerView recyclerView;
    private List<Object>items=new ArrayList<>(10);
    /**
     * Never cleared, so every reply adds to the rows already shown.
     */
    private List<Bill>bills=new ArrayList<>();
    public static SingleLuckyRedEnvolopeFragment newInstance() {
        return new SingleLuckyRedEnvolopeFragment();
    }
    /**
     * Replaced on each loadBills call, so each queryData sets up a fresh presenter and its
     * subscriptions.
     */
    private SingleChatBillNormalRedPacketPresenter presenter;
    @Override
    protected int getLayoutId() {
        return R.layout.el;
    }


    @Override
    protected void queryData() {
        loadBills();

    }
    /**
     * Both errorMsg overloads, successMsg and the dialog callbacks are no-ops, so a failed load
     * leaves the list unchanged.
     */
    @Override
    public void showDialog() {

    }

    @Override
    public void hideDialog() {

    }

    @Override
    public void errorMsg(String resultCode, String errmsg) {

    }

    @Override
    public void successMsg() {

    }

    @Override
    public void errorMsg(String errmsg) {

    }

    /**
     * Shows the red packet bills of the reply; tapping one opens it (onItemClick).
     */
    @Override
    public void showChatBill(ChatBillResultInfo resultInfo) {
        // A null reply or a null bill list is ignored, and the current adapter stays in place.
        if (resultInfo != null && resultInfo.getBilllist() != null) {
            bills.addAll(resultInfo.getBilllist());
            // A new adapter is built over the whole accumulated list: 4 bills already shown plus 3
            // in the reply gives 7 rows.
            TraceListAdapter adapter = new TraceListAdapter(getContext(), bills);
            adapter.setListener(this);
            recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
            recyclerView.setAdapter(adapter);
        }
    }
    private void loadBills() {
        // The cast fails with ClassCastException for a non-String value; if the key is missing,
        // null is passed to setWyid.
        String uid = (String) getArguments().get("uid_extra_name");
        presenter = new SingleChatBillNormalRedPacketPresenter(this);
        presenter.initSubscriptions();
        SingleChatBillRequestBean requestBean = new SingleChatBillRequestBean();
        requestBean.setWyid(uid);
        // Each request is sent with an empty last id.
        requestBean.setLastid("");

        presenter.loadBill(AppConfig.vibrationEnabled, requestBean);
    }
    @Override
    public void onItemClick(Object item, int position) {
        Intent intent = new Intent(getActivity(), BillDetailActivity.class);
        // The item is cast to Bill; the adapter must hand over Bill objects or this throws.
        intent.putExtra("bill", (Bill) item);
        startActivity(intent);
    }
}
