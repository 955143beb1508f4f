/*
 * Shows advertisement cards in a RecyclerView, one per advertisement paired with its user.
 * onCreateViewHolder and onBindViewHolder forward to createAdViewHolder and bindAdItem, which
 * inflate the card and then fill avatar, nickname, description and fee from the item at that
 * position. Clicks on the whole card and on the follow icon both go to one OnBannerClickListener,
 * together with the user and the position. The list is held by reference and can be swapped with
 * setAdList.
 */
package com.belrilor.android.ui.adapter.iveryone;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.iveryone.app.android.R;
import com.belrilor.android.data.bean.ad.AdAndUser;
import com.belrilor.android.data.bean.user.UserInfo;
import com.belrilor.android.data.ads.UserInfoRepository;
import com.belrilor.android.util.ImageUtil;
import com.belrilor.lib.glide.transform.CircleCropTransformation;

import java.util.List;

/**
 * 用户的广告栏
 */
public class AdBannerAdapter extends RecyclerView.Adapter {
	private OnBannerClickListener listener;
	private List<AdAndUser> adList;
	private Context context;
	private UserInfoRepository adHelper;


	public AdBannerAdapter(Context context, List<AdAndUser> adList) {
		this.context = context;
		this.adList = adList;
		adHelper = new UserInfoRepository();
	}

	/**
	 * Loads the avatar cropped to a circle, with a placeholder drawable shown while loading.
	 */
	private void loadAvatar(String url, AdBannerViewHolder holder) {
		ImageUtil.getInstance().loadUrl(context, url, holder.avatarView, R.mipmap.bp,
				new CircleCropTransformation(context));
	}

	public AdBannerViewHolder createAdViewHolder(ViewGroup parent, int viewType) {
		View view = LayoutInflater.from(context).inflate(R.layout.fe, parent, false);
		return new AdBannerViewHolder(view);
	}

	public List<AdAndUser> getAdList() {
		return adList;
	}

	public void setOnBannerClickListener(OnBannerClickListener listener) {
		this.listener = listener;
	}


	/**
	 * Listeners are attached before the null checks, so a recycled holder never keeps handlers
	 * from its previous item. The anonymous handlers capture adItem and position from this bind. A
	 * click is dropped when no listener is set or the item has no user info.
	 */
	public void bindAdItem(final AdBannerViewHolder holder, final int position) {
		final AdAndUser adItem = adList.get(position);
		holder.rootView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				if (listener != null && adItem != null && adItem.getUserInfo() != null) {
					listener.onAvatarClick(holder.rootView, adItem.getUserInfo(), position);
				}
			}
		});
		holder.followView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				if (listener != null && adItem != null && adItem.getUserInfo() != null) {
					listener.onFollowClick(holder.followView, adItem.getUserInfo(), position);
				}
			}
		});
		// Fields are filled only when the item and its user info exist. The ad info is read
		// without a check, so an item that has user info also needs ad info.
		if (adItem != null && adItem.getUserInfo() != null) {
			loadAvatar(adItem.getUserInfo().getAvatar(), holder);
			holder.nameView.setText(adItem.getUserInfo().getNickname());
			holder.introView.setText(adItem.getAdInfo().getDescription());
			holder.priceView.setText(String.valueOf(adItem.getAdInfo().getFee()));
		}
	}

	/**
	 * Only swaps the reference. The adapter is not notified here, so the shown rows change only
	 * after the caller sends a notify call.
	 */
	public void setAdList(List<AdAndUser> adList) {
		this.adList = adList;
	}

	@Override
	public int getItemCount() {
		// A null list counts as empty.
		return adList == null ? 0 : adList.size();
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		// The cast holds because onCreateViewHolder only ever produces AdBannerViewHolder.
		bindAdItem((AdBannerViewHolder) holder, position);
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		return createAdViewHolder(parent, viewType);
	}

	class AdBannerViewHolder extends RecyclerView.ViewHolder {
		View rootView;
		ImageView avatarView;
		TextView nameView, priceView, introView;
		ImageView followView;

		public AdBannerViewHolder(View itemView) {
			super(itemView);
			rootView = itemView;
			nameView = (TextView) itemView.findViewById(R.id.tv_ad_showname);
			avatarView = (ImageView) itemView.findViewById(R.id.iv_ad_avatar);
			priceView = (TextView) itemView.findViewById(R.id.tv_price);
			introView = (TextView) itemView.findViewById(R.id.tv_self_introduction);
			followView = (ImageView) itemView.findViewById(R.id.iv_follow);
		}
	}

	/**
	 * Both callbacks get the clicked view, the item's user and the position captured when the row
	 * was bound.
	 */
	public interface OnBannerClickListener {
		void onAvatarClick(View view, UserInfo user, int position);

		void onFollowClick(View view, UserInfo user, int position);
	}
}
