/*
 * Shows a list of Bill entries in a RecyclerView, each row showing the income with a plus sign and
 * the outlay with a minus sign. Row 0 is view type 0 and drawn in the darker grey 0xff555555;
 * every later row is type 1 and drawn in the lighter 0xff999999. A tap on a row's center area
 * passes the bill and its position to the optional listener. The list given to the constructor is
 * held as the same reference, so the caller's later changes appear after a notify.
 */
package com.belrilor.android.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.iveryone.app.android.R;
import com.belrilor.android.data.bean.singlechat.chatbill.Bill;

import java.util.ArrayList;
import java.util.List;

public class TraceListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{

    /**
     * The empty list is replaced by the constructor argument, which may be null; each read below
     * checks for null first.
     */
    private List<Bill> bills = new ArrayList<Bill>();
    private LayoutInflater inflater;
    /**
     * Public field, also set through setListener.
     */
    public BillDetailItemClickListener listener;
    private Context context;

    public interface BillDetailItemClickListener{
        void onItemClick(Object obj, int position);
    }

    public TraceListAdapter(Context context, List<Bill> list) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        bills = list;
    }

    @Override
    public int getItemCount() {
        return bills != null && bills.size() > 0 ? bills.size() : 0;
    }

    @Override
    public int getItemViewType(int position) {
        // Position 0 is type 0 and every other position is type 1. Both types use the one layout,
        // because createTraceListViewHolder ignores viewType, so the type only changes the colors
        // at bind time.
        int type = 1;
        if (position == 0) {
            type = 0;
        }
        return type;
    }

    public void setListener(BillDetailItemClickListener l) {
        listener = l;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        TraceListViewHolder viewHolder = (TraceListViewHolder) holder;
        // The colors are opaque ARGB greys. The top line is hidden in both branches; only the text
        // colors differ.
        if (getItemViewType(position) == 0) {
            viewHolder.topLine.setVisibility(View.INVISIBLE);
            viewHolder.acceptTimeView.setTextColor(0xff555555);
            viewHolder.acceptStationView.setTextColor(0xff555555);
        } else if (getItemViewType(position) == 1) {
            viewHolder.topLine.setVisibility(View.INVISIBLE);
            viewHolder.acceptTimeView.setTextColor(0xff999999);
            viewHolder.acceptStationView.setTextColor(0xff999999);
        }
        // Items are read only while the list is non-null and non-empty.
        if (bills != null && bills.size() > 0) {
            Bill bill = bills.get(position);
            viewHolder.bind(bill);
        }

        // The listener captures the position of this bind.
        viewHolder.centerLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The same checks are made again at tap time, because the list can change between
                // binding and the tap.
                if (listener != null && bills != null && bills.size() > 0) {
                    listener.onItemClick(bills.get(position), position);
                }
            }
        });
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createTraceListViewHolder(parent, viewType);
    }

    public TraceListViewHolder createTraceListViewHolder(ViewGroup parent, final int viewType) {
        // Inflated against the parent without attaching; the RecyclerView adds the view itself,
        // and the root's layout params from the file still apply.
        View view = inflater.inflate(R.layout.h7, parent, false);
        TraceListViewHolder holder = new TraceListViewHolder(view);
        return holder;
    }

    public class TraceListViewHolder extends RecyclerView.ViewHolder {

        private TextView acceptTimeView;
        private TextView acceptStationView;
        private TextView topLine;


        private TextView monthDateView;
        private TextView yearView;

        private ImageView dotView;

        private RelativeLayout centerLayout;
        private TextView receiveNumView;
        private TextView sendNumView;
        private TextView timeRangeView;
        private TextView luckyMoneyView;

        private ImageView receiveIcon;
        private ImageView sendIcon;

        /**
         * Each view is looked up once for each holder, so binds do not repeat findViewById.
         */
        public TraceListViewHolder(View view) {
            super(view);

            acceptTimeView = (TextView) view.findViewById(R.id.tvAcceptTime);
            acceptStationView = (TextView) view.findViewById(R.id.tvAcceptStation);
            topLine = (TextView) view.findViewById(R.id.tvTopLine);

            dotView = (ImageView) view.findViewById(R.id.ivDot);

            monthDateView = (TextView) view.findViewById(R.id.tv_month_and_date);
            yearView = (TextView) view.findViewById(R.id.tv_year);
            centerLayout = (RelativeLayout) view.findViewById(R.id.rlCenter);
            receiveNumView = (TextView) view.findViewById(R.id.tv_receive_red_packet_num);
            sendNumView = (TextView) view.findViewById(R.id.tv_send_red_packet_num);
            timeRangeView = (TextView) view.findViewById(R.id.tv_time_range);
            luckyMoneyView = (TextView) view.findViewById(R.id.tv_lucky_money);

            receiveIcon = (ImageView) view.findViewById(R.id.iv_receive_red_packet_num);
            sendIcon = (ImageView) view.findViewById(R.id.iv_send_red_packet_num);

        }

        //设置账单详情
        void bind(Bill bill) {

            // For example, income 12 and outlay 3 show as "+12" and "-3". The values are
            // concatenated as Bill returns them, with no number formatting.
            acceptTimeView.setText("+"+bill.getIncome());
            acceptStationView.setText("-" + bill.getOutlay());

        }
    }
}
