/*
 * Lists preset amounts as selectable rows. Each row shows the amount with 元 appended and a dot
 * that marks the selected row. A tap reports the amount to the listener, records the row as
 * selected and redraws the list, so only that row shows the selected dot. Selection starts at
 * position 0, the default value of an int.
 */
package com.belrilor.android.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.iveryone.app.android.R;

import java.util.List;

public class SingleChatMinimumRedPacketAdapter extends BaseAdapter {

    private Context context;

    private List<String> amounts;

    /**
     * Public field. Taps do nothing until it is set, because the selection changes only when a
     * listener exists.
     */
    public OnItemClickListener listener;

    /**
     * Index of the highlighted row. It starts at 0, so the first amount shows as selected before
     * any tap.
     */
    private int selectedPosition;

    public SingleChatMinimumRedPacketAdapter(Context context, List<String> amounts) {
        this.context = context;
        this.amounts = amounts;
    }

    public interface OnItemClickListener{
        void onAmountClick(String amount);
    }

    @Override
    public int getCount() {
        // The amounts list must not be null.
        return amounts.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns null for every position; the amount reaches callers only through onAmountClick.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        MinimumRedPacketViewHolder viewHolder = null;
        if (convertView == null){
            // Inflating against the parent without attaching keeps the row's own layout params.
            convertView = LayoutInflater.from(context).inflate(R.layout.gg, parent, false);
            viewHolder = new MinimumRedPacketViewHolder();
            viewHolder.amountText = (TextView) convertView.findViewById(R.id.tv_minimum_red_packet_amount);
            viewHolder.dotImage = (ImageView) convertView.findViewById(R.id.iv_round_dot);
            viewHolder.container = (RelativeLayout) convertView.findViewById(R.id.rl_minimal_red_packet);
            convertView.setTag(viewHolder);
        }else {
            viewHolder = (MinimumRedPacketViewHolder) convertView.getTag();
        }

        // For example, "5" is shown as "5元".
        viewHolder.amountText.setText(amounts.get(position)+"元");
        viewHolder.container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null){
                    listener.onAmountClick(amounts.get(position));
                    // The selection changes only after the listener has been told.
                    // notifyDataSetChanged then rebinds the visible rows, so the dot moves.
                    selectedPosition = position;
                    notifyDataSetChanged();
                }
            }
        });

        // Set on every bind, so a reused row drops the dot image of the row it showed before.
        if (selectedPosition == position){
            viewHolder.dotImage.setImageResource(R.mipmap.dp);
        }else{
            viewHolder.dotImage.setImageResource(R.mipmap.dq);
        }

        return convertView;
    }

    class MinimumRedPacketViewHolder{
        TextView amountText;
        ImageView dotImage;
        RelativeLayout container;
    }
}
