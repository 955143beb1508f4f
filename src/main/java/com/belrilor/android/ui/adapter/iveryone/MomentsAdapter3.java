/*
 * Binds each feed row to its layout according to the row's view type: article, game, ad, moments,
 * or a placeholder that is left empty. convert reads the type from the inherited getItemViewType
 * and hands the holder to the matching bind method. Each bind method fills text and images from
 * the FeedItemBean and sets click handlers. Those handlers read the public listener fields only
 * when clicked and pass holder.getAdapterPosition(), so callers can assign listeners at any time
 * and receive the row's current position. setData swaps in the backing list and recomputes the
 * count.
 */
package com.belrilor.android.ui.adapter.iveryone;

import android.app.Activity;
import android.content.Intent;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.iveryone.app.android.R;
import com.belrilor.android.data.bean.iveryone.FeedItemBean;
import com.belrilor.android.data.format.ContactSearchHelper;
import com.belrilor.android.ui.activity.mine.ShowAvatarActivity;
import com.belrilor.android.util.ActivityTransitionUtil;
import com.belrilor.android.util.DateUtil;
import com.belrilor.android.util.DisplayTextFormatter;
import com.belrilor.android.util.ImageUtil;
import com.belrilor.android.widget.NineGridLayout;
import com.belrilor.lib.glide.transform.CircleCropTransformation;
import com.belrilor.lib.glide.transform.RoundCornerTransformation;
import com.belrilor.lib.recyclerview.adapter.BaseRecyclerAdapter;
import com.belrilor.lib.recyclerview.adapter.BaseRecyclerHolder;
import com.belrilor.lib.recyclerview.adapter.RecyclerViewHolder;

import java.util.ArrayList;
import java.util.List;

public class MomentsAdapter3 extends BaseRecyclerAdapter<FeedItemBean> {
    /**
     * View-type codes matched in convert; a type outside these five values reaches the default
     * branch and the row is left unbound.
     */
    public static final int QUOTES = 1;
    public static final int GAME = 2;
    public static final int ADVERTISEMENT = 3;
    public static final int MOMENTS = 4;
    /**
     * Rows of this type go to bindPlaceholderItem, which writes nothing into the holder.
     */
    private static final int PLACEHOLDER = 100;
    /**
     * Optional callbacks; each click handler checks its field for null at click time, so an unset
     * listener simply swallows the click.
     */
    public OnArticleLinkClickListener articleLinkClickListener;
    public OnHeadClickListener headClickListener;
    public OnGameLinkClickListener gameLinkClickListener;
    public OnAdHeadClickListener adHeadClickListener;
    public OnAdClickListener adClickListener;
    public OnAdSerialNumClickListener adSerialNumClickListener;

    /**
     * Passes null for all three base-class arguments, so rows come only from setData; the
     * constructor is protected and cannot be called from outside the package or subclasses.
     */
    protected MomentsAdapter3() {
        super(null, null, null);
    }

    @Override
    protected void convert(RecyclerViewHolder holder, int position, FeedItemBean item) {
        // Each branch assumes the holder was inflated for the same view type, because every bind
        // method looks up view ids that belong to that type's layout.
        switch (getItemViewType(position)) {
        case QUOTES:
            bindArticleItem(holder, position, item);
            break;
        case GAME:
            bindGameItem(holder, position, item);
            break;
        case ADVERTISEMENT:
            bindAdItem(holder, position, item);
            break;
        case MOMENTS:
            bindMomentsItem(holder, position, item);
            break;
        case PLACEHOLDER:
            bindPlaceholderItem(holder, position, item);
            break;
        default:
            break;
        }
    }

    private void bindPlaceholderItem(BaseRecyclerHolder holder, int position, Object item) {
    }

