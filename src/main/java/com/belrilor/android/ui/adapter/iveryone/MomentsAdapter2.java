/*
 * Renders a mixed feed in a RecyclerView, picking one of four row kinds from each item's content
 * type: article, game, advertisement or picture post. getItemViewType maps the type string to 0 to
 * 3, and onCreateViewHolder inflates the matching layout and holder. onBindViewHolder then tests
 * the holder class to fill texts, load images and attach click handlers. Each row's itemView is
 * tagged with its feed id at bind time, and image loads depend on that tag. Listener callbacks
 * receive the holder's adapter position read at click time.
 */
package com.belrilor.android.ui.adapter.iveryone;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.UnderlineSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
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
import com.belrilor.android.widget.AutoRectImageViewPool;
import com.belrilor.android.widget.NineGridLayout;
import com.belrilor.lib.glide.transform.CircleCropTransformation;
import com.belrilor.lib.glide.transform.RoundedCornersTransformation;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class MomentsAdapter2 extends RecyclerView.Adapter {
	/**
	 * Starts empty. setFeedItems replaces it by reference and may set it to null, which
	 * getItemCount treats as zero rows.
	 */
	private List<FeedItemBean> feedItems = new ArrayList<>();
	private Context context;
	private boolean compactMode = false;
	private LayoutInflater inflater;
	/**
	 * These listeners are public and optional. Every click handler checks its field for null at
	 * click time, so a listener set after binding still receives clicks.
	 */
	public OnArticleLinkClickListener articleLinkClickListener;
	public OnHeadClickListener headClickListener;
	public OnAdHeadClickListener adHeadClickListener;
	public OnAdClickListener adClickListener;
	public OnAdSerialNumClickListener serialNumClickListener;
	public OnGameLinkClickListener gameLinkClickListener;

	public MomentsAdapter2(Context context) {
		inflater = LayoutInflater.from(context);
		this.context = context;
		// The returned pool is not kept. The call only makes getInstance run with this context
		// before any row is bound.
		AutoRectImageViewPool.getInstance(context);
	}

	public void setOnAdClickListener(OnAdClickListener listener) {
		adClickListener = listener;
	}

	public void setOnAdHeadClickListener(OnAdHeadClickListener listener) {
		adHeadClickListener = listener;
	}

	public void setOnAdSerialNumClickListener(OnAdSerialNumClickListener listener) {
		serialNumClickListener = listener;
	}

	public void setOnArticleLinkClickListener(OnArticleLinkClickListener listener) {
		articleLinkClickListener = listener;
	}

	public void setOnGameLinkClickListener(OnGameLinkClickListener listener) {
		gameLinkClickListener = listener;
	}

	public void setOnHeadClickListener(OnHeadClickListener listener) {
		headClickListener = listener;
	}

	/**
	 * No notify call is made here, so the caller must refresh the RecyclerView after swapping the
	 * list.
	 */
	public void setFeedItems(List<FeedItemBean> feedItems) {
		this.feedItems = feedItems;
	}

	public void setCompactMode(boolean compact) {
		this.compactMode = compact;
	}

	@Override
	public int getItemCount() {
		return feedItems == null ? 0 : feedItems.size();
	}

	@Override
	public int getItemViewType(int position) {
		// Content type "0" maps to 0, "1" to 1, "2" to 2, "3" to 3, and any other string to 2. An
		// item with content type "7" is therefore shown with the advertisement layout. The
		// empty-list branch also returns 2. Each content type must be non-null, because equals is
		// called on it.
		if (feedItems == null || feedItems.size() == 0) {
			return 2;
		} else {
			return feedItems.get(position).getContent_type().equals("0") ? 0 :
					feedItems.get(position).getContent_type().equals("1") ? 1 :
							feedItems.get(position).getContent_type().equals("2") ? 2 :
									feedItems.get(position).getContent_type().equals("3") ? 3 : 2;
		}
	}

	@Override
	public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
		// Binding does nothing for an empty list or a null item at this position.
		if (feedItems != null && feedItems.size() != 0 && feedItems.get(position) != null) {
			if (feedItems.get(position) != null && feedItems.get(position).getFeedid() != null) {
				// The tag is set before the kind-specific code because every image load below
				// compares it with the item's feed id. An item without a feed id leaves the tag
				// from the holder's previous use.
				holder.itemView.setTag(feedItems.get(position).getFeedid());//用feedid标记itemView
			}
			if (holder instanceof MomentsAdViewHolder) {
				((MomentsAdViewHolder) holder).paidMoneyView.setText(ContactSearchHelper.getInstance().buildAdPaidTip(feedItems.get(position).getPrice()));
				((MomentsAdViewHolder) holder).authorView.setText(feedItems.get(position).getAuthorUserInfo().getNickname());
				// The contract text comes from a fixed number string passed to the helper. The
				// underline covers character indexes 5 up to but not including 13 of the result,
				// so that text must be at least 13 characters long or setSpan throws.
				SpannableString spannableString = new SpannableString(ContactSearchHelper.getInstance().buildContractNumberText("it100002"));
				spannableString.setSpan(new UnderlineSpan(), 5, 13, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
				((MomentsAdViewHolder) holder).serialNumView.setText(spannableString);
				((MomentsAdViewHolder) holder).serialNumView.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View view) {
						// getAdapterPosition is read when the click happens, so the callback gets
						// the row's current index even after items above it were inserted or
						// removed. It can be RecyclerView.NO_POSITION while the row is being
						// removed.
						if (serialNumClickListener != null) {
							serialNumClickListener.onAdSerialNumClick(holder.getAdapterPosition());
						}
					}
				});
				((MomentsAdViewHolder) holder).contentView.setText(feedItems.get(position).getDescription());
				((MomentsAdViewHolder) holder).contentImageView.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View view) {
						if (adClickListener != null) {
							adClickListener.onAdClick(holder.getAdapterPosition());
						}
					}
				});
				((MomentsAdViewHolder) holder).avatarView.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View view) {
						if (adHeadClickListener != null) {
							adHeadClickListener.onAdHeadClick(holder.getAdapterPosition());
						}
					}
				});
				// With a non-null feed id the tag was just set to it, so the check passes and
				// images load only then. The first picture is read by index, so such items need at
				// least one picture. The avatar is circle-cropped and the content picture gets
				// rounded corners.
				if (feedItems.get(position) != null && feedItems.get(position).getFeedid() != null
						&& holder.itemView.getTag().equals(feedItems.get(position).getFeedid())) {
					ImageUtil.getInstance().loadUrl(context, feedItems.get(position).getAuthorUserInfo().getAvatar(), ((MomentsAdViewHolder) holder).avatarView,
							R.mipmap.bp, new CircleCropTransformation(context));
					ImageUtil.getInstance().loadUrl(context, feedItems.get(position).getPics().get(0), ((MomentsAdViewHolder) holder).contentImageView,
							R.mipmap.bp, new RoundedCornersTransformation(context), false);
				}
			}
			// The author view ends up showing the publisher name, which is set after the nickname.
			// The developer view gets a label that the formatter builds from the author's nickname
			// and the argument 8. The title is limited to two lines with an ellipsis at the end.
			if (holder instanceof MomentsArticleViewHolder) {
				((MomentsArticleViewHolder) holder).authorView.setText(feedItems.get(position).getAuthorUserInfo().getNickname());
				((MomentsArticleViewHolder) holder).authorView.setText(feedItems.get(position).getPublisher_name());
				((MomentsArticleViewHolder) holder).titleView.setText(feedItems.get(position).getTitle());
				((MomentsArticleViewHolder) holder).titleView.setMaxLines(2);
				((MomentsArticleViewHolder) holder).titleView.setEllipsize(TextUtils.TruncateAt.END);
				((MomentsArticleViewHolder) holder).publishTimeView.setText(feedItems.get(position).getCreate_time());

				((MomentsArticleViewHolder) holder).titleView.setText(feedItems.get(position).getTitle());

				((MomentsArticleViewHolder) holder).developerView.setText(DisplayTextFormatter.getInstance().getAuthorLabel(feedItems.get(position).getAuthorUserInfo().getNickname(), 8));
				((MomentsArticleViewHolder) holder).publishDateView.setText(feedItems.get(position).getPublish_time());
				((MomentsArticleViewHolder) holder).rightTagView.setText(ContactSearchHelper.getInstance().getPostTypeName(feedItems.get(position).getFeed_type()));
				((MomentsArticleViewHolder) holder).rootView.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View view) {
						if (articleLinkClickListener != null) {
							articleLinkClickListener.onArticleLinkClick(holder.getAdapterPosition());
						}
					}
				});
				((MomentsArticleViewHolder) holder).avatarView.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View view) {
						if (headClickListener != null) {
							headClickListener.onHeadClick(holder.getAdapterPosition());
						}
					}
				});
				// This check also rejects an empty feed id. A recall value of "0" loads the first
				// picture as the cover. Any other value replaces the title with a string resource
				// and the cover with a fixed drawable, so a recalled item needs no pictures.
				// getRecall must be non-null. The publisher avatar is loaded in both cases.
				if (feedItems.get(position) != null && feedItems.get(position).getFeedid() != null && !TextUtils.isEmpty(feedItems.get(position).getFeedid())
						&& holder.itemView.getTag().equals(feedItems.get(position).getFeedid())) {
					if (feedItems.get(position).getRecall().equals("0")) {
						ImageUtil.getInstance().loadUrl(context, feedItems.get(position).getPics().get(0), ((MomentsArticleViewHolder) holder).coverView,
								R.mipmap.bp);
					} else {
						((MomentsArticleViewHolder) holder).titleView.setText(context.getResources().getString(R.string.j6));
						((MomentsArticleViewHolder) holder).coverView.setImageResource(R.mipmap.c1);
					}
					ImageUtil.getInstance().loadUrl(context, feedItems.get(position).getPublisher_avatar(), ((MomentsArticleViewHolder) holder).avatarView,
							R.mipmap.bp, new CircleCropTransformation(context), false);
				}
				// The price string is parsed as a float, so it must be numeric or parseFloat
				// throws. "0" or "0.00" hides the paid mark and "1.5" shows it. Both branches set
				// the visibility, so a recycled row never keeps the previous item's mark.
				if (Float.parseFloat(feedItems.get(position).getPrice()) > 0) {
					((MomentsArticleViewHolder) holder).paidMarkView.setVisibility(View.VISIBLE);
				} else {
					((MomentsArticleViewHolder) holder).paidMarkView.setVisibility(View.GONE);
				}
			}
			// The texts are filled with the publisher name, the title, the author's nickname as
			// developer and a type name derived from the feed type. A tap anywhere on the row
			// reports a game click.
			if (holder instanceof MomentsGameViewHolder) {
				((MomentsGameViewHolder) holder).publisherView.setText(feedItems.get(position).getPublisher_name());
				((MomentsGameViewHolder) holder).titleView.setText(feedItems.get(position).getTitle());
				((MomentsGameViewHolder) holder).developerView.setText(feedItems.get(position).getAuthorUserInfo().getNickname());
				((MomentsGameViewHolder) holder).rightTagView.setText(ContactSearchHelper.getInstance().getPostTypeName(feedItems.get(position).getFeed_type()));
				((MomentsGameViewHolder) holder).rootView.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View view) {
						if (gameLinkClickListener != null) {
							gameLinkClickListener.onGameLinkClick(holder.getAdapterPosition());
						}
					}
				});
				// The avatar is loaded straight through Glide with a circle crop. The cover goes
				// through the shared image helper, with corners rounded by a dimension resource.
				if (feedItems.get(position) != null && feedItems.get(position).getFeedid() != null && holder.itemView.getTag().equals(feedItems.get(position).getFeedid())) {
					RequestOptions options = new RequestOptions().transform(new CircleCropTransformation(context));
					Glide.with(context).load(feedItems.get(position).getPublisher_avatar()).apply(options).into(((MomentsGameViewHolder) holder).avatarView);
					ImageUtil.getInstance().loadUrl(context,feedItems.get(position).getPics().get(0),((MomentsGameViewHolder)holder).coverView,
							R.mipmap.bp,new RoundedCornersTransformation(context,context.getResources().getDimensionPixelOffset(R.dimen.e2)),false);
				}
			}
			// Both branches fill the same texts, listeners and grid. The first runs when the post
			// has a non-empty first picture and the tag equals the feed id; Objects.equals also
			// accepts two nulls there. The second runs when there are no pictures or the first one
			// is empty.
			if (holder instanceof MomentsImageViewHolder) {
				if (feedItems.get(position).getPics().size() > 0 && !TextUtils.isEmpty(feedItems.get(position).getPics().get(0)) &&
						Objects.equals(holder.itemView.getTag(), feedItems.get(position).getFeedid())) {
					((MomentsImageViewHolder) holder).authorView.setText(feedItems.get(position).getPublisher_name());
					((MomentsImageViewHolder) holder).briefTopView.setMaxLines(Integer.MAX_VALUE);
					((MomentsImageViewHolder) holder).expandView.setText("展开");
					((MomentsImageViewHolder) holder).briefTopView.setText(feedItems.get(position).getTitle());
					// The expand link shows only when the title takes more than two lines, counted
					// once the new text has been laid out.
					((MomentsImageViewHolder) holder).briefTopView.post(new Runnable() {
						@Override
						public void run() {
							// The count is not capped, because max lines was raised to
							// Integer.MAX_VALUE before the text was set; a capped view would
							// report at most its limit.
							if (((MomentsImageViewHolder) holder).briefTopView.getLineCount() <= 2) {

								((MomentsImageViewHolder) holder).expandView.setVisibility(View.GONE);
							} else {
								((MomentsImageViewHolder) holder).expandView.setVisibility(View.VISIBLE);
							}
						}
					});
					((MomentsImageViewHolder) holder).expandView.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View view) {
							// Expanding raises the limit to 2000 lines and collapsing sets it back
							// to 2. The current label decides which way the next click goes.
							if (((MomentsImageViewHolder) holder).expandView.getText().toString().equals("[展开]")) {
								((MomentsImageViewHolder) holder).briefTopView.setMaxLines(2000);
								((MomentsImageViewHolder) holder).expandView.setText("[收起]");
							} else {
								((MomentsImageViewHolder) holder).briefTopView.setMaxLines(2);
								((MomentsImageViewHolder) holder).expandView.setText("[展开]");
							}
						}
					});
					((MomentsImageViewHolder) holder).publishTimeView.setText(DateUtil.formatTimestamp(feedItems.get(position).getCreate_timestamp()));
					((MomentsImageViewHolder) holder).avatarView.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View view) {
							if (headClickListener != null) {
								headClickListener.onHeadClick(holder.getAdapterPosition());
							}
						}
					});
					// After the avatar is loaded, the grid receives the picture URLs and is asked
					// to relayout. measure(0,0) passes two UNSPECIFIED specs, so the grid measures
					// itself without a size limit from the parent.
					ImageUtil.getInstance().loadUrl(context, feedItems.get(position).getPublisher_avatar(), ((MomentsImageViewHolder) holder).avatarView,
							R.mipmap.bp, new CircleCropTransformation(context));
					((MomentsImageViewHolder) holder).imageGrid.setData(feedItems.get(position).getPics());
					((MomentsImageViewHolder) holder).imageGrid.scheduleRelayout();
					((MomentsImageViewHolder) holder).imageGrid.measure(0,0);
				} else if (feedItems.get(position).getPics().size() == 0 || TextUtils.isEmpty(feedItems.get(position).getPics().get(0))) {
					((MomentsImageViewHolder) holder).authorView.setText(feedItems.get(position).getPublisher_name());
					((MomentsImageViewHolder) holder).briefTopView.setMaxLines(Integer.MAX_VALUE);
					((MomentsImageViewHolder) holder).expandView.setText("展开");
					((MomentsImageViewHolder) holder).briefTopView.setText(feedItems.get(position).getTitle());
					((MomentsImageViewHolder) holder).briefTopView.post(new Runnable() {
						@Override
						public void run() {
							if (((MomentsImageViewHolder) holder).briefTopView.getLineCount() <= 2) {

								((MomentsImageViewHolder) holder).expandView.setVisibility(View.GONE);
							} else {
								((MomentsImageViewHolder) holder).expandView.setVisibility(View.VISIBLE);
							}
						}
					});
					((MomentsImageViewHolder) holder).expandView.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View view) {
							if (((MomentsImageViewHolder) holder).expandView.getText().toString().equals("[展开]")) {
								((MomentsImageViewHolder) holder).briefTopView.setMaxLines(2000);
								((MomentsImageViewHolder) holder).expandView.setText("[收起]");
							} else {
								((MomentsImageViewHolder) holder).briefTopView.setMaxLines(2);
								((MomentsImageViewHolder) holder).expandView.setText("[展开]");
							}
						}
					});
					((MomentsImageViewHolder) holder).publishTimeView.setText(DateUtil.formatTimestamp(feedItems.get(position).getCreate_timestamp()));
					((MomentsImageViewHolder) holder).avatarView.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View view) {
							if (headClickListener != null) {
								headClickListener.onHeadClick(holder.getAdapterPosition());
							}
						}
					});
					((MomentsImageViewHolder) holder).imageGrid.setData(feedItems.get(position).getPics());
					((MomentsImageViewHolder) holder).imageGrid.scheduleRelayout();
					((MomentsImageViewHolder) holder).imageGrid.measure(0,0);
					// In this branch the avatar loads after the grid is filled, and the grid
					// receives the empty or blank picture list as it is.
					ImageUtil.getInstance().loadUrl(context, feedItems.get(position).getPublisher_avatar(), ((MomentsImageViewHolder) holder).avatarView,
							R.mipmap.bp, new CircleCropTransformation(context));
				}


			}
		}



	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		RecyclerView.ViewHolder holder;
		// Type 2 and any unknown type both inflate the advertisement layout, matching the fallback
		// in getItemViewType. Each layout's views are looked up once, in the holder constructor.
		switch (viewType) {
			case 0:
				holder = new MomentsArticleViewHolder(inflater.inflate(R.layout.gn, parent, false));
				break;
			case 1:
				holder = new MomentsGameViewHolder(inflater.inflate(R.layout.go, parent, false));
				break;
			case 2:
				holder = new MomentsAdViewHolder(inflater.inflate(R.layout.gl, parent, false));
				break;
			case 3:
				holder = new MomentsImageViewHolder(inflater.inflate(R.layout.gs, parent,false));
				break;
			default:
				holder = new MomentsAdViewHolder(inflater.inflate(R.layout.gl, parent, false));
				break;
		}

		return holder;
	}

	/**
	 * Holder for picture posts. It registers itself as the grid's image click listener, so tapping
	 * a picture opens the viewer directly rather than going through an adapter listener.
	 */
	class MomentsImageViewHolder extends RecyclerView.ViewHolder implements NineGridLayout.ClickImageViewListener {
		private View rootView;
		private NineGridLayout imageGrid;
		private ImageView avatarView;
		private TextView authorView;
		private TextView publishTimeView;
		private TextView briefTopView;
		private TextView briefBottomView;
		private TextView expandView;

		MomentsImageViewHolder(View itemView) {
			super(itemView);
			rootView = itemView;
			imageGrid = (NineGridLayout) itemView.findViewById(R.id.ngl);
			avatarView = (ImageView) itemView.findViewById(R.id.eiv_head);
			authorView = (TextView) itemView.findViewById(R.id.tv_moments_author);
			publishTimeView = (TextView) itemView.findViewById(R.id.tv_moments_publish_time);
			briefTopView = (TextView) itemView.findViewById(R.id.tv_moments_brief_top);
			briefBottomView = (TextView) itemView.findViewById(R.id.tv_moments_brief_bottom);
			expandView = (TextView) itemView.findViewById(R.id.tv_expand);
			imageGrid.setOnClickImageViewListener(this);
		}

		@Override
		public void onImageClick(int index, String url, List<String> urlList) {
			// Opens the picture viewer with the whole URL list and the tapped index, through the
			// transition helper. The adapter's context must be an Activity and the grid must pass
			// an ArrayList, or the casts throw ClassCastException.
			Intent intent = new Intent(context, ShowAvatarActivity.class);
			intent.putStringArrayListExtra("imageUrlListForShow", (ArrayList<String>) urlList);
			intent.putExtra("imageUrlPositionForShow", index);
			ActivityTransitionUtil.startActivityWithAnim((Activity) context, intent);
		}
	}

	/**
	 * Holder for advertisement rows. Binding fills the author, content, contract number and paid
	 * tip, and loads the avatar and content picture.
	 */
	class MomentsAdViewHolder extends RecyclerView.ViewHolder {
		private View rootView;
		private ImageView avatarView;
		private TextView authorView;
		private TextView typeView;
		private ImageView contentImageView;
		private TextView contentView;
		private TextView serialNumView;
		private TextView paidMoneyView;

		MomentsAdViewHolder(View itemView) {
			super(itemView);
			rootView = itemView;
			avatarView = (ImageView) itemView.findViewById(R.id.eiv_head);
			authorView = (TextView) itemView.findViewById(R.id.tv_ad_author);
			typeView = (TextView) itemView.findViewById(R.id.tv_type);
			contentImageView = (ImageView) itemView.findViewById(R.id.iv_ad_content);
			contentView = (TextView) itemView.findViewById(R.id.tv_ad_content);
			serialNumView = (TextView) itemView.findViewById(R.id.tv_contract_serial_num);
			paidMoneyView = (TextView) itemView.findViewById(R.id.tv_paid_money_num);
		}
	}

	/**
	 * Holder for article rows. Its title, developer and cover views use the same ids as the game
	 * row's holder.
	 */
	class MomentsArticleViewHolder extends RecyclerView.ViewHolder {
		private View rootView;
		private ImageView avatarView;
		private TextView authorView;
		private TextView publishTimeView;
		private TextView rightTagView;
		private ImageView paidMarkView;
		private TextView titleView;
		private TextView developerView;
		private TextView publishDateView;
		private ImageView coverView;

		MomentsArticleViewHolder(View itemView) {
			super(itemView);
			rootView = itemView;
			avatarView = (ImageView) itemView.findViewById(R.id.eiv_head);
			authorView = (TextView) itemView.findViewById(R.id.tv_article_author);
			publishTimeView = (TextView) itemView.findViewById(R.id.tv_publish_time);
			rightTagView = (TextView) itemView.findViewById(R.id.tv_right_tag);
			paidMarkView = (ImageView) itemView.findViewById(R.id.iv_need_to_pay_mark);
			titleView = (TextView) itemView.findViewById(R.id.tv_game_title);
			developerView = (TextView) itemView.findViewById(R.id.tv_game_developer);
			publishDateView = (TextView) itemView.findViewById(R.id.tv_link_publish_date);
			coverView = (ImageView) itemView.findViewById(R.id.iv_game_cover);
		}
	}

	class MomentsGameViewHolder extends RecyclerView.ViewHolder {
		private View rootView;
		private ImageView avatarView;
		private TextView publisherView;
		private TextView publishTimeView;
		private TextView rightTagView;
		private ImageView coverView;
		private TextView titleView;
		private TextView briefView;
		private TextView developerView;

		MomentsGameViewHolder(View itemView) {
			super(itemView);
			rootView = itemView;
			avatarView = (ImageView) itemView.findViewById(R.id.eiv_head);
			publisherView = (TextView) itemView.findViewById(R.id.tv_publisher);
			publishTimeView = (TextView) itemView.findViewById(R.id.tv_publish_time);
			rightTagView = (TextView) itemView.findViewById(R.id.tv_right_tag);
			coverView = (ImageView) itemView.findViewById(R.id.iv_game_cover);
			titleView = (TextView) itemView.findViewById(R.id.tv_game_title);
			briefView = (TextView) itemView.findViewById(R.id.tv_game_brief);
			developerView = (TextView) itemView.findViewById(R.id.tv_game_developer);
		}
	}

	/**
	 * Each callback gets the holder's adapter position at click time, not the position from bind
	 * time, and the listener looks the item up itself.
	 */
	public interface OnAdClickListener {
		void onAdClick(int position);
	}

	public interface OnAdHeadClickListener {
		void onAdHeadClick(int position);
	}

	public interface OnAdSerialNumClickListener {
		void onAdSerialNumClick(int position);
	}

	public interface OnArticleLinkClickListener {
		void onArticleLinkClick(int position);
	}

	public interface OnGameLinkClickListener {
		void onGameLinkClick(int position);
	}

	/**
	 * Both article rows and picture rows call this for avatar taps.
	 */
	public interface OnHeadClickListener {
		void onHeadClick(int position);
	}
}
