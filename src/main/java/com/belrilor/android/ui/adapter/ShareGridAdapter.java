/*
 * Supplies a grid of share entries whose count is set by setColumnCount, which also asks the grid
 * to redraw. Each cell reuses or inflates one item layout and fills its icon and title by
 * position.
 */
package com.belrilor.android.ui.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.iveryone.app.android.R;

public class ShareGridAdapter extends BaseAdapter {
	private int columnCount = 3;

	//显示的分享项数量
	public void setColumnCount(int columnCount) {
		this.columnCount = columnCount;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return columnCount;
	}

	@Override
	public Object getItem(int position) {
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		if (convertView == null) {
			convertView = View.inflate(parent.getContext(), R.layout.h6, null);
		}
		ImageView iconView = (ImageView) convertView.findViewById(R.id.item_shared_icon);
		TextView titleView = (TextView) convertView.findViewById(R.id.item_shared_title);
		// Only positions 0, 1 and 2 have an icon and title. With a count above 3, later cells keep
		// whatever the freshly inflated or recycled view already shows.
		switch (position) {
			case 0:
				iconView.setImageResource(R.mipmap.ek);
				titleView.setText("朋友圈");
				break;
			case 1:
				iconView.setImageResource(R.mipmap.eo);
				titleView.setText("微信");
				break;
			case 2:
				iconView.setImageResource(R.mipmap.ei);
				titleView.setText("复制链接");
				break;
		}
		return convertView;
	}
}
