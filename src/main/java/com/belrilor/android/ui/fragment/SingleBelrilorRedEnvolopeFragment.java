/*
 * Lists the Bill entries handed in through the fragment arguments in a vertical RecyclerView, adds
 * more when the contract's showChatBill callback delivers a result, and opens BillDetailActivity
 * for a tapped row. The fragment is the adapter's click listener. The bills list read in initViews
 * is the one showChatBill appends to, so initViews must have run before any showChatBill call.
 */
package com.belrilor.android.ui.fragment;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.iveryone.app.android.R;
import com.belrilor.android.contract.SingleChatBillBelrilorRedPacketContract;
import com.belrilor.android.data.bean.singlechat.chatbill.Bill;
import com.belrilor.android.data.bean.singlechat.chatbill.ChatBillResultInfo;
import com.belrilor.android.ui.activity.home.BillDetailActivity;
import com.belrilor.android.ui.adapter.TraceListAdapter;
import com.belrilor.android.ui.base.BaseFragment;

import java.util.ArrayList;

public class SingleBelrilorRedEnvolopeFragment extends BaseFragment implements
        SingleChatBillBelrilorRedPacketContract.View,
        TraceListAdapter.BillDetailItemClickListener {

    /**
     * Filled from R.id.rv by the generated _ViewBinding class, and set back to null by its unbind.
     */
    @BindView(R.id.rv)
    RecyclerView recyclerView;

    public static SingleBelrilorRedEnvolopeFragment newInstance() {
        return new SingleBelrilorRedEnvolopeFragment();
    }

    private TraceListAdapter adapter;
    private ArrayList<Bill> bills;

    @Override
    protected int getLayoutId() {
        return R.layout.f1;
    }

    @Override
    protected void initViews() {
        setupRecyclerView();
    }

    /**
     * Arguments must carry an ArrayList of Bill under "single_chat_bill_list_extra_name", and the
     * adapter is built over that same list object. This adapter is given the click listener,
     * as is the one built in showChatBill.
     */
    private void setupRecyclerView() {
        // A null getArguments() throws NullPointerException here, and a value that is not an
        // ArrayList throws ClassCastException.
        bills = (ArrayList<Bill>) getArguments().get("single_chat_bill_list_extra_name");
        adapter = new TraceListAdapter(getContext(), bills);
        adapter.setListener(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
    }

    /**
     * The dialog and message callbacks of the contract do nothing, so errors leave the list as it
     * is.
     */
    @Override
    public void showDialog() {

    }

    @Override
    public void hideDialog() {

    }

    @Override
    public void successMsg() {

    }

    @Override
    public void errorMsg(String errmsg) {

    }

    @Override
    public void showChatBill(ChatBillResultInfo resultInfo) {
        // Appends rather than replaces: 3 bills from the arguments plus 2 in the result gives 5
        // rows, and the same result delivered twice shows its bills twice. If bills is still null
        // because initViews has not run, this throws NullPointerException.
        bills.addAll(resultInfo.getBilllist());
        // A new adapter and layout manager are installed instead of notifying the old adapter, so
        // the list is redrawn from its first row.
        adapter = new TraceListAdapter(getContext(), bills);
        adapter.setListener(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onItemClick(Object item, int position) {
        Intent intent = new Intent(getActivity(), BillDetailActivity.class);
        // The item is cast to Bill, so the adapter must pass Bill objects; anything else throws
        // ClassCastException.
        intent.putExtra("bill", (Bill)item);
        startActivity(intent);
    }
}
