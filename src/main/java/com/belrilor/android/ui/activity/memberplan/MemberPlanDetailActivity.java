/*
 * Shows the detail of one member-plan purchase record and lets the user give part of its quota
 * away. setToolbar reads a PurchaseRecordRequestBean from the launching Intent, and setData builds
 * the presenter and one GiveAwayDialog. Each onResume resubscribes the presenter and requests
 * purchase info, whose reply arrives in showPurchaseInfo; showPurchaseDetail then fills in the
 * user, the SMS, audio and video quotas, the dates and the status icon. A give-away click opens
 * the dialog with a channel type, and confirming it sends a gift pack stamped with the stored
 * purchaseId; a result of 1 dismisses the dialog and reloads. purchaseRecord is shared by nearly
 * every method, so it must be set before setData, onResume or any click runs.
 */
package com.belrilor.android.ui.activity.memberplan;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.iveryone.app.android.R;
import com.belrilor.android.contract.MemberPlanDetailContract;
import com.belrilor.android.costant.AppConfig;
import com.belrilor.android.data.DataRepository;
import com.belrilor.android.data.bean.memberplan.MemberPlanPurchaseInfoRequestBean;
import com.belrilor.android.data.bean.memberplan.PurchaseInfoBean;
import com.belrilor.android.data.bean.memberplan.PurchaseRecordRequestBean;
import com.belrilor.android.data.bean.memberplan.SendGiftPackRequestBean;
import com.belrilor.android.data.bean.user.UserInfo;
import com.belrilor.android.presenter.memberplan.MemberPlanDetailPresenter;
import com.belrilor.android.ui.activity.ToolbarActivity;
import com.belrilor.android.ui.activity.contact.UserInfoActivity;
import com.belrilor.android.util.ActivityTransitionUtil;
import com.belrilor.android.util.DateUtil;
import com.belrilor.android.util.DisplayTextFormatter;
import com.belrilor.android.widget.EnhancedCircleImageView;
import com.belrilor.android.widget.dialog.GiveAwayDialog;
import com.belrilor.lib.util.ActivityStack;

/**
 * 会员专属特权（购买和被领取）
 */
public class MemberPlanDetailActivity extends ToolbarActivity implements MemberPlanDetailContract.View, GiveAwayDialog.OnClickListener {

	@BindView(R.id.eiv_member_plan_head)
	EnhancedCircleImageView mEivMemberPlanHead;
	@BindView(R.id.tv_nickname)
	TextView mTvNickname;
	@BindView(R.id.tv_little_window_uid)
	TextView mTvLittleWindowUid;
	@BindView(R.id.tv_sms_priviledge_join)
	TextView mTvSmsPriviledgeJoin;
	/**
	 * Each Join give-away button has a Recruit twin; onClick maps both to the same dialog type, so
	 * the dialog does not know which layout was tapped.
	 */
	@BindView(R.id.tv_give_away_sms_join)
	TextView mTvGiveAwaySmsJoin;
	@BindView(R.id.tv_audio_priviledge_join)
	TextView mTvAudioPriviledgeJoin;
	@BindView(R.id.tv_video_priviledge_join)
	TextView mTvVideoPriviledgeJoin;
	@BindView(R.id.tv_give_away_audio_join)
	TextView mTvGiveAwayAudioJoin;
	@BindView(R.id.tv_give_away_video_join)
	TextView mTvGiveAwayVideoJoin;
	@BindView(R.id.tv_other_priviledge)
	TextView mTvOtherPriviledge;
	@BindView(R.id.v_divider)
	View mVDivider;
	@BindView(R.id.tv_join_time)
	TextView mTvJoinTime;
	@BindView(R.id.tv_expire_time)
	TextView mTvExpireTime;
	@BindView(R.id.iv_status)
	ImageView mIvStatus;
	@BindView(R.id.tv_area)
	TextView mTvArea;
	@BindView(R.id.ll_recruit)
	LinearLayout mLlRecruit;
	@BindView(R.id.ll_join)
	LinearLayout mLlJoin;
	@BindView(R.id.tv_give_away_sms_recruit)
	TextView mTvGiveAwaySmsRecruit;
	@BindView(R.id.tv_give_away_audio_recruit)
	TextView mTvGiveAwayAudioRecruit;
	@BindView(R.id.tv_give_away_video_recruit)
	TextView mTvGiveAwayVideoRecruit;
	@BindView(R.id.tv_other_priviledge_layout)
	LinearLayout mTvOtherPriviledgeLayout;
	@BindView(R.id.tv_sms_priviledge_recruit)
	TextView mTvSmsPriviledgeRecruit;
	@BindView(R.id.tv_audio_priviledge_recruit)
	TextView mTvAudioPriviledgeRecruit;
	@BindView(R.id.tv_video_priviledge_recruit)
	TextView mTvVideoPriviledgeRecruit;
	/**
	 * Created once in setData; onPause and onResume call it unconditionally, so setData must have
	 * run before the first onResume.
	 */
	private MemberPlanDetailPresenter presenter;
	/**
	 * Read in setToolbar from the Intent extra keyed by the class's simple name. Its type (1 or
	 * other) picks the title, the nickname format and the join-date label, its status gates
	 * give-away, and its wyid drives requests and the avatar lookup. requestPurchaseInfo and the
	 * avatar click expect it to be non-null.
	 */
	private PurchaseRecordRequestBean purchaseRecord;
	// 购买id
	private String purchaseId;

