/*
 * Binds feed rows of several kinds to one holder type. bindItem switches on the view type of each
 * position and passes the FeedItemBean to a binder for articles (1), games (2), empty rows (3),
 * moments (4) or the user header (100). Each binder fills texts and images through ImageUtil or
 * Glide and wires clicks to one of four public listener fields. Those fields are read only when a
 * click fires, so they may be assigned after rows are bound. Positions sent through them come from
 * getAdapterPosition at click time. The header row instead reports through the inherited
 * onItemClickListener, using the position captured when it was bound.
 */
package com.belrilor.android.ui.adapter.iveryone;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.iveryone.app.android.R;
import com.belrilor.android.data.bean.iveryone.FeedItemBean;
import com.belrilor.android.data.bean.user.UserInfo;
import com.belrilor.android.data.format.ContactSearchHelper;
import com.belrilor.android.ui.activity.mine.ShowAvatarActivity;
import com.belrilor.android.util.ActivityTransitionUtil;
import com.belrilor.android.util.DateUtil;
import com.belrilor.android.util.DisplayTextFormatter;
import com.belrilor.android.util.ImageUtil;
import com.belrilor.android.util.LayoutHelper;
import com.belrilor.android.widget.NineGridLayout;
import com.belrilor.lib.glide.transform.CircleCropTransformation;
import com.belrilor.lib.glide.transform.RoundedCornersTransformation;
import com.belrilor.lib.glide.transform.blur.BlurTransformation;
import com.belrilor.lib.recyclerview.adapter.BaseRecyclerAdapter;
import com.belrilor.lib.recyclerview.adapter.ItemTypeDelegate;
import com.belrilor.lib.recyclerview.adapter.RecyclerViewHolder;

import java.util.ArrayList;
import java.util.List;

public class UserInfoAdapter extends BaseRecyclerAdapter<FeedItemBean> {

    /**
     * A null listener makes its click do nothing, because every click handler checks for null
     * before calling it. Only the article and delete listeners have setters; the game and head
     * listeners are assigned directly through these public fields.
     */
    public OnArticleLinkClickListener articleLinkClickListener;
    public OnGameLinkClickListener gameLinkClickListener;
    public OnHeadClickListener headClickListener;
    public OnDeleteClickListener deleteClickListener;

    public UserInfoAdapter(Context context, List<FeedItemBean> list, ItemTypeDelegate itemTypeDelegate) {
        super(context, list, itemTypeDelegate);
    }

    /**
     * Type 3 rows show only their inflated layout; nothing from the item is written to them.
     */
    private void bindEmptyItem(RecyclerViewHolder holder, int position, FeedItemBean item) {
    }

