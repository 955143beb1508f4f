/*
 * Fills a red-packet detail screen from a check result, reading every widget from the
 * IRedPacketOpenView it holds. Only one-to-one sessions are handled; for those, the data must be a
 * ChatCheckRedPacketResult. bindRedPacket sets the sender avatar, name, blessing and formatted
 * amount, attaches a fresh record list, then maps the packet status and message direction to a
 * layout through updateStatusView. A received packet changes the layout only when it is claimed. A
 * sent packet shows a tip for waiting, expired or claimed states, and only the claimed state fills
 * the record list.
 */
package com.belrilor.android.presenter;

import android.app.Activity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.iveryone.app.android.R;
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.belrilor.android.BelriLorApp;
import com.belrilor.android.data.format.ContactSearchHelper;
import com.belrilor.android.data.bean.singlechat.ChatCheckRedPacketResult;
import com.belrilor.android.data.bean.user.ContactInfo;
import com.belrilor.android.data.bean.user.UserInfo;
import com.belrilor.android.ui.adapter.RedPacketAdapter;
import com.belrilor.android.ui.view.IRedPacketOpenView;
import com.belrilor.android.util.ImageUtil;
import com.belrilor.lib.glide.transform.CircleCropTransformation;

public class RedPacketPresenter {
    Activity activity;
    IRedPacketOpenView redPacketOpenView;

    public RedPacketPresenter(Activity activity, IRedPacketOpenView redPacketOpenView) {
        this.activity = activity;
        this.redPacketOpenView = redPacketOpenView;
    }

    /**
     * Team sessions, a null session type and a null data object all leave the views untouched.
     */
    public void bindRedPacket(Object data,
                              final SessionTypeEnum sessionType,
                              final MsgDirectionEnum direction,
                              String defaultContent) {
        ImageView avatarImage = redPacketOpenView.getCoverImage();
        TextView nicknameText = redPacketOpenView.getSenderName();
        TextView commentText = redPacketOpenView.getBlessingText();
        TextView contentText = redPacketOpenView.getAmountText();
        if (sessionType != null && sessionType == SessionTypeEnum.P2P) {
            ChatCheckRedPacketResult checkRedPacketResult = (ChatCheckRedPacketResult) data;
            if (checkRedPacketResult != null) {
                String nickname = "";
                String avatar = "";
                UserInfo userInfo = checkRedPacketResult.getFrom_userinfo();
                if (userInfo != null) {
                    avatar = userInfo.getAvatar();
                    // The contact relation is resolved through the DAO session, so a user built
                    // from network data gets the app's session attached before getContactInfo
                    // runs.
                    if (userInfo.getDaoSession() == null) {
                        userInfo.__setDaoSession(BelriLorApp.getDaoSession());
                    }
                    ContactInfo contactInfo = userInfo.getContactInfo();
                    // The contact's remark wins over the user's own nickname when it is non-empty.
                    if (contactInfo != null && !TextUtils.isEmpty(contactInfo.getRemark())) {
                        nickname = contactInfo.getRemark();
                    } else {
                        nickname = userInfo.getNickname();
                    }
                }
                // Called even when no user info exists, in which case the empty avatar URL leaves
                // the placeholder to the loader.
                ImageUtil.getInstance().loadUrl(activity, avatar, avatarImage,
                        R.mipmap.bp, new CircleCropTransformation(activity));
                // An empty nickname or message leaves whatever text the view already shows.
                if (!TextUtils.isEmpty(nickname)) {
                    nicknameText.setText(nickname);
                }

                String msg = checkRedPacketResult.getMsg();
                if (!TextUtils.isEmpty(msg)) {
                    commentText.setText(msg);
                }

                String content = checkRedPacketResult.getFee();
                if (TextUtils.isEmpty(content)) {
                    content = defaultContent;
                }
                try {
                    // For example, a fee of "5" parses to 5.0 and is passed to formatTwoDecimals.
                    // A null default also lands in the catch below, because Float.valueOf throws
                    // on null.
                    float fee = Float.valueOf(content);
                    content = ContactSearchHelper.getInstance().formatTwoDecimals(fee);
                } catch (Exception ignored) {
                    // an unparsable amount falls back to the given default text
                    content = defaultContent;
                }
                contentText.setText(content);

                String state = checkRedPacketResult.getStatus();

                RecyclerView recordList = redPacketOpenView.getRecordList();
                // A new layout manager and adapter are set on every bind, which drops any rows
                // from a previous packet.
                recordList.setLayoutManager(new LinearLayoutManager(activity));
                RedPacketAdapter adapter = new RedPacketAdapter(activity);
                recordList.setAdapter(adapter);

                if (!TextUtils.isEmpty(state)) {
                    // For a received packet, only the claimed state "1" changes the layout. The
                    // other states keep the view's default layout.
                    if (direction == MsgDirectionEnum.In) {
                        switch (state) {
                            case "1":
                                updateStatusView(state, false, "");
                                break;
                            case "-1":
                                break;
                            case "0":
                                break;
                        }
                    } else {
                        switch (state) {
                            case "0":
                                updateStatusView(state, true, "等待对方领取");
                                break;
                            case "-1":
                                updateStatusView(state, true, "红包已过期，自动退回钱包");
                                break;
                            case "1":
                                updateStatusView(state, true, "对方已领取");
                                // When the server sent no fee, the formatted fallback amount is
                                // stored on the result, so the adapter's record shows an amount.
                                if (TextUtils.isEmpty(checkRedPacketResult.getFee())) {
                                    checkRedPacketResult.setFee(content);
                                }
                                adapter.setResult(checkRedPacketResult);
                                break;
                        }
                    }
                }
            }
        } else if (sessionType != null && sessionType == SessionTypeEnum.Team) {
        }
    }

    /**
     * When isOpen is true, the tip layout is shown with txt, and the footer is hidden for "1" and
     * shown for "0" or "-1". Any other status leaves the footer as it was. When isOpen is false,
     * status and txt are ignored: the tip layout is hidden and the status text and footer are
     * shown.
     */
    private void updateStatusView(String status, boolean isOpen, String txt) {
        RelativeLayout openLayout = redPacketOpenView.getOpenLayout();
        TextView tipText = redPacketOpenView.getTipText();
        if (isOpen) {
            if ("1".equals(status)) {
                redPacketOpenView.getFooterText().setVisibility(View.GONE);
            } else if ("0".equals(status)
                    || "-1".equals(status)) {
                redPacketOpenView.getFooterText().setVisibility(View.VISIBLE);
            }
            openLayout.setVisibility(View.VISIBLE);
            tipText.setText(txt);
        } else {
            TextView statusText = redPacketOpenView.getStatusText();
            openLayout.setVisibility(View.GONE);
            statusText.setVisibility(View.VISIBLE);
            redPacketOpenView.getFooterText().setVisibility(View.VISIBLE);
        }
    }
}
