/*
 * Shows a list of contact search results, one row per SearchContactItemBean, with the search
 * keyword tinted green inside nicknames and content. Callers pass a list and keyword through
 * setData. Each bind reads the row's bean and sets the visibility of the header, name, profile and
 * row views by its display type. It then loads a circular avatar, applies the highlighted text,
 * and attaches click handlers that report the tapped view and position to one shared
 * OnItemClickListener. The "view more" strip and its divider are hidden on every row.
 */
package com.belrilor.android.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.iveryone.app.android.R;
import com.belrilor.android.data.bean.contact.SearchContactItemBean;
import com.belrilor.android.util.ImageUtil;
import com.belrilor.lib.glide.transform.CircleCropTransformation;

import java.util.ArrayList;

/**
 * 更多搜索结果列表Adapter
 */
public class FindMoreAdapter extends RecyclerView.Adapter<FindMoreAdapter.FindMoreViewHolder> {

    private Context context;
    /**
     * Starts empty, so getItemCount returns 0 before setData; setData stores the caller's list
     * itself in place of this one.
     */
    private ArrayList<SearchContactItemBean> items = new ArrayList<>();
    private OnItemClickListener itemClickListener;
    /**
     * Must be non-null whenever a bound bean has a non-empty nickname or content, because bindItem
     * calls contains(keyword) on both.
     */
    private String keyword;
    public FindMoreAdapter(Context context) {
      this.context = context;
    }

    /**
     * 设置item点击监听
     *
     * @param listener item点击监听
     */
    public void setOnItemClickListener(OnItemClickListener listener) {
      // The field is read when a click happens, not when a row is bound, so a listener set after
      // binding still receives clicks; null makes clicks do nothing.
      this.itemClickListener = listener;
    }

    /**
     * A null list would make getItemCount throw. Rows already on screen change only when the
     * adapter is next notified of a change, which this method does not do.
     */
    public void setData(ArrayList<SearchContactItemBean> itemBeen, String keyword) {
      this.items = itemBeen;
      this.keyword = keyword;
    }