    /**
     * Requires getAuthorUserInfo() and getPics() to be non-null. The paid tip comes from the price
     * and the author line from the author's nickname. The contract label is built from a fixed
     * code, and the text, content image and avatar each get their own click routing.
     */
    private void bindAdItem(final BaseRecyclerHolder holder, int position, FeedItemBean item) {
        // 设置已付金额
        ((TextView) holder.getView(R.id.tv_paid_money_num)).setText(ContactSearchHelper.getInstance().buildAdPaidTip(item.getPrice()));
        // 设置ad作者
        ((TextView) holder.getView(R.id.tv_ad_author)).setText(item.getAuthorUserInfo().getNickname());
        // 设置合同编号
        SpannableString spannableString = new SpannableString(ContactSearchHelper.getInstance().buildContractNumberText("it100002"));
        // Underlines characters 5 to 12 of the built contract text, end exclusive; setSpan throws
        // if that text is shorter than 13 characters.
        spannableString.setSpan(new UnderlineSpan(), 5, 13, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        ((TextView) holder.getView(R.id.tv_contract_serial_num)).setText(spannableString);
        // 合同编号点击
        ((TextView) holder.getView(R.id.tv_contract_serial_num)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (adSerialNumClickListener != null) {
                    // Reads the position when the click happens, not when the row is bound, so the
                    // index stays right after rows shift; it is -1 (RecyclerView.NO_POSITION) if
                    // the row is no longer in the adapter.
                    adSerialNumClickListener.onAdSerialNumClick(holder.getAdapterPosition());
                }
            }
        });
        // 设置广告内容
        ((TextView) holder.getView(R.id.tv_ad_content)).setText(item.getDescription());
        ((TextView) holder.getView(R.id.tv_ad_content)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (adClickListener != null) {
                    adClickListener.onAdClick(holder.getAdapterPosition());
                }
            }
        });
        // 头像点击
        holder.getView(R.id.eiv_head).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (adHeadClickListener != null) {
                    adHeadClickListener.onAdHeadClick(holder.getAdapterPosition());
                }
            }
        });

        // 设置头像
        ImageUtil.getInstance().loadUrl(context, item.getAuthorUserInfo().getAvatar(), (ImageView) holder.getView(R.id.eiv_head), R.mipmap.bp, new CircleCropTransformation
                (context));
        // 设置特殊内容图片
        if (item.getPics().size() > 0) {
            // Only the first picture is shown, with rounded corners; with an empty list no load is
            // started for this view.
            ImageUtil.getInstance()
                    .loadUrl(context, item.getPics().get(0), (ImageView) holder.getView(R.id.iv_ad_content), R.mipmap.bp, new RoundCornerTransformation(context), false);
        }
    }

    /**
     * Ad row callbacks, each given the adapter position current at click time: avatar, content
     * text, and contract-number label.
     */
    public interface OnAdHeadClickListener {
        void onAdHeadClick(int position);
    }

    public interface OnAdClickListener {
        void onAdClick(int position);
    }

    public interface OnAdSerialNumClickListener {
        void onAdSerialNumClick(int position);
    }

    /**
     * Binds an article row; a null item leaves the holder as it was. Needs non-null author info,
     * feed type, price and recall flag, and a non-empty picture list whenever recall is "0",
     * because the cover load reads element 0.
     */
    private void bindArticleItem(final BaseRecyclerHolder holder, int position, FeedItemBean item) {
        if (item != null) {
            if (item.getPics() != null && item.getPics().size() > 0) {
                // The row is tagged with its first picture URL here. The rounded-cover load at the
                // end runs only while this tag still equals that URL, so with a non-empty first
                // URL the check passes on the same bind.
                holder.itemView.setTag(item.getPics().get(0));
            }
            // 设置作者
            holder.setText(R.id.tv_article_author, item.getPublisher_name());
            // 设置日期
            holder.setText(R.id.tv_link_publish_date, item.getPublish_time());
            // 设置标题
            holder.setText(R.id.tv_game_title, item.getTitle());
            // 设置标题最多两行
            ((TextView) holder.getView(R.id.tv_game_title)).setMaxLines(2);
            ((TextView) holder.getView(R.id.tv_game_title)).setEllipsize(TextUtils.TruncateAt.END);
            // 设置游戏开发者
            String gameDeveloperStr = DisplayTextFormatter.getInstance().getAuthorLabel(item.getAuthorUserInfo().getNickname(), 8);
            holder.setText(R.id.tv_game_developer, gameDeveloperStr);
            // 发表时间
            holder.setText(R.id.tv_publish_time, item.getPublish_time());
            // 设置右上角类型名称
            holder.setText(R.id.tv_right_tag, ContactSearchHelper.getInstance().getPostTypeName(item.getFeed_type()));
            // getFeed_type() must be non-null because equals is called on it. Type "0" hides the
            // label and any other type shows it.
            if (item.getFeed_type().equals("0")) {
                holder.setVisibility(R.id.tv_right_tag, View.GONE);
            } else {
                holder.setVisibility(R.id.tv_right_tag, View.VISIBLE);
            }
            holder.setText(R.id.tv_right_tag, ContactSearchHelper.getInstance().getPostTypeName(item.getFeed_type()));
            // ll面板设置
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (articleLinkClickListener != null) {
                        articleLinkClickListener.onArticleLinkClick(holder.getAdapterPosition());
                    }
                }
            });
            // 头像点击
            holder.getView(R.id.eiv_head).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (headClickListener != null) {
                        headClickListener.onHeadClick(holder.getAdapterPosition());
                    }
                }
            });
            // 设置如果需要付款的时候的标识
            if (Float.parseFloat(item.getPrice()) > 0) {
                // Reached when the price string parses to a value above zero, e.g. "1.5" shows the
                // pay mark and "0" or "-1" hides it; parseFloat throws on a null or non-numeric
                // price.
                holder.setVisibility(R.id.iv_need_to_pay_mark, View.VISIBLE);
            } else {
                holder.setVisibility(R.id.iv_need_to_pay_mark, View.GONE);
            }
            // 判断是否被撤回
            if (item.getRecall().equals("0")) {
                // 设置加载封面图
                ImageUtil.getInstance().loadUrl(context, item.getPics().get(0), (ImageView) holder.getView(R.id.iv_game_cover), R.mipmap.bp);
            }
            else {
                // 设置被删除的时候封面图为默认图片
                ((TextView) holder.getView(R.id.tv_game_title)).setText(context.getResources().getString(R.string.j6));
                // Recalled branch (recall other than "0"): the title is swapped for a fixed string
                // resource, the pay mark is hidden even if the price is positive, and the cover
                // becomes a bundled drawable.
                holder.setVisibility(R.id.iv_need_to_pay_mark, View.GONE);
                ((ImageView) holder.getView(R.id.iv_game_cover)).setImageResource(R.mipmap.c1);
            }
            // glide 加载圆形头像
            ImageUtil.getInstance()
                    .loadUrl(context, item.getPublisher_avatar(), (ImageView) holder.getView(R.id.eiv_head), R.mipmap.bp, new CircleCropTransformation(context), false);
            // 当前位置的封面图不为空时
            if ((item.getPics().size() > 0) && item.getRecall().equals("0")) {
                // 封面图存在的同时 前一次设置的TAG相等说明可以设置图片
                if (!TextUtils.isEmpty(item.getPics().get(0)) && holder.itemView.getTag().equals(item.getPics().get(0))) {
                    // 封面图片圆角
                    ImageUtil.getInstance()
                            .loadUrl(context, item.getPics().get(0), (ImageView) holder.getView(R.id.iv_game_cover), R.mipmap.bp, new RoundCornerTransformation(context), false);
                }
            }
        }
    }

    /**
     * Binds a moments row: author, title text with an expand toggle, time, avatar and an image
     * grid. A null item leaves the holder unchanged.
     */
    private void bindMomentsItem(final BaseRecyclerHolder holder, int position, FeedItemBean item) {
        if (item != null) {
            // 拿到NineGridLayout
            NineGridLayout gridLayout = (NineGridLayout) holder.getView(R.id.ngl);
            // findViewById绑定
            ImageView headImage = (ImageView) holder.getView(R.id.eiv_head);
            final TextView authorText = (TextView) holder.getView(R.id.tv_moments_author);
            final TextView publishTimeText = (TextView) holder.getView(R.id.tv_moments_publish_time);
            final TextView briefTopText = (TextView) holder.getView(R.id.tv_moments_brief_top);
            final TextView briefBottomText = (TextView) holder.getView(R.id.tv_moments_brief_bottom);
            final TextView expandText = (TextView) holder.getView(R.id.tv_expand);
            // 点击图片查看大图
            gridLayout.setOnClickImageViewListener(new NineGridLayout.ClickImageViewListener() {
                @Override
                public void onImageClick(int position, String url, List<String> imagesList) {
                    // Opens the full-size viewer with the whole list and the tapped index. The
                    // list must be an ArrayList for the cast, and the adapter's context must be an
                    // Activity for the animated start.
                    Intent intent = new Intent(context, ShowAvatarActivity.class);
                    intent.putStringArrayListExtra("imageUrlListForShow", (ArrayList<String>) imagesList);
                    intent.putExtra("imageUrlPositionForShow", position);
                    ActivityTransitionUtil.startActivityWithAnim((Activity) context, intent);
                }
            });
            // 头像名称以及简介
            holder.setText(R.id.tv_moments_author, item.getPublisher_name());
            holder.setText(R.id.tv_moments_brief_top, item.getTitle());

            // The expand link shows only when the title spans more than two lines, as counted
            // once the new text has been laid out.
            briefTopText.post(new Runnable() {
                @Override
                public void run() {
                    if (briefTopText.getLineCount() <= 2) {
                        expandText.setVisibility(View.GONE);
                    } else {
                        expandText.setVisibility(View.VISIBLE);
                    }
                }
            });

            holder.getView(R.id.tv_expand).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The current label decides the direction, so this toggle has no separate
                    // expanded state. "[展开]" expands the title and changes the label to "[收起]";
                    // any other label collapses it to two lines and restores "[展开]".
                    if (expandText.getText().toString().equals("[展开]")) {
                        // Raising the cap to 2000 lines lets the full title show.
                        briefTopText.setMaxLines(2000);
                        expandText.setText("[收起]");
                    }
                    else {
                        briefTopText.setMaxLines(2);
                        expandText.setText("[展开]");
                    }
                }
            });

            // Moments rows show the raw publish-time string as given; game rows format a creation
            // timestamp instead.
            publishTimeText.setText(item.getPublish_time());
            // 头像点击
            headImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (headClickListener != null) {
                        headClickListener.onHeadClick(holder.getAdapterPosition());
                    }
                }
            });
            // 圆形头像
            ImageUtil.getInstance().loadUrl(context, item.getPublisher_avatar(), headImage, R.mipmap.bp, new CircleCropTransformation
                    (context));
            // 设置九张图片
            gridLayout.setData(item.getPics());
            // The data goes into the grid first, and then the relayout is requested, so the new
            // image count is used.
            gridLayout.scheduleRelayout();
        }
    }

    /**
     * Binds a game row without a null check on item. Publisher comes from getUserInfo() while
     * developer comes from getAuthorUserInfo(), so both must be non-null. The picture list must
     * hold at least one URL for the cover.
     */
    private void bindGameItem(final BaseRecyclerHolder holder, int position, FeedItemBean item) {
        // findViewById 绑定
        ImageView headImage = (ImageView) holder.getView(R.id.eiv_head);
        TextView publisherText = (TextView) holder.getView(R.id.tv_publisher);
        TextView publishTimeText = (TextView) holder.getView(R.id.tv_publish_time);
        TextView rightTagText = (TextView) holder.getView(R.id.tv_right_tag);
        ImageView coverImage = (ImageView) holder.getView(R.id.iv_game_cover);
        TextView titleText = (TextView) holder.getView(R.id.tv_game_title);
        TextView briefText = (TextView) holder.getView(R.id.tv_game_brief);
        TextView developerText = (TextView) holder.getView(R.id.tv_game_developer);
        LinearLayout wholeLayout = (LinearLayout) holder.getView(R.id.ll_moments_whole);
        // 设置发表者
        publisherText.setText(item.getUserInfo().getNickname());
        // 设置标题
        titleText.setText(item.getTitle());
        // 设置简介,用描述
        briefText.setMaxLines(2);
        briefText.setText(item.getDescription());
        // 设置开发者
        developerText.setText(item.getAuthorUserInfo().getNickname());
        // 发表时间
        publishTimeText.setText(DateUtil.formatTimestamp(item.getCreate_timestamp()));
        // 设置类型名称
        rightTagText.setText(ContactSearchHelper.getInstance().getPostTypeName(item.getFeed_type()));
        // 设置面板的点击
        wholeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (gameLinkClickListener != null) {
                    gameLinkClickListener.onGameLinkClick(holder.getAdapterPosition());
                }
            }
        });
        // 头像设置
        RequestOptions options = new RequestOptions().transform(new CircleCropTransformation(context));
        // The avatar is loaded straight through Glide with a circle-crop transform, so unlike the
        // other rows no placeholder is set here.
        Glide.with(context).load(item.getPublisher_avatar()).apply(options).into(headImage);
        // 封面图片
        ImageUtil.getInstance()
                .loadUrl(context, item.getPics().get(0), coverImage, R.mipmap.bp,
                        new RoundCornerTransformation(context, context.getResources().getDimensionPixelOffset(R.dimen.e2)), false);
    }

    /**
     * Callbacks for avatar taps (article and moments rows), whole-row taps on article rows, and
     * panel taps on game rows, each given the adapter position at click time.
     */
    public interface OnHeadClickListener {
        void onHeadClick(int position);
    }

    public interface OnArticleLinkClickListener {
        void onArticleLinkClick(int position);
    }

    public interface OnGameLinkClickListener {
        void onGameLinkClick(int position);
    }

    /**
     * Keeps the caller's list reference and sets the count to 0 for null, e.g. a 12-item list
     * gives itemCount 12. Nothing here notifies the RecyclerView, so the change shows only after a
     * refresh is triggered.
     */
    @Override
    public void setData(List<FeedItemBean> data) {
        items = data;
        itemCount = items == null ? 0 : items.size();
    }
}