    /**
     * Texts and the blurred background are filled only when obj is a UserInfo. The three click
     * targets are wired for any non-null obj, and each one forwards the clicked view, the
     * bind-time position and obj. A null obj leaves the holder exactly as its last binding left
     * it.
     */
    private void bindUserInfoItem(RecyclerViewHolder holder, final int position, final Object obj) {
        if (obj != null) {
            if (obj instanceof UserInfo) {
                UserInfo info = (UserInfo) obj;
                holder.setText(R.id.main_user_info_nickname, info.getNickname());
                holder.setText(R.id.main_user_info_username, info.getId());

                final ImageView blurImageView = (ImageView) holder.getView(R.id.main_user_info_blur);
                LinearLayout wrapLayout = (LinearLayout) holder.getView(R.id.main_user_info_layout);
                // The blur view is sized against the info wrapper before the avatar is loaded into
                // it.
                LayoutHelper.getInstance().syncLayoutSize(wrapLayout, blurImageView);

                String avatarUrl = info.getAvatar();
                // The avatar goes into the background view rather than an avatar view, blurred by
                // BlurTransformation, with bp shown while loading.
                ImageUtil.getInstance().loadUrl(context, avatarUrl, blurImageView,
                        R.mipmap.bp, new BlurTransformation(context, 15, 8));
            }

            // Unlike the other binders, this uses the position captured at bind time, not
            // getAdapterPosition.
            holder.setOnClickListener(R.id.main_user_info_avatar, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClickListener != null) {
                        onItemClickListener.onItemClick(v, position, obj);
                    }
                }
            });

            holder.setOnClickListener(R.id.main_user_info_attention, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClickListener != null) {
                        onItemClickListener.onItemClick(v, position, obj);
                    }
                }
            });

            holder.setOnClickListener(R.id.main_user_info_chat, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClickListener != null) {
                        onItemClickListener.onItemClick(v, position, obj);
                    }
                }
            });
        }
    }

    /**
     * Several calls here throw unless their data is present. getAuthorUserInfo must be non-null,
     * getFeed_type must be non-null, and getPrice must parse as a float. A null entity leaves the
     * holder unchanged.
     */
    private void bindArticleItem(final RecyclerViewHolder holder, int position, FeedItemBean entity) {
        if (entity != null) {

            // The row is tagged with the first picture URL. The rounded-corner load at the end
            // compares against this tag. When pics is null or empty, the tag keeps whatever an
            // earlier binding of this holder set.
            if (entity.getPics() != null && entity.getPics().size() > 0) {
                holder.itemView.setTag(entity.getPics().get(0));
            }

            holder.setText(R.id.tv_article_author, entity.getPublisher_name());
            holder.setText(R.id.tv_link_publish_date, DisplayTextFormatter.getInstance().truncateDate(entity.getCreate_time()));
            holder.setText(R.id.tv_game_title, entity.getTitle());
            ((TextView) holder.getView(R.id.tv_game_title)).setMaxLines(2);
            ((TextView) holder.getView(R.id.tv_game_title)).setEllipsize(TextUtils.TruncateAt.END);
            holder.setText(R.id.tv_game_developer, DisplayTextFormatter.getInstance()
                    .getAuthorLabel(entity.getAuthorUserInfo().getNickname(), 8));
            holder.setText(R.id.tv_publish_time, entity.getPublish_time());

            holder.setText(R.id.tv_right_tag, ContactSearchHelper.getInstance().getPostTypeName(entity.getFeed_type()));

            // Feed type "0" swaps the post-type tag for the delete button. Any other type shows
            // the tag and hides delete.
            if (entity.getFeed_type().equals("0")) {
                holder.setVisibility(R.id.tv_right_tag, View.GONE);
                holder.setVisibility(R.id.tv_delete, View.VISIBLE);
            } else {
                holder.setVisibility(R.id.tv_right_tag, View.VISIBLE);
                holder.setVisibility(R.id.tv_delete, View.GONE);
            }
            // Both this handler and the row click read getAdapterPosition when clicked, so they
            // report the row's current place even after items shift.
            holder.getView(R.id.tv_delete).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (deleteClickListener != null) {
                        deleteClickListener.onDeleteClick(holder.getAdapterPosition());
                    }
                }
            });


            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (articleLinkClickListener != null) {
                        articleLinkClickListener.onArticleLinkClick(holder.getAdapterPosition());
                    }
                }
            });

            //付费浏览的文章为收费文章的时候
            if (Float.parseFloat(entity.getPrice()) > 0) {
                //计费文章图标
                holder.setVisibility(R.id.iv_need_to_pay_mark, View.VISIBLE);
            } else {
                // A zero or negative price hides the pay mark, for example "0" or "0.00". A price
                // such as "1.5" shows it. A null or non-numeric price string throws from the parse
                // above.
                holder.setVisibility(R.id.iv_need_to_pay_mark, View.GONE);
            }

            // A cover is loaded only when recall is "0" and there is at least one picture.
            // Otherwise the title is replaced by string j6 and the cover by image c1.
            if ("0".equals(entity.getRecall()) && entity.getPics() != null && entity.getPics().size() > 0) {
                ImageUtil.getInstance().loadUrl(context, entity.getPics().get(0),
                        (ImageView) holder.getView(R.id.iv_game_cover), R.mipmap.bp);
            }
            //其他情况的图片显示
            else {
                ((TextView) holder.getView(R.id.tv_game_title)).setText(context.getResources().getString(R.string.j6));
                // This hides the pay mark even for a priced article, because the price check runs
                // before this branch.
                holder.setVisibility(R.id.iv_need_to_pay_mark, View.GONE);
                ((ImageView) holder.getView(R.id.iv_game_cover)).setImageResource(R.mipmap.c1);
            }

            // The publisher avatar is always loaded, circle-cropped, with bp as the placeholder.
            ImageUtil.getInstance().loadUrl(context, entity.getPublisher_avatar(),
                    (ImageView) holder.getView(R.id.eiv_head), R.mipmap.bp, new CircleCropTransformation(context), false);
            // For an item that isn't recalled, when the first pic is non-empty and still matches
            // the row tag, it replaces the cover set by the branch above with a rounded-corner load.
            if ("0".equals(entity.getRecall()) && entity.getPics() != null && entity.getPics().size() > 0 && !TextUtils.isEmpty(entity.getPics().get(0)) && holder.itemView.getTag().equals(entity.getPics().get(0))) {
                ImageUtil.getInstance().loadUrl(context, entity.getPics().get(0),
                        (ImageView) holder.getView(R.id.iv_game_cover), R.mipmap.bp, new RoundedCornersTransformation(context), false);
            }
        }
    }

    /**
     * Positions sent to the head and delete listeners come from getAdapterPosition. The delete
     * button is always shown for moments, whatever the feed type.
     */
    private void bindMomentsItem(final RecyclerViewHolder holder, final int position, FeedItemBean entity) {
        NineGridLayout nineGridLayout = (NineGridLayout) holder.getView(R.id.ngl);
        final ImageView avatarImg = (ImageView) holder.getView(R.id.eiv_head);
        TextView nickname = (TextView) holder.getView(R.id.tv_moments_author);
        final TextView tv_publish_time = (TextView) holder.getView(R.id.tv_moments_publish_time);
        final TextView briefTop = (TextView) holder.getView(R.id.tv_moments_brief_top);
        final TextView tv_expand = (TextView) holder.getView(R.id.tv_expand);// [展开]、[收起]
        TextView briefBottom = (TextView) holder.getView(R.id.tv_moments_brief_bottom);

        // The tapped image opens ShowAvatarActivity with the whole URL list and the tapped index.
        // The cast requires context to be an Activity and the list to be an ArrayList.
        nineGridLayout.setOnClickImageViewListener(new NineGridLayout.ClickImageViewListener() {
            @Override
            public void onImageClick(int position, String url, List<String> imageUrlList) {
                Intent intent = new Intent(context, ShowAvatarActivity.class);
                intent.putStringArrayListExtra("imageUrlListForShow", (ArrayList<String>) imageUrlList);
                intent.putExtra("imageUrlPositionForShow", position);
                ActivityTransitionUtil
                        .startActivityWithAnim((Activity) context, intent);
            }
        });
        holder.setText(R.id.tv_moments_author, entity.getPublisher_name());
        holder.setText(R.id.tv_moments_brief_top, entity.getTitle());

        // The expand label is only shown when the title spans more than two lines, counted once
        // the new text has been laid out.
        briefTop.post(new Runnable() {
            @Override
            public void run() {
                // For example, a title wrapping to three lines shows the label, and one wrapping
                // to two hides it.
                if (briefTop.getLineCount() <= 2) {
                    tv_expand.setVisibility(View.GONE);
                } else {
                    tv_expand.setVisibility(View.VISIBLE);
                }
            }
        });

        //展开或收起
        holder.getView(R.id.tv_expand).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The expanded or collapsed state is kept only in the label text. "[展开]" is
                // treated as collapsed; any other text counts as expanded and collapses back to
                // two lines.
                if (tv_expand.getText().toString().equals("[展开]")) {//展开
                    // Expanding raises the line cap far above two, so the whole title shows.
                    briefTop.setMaxLines(2000);
                    tv_expand.setText("[收起]");
                } else {//收起
                    briefTop.setMaxLines(2);
                    tv_expand.setText("[展开]");
                }
            }
        });

        tv_publish_time.setText(entity.getPublish_time());
        avatarImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (headClickListener != null) {
                    headClickListener.onHeadClick(holder.getAdapterPosition());
                }
            }
        });

        holder.setVisibility(R.id.tv_delete, View.VISIBLE);
        holder.getView(R.id.tv_delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (deleteClickListener != null) {
                    deleteClickListener.onDeleteClick(holder.getAdapterPosition());
                }

            }
        });

        ImageUtil.getInstance().loadUrl(context, entity.getPublisher_avatar(), avatarImg, R.mipmap.bp, new CircleCropTransformation(context));

        // The grid receives the new picture list first, and only then is asked to lay itself out
        // again.
        nineGridLayout.setData(entity.getPics());
        nineGridLayout.scheduleRelayout();
    }

    /**
     * Unlike the article binder, nothing here is null-checked. getUserInfo and getAuthorUserInfo
     * must be non-null, and pics must hold at least one URL, otherwise get(0) throws.
     */
    private void bindGameItem(final RecyclerViewHolder holder, int position, FeedItemBean entity) {
        ImageView icon = (ImageView) holder.getView(R.id.eiv_head);
        TextView publisher = (TextView) holder.getView(R.id.tv_publisher);
        TextView publish_time = (TextView) holder.getView(R.id.tv_publish_time);
        TextView right_tag = (TextView) holder.getView(R.id.tv_right_tag);
        final ImageView cover = (ImageView) holder.getView(R.id.iv_game_cover);
        TextView title = (TextView) holder.getView(R.id.tv_game_title);
        TextView brief = (TextView) holder.getView(R.id.tv_game_brief);
        TextView developer = (TextView) holder.getView(R.id.tv_game_developer);
        LinearLayout moments_whole = (LinearLayout) holder.getView(R.id.ll_moments_whole);

        // The publisher line uses getUserInfo, while the developer line uses getAuthorUserInfo.
        publisher.setText(entity.getUserInfo().getNickname());
        title.setText(entity.getTitle());
        brief.setMaxLines(2);//设置最大行数
        brief.setText(entity.getDescription());
        developer.setText(entity.getAuthorUserInfo().getNickname());
        // The time comes from the numeric create timestamp through DateUtil, not from the
        // create_time string that the article binder truncates.
        publish_time.setText(DateUtil.formatTimestamp(entity.getCreate_timestamp()));
        right_tag.setText(ContactSearchHelper.getInstance().getPostTypeName(entity.getFeed_type()));

        // Only the whole-row layout reports the game link click, with the adapter position read
        // when clicked.
        moments_whole.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (gameLinkClickListener != null) {
                    gameLinkClickListener.onGameLinkClick(holder.getAdapterPosition());
                }
            }
        });

        holder.setVisibility(R.id.tv_delete, View.VISIBLE);
        holder.getView(R.id.tv_delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (deleteClickListener != null) {
                    deleteClickListener.onDeleteClick(holder.getAdapterPosition());
                }
            }
        });

        RequestOptions options = new RequestOptions()
                .transform(new CircleCropTransformation(context));

        // The avatar is loaded straight through Glide with a circle crop and no placeholder,
        // unlike the ImageUtil loads elsewhere.
        Glide.with(context).load(entity.getPublisher_avatar()).apply(options).into(icon);

        // The cover corner radius comes from dimension e2, converted to pixels.
        ImageUtil.getInstance().loadUrl(context, entity.getPics().get(0),
                cover, R.mipmap.bp, new RoundedCornersTransformation(context,
                        context.getResources().getDimensionPixelOffset(R.dimen.e2)), false);
    }

    public void setOnArticleLinkClickListener(OnArticleLinkClickListener onArticleLinkClickListener) {
        this.articleLinkClickListener = onArticleLinkClickListener;
    }

    public void setOnDeleteClickListener(OnDeleteClickListener onDeleteClickListener) {
        this.deleteClickListener = onDeleteClickListener;
    }


    public interface OnArticleLinkClickListener {
        void onArticleLinkClick(int position);
    }

    public interface OnDeleteClickListener {
        void onDeleteClick(int position);
    }


    /**
     * Any view type not listed falls to default, and the row is left unbound.
     */
    @Override
    protected void bindItem(RecyclerViewHolder holder, int position, FeedItemBean entity) {
        switch (getItemViewType(position)) {
            case 1:
                bindArticleItem(holder, position, entity);
                return;
            case 2:
                bindGameItem(holder, position, entity);
                return;
            case 3:
                bindEmptyItem(holder, position, entity);
                return;
            case 4:
                bindMomentsItem(holder, position, entity);
                return;
            case 100:
                // The entity is passed as an Object, and bindUserInfoItem writes texts only if it
                // is also a UserInfo.
                bindUserInfoItem(holder, position, entity);
                return;
            default:
                return;
        }
    }

    /**
     * A null list gives a count of 0. No change notification is sent here, so callers refresh the
     * view themselves.
     */
    @Override
    public void setData(List<FeedItemBean> feedItemBeanList) {

        items = (feedItemBeanList);
        itemCount = (items == null ? 0 : items.size());
    }

    public interface OnHeadClickListener {
        void onHeadClick(int position);
    }

    public interface OnGameLinkClickListener {
        void onGameLinkClick(int position);
    }
}
