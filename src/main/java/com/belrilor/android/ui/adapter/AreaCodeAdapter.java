/*
 * Binds area-code rows in a recycler list, showing each entry's name and its dial code with a
 * leading plus, and tints the first match of the current search keyword. setKeyword stores the
 * term that the next binding pass uses. convert writes both plain texts first, reads them back
 * from the holder, and then replaces at most one of them with a highlighted span. Row clicks go to
 * the inherited item listener with the bound position and item.
 */
package com.belrilor.android.ui.adapter;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import com.iveryone.app.android.R;
import com.belrilor.android.widget.indexbar.bean.AreaCodeBean;
import com.belrilor.lib.recyclerview.base.BaseRecyclerAdapter;
import com.belrilor.lib.recyclerview.base.RecyclerViewHolder;

/**
 * 区号和区域适配器
 */
public class AreaCodeAdapter extends BaseRecyclerAdapter<AreaCodeBean> {
	//搜索词，用于关键词高亮
	protected String keyword = "";

	public AreaCodeAdapter() {
	}

	public AreaCodeAdapter(Context context, int layoutResId) {
		super(context, layoutResId);
	}

	//强化关键词颜色
	private SpannableString highlightKeyword(String keyword, String content, int start) {
		SpannableString spannableString = new SpannableString(content);
		spannableString.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.i5)),
				start, start + keyword.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		return spannableString;
	}

	@Override
	protected void convert(RecyclerViewHolder holder, final int position, final AreaCodeBean item) {
		holder.setText(R.id.item_login_area_name, item.getName());
		holder.setText(R.id.item_login_area_code, "+" + item.getDialCode());
		//关键词高亮
		if (!TextUtils.isEmpty(keyword)) {
			String name = holder.getText(R.id.item_login_area_name);
			String code = holder.getText(R.id.item_login_area_code);
			if (!TextUtils.isEmpty(name) && name.contains(keyword)) {
				int start = name.indexOf(keyword);
				holder.setText(R.id.item_login_area_name, highlightKeyword(keyword, name, start));
			} else if (!TextUtils.isEmpty(code) && code.contains(keyword)) {
				int start = code.indexOf(keyword);
				holder.setText(R.id.item_login_area_code, highlightKeyword(keyword, code, start));
			}
		}
		// The handler uses the position captured at bind time and does nothing while no item
		// listener is set.
		holder.setOnClickListener(R.id.item_login_area_layout, new View.
				OnClickListener() {
			@Override
			public void onClick(View view) {
				if (onItemClickListener != null) {
					onItemClickListener.onItemClick(view, position, item);
				}
			}
		});
	}

	public void setKeyword(String keyword) {
		this.keyword = keyword;
	}
}