    /**
     * 创建ViewHolder
     */
    @Override
    public FindMoreViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      // The row is inflated with no parent, so it is not attached here. viewType is ignored, and
      // every row uses layout f9.
      View view = View.inflate(context, R.layout.f9, null);
      return new FindMoreViewHolder(view);
    }

    @Override
    public void onBindViewHolder(FindMoreViewHolder holder, int position) {
      bindItem(holder, position);
    }

    /**
     * 绑定ViewHolder
     */
    public void bindItem(final FindMoreViewHolder holder, final int position) {
      final SearchContactItemBean bean = items.get(position);
      // 根据显示类型设置各视图的显示状态
      switch (items.get(position).getDisplayType()) {
        case 4:
          holder.mTvSearchHead.setVisibility(View.GONE);
          holder.mTvSearchHead.setText(context.getResources().getString(R.string.b8));
          holder.mTvViewMore.setVisibility(View.GONE);
          holder.mName.setVisibility(View.VISIBLE);
          holder.mName.setText(items.get(position).getNickname());
          holder.mProfile.setVisibility(View.GONE);
          holder.mItemLL.setVisibility(View.VISIBLE);
          break;
        // For type 5 the profile starts as label k8 plus ": " plus the keyword, and the name shows
        // the content. The content step below replaces this profile text whenever content is
        // non-empty.
        case 5:
          holder.mProfile.setVisibility(View.VISIBLE);
          holder.mProfile.setText(
              context.getResources().getString(R.string.k8) + ": " + keyword);
          holder.mTvSearchHead.setVisibility(View.GONE);
          holder.mName.setVisibility(View.VISIBLE);
          holder.mName.setText(items.get(position).getContent());
          holder.mTvViewMore.setVisibility(View.GONE);
          holder.mItemLL.setVisibility(View.VISIBLE);
          break;
        case 6:
        case 12:
        case 15:
        case 18:
        case 21:
          holder.mName.setText(items.get(position).getNickname());
          holder.mProfile.setVisibility(View.GONE);
          holder.mTvSearchHead.setVisibility(View.GONE);
          holder.mTvViewMore.setVisibility(View.GONE);
          holder.mItemLL.setVisibility(View.VISIBLE);
          holder.mTvViewMore.setVisibility(View.GONE);
          break;
        case 10:
          holder.mTvSearchHead.setVisibility(View.GONE);
          holder.mTvSearchHead.setText(context.getResources().getString(R.string.xz));
          holder.mName.setVisibility(View.VISIBLE);
          holder.mName.setText(items.get(position).getNickname());
          holder.mTvViewMore.setVisibility(View.GONE);
          holder.mProfile.setVisibility(View.GONE);
          holder.mItemLL.setVisibility(View.VISIBLE);
          break;
        // These types leave mName unset here; the nickname step below fills it only when the
        // nickname is non-empty.
        case 11:
        case 14:
          holder.mProfile.setVisibility(View.GONE);
          holder.mTvSearchHead.setVisibility(View.GONE);
          holder.mTvViewMore.setVisibility(View.GONE);
          holder.mItemLL.setVisibility(View.VISIBLE);
          break;
        case 13:
          holder.mTvSearchHead.setVisibility(View.GONE);
          holder.mTvSearchHead.setText(context.getResources().getString(R.string.iw));
          holder.mProfile.setVisibility(View.GONE);
          holder.mTvViewMore.setVisibility(View.GONE);
          holder.mItemLL.setVisibility(View.VISIBLE);
          break;
        case 16:
          holder.mTvSearchHead.setVisibility(View.GONE);
          holder.mTvSearchHead.setText(context.getResources().getString(R.string.ew));
          holder.mProfile.setVisibility(View.GONE);
          holder.mTvViewMore.setVisibility(View.GONE);
          holder.mItemLL.setVisibility(View.VISIBLE);
          break;
        case 17:
        case 20:
        case 23:
        case 26:
          holder.mProfile.setVisibility(View.VISIBLE);
          holder.mTvSearchHead.setVisibility(View.GONE);
          holder.mTvViewMore.setVisibility(View.GONE);
          holder.mItemLL.setVisibility(View.VISIBLE);
          break;
        case 22:
          holder.mTvSearchHead.setVisibility(View.GONE);
          holder.mTvSearchHead.setText(context.getResources().getString(R.string.xy));
          holder.mProfile.setVisibility(View.GONE);
          holder.mTvViewMore.setVisibility(View.GONE);
          holder.mItemLL.setVisibility(View.VISIBLE);
          break;
        case 24:
        case 27:
          holder.mProfile.setVisibility(View.VISIBLE);
          holder.mTvSearchHead.setVisibility(View.GONE);
          holder.mTvViewMore.setVisibility(View.GONE);
          holder.mItemLL.setVisibility(View.VISIBLE);
          holder.mTvViewMore.setVisibility(View.GONE);
          break;
        case 25:
          holder.mTvSearchHead.setVisibility(View.GONE);
          holder.mTvSearchHead.setText(context.getResources().getString(R.string.it));
          holder.mProfile.setVisibility(View.GONE);
          holder.mTvViewMore.setVisibility(View.GONE);
          holder.mItemLL.setVisibility(View.VISIBLE);
          break;
        default:
          break;
      }
      // 显示头像
      ImageUtil.getInstance()
          .loadUrl(context, bean.getAvatar(), holder.mAvatar, R.mipmap.bp, new CircleCropTransformation(context));
      // Each bind sets a fresh listener, replacing the one from the holder's previous row; it
      // reports the position captured at bind time.
      holder.mAvatar.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {
          if (itemClickListener != null) {
            itemClickListener.onItemClick(holder.mAvatar, position);
          }
        }
      });
      // 显示昵称
      if (!TextUtils.isEmpty(bean.getNickname())) {
        String nickname = bean.getNickname();
        SpannableString spannableString = new SpannableString(nickname);

        ForegroundColorSpan colorSpan = new ForegroundColorSpan(context.getResources().getColor(R.color.text_green));
        // The span covers only the first match. For nickname "Anna" and keyword "nn", indexOf
        // gives 1 and the span runs 1 to 3, tinting "nn". With no match, start and end are both 0,
        // so the zero-length span tints nothing.
        spannableString.setSpan(colorSpan, bean.getNickname().contains(keyword) ? nickname.indexOf(keyword) : 0,
            bean.getNickname().contains(keyword) ? (nickname.indexOf(keyword) + keyword.length()) : 0,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Type 5 keeps its content in the name slot; every other type shows the highlighted
        // nickname there.
        if (items.get(position).getDisplayType() != 5) {
          holder.mName.setText(spannableString);
        }
      }
      // 显示描述
      if (!TextUtils.isEmpty(bean.getContent())) {
        SpannableString spannableString = new SpannableString(bean.getContent());

        ForegroundColorSpan colorSpan = new ForegroundColorSpan(context.getResources().getColor(R.color.text_green));
        // This uses the same first-match rule as the nickname. Non-empty content always makes the
        // profile visible, even for types whose case hid it.
        spannableString.setSpan(colorSpan, bean.getContent().contains(keyword) ? bean.getContent().indexOf(keyword) : 0,
            bean.getContent().contains(keyword) ? (bean.getContent().indexOf(keyword) + keyword.length()) : 0,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        holder.mProfile.setVisibility(View.VISIBLE);
        holder.mProfile.setText(spannableString);
      }
      // 列表项点击监听
      holder.mItemLL.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {
          if (itemClickListener != null) {
            itemClickListener.onItemClick(holder.mItemLL, position);
          }
        }
      });
      holder.mRlViewMore.setVisibility(View.GONE);
      holder.mVDividerMore.setVisibility(View.GONE);
    }



    /**
     * 该Adapter中列表项item的数量
     */
    @Override
    public int getItemCount() {
      // The count follows whatever list setData stored last.
      return items.size();
    }

    /**
     * ViewHolder
     */
    class FindMoreViewHolder extends RecyclerView.ViewHolder {

      @BindView(R.id.main_menu_find_account_item_avatar)
      ImageView mAvatar;//头像
      @BindView(R.id.main_menu_find_account_item_name)
      TextView mName;//昵称
      @BindView(R.id.main_menu_find_account_item_profile)
      TextView mProfile;//描述
      @BindView(R.id.main_menu_find_account_item_ll)
      LinearLayout mItemLL;//列表项所在的LinearLayout
      @BindView(R.id.tv_search_result_head)
      TextView mTvSearchHead;//各种结果头部显示
      @BindView(R.id.tv_view_more)
      TextView mTvViewMore;//更多
      @BindView(R.id.v_divider_more)
      View mVDividerMore;
      @BindView(R.id.rl_view_more)
      RelativeLayout mRlViewMore;

      FindMoreViewHolder(View itemView) {
        super(itemView);
        // Fills the annotated fields from itemView through
        // FindMoreAdapter$FindMoreViewHolder_ViewBinding. That class assigns them directly, so
        // they stay package-private.
        ButterKnife.bind(this, itemView);
      }
    }

    /**
     * item点击监听
     */
    public interface OnItemClickListener {

      /**
       * v is mAvatar or mItemLL. pos is the position captured when the row was bound.
       */
      void onItemClick(View v, int pos);
    }
}