	/**
	 * One instance for all three channels; onClick switches it between channels with setType
	 * before each show.
	 */
	private GiveAwayDialog giveAwayDialog;

	@Override
	public void onGiftPackSent(int result) {
		if (result == 1) {
			mToast.show(getResources().getString(R.string.vp));
			// The listener is installed before dismissing so that closing the dialog triggers
			// requestPurchaseInfo and the quotas on screen refresh. It stays attached afterwards,
			// so a later dismiss, for example from onCloseClick, also reloads.
			giveAwayDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
				@Override
				public void onDismiss(DialogInterface dialog) {
					requestPurchaseInfo();
				}
			});
			if (giveAwayDialog != null && giveAwayDialog.isShowing()) {
				giveAwayDialog.dismiss();
			}
		} else {
			// Any result other than 1 shows the lm string and leaves the dialog open for another
			// try.
			mToast.show(getResources().getString(R.string.lm));
		}
	}

	@Override
	public void onConfirmClick(View view, SendGiftPackRequestBean sendGiftPackRequestBean) {
		// purchaseId must already hold a numeric string from showPurchaseInfo; Integer.parseInt
		// throws NumberFormatException on null or non-numeric text.
		sendGiftPackRequestBean.setPurchase_id(Integer.parseInt(purchaseId));
		// The same AppConfig flag is passed here and in requestPurchaseInfo.
		presenter.sendGiftPack(AppConfig.vibrationEnabled,sendGiftPackRequestBean);
	}

	@Override
	public void showPurchaseInfo(PurchaseInfoBean data) {
		// All four parts must be non-null. Otherwise the reply is ignored, and both the screen and
		// purchaseId keep their previous values.
		if (data != null && data.getDetail() != null && data.getSubscription() != null && data.getUserinfo() != null) {
			purchaseId = data.getSubscription().getPurchase_id();
			showPurchaseDetail(data);
		}
	}

	@Override
	protected int getContentViewLayoutID() {
		return R.layout.bf;
	}


	@OnClick({R.id.tv_give_away_sms_join, R.id.tv_give_away_sms_recruit,
			R.id.tv_give_away_audio_join, R.id.tv_give_away_audio_recruit,
			R.id.tv_give_away_video_join, R.id.tv_give_away_video_recruit,
			R.id.eiv_member_plan_head, R.id.tv_purchase_record})
	public void onClick(View view) {
		Intent intent;
		// Disabled give-away views (see setGiveAwayState) do not dispatch clicks, so only channels
		// that are currently allowed reach the dialog. SMS is type 2, audio is type 3 and video is
		// type 4.
		switch (view.getId()) {
			case R.id.tv_give_away_sms_join:
			case R.id.tv_give_away_sms_recruit: // 短信
				giveAwayDialog.setType(2);
				giveAwayDialog.show();
				break;
			case R.id.tv_give_away_audio_join:
			case R.id.tv_give_away_audio_recruit: // 语音
				giveAwayDialog.setType(3);
				giveAwayDialog.show();
				break;
			case R.id.tv_give_away_video_join:
			case R.id.tv_give_away_video_recruit: // 视频
				giveAwayDialog.setType(4);
				giveAwayDialog.show();
				break;
			case R.id.eiv_member_plan_head: // 会员头像
				intent = new Intent(this, UserInfoActivity.class);
				// Builds the full UserInfo from the local repository by the record's wyid and
				// passes it under the UserInfo simple-name key.
				UserInfo userInfo = DataRepository.getInstance().queryFullUserInfo(purchaseRecord.getWyid());
				intent.putExtra(UserInfo.class.getSimpleName(), userInfo);
				ActivityTransitionUtil.startActivityWithAnim(this, intent);
				break;
			case R.id.tv_purchase_record: // 购买记录
				intent = new Intent(this, MemberPlanPurchaseRecordListActivity.class);
				// Forwards the same record under the same key it arrived with, so the list screen
				// reads it the same way.
				intent.putExtra(PurchaseRecordRequestBean.class.getSimpleName(), purchaseRecord);
				ActivityTransitionUtil.startActivityWithAnim(this, intent);
				break;
		}
	}

	/**
	 * Dismisses only a showing dialog; any dismiss listener set by an earlier successful send
	 * fires here too.
	 */
	@Override
	public void onCloseClick(View view) {
		if (giveAwayDialog != null && giveAwayDialog.isShowing()) {
			giveAwayDialog.dismiss();
		}
	}

	/**
	 * Branches first on purchaseRecord type (1 or other), then on subscription status (1 gives the
	 * Join layout, anything else Recruit). A channel counts as limited only when its total is not
	 * "999999" and the record status is 1. A limited channel shows counts and enables give-away;
	 * any other channel shows 不限 and disables give-away.
	 */
	private void showPurchaseDetail(PurchaseInfoBean data) {
		if (purchaseRecord != null) {
			if (purchaseRecord.getType() == 1) {
				// For type 1 the display name is cut to 8 by truncateWithEllipsis, quoted, and
				// suffixed with 的咨询套餐. The other type shows the full name as is.
				String nickname = "\"" + DisplayTextFormatter.getInstance().truncateWithEllipsis(DisplayTextFormatter.getInstance().getUserDisplayName(data.getUserinfo()),8) + "\"的咨询套餐";
				mTvNickname.setText(nickname);
				String wyid = "小窗号:" + data.getUserinfo().getUsername();
				mTvLittleWindowUid.setText(wyid);

				// An area that is null, empty or only whitespace hides both the area text and its
				// divider.
				String area = getAddress(data.getUserinfo().getCountry(), data.getUserinfo().getProvince(), data.getUserinfo().getArea());
				if (!TextUtils.isEmpty(area) && !TextUtils.isEmpty(area.trim())) {
					mVDivider.setVisibility(View.VISIBLE);
					mTvArea.setVisibility(View.VISIBLE);
					mTvArea.setText(area);
				} else {
					mTvArea.setVisibility(View.GONE);
					mVDivider.setVisibility(View.GONE);
				}
				// The status arrives as a string and is parsed; non-numeric text throws
				// NumberFormatException.
				if (Integer.parseInt(data.getSubscription().getStatus()) == 1) {
					mLlJoin.setVisibility(View.VISIBLE);
					mLlRecruit.setVisibility(View.GONE);
					// Example: sms_num "5" and sms_sum_num "20" give "剩余5条，共20条". highlightNumber
					// then starts at index 2, just after 剩余, with length 1, so only "5" is
					// coloured.
					if (!data.getSubscription().getSms_sum_num().equals("999999") && purchaseRecord.getStatus() == 1) {
						String conponent1 = "剩余" + data.getSubscription().getSms_num() + "条，" + "共" + data.getSubscription().getSms_sum_num() + "条";
						mTvSmsPriviledgeJoin.setText(highlightNumber(data, conponent1, 0, 2));
						// In the Join layout the same view is passed twice, so only the Join
						// button changes state.
						setGiveAwayState(mTvGiveAwaySmsJoin, mTvGiveAwaySmsJoin, true, R.color.hr);
					} else {
						mTvSmsPriviledgeJoin.setText("不限");
						setGiveAwayState(mTvGiveAwaySmsJoin, mTvGiveAwaySmsJoin, false, R.color.ix);
					}

					if (!data.getSubscription().getAudio_sum_minutes().equals("999999") && purchaseRecord.getStatus() == 1) {
						String conponent1 = "剩余" + data.getSubscription().getAudio_minutes() + "分钟，" + "共" + data.getSubscription().getAudio_sum_minutes() + "分钟";
						mTvAudioPriviledgeJoin.setText(highlightNumber(data, conponent1, 1, 2));
						setGiveAwayState(mTvGiveAwayAudioJoin, mTvGiveAwayAudioJoin, true, R.color.hr);
					} else {
						mTvAudioPriviledgeJoin.setText("不限");
						setGiveAwayState(mTvGiveAwayAudioJoin, mTvGiveAwayAudioJoin, false, R.color.ix);
					}
					if (!data.getSubscription().getVideo_sum_minutes().equals("999999") && purchaseRecord.getStatus() == 1) {
						String conponent1 = "剩余" + data.getSubscription().getVideo_minutes() + "分钟，" + "共" + data.getSubscription().getVideo_sum_minutes() + "分钟";
						mTvVideoPriviledgeJoin.setText(highlightNumber(data, conponent1, 2, 2));
						setGiveAwayState(mTvGiveAwayVideoJoin, mTvGiveAwayVideoJoin, true, R.color.hr);
					} else {
						mTvVideoPriviledgeJoin.setText("不限");
						setGiveAwayState(mTvGiveAwayVideoJoin, mTvGiveAwayVideoJoin, false, R.color.ix);
					}
				} else {
					mLlJoin.setVisibility(View.GONE);
					mLlRecruit.setVisibility(View.VISIBLE);
					// In the Recruit layout the text gets a 共 prefix and highlighting starts at
					// index 1. Both the Join and the Recruit give-away buttons are updated.
					if (!data.getSubscription().getSms_sum_num().equals("999999") && purchaseRecord.getStatus() == 1) {
						String content = "共" + data.getSubscription().getSms_sum_num() + "条";
						mTvSmsPriviledgeRecruit.setText(highlightNumber(data, content, 0, 1));
						setGiveAwayState(mTvGiveAwaySmsJoin, mTvGiveAwaySmsRecruit, true, R.color.hr);
					} else {
						mTvSmsPriviledgeRecruit.setText("不限");
						setGiveAwayState(mTvGiveAwaySmsJoin, mTvGiveAwaySmsRecruit, false, R.color.ix);
					}
					if (!data.getSubscription().getAudio_sum_minutes().equals("999999") && purchaseRecord.getStatus() == 1) {
						String content = "共" + data.getSubscription().getAudio_sum_minutes() + "分钟";
						mTvAudioPriviledgeRecruit.setText(highlightNumber(data, content, 1, 1));
						setGiveAwayState(mTvGiveAwayAudioJoin, mTvGiveAwayAudioRecruit, true, R.color.hr);
					} else {
						mTvAudioPriviledgeRecruit.setText("不限");
						setGiveAwayState(mTvGiveAwayAudioJoin, mTvGiveAwayAudioRecruit, false, R.color.ix);
					}
					if (!data.getSubscription().getVideo_sum_minutes().equals("999999") && purchaseRecord.getStatus() == 1) {
						String content = "共" + data.getSubscription().getVideo_sum_minutes() + "分钟";
						mTvVideoPriviledgeRecruit.setText(highlightNumber(data, content, 2, 1));
						setGiveAwayState(mTvGiveAwayVideoJoin, mTvGiveAwayVideoRecruit, true, R.color.hr);
					} else {
						mTvVideoPriviledgeRecruit.setText("不限");
						setGiveAwayState(mTvGiveAwayVideoJoin, mTvGiveAwayVideoRecruit, false, R.color.ix);
					}
				}
			} else {
				// For a type other than 1, the Recruit texts below are plain strings such as
				// "20条", with no 共 prefix and no highlight span.
				String nickname = DisplayTextFormatter.getInstance().getUserDisplayName(data.getUserinfo());
				mTvNickname.setText(nickname);
				String wyid = "小窗号:" + data.getUserinfo().getUsername();
				mTvLittleWindowUid.setText(wyid);
				String area = getAddress(data.getUserinfo().getCountry(), data.getUserinfo().getProvince(), data.getUserinfo().getArea());
				if (!TextUtils.isEmpty(area) && !TextUtils.isEmpty(area.trim())) {
					mTvArea.setVisibility(View.VISIBLE);
					mVDivider.setVisibility(View.VISIBLE);
					mTvArea.setText(area);
				} else {
					mTvArea.setVisibility(View.GONE);
					mVDivider.setVisibility(View.GONE);
				}
				if (Integer.parseInt(data.getSubscription().getStatus()) == 1) {
					mLlJoin.setVisibility(View.VISIBLE);
					mLlRecruit.setVisibility(View.GONE);
					if (!data.getSubscription().getSms_sum_num().equals("999999") && purchaseRecord.getStatus() == 1) {
						String conponent1 = "剩余" + data.getSubscription().getSms_num() + "条，" + "共" + data.getSubscription().getSms_sum_num() + "条";
						mTvSmsPriviledgeJoin.setText(highlightNumber(data, conponent1, 0, 2));
						setGiveAwayState(mTvGiveAwaySmsJoin, mTvGiveAwaySmsJoin, true, R.color.hr);
					} else {
						mTvSmsPriviledgeJoin.setText("不限");
						setGiveAwayState(mTvGiveAwaySmsJoin, mTvGiveAwaySmsJoin, false, R.color.ix);
					}

					if (!data.getSubscription().getAudio_sum_minutes().equals("999999") && purchaseRecord.getStatus() == 1) {
						String conponent1 = "剩余" + data.getSubscription().getAudio_minutes() + "分钟，" + "共" + data.getSubscription().getAudio_sum_minutes() + "分钟";
						mTvAudioPriviledgeJoin.setText(highlightNumber(data, conponent1, 1, 2));
						setGiveAwayState(mTvGiveAwayAudioJoin, mTvGiveAwayAudioJoin, true, R.color.hr);
					} else {
						mTvAudioPriviledgeJoin.setText("不限");
						setGiveAwayState(mTvGiveAwayAudioJoin, mTvGiveAwayAudioJoin, false, R.color.ix);
					}
					if (!data.getSubscription().getVideo_sum_minutes().equals("999999") && purchaseRecord.getStatus() == 1) {
						String conponent1 = "剩余" + data.getSubscription().getVideo_minutes() + "分钟，" + "共" + data.getSubscription().getVideo_sum_minutes() + "分钟";
						mTvVideoPriviledgeJoin.setText(highlightNumber(data, conponent1, 2, 2));
						setGiveAwayState(mTvGiveAwayVideoJoin, mTvGiveAwayVideoJoin, true, R.color.hr);
					} else {
						mTvVideoPriviledgeJoin.setText("不限");
						setGiveAwayState(mTvGiveAwayVideoJoin, mTvGiveAwayVideoJoin, false, R.color.ix);
					}
				} else {
					mLlJoin.setVisibility(View.GONE);
					mLlRecruit.setVisibility(View.VISIBLE);
					if (!data.getSubscription().getSms_sum_num().equals("999999") && purchaseRecord.getStatus() == 1) {
						String content = data.getSubscription().getSms_sum_num() + "条";
						mTvSmsPriviledgeRecruit.setText(content);
						setGiveAwayState(mTvGiveAwaySmsJoin, mTvGiveAwaySmsRecruit, true, R.color.hr);
					} else {
						mTvSmsPriviledgeRecruit.setText("不限");
						setGiveAwayState(mTvGiveAwaySmsJoin, mTvGiveAwaySmsRecruit, false, R.color.ix);
					}
					if (!data.getSubscription().getAudio_sum_minutes().equals("999999") && purchaseRecord.getStatus() == 1) {
						String conponent2 = data.getSubscription().getAudio_sum_minutes() + "分钟";
						mTvAudioPriviledgeRecruit.setText(conponent2);
						setGiveAwayState(mTvGiveAwayAudioJoin, mTvGiveAwayAudioRecruit, true, R.color.hr);
					} else {
						mTvAudioPriviledgeRecruit.setText("不限");
						setGiveAwayState(mTvGiveAwayAudioJoin, mTvGiveAwayAudioRecruit, false, R.color.ix);
					}
					if (!data.getSubscription().getVideo_sum_minutes().equals("999999") && purchaseRecord.getStatus() == 1) {
						String conponent2 = data.getSubscription().getVideo_sum_minutes() + "分钟";
						mTvVideoPriviledgeRecruit.setText(conponent2);
						setGiveAwayState(mTvGiveAwayVideoJoin, mTvGiveAwayVideoRecruit, true, R.color.hr);
					} else {
						mTvVideoPriviledgeRecruit.setText("不限");
						setGiveAwayState(mTvGiveAwayVideoJoin, mTvGiveAwayVideoRecruit, false, R.color.ix);
					}
				}
			}
			// Hides the whole extra-privileges block when the text is null or empty, rather than
			// showing an empty label.
			if (TextUtils.isEmpty(data.getDetail().getPrerogatives())) {
				mTvOtherPriviledgeLayout.setVisibility(View.GONE);
			} else {
				mTvOtherPriviledge.setText(data.getDetail().getPrerogatives());
				mTvOtherPriviledgeLayout.setVisibility(View.VISIBLE);
			}

			mEivMemberPlanHead.setImageUrl(data.getUserinfo().getAvatar());
			// The join-date label is k4 for a type-1 record and ug otherwise; the expiry label is
			// h7.
			String component1 = getResources().getString(R.string.k4);
			String component2 = "";
			if (purchaseRecord != null) {
				// 购买会员专属特权
				if (purchaseRecord.getType() == 1) {
					component2 = getResources().getString(R.string.k4);
				} else {
					// 被购买的专属特权
					component2 = getResources().getString(R.string.ug);
				}
			} else {
				component2 = component1;
			}

			// Keeps only the first ten characters of the formatted timestamp. A formatted string
			// shorter than ten characters throws StringIndexOutOfBoundsException.
			component2 = component2 + DateUtil.formatTimestamp(data.getSubscription().getPurchase_timestamp()).substring(0, 10);
			mTvJoinTime.setText(component2);
			component1 = getResources().getString(R.string.h7);
			component2 = component1 + DateUtil.formatTimestamp(data.getSubscription().getExpired_timestamp()).substring(0, 10);
			mTvExpireTime.setText(component2);
			setStatusIcon(Integer.parseInt(data.getSubscription().getStatus()));

			// Runs after the per-channel updates, so a subscription status other than 1 overrides
			// them and greys and disables all six give-away buttons.
			if (Integer.parseInt(data.getSubscription().getStatus()) != 1) {
				mTvGiveAwaySmsJoin.setTextColor(Color.parseColor("#99333333"));
				mTvGiveAwaySmsJoin.setEnabled(false);
				mTvGiveAwaySmsJoin.setClickable(false);
				mTvGiveAwayAudioJoin.setTextColor(Color.parseColor("#99333333"));
				mTvGiveAwayAudioJoin.setEnabled(false);
				mTvGiveAwayAudioJoin.setClickable(false);
				mTvGiveAwayVideoJoin.setTextColor(Color.parseColor("#99333333"));
				mTvGiveAwayVideoJoin.setEnabled(false);
				mTvGiveAwayVideoJoin.setClickable(false);

				mTvGiveAwaySmsRecruit.setTextColor(Color.parseColor("#99333333"));
				mTvGiveAwaySmsRecruit.setEnabled(false);
				mTvGiveAwaySmsRecruit.setClickable(false);
				mTvGiveAwayAudioRecruit.setTextColor(Color.parseColor("#99333333"));
				mTvGiveAwayAudioRecruit.setEnabled(false);
				mTvGiveAwayAudioRecruit.setClickable(false);
				mTvGiveAwayVideoRecruit.setTextColor(Color.parseColor("#99333333"));
				mTvGiveAwayVideoRecruit.setEnabled(false);
				mTvGiveAwayVideoRecruit.setClickable(false);
			}
		}

	}

	/**
	 * Applies one colour resource and one enabled/clickable flag to both views. Passing the same
	 * view twice simply updates it twice.
	 */
	private void setGiveAwayState(TextView joinTextView, TextView recruitTextView, boolean giveAwayCouldClick, int giveAwayColor) {

		joinTextView.setTextColor(getResources().getColor(giveAwayColor));
		joinTextView.setEnabled(giveAwayCouldClick);
		joinTextView.setClickable(giveAwayCouldClick);
		recruitTextView.setTextColor(getResources().getColor(giveAwayColor));
		recruitTextView.setEnabled(giveAwayCouldClick);
		recruitTextView.setClickable(giveAwayCouldClick);

	}

	/**
	 * type 0, 1 or anything else selects SMS, audio or video. The span covers [start, start +
	 * length), and that length always comes from the remaining value (sms_num, audio_minutes or
	 * video_minutes), whichever text it is applied to. The colour comes from a fixed numeric
	 * resource id.
	 */
	@NonNull
	private SpannableString highlightNumber(PurchaseInfoBean data, String conponent1, int type, int start) {
		SpannableString spannableString = new SpannableString(conponent1);
		if (type == 0) {
			spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(2131689810)), start, data.getSubscription().getSms_num().length() + start, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		} else {
			if (type == 1) {
				spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(2131689810)), start, data.getSubscription().getAudio_minutes().length() + start, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
			} else {
				spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(2131689810)), start, data.getSubscription().getVideo_minutes().length() + start, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
			}
		}
		return spannableString;
	}

	/**
	 * 共用状态 iv_status
	 */
	private void setStatusIcon(int status) {
		// Status 1 makes the icon INVISIBLE, so it still takes space. Status 0 shows cm and status
		// 2 shows cn. Any other value leaves the icon as it was.
		switch (status) {
			case 0:
				mIvStatus.setVisibility(View.VISIBLE);
				mIvStatus.setImageResource(R.mipmap.cm);
				break;
			case 1:
				mIvStatus.setVisibility(View.INVISIBLE);
				break;
			case 2:
				mIvStatus.setVisibility(View.VISIBLE);
				mIvStatus.setImageResource(R.mipmap.cn);
				break;
		}
	}


	/**
	 * 设置工具栏
	 */
	@Override
	protected void setToolbar() {
		// The record is read here first because the title, the layout choice and the early
		// give-away gating all depend on it, before any server data arrives.
		purchaseRecord = getIntent().getParcelableExtra(PurchaseRecordRequestBean.class.getSimpleName());
		mBack.setImageResource(R.mipmap.es);
		if (purchaseRecord != null) {
			if (purchaseRecord.getType() == 1) {
				mTitle.setText("我的专属特权");
				mLlJoin.setVisibility(View.VISIBLE);
				mLlRecruit.setVisibility(View.GONE);
			} else {
				mTitle.setText("已售出");
				mLlJoin.setVisibility(View.GONE);
				mLlRecruit.setVisibility(View.VISIBLE);
			}
			// A record status other than 1 disables every give-away button up front;
			// showPurchaseDetail later reapplies this from the record and subscription status.
			if (purchaseRecord.getStatus() != 1) {
				mTvGiveAwaySmsJoin.setTextColor(Color.parseColor("#99333333"));
				mTvGiveAwaySmsJoin.setEnabled(false);
				mTvGiveAwaySmsJoin.setClickable(false);
				mTvGiveAwayAudioJoin.setTextColor(Color.parseColor("#99333333"));
				mTvGiveAwayAudioJoin.setEnabled(false);
				mTvGiveAwayAudioJoin.setClickable(false);
				mTvGiveAwayVideoJoin.setTextColor(Color.parseColor("#99333333"));
				mTvGiveAwayVideoJoin.setEnabled(false);
				mTvGiveAwayVideoJoin.setClickable(false);

				mTvGiveAwaySmsRecruit.setTextColor(Color.parseColor("#99333333"));
				mTvGiveAwaySmsRecruit.setEnabled(false);
				mTvGiveAwaySmsRecruit.setClickable(false);
				mTvGiveAwayAudioRecruit.setTextColor(Color.parseColor("#99333333"));
				mTvGiveAwayAudioRecruit.setEnabled(false);
				mTvGiveAwayAudioRecruit.setClickable(false);
				mTvGiveAwayVideoRecruit.setTextColor(Color.parseColor("#99333333"));
				mTvGiveAwayVideoRecruit.setEnabled(false);
				mTvGiveAwayVideoRecruit.setClickable(false);
			}
		}
	}

	@Override
	protected void setData() {

		// Registered here and removed in onDestroy, so the stack holds this screen for its whole
		// lifetime.
		ActivityStack.getInstance().addActivity(this);
		if (presenter == null) {
			presenter = new MemberPlanDetailPresenter(this);
		}

		// A new dialog is built on each setData call and gets this activity as both its confirm
		// and close listener.
		giveAwayDialog = new GiveAwayDialog(this);
		giveAwayDialog.setListener(this);

		// For type 1 the three Join give-away buttons are removed from the layout. The Recruit
		// buttons are not changed here.
		if (purchaseRecord != null) {
			if (purchaseRecord.getType() == 1) {
				mTvGiveAwaySmsJoin.setVisibility(View.GONE);
				mTvGiveAwayAudioJoin.setVisibility(View.GONE);
				mTvGiveAwayVideoJoin.setVisibility(View.GONE);
			} else {
				mTvGiveAwaySmsJoin.setVisibility(View.VISIBLE);
				mTvGiveAwayAudioJoin.setVisibility(View.VISIBLE);
				mTvGiveAwayVideoJoin.setVisibility(View.VISIBLE);
			}
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		ActivityStack.getInstance().removeActivity(this);
	}

	/**
	 * Subscriptions are dropped while paused, so a reply arriving then is not delivered to
	 * showPurchaseInfo.
	 */
	@Override
	protected void onPause() {
		super.onPause();
		presenter.unsubscribeAll();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Subscriptions are restored before the request is made, so every return to this screen
		// reloads the purchase info.
		presenter.initSubscriptions();
		requestPurchaseInfo();
	}

	private void requestPurchaseInfo() {
		MemberPlanPurchaseInfoRequestBean requestBean = new MemberPlanPurchaseInfoRequestBean();
		// 小窗号
		requestBean.setWyid(purchaseRecord.getWyid());
		// The record's int type is sent as a string; the presenter's reply comes back through
		// showPurchaseInfo.
		requestBean.setType(String.valueOf(purchaseRecord.getType()));
		presenter.loadPurchaseInfo(AppConfig.vibrationEnabled,requestBean);
	}


}
