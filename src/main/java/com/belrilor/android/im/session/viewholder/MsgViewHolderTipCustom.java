/*
 * Renders centered tip rows in a chat list, choosing the text from the attachment type and the
 * message direction. bindContentView clears mRootView, stores the attachment in a shared field and
 * dispatches on its type. addView(String) clears the container and adds one row, while updateUI
 * adds one row per language entry. addView(String, String) reads the stored attachment to decide
 * each row's icon or click target, so it must run after bindContentView sets it. For a
 * red-packet-collected tip whose extension carries a uid, the text arrives later through the
 * presenter callback, which first checks that the holder still shows the same message.
 */
package com.belrilor.android.im.session.viewholder;

import android.content.Intent;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.iveryone.app.android.R;
import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;
import com.netease.nim.uikit.session.activity.P2PMessageActivity;
import com.netease.nim.uikit.session.emoji.MoonUtil;
import com.netease.nim.uikit.session.fragment.MessageFragment;
import com.netease.nim.uikit.session.viewholder.MsgViewHolderBase;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.belrilor.android.BelriLorApp;
import com.belrilor.android.costant.AppConfig;
import com.belrilor.android.data.bean.avchat.AVChatOverData;
import com.belrilor.android.data.bean.avchat.AVChatOverNotiLang;
import com.belrilor.android.data.bean.memberplan.PurchaseRecordRequestBean;
import com.belrilor.android.data.bean.normalchat.ChatEndTipBean;
import com.belrilor.android.data.bean.normalchat.RedPacketCollectedTipBean;
import com.belrilor.android.data.bean.normalchat.SystemMessageBean;
import com.belrilor.android.data.bean.singlechat.ChatTipDetailBean;
import com.belrilor.android.data.bean.user.ContactInfo;
import com.belrilor.android.data.bean.user.StarUserBean;
import com.belrilor.android.data.bean.user.UserInfo;
import com.belrilor.android.data.bean.user.UserResultInfo;
import com.belrilor.android.im.activity.WebViewActivity;
import com.belrilor.android.im.session.extension.AVChatOverAttachment;
import com.belrilor.android.im.session.extension.ChatEndTipAttachment;
import com.belrilor.android.im.session.extension.GroupRedPacketBackAttachment;
import com.belrilor.android.im.session.extension.RedPacketBackAttachment;
import com.belrilor.android.im.session.extension.RedPacketCollectedAttachment;
import com.belrilor.android.im.session.extension.RefundApplyAttachment;
import com.belrilor.android.im.session.extension.StarUserAttachment;
import com.belrilor.android.im.session.extension.SystemMessageAttachment;
import com.belrilor.android.presenter.UserInfoPresenter;
import com.belrilor.android.ui.activity.memberplan.MemberPlanPurchaseDetailActivity;
import com.belrilor.android.ui.view.IUserInfoView;
import com.belrilor.android.util.ClickableTextHelper;
import com.belrilor.android.util.PrefsUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class MsgViewHolderTipCustom extends MsgViewHolderBase implements IUserInfoView {
    protected LinearLayout mRootView;
    /**
     * Created on the first uid lookup and reused by later binds of this holder.
     */
    UserInfoPresenter mUserInfoPresenter;
    /**
     * These two fields record which message and uid the pending lookup belongs to. A reply that
     * arrives after the holder has been rebound to another message is then ignored.
     */
    private IMMessage mLookupMessage;
    private String mLookupUid;

    /**
     * The dialog and error callbacks do nothing, so a failed lookup leaves the tip with no row.
     */
    @Override
    public void showDialog() {

    }

    @Override
    public void hideDialog() {

    }

    @Override
    public void successMsg() {

    }

    @Override
    public void errorMsg(String code, String msg) {

    }

    @Override
    public void errorMsg(String msg) {

    }

    @Override
    public void getUserInfoData(UserInfo userinfo) {
        // message is the holder's current message. If the holder was recycled after loadUserInfo
        // was called, the reference check fails and the result is dropped.
        if (userinfo != null && message == mLookupMessage && TextUtils.equals(mLookupUid, userinfo.getId())) {
            // The DAO session is attached before getContactInfo is read from the loaded user.
            userinfo.__setDaoSession(BelriLorApp.getDaoSession());
            String name = null;
            // Prefers a non-empty contact remark and falls back to the nickname. For example,
            // remark "" with nickname "Lin" gives "Lin".
            ContactInfo contactInfo = userinfo.getContactInfo();
            if (contactInfo != null) {
                if (!TextUtils.isEmpty(contactInfo.getRemark())) {
                    name = contactInfo.getRemark();
                } else {
                    name = userinfo.getNickname();
                }
            } else {
                name = userinfo.getNickname();
            }

            String msg = "";
            // Incoming uses the looked-up name. Outgoing replaces it with the cached current
            // user's remark or nickname, but only when cachedUserInfo is non-null; otherwise the
            // looked-up name stays.
            if (message.getDirect() == MsgDirectionEnum.In) {
                msg = name + "领取了您的红包";
            } else {
                if (AppConfig.cachedUserInfo != null) {
                    if (AppConfig.cachedUserInfo.getDaoSession() == null) {
                        AppConfig.cachedUserInfo.setDaoSession(BelriLorApp.getDaoSession());
                    }
                    ContactInfo contactInfo1 = AppConfig.cachedUserInfo.getContactInfo();
                    if (contactInfo1 != null) {
                        name = contactInfo1.getRemark();
                        if (TextUtils.isEmpty(name)) {
                            name = AppConfig.cachedUserInfo.getNickname();
                        }
                    } else {
                        name = AppConfig.cachedUserInfo.getNickname();
                    }
                }

                msg = "您领取了" + name + "的红包";
            }
            // Writing the text back into the tip bean lets the attachment carry the resolved
            // sentence.
            if (attachment instanceof RedPacketCollectedAttachment) {
                RedPacketCollectedAttachment tipAttachment = ((RedPacketCollectedAttachment) attachment);

                if (tipAttachment != null) {
                    RedPacketCollectedTipBean tipBean = tipAttachment.getTipBean();
                    if (tipBean != null) {
                        tipBean.setMsg(msg);
                    }
                }
            }

            addView(msg);
        }
    }

    @Override
    public void getUserInfoData(UserResultInfo userresultinfo) {
        // Unwraps the result and reuses the same staleness checks and text building.
        UserInfo userinfo = userresultinfo.getUserinfo();
        getUserInfoData(userinfo);
    }

    /**
     * Reset on every bind and read by addView(String, String) to pick each row's decoration.
     */
    MsgAttachment attachment = null;

    public MsgViewHolderTipCustom(BaseMultiItemFetchLoadAdapter adapter) {
        super(adapter);
    }

    @Override
    protected int getContentResId() {
        return R.layout.kj;
    }

    @Override
    protected void inflateContentView() {
        mRootView = view.findViewById(R.id.message_item_tip_container);
    }

    @Override
    protected boolean isMiddleItem() {
        return true;
    }

    @Override
    protected void bindContentView() {
        // Clearing the long-click handler and the old rows keeps a recycled holder from showing
        // the previous message's rows or handler.
        contentContainer.setOnLongClickListener(null);
        mRootView.removeAllViews();
        attachment = (MsgAttachment) message.getAttachment();

        if (attachment instanceof StarUserAttachment) {
            StarUserAttachment starUserAttachment = ((StarUserAttachment) attachment);
            if (starUserAttachment != null) {
                StarUserBean starUserBean = starUserAttachment.getStarUserBean();
                if (starUserBean != null) {
                    String touid = starUserBean.getTo();
                    // The tip appears only when the target uid equals the stored "uid" preference.
                    // Otherwise no row is added and the container stays empty.
                    if ((!TextUtils.isEmpty(touid)) && touid.equals(PrefsUtil.getString2("uid"))) {
                        addView("对方将您加入特别关心，可使用0元聊天红包");
                        MessageFragment.initData();
                    }
                }
            }
        } else if (attachment instanceof ChatEndTipAttachment) {
            ChatEndTipAttachment chatEndTipAttachment = ((ChatEndTipAttachment) attachment);
            if (chatEndTipAttachment != null) {
                ChatEndTipBean chatTipBean = chatEndTipAttachment.getChatTipBean();
                if (chatTipBean != null) {
                    List<ChatTipDetailBean> from_notiLangs = chatTipBean.getFrom_notiLangs();
                    List<ChatTipDetailBean> to_notiLangs = chatTipBean.getTo_notiLangs();
                    MsgDirectionEnum direct = message.getDirect();
                    // Incoming messages show the receiver-side list and outgoing messages the
                    // sender-side list. Any other direction adds nothing.
                    switch (direct) {
                        case In:
                            updateUI(to_notiLangs);
                            break;
                        case Out:
                            updateUI(from_notiLangs);
                            break;
                    }
                    MessageFragment.initData();
                }
            }

        } else if (attachment instanceof RedPacketCollectedAttachment) {
            RedPacketCollectedAttachment tipAttachment = ((RedPacketCollectedAttachment) attachment);

            if (tipAttachment != null) {
                RedPacketCollectedTipBean tipBean = tipAttachment.getTipBean();
                if (tipBean != null) {
                    Map<String, Object> pushMap = message.getRemoteExtension();
                    // A null or empty remote extension adds no row. A non-empty UidKey starts an
                    // asynchronous lookup and adds nothing yet. Otherwise the NameKey value is
                    // used right away.
                    if (pushMap != null && pushMap.size() > 0) {
                        String uid = (String) pushMap.get("UidKey");
                        if (!TextUtils.isEmpty(uid)) {
                            if (mUserInfoPresenter == null) {
                                mUserInfoPresenter = new UserInfoPresenter(context, this);
                            }
                            mLookupMessage = message;
                            mLookupUid = uid;
                            mUserInfoPresenter.loadUserInfo(uid);
                        } else {
                            String name = (String) pushMap.get("NameKey");
                            String msg = "";
                            if (message.getDirect() == MsgDirectionEnum.In) {
                                msg = name + "领取了您的红包";
                            } else {
                                if (AppConfig.cachedUserInfo != null) {
                                    ContactInfo contactInfo = AppConfig.cachedUserInfo.getContactInfo();
                                    if (contactInfo != null) {
                                        String remark = contactInfo.getRemark();
                                        if (!TextUtils.isEmpty(remark)) {
                                            name = remark;
                                        }
                                    } else {
                                        name = AppConfig.cachedUserInfo.getNickname();
                                    }
                                }

                                msg = "您领取了" + name + "的红包";
                            }

                            tipBean.setMsg(msg);
                            addView(msg);
                        }
                    }
                }
            }
        } else if (attachment instanceof RedPacketBackAttachment || attachment instanceof GroupRedPacketBackAttachment) {
            RedPacketCollectedTipBean tipBean = null;
            // Only incoming messages show the returned-packet tip. Outgoing ones leave tipBean
            // null, so no row is added.
            if (message.getDirect() == MsgDirectionEnum.In) {
                if (attachment instanceof RedPacketBackAttachment) {
                    tipBean = ((RedPacketBackAttachment) attachment).getTipBean();
                } else if (attachment instanceof GroupRedPacketBackAttachment) {
                    tipBean = ((GroupRedPacketBackAttachment) attachment).getTipBean();
                }
            }
            if (tipBean != null) {
                addView(tipBean.getMsg());
            }
        } else if (attachment instanceof AVChatOverAttachment) {
            AVChatOverData avChatOverBean = ((AVChatOverAttachment) attachment).getAVChatOverBean();
            if (avChatOverBean != null) {
                MsgDirectionEnum direct = message.getDirect();
                String contentText;

                // Takes the first entry of the list for the message's side, the receiver list for
                // incoming and the sender list for outgoing.
                if (direct == MsgDirectionEnum.In) {
                    contentText = ((AVChatOverNotiLang) avChatOverBean.getTo_notiLangs().get(0)).getLangContent();
                } else {
                    contentText = ((AVChatOverNotiLang) avChatOverBean.getFrom_notiLangs().get(0)).getLangContent();
                }
                addView(contentText);
            }
        } else if (attachment instanceof SystemMessageAttachment || attachment instanceof RefundApplyAttachment) {
            if (attachment instanceof SystemMessageAttachment) {
                SystemMessageAttachment systemMessageAttachment = ((SystemMessageAttachment) attachment);
                SystemMessageBean systemMessageBean = systemMessageAttachment.getSystemMessageBean();
                if (systemMessageBean != null) {
                    String to = systemMessageBean.getTo();
                    String msg = systemMessageBean.getMsg();

                    // An empty recipient shows the text to everyone. A non-empty recipient shows
                    // it only when it equals the current user id.
                    if (!TextUtils.isEmpty(to)) {
                        if (to.equals(AppConfig.currentUserId)) {
                            addView(msg);
                        }
                    } else {
                        addView(msg);
                    }
                }
            } else {
                RefundApplyAttachment refundMessageAttachment = ((RefundApplyAttachment) attachment);
                SystemMessageBean systemMessageBean = refundMessageAttachment.getSystemMessageBean();
                if (systemMessageBean != null) {
                    String to = systemMessageBean.getTo();
                    String msg = systemMessageBean.getMsg();

                    if (!TextUtils.isEmpty(to)) {
                        if (to.equals(AppConfig.currentUserId)) {
                            addView(msg);
                        }
                    } else {
                        addView(msg);
                    }
                }
            }
        }
    }

    private void updateUI(List<ChatTipDetailBean> beanList) {
        // A null or empty list adds nothing, leaving the container as bindContentView cleared it.
        // Rows are appended without clearing between entries, so each language gets its own row.
        if (beanList != null && beanList.size() > 0) {
            mRootView.removeAllViews();

            List<String> contents = new ArrayList<>();
            for (ChatTipDetailBean notiLang : beanList) {
                contents.add(notiLang.getLangContent());

                if (notiLang != null) {
                    addView(notiLang.getLangContent(), notiLang.getHelpUrl());
                }
            }
        }
    }

    /**
     * 清空容器后添加单条提示文字
     */
    public void addView(String content) {
        // Clearing first means this path always ends with exactly one row.
        mRootView.removeAllViews();
        addView(content, null);
    }

    public void addView(String content, final String helpUrl) {
        View root = View.inflate(context, R.layout.ki, null);
        if (root != null) {
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            params.gravity = Gravity.CENTER;

            // The first row gets no top margin and each later row gets the a14 dimension. Three
            // rows get 0, a14 and a14.
            if (mRootView.getChildCount() > 0) {
                params.topMargin = context.getResources().getDimensionPixelSize(R.dimen.a14);
            } else {
                params.topMargin = 0;
            }
            mRootView.addView(root, params);

            TextView textView = root.findViewById(R.id.message_item_notification_label);
            // For chat-end and single returned-packet tips, image2 is set to GONE while carrying a
            // listener that opens helpUrl in WebViewActivity.
            if (attachment instanceof ChatEndTipAttachment || attachment instanceof RedPacketBackAttachment) {
                View lLayout = root.findViewById(R.id.message_item_notification_image2);
                lLayout.setVisibility(View.GONE);
                lLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(context, WebViewActivity.class);
                        intent.putExtra("webview_url", helpUrl);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(intent);
                    }
                });

                handleTextNotification(textView, content);
            } else if (attachment instanceof RedPacketCollectedAttachment) {
                // Collected-packet rows show image1 next to the text.
                View lLayout = root.findViewById(R.id.message_item_notification_image1);
                lLayout.setVisibility(View.VISIBLE);

                handleTextNotification(textView, content);
            } else if (attachment instanceof RefundApplyAttachment) {
                // Two spaces are appended to the content before the refund keyword is made
                // clickable. Tapping opens the purchase detail screen with a request bean built
                // from P2PMessageActivity.userId, passed under the bean's simple class name.
                content = content + "  ";

                ClickableTextHelper.getInstance().setClickableText(textView, content, "退款", true, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(context, MemberPlanPurchaseDetailActivity.class);
                        PurchaseRecordRequestBean recordRequestBean = new PurchaseRecordRequestBean();
                        recordRequestBean.setWyid(P2PMessageActivity.userId);
                        recordRequestBean.setType(2);
                        recordRequestBean.setFolder(0);
                        intent.putExtra(PurchaseRecordRequestBean.class.getSimpleName(), recordRequestBean);
                        context.startActivity(intent);
                    }
                });
            } else {
                // Any other attachment type gets plain tip text with no icon or click target.
                handleTextNotification(textView, content);
            }
        }
    }

    /**
     * 显示文本通知
     *
     * @param notice   要显示的文字
     */
    private void handleTextNotification(TextView textView, String notice) {
        MoonUtil.identifyFaceExpressionAndATags(context, textView, notice, 0);
        // LinkMovementMethod is what lets clickable spans in the text respond to taps.
        textView.setMovementMethod(LinkMovementMethod.getInstance());
    }
}
