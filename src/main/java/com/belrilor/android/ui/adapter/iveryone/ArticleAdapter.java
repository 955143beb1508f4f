/*
 * Binds article entries to rows showing the title, a shortened publish time and the price, and
 * forwards taps on the whole row to the inherited onItemClickListener with the row's position and
 * article.
 */
package com.belrilor.android.ui.adapter.iveryone;

import android.content.Context;
import android.view.View;

import com.iveryone.app.android.R;
import com.belrilor.android.data.bean.iveryone.ArticleInfo;
import com.belrilor.android.util.DateUtil;
import com.belrilor.lib.recyclerview.base.CommonAdapter;
import com.belrilor.lib.recyclerview.base.ViewHolder;

import java.util.List;

/**
 * des：文章列表
 */

public class ArticleAdapter extends CommonAdapter<ArticleInfo>{

    public ArticleAdapter(){}

    public ArticleAdapter(Context context, int layoutId, List<ArticleInfo> datas) {
        super(context, layoutId, datas);
    }

    @Override
    protected void convert(ViewHolder holder, final int position, final ArticleInfo item) {
        holder.setText(R.id.tv_article_title,item.getTitle());
        // Only the first ten characters of the formatted timestamp are shown; a formatted string
        // shorter than ten characters makes substring throw StringIndexOutOfBoundsException.
        holder.setText(R.id.tv_article_time, DateUtil.formatTimestamp(item.getTimestamp()).substring
                (0, 10));
        holder.setText(R.id.tv_article_money,item.getPrice());
        holder.setOnClickListener(R.id.rl_article_item_whole, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(view, position, item);
                }
            }
        });
    }
}
