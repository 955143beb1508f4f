/*
 * Holds the forwarding logic shared by the forward, followed-users and followers screens. A picked
 * user is shown in a confirmation dialog, and confirming runs a chain of server and NIM calls that
 * ends with the forwarded message and the target's chat page. The chain runs onItemClick,
 * showForwardDialog, presenter.loadChatStatics, the getChatStaticData2 callback, sendChatMessage
 * through ForwardMessageSender, and finally sendForwardMessage with MessageBuilder and MsgService.
 * forwardMessage comes from the launch extras. forwardTarget and targetUserId are set by
 * showForwardDialog and read by the later steps, so the dialog must have been shown for a user
 * before the chain starts.
 */
package com.belrilor.android.im.activity.forward;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.iveryone.app.android.R;
import com.netease.nim.uikit.NimUIKit;
import com.netease.nim.uikit.session.activity.P2PMessageActivity;
import com.netease.nim.uikit.session.activity.WatchVideoActivity2;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.attachment.ImageAttachment;
import com.netease.nimlib.sdk.msg.attachment.VideoAttachment;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.belrilor.android.data.bean.chat.ChatStaticsCost;
import com.belrilor.android.data.bean.chat.ChatStaticsResultInfo2;
import com.belrilor.android.data.bean.contact.ManageContactListResultInfo;
import com.belrilor.android.data.bean.singlechat.ChatExtBean;
import com.belrilor.android.data.bean.user.UserInfo;
import com.belrilor.android.im.session.extension.EmojiCollectedAttachment;
import com.belrilor.android.im.session.sticker.StickerInfo;
import com.belrilor.android.presenter.ChatPresenter;
import com.belrilor.android.ui.activity.ToolbarActivity;
import com.belrilor.android.ui.activity.mine.ShowAvatarActivity;
import com.belrilor.android.ui.view.IChatView;
import com.belrilor.android.util.ActivityTransitionUtil;
import com.belrilor.android.util.DisplayTextFormatter;
import com.belrilor.android.widget.dialog.PopupDialog;
import com.belrilor.lib.glide.transform.CircleCropTransformation;
import com.belrilor.lib.recyclerview.listener.ItemClickListener;
import com.belrilor.lib.util.Log;

/*
*
* 转发功能Activity基类，
* 转发功能包含：转发至 、我关注的人 、关注我的人 三个界面
* 用于公用组件，数据等
*
* */
public abstract class  ForwardBaseActivity extends ToolbarActivity implements IChatView, ItemClickListener {

    /**
     * Read from the launch extras in getBundleExtras; when it is null, showForwardDialog does
     * nothing.
     */
    protected IMMessage forwardMessage;
    /**
     * Set in showForwardDialog and used by sendForwardMessage both as the NIM target account and
     * for the chat page it opens.
     */
    protected UserInfo forwardTarget;
    /**
     * Only one dialog is kept: showing a new one releases the previous, and onDestroy releases the
     * last.
     */
    protected PopupDialog dialog;
    protected String targetUserId;
    /**
     * Created on the first confirm and reused afterwards; its results arrive in the IChatView
     * callbacks such as getChatStaticData2.
     */
    private ChatPresenter presenter;

    // 返回消息类型描述，非文本消息的内容会被替换为占位文本
    private String getMessageTypeName(IMMessage message) {
        // Examples: a text message returns its own content, an image returns "image", and a custom
        // message whose content is "[贴图]" returns "emoji"; "[红包]" and any other custom or unlisted
        // type return an empty string.
        String type = "";
        MsgTypeEnum msgTypeEnum = message.getMsgType();
        switch (msgTypeEnum) {
            case text:
                type = message.getContent();
                break;
            case audio:
                type = "sound";
                message.setContent("[语音消息]");
                break;
            case image:
                type = "image";
                message.setContent("[图片]");
                break;
            case video:
                type = "video";
                message.setContent("[视频]");
                break;
            default:
                // Custom messages fall through to default and are matched by the enum constant's
                // name.
                if ("custom".equals(msgTypeEnum.name())) {
                    if ("[贴图]".equals(message.getContent())) {
                        type = "emoji";
                    }
                    if ("[红包]".equals(message.getContent())) {
                        type = "";
                    }
                }
                break;
        }
        return type;
    }

    private void sendForwardMessage() {
        // Builds a P2P copy of forwardMessage addressed to the chosen user's id.
        IMMessage msg = MessageBuilder.createForwardMessage(forwardMessage, forwardTarget.getId(), SessionTypeEnum.P2P);
        // When no message can be built, the user still lands on the target's chat page after the
        // failure toast.
        if (null == msg) {
            showAwesomeToast("转发失败");
            //跳转至聊天页面
            Intent intent = new Intent(ForwardBaseActivity.this, P2PMessageActivity.class);
            intent.putExtra(NimUIKit.EXTRA_ACCOUNT, forwardTarget.getId());
            ActivityTransitionUtil.startActivityWithAnim(ForwardBaseActivity.this, intent);
            return;
        }
        // The false argument marks this as a first send rather than a resend.
        NIMClient.getService(MsgService.class).sendMessage(msg, false).setCallback(new RequestCallback<Void>() {
            @Override
            public void onSuccess(Void aVoid) {
                Log.print("============ forward message   success =============");

                // The target's chat page opens 1500 ms later so this toast can be seen. It is posted on
                // mTitle, so it runs on the main thread.
                showAwesomeToast("转发成功");
                //延时跳转至聊天页面
                mTitle.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        Intent intent = new Intent(ForwardBaseActivity.this, P2PMessageActivity.class);
                        intent.putExtra(NimUIKit.EXTRA_ACCOUNT, forwardTarget.getId());
                        ActivityTransitionUtil.startActivityWithAnim(ForwardBaseActivity.this, intent);
                    }
                }, 1500);
            }

            // Failures only log and toast; the user stays on this screen.
            @Override
            public void onFailed(int i) {
                Log.print("============ forward message   onFailed  code = " + i + " =============");
                showAwesomeToast("转发失败");
            }

            @Override
            public void onException(Throwable throwable) {
                Log.print("============ forward message   onException  exception = " + throwable.getMessage() + " =============");
                showAwesomeToast("转发失败");
            }
        });
    }

    private void sendChatMessage(String number) {
        // This call rewrites forwardMessage's content for audio, image and video, before the NIM
        // forward is built later in the chain.
        String type = getMessageTypeName(forwardMessage);

        // The server-side send must succeed before the NIM message is forwarded; targetUserId
        // comes from the dialog, and number comes from getChatStaticData2.
        ForwardMessageSender.getInstance().sendChatMessage(this, targetUserId, number, type, new OnSendChatMessageCallback() {

            @Override
            public void onSendMessageFailed(String code, String msg, String uid, String uri) {
                if ("4222".equals(code)) {
                } else if ("2070".equals(code)) {

                }
                // Whatever the code, the server's message is shown and the NIM forward is not
                // attempted.
                showAwesomeToast(msg);
            }

            @Override
            public void onSendMessageSuccess(ChatExtBean bean) {

                sendForwardMessage();
            }
        });
    }

    @Override
    public void onItemClick(View availableView, int position, Object obj) {
        // The adapters pass the clicked UserInfo as obj; a null item is ignored.
        UserInfo userInfo = (UserInfo) obj;
        if (userInfo != null) {
            showForwardDialog(userInfo);
        }
    }

    /**
     * Chooses text or image content for the dialog. Text and audio keep isText true and show
     * forwardMessage's content. Image uses the attachment's local path, video uses the image slot
     * with an empty path, a sticker uses its URL, and a red packet is shown as text.
     */
    protected void showForwardDialog(UserInfo userInfo) {
        if (null != forwardMessage) {
            forwardTarget = userInfo;
            targetUserId = forwardTarget.getId();
            String content = forwardMessage.getContent();

            String path = "";

            boolean isText = true;
            MsgTypeEnum msgTypeEnum = forwardMessage.getMsgType();
            switch (msgTypeEnum) {
                case text:
                    isText = true;
                    break;
                case audio:
                    break;
                case image:
                    isText = false;
                    // An image message is expected to carry an ImageAttachment, or this cast
                    // throws.
                    path = ((ImageAttachment) forwardMessage.getAttachment()).getPath();
                    break;
                case video:
                    isText = false;
                    break;
                default:
                    if ("custom".equals(msgTypeEnum.name())) {
                        if ("[贴图]".equals(forwardMessage.getContent())) {
                            isText = false;
                            EmojiCollectedAttachment emoji = (EmojiCollectedAttachment) forwardMessage.getAttachment();
                            if (emoji != null) {
                                StickerInfo stickerInfo = emoji.getChatEmojiBean();
                                if (stickerInfo != null) {
                                    path = stickerInfo.getUrl();
                                }
                            }
                        }
                        if ("[红包]".equals(forwardMessage.getContent())) {
                            isText = true;
                        }
                    }
                    break;
            }

            // Copied into final locals so the click listener below can read them.
            final boolean showText = isText;
            final String imagePath = path;
            // Releases the previous dialog before replacing it, so tapping several users in a row
            // keeps only one.
            if (dialog != null) {
                dialog.release();
            }
            dialog = new PopupDialog.Builder(this)
                    .setContentView(R.layout.dm)
                    .setCancelable(true)
                    .setCanceledOnTouchOutside(false)
                    .setText(R.id.dialog_forward_username, DisplayTextFormatter.getInstance().getUserDisplayName(userInfo))
                    .setImage(R.id.dialog_forward_avatar, userInfo.getAvatar(), R.mipmap.bp, new CircleCropTransformation(this))
                    .setText((isText ? R.id.dialog_forward_content_text : 0), (isText ? content : ""))
                    .setImage(isText ? 0 : R.id.dialog_forward_content_img, path, 0, null)
                    .setVisibility((isText ? R.id.dialog_forward_content_text : R.id.dialog_forward_content_img), 0)
                    .setOnClickListener((isText ? R.id.dialog_forward_content_text : R.id.dialog_forward_content_img), new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            //点击消息内容，如果是文字消息，进入预览界面，如果是视频，播放视频，如果是图片，展示大图
                            if (showText) {
                                Intent intent = new Intent(ForwardBaseActivity.this, ForwardPreViewActivity.class);
                                intent.putExtra("forward_preview_content_action", content);
                                ActivityTransitionUtil.startActivityWithAnim(ForwardBaseActivity.this, intent);
                            } else {
                                // Video is told apart here by its attachment type, since video,
                                // image and sticker all reach this branch.
                                if (forwardMessage.getAttachment() instanceof VideoAttachment) {
                                    WatchVideoActivity2.start(ForwardBaseActivity.this, forwardMessage);
                                } else {
                                    Intent intent = new Intent(ForwardBaseActivity.this, ShowAvatarActivity.class);
                                    intent.putExtra("imageUrlForShow", imagePath);
                                    ActivityTransitionUtil.startActivityWithAnim(ForwardBaseActivity.this, intent);
                                }
                            }
                        }
                    })
                    .setOnClickListener(R.id.dialog_forward_cancel, new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            dialog.hide();
                        }
                    })
                    .setOnClickListener(R.id.dialog_forward_sure, new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // hide() keeps the dialog in the field; it is released only when
                            // replaced or in onDestroy.
                            dialog.hide();

                            if (null == presenter) {
                                presenter = new ChatPresenter(ForwardBaseActivity.this, ForwardBaseActivity.this);
                            }
                            // Starts the send chain; the result comes back through
                            // getChatStaticData2.
                            presenter.loadChatStatics(targetUserId);

                        }
                    })
                    .show();
        }
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        super.getBundleExtras(extras);
        // Same key that ForwardActivity uses when it passes the message on to the follow screens.
        forwardMessage = (IMMessage) extras.getSerializable(IMMessage.class.getSimpleName());
    }

    @Override
    public void getContactInfoData(ManageContactListResultInfo bean) {

    }

    @Override
    public void getChatStaticData2(ChatStaticsResultInfo2 bean) {
        // Chooses the value passed on as number: sms_num when it is above zero, else the cost's
        // send value, else an empty string when there is no cost. For example, sms_num 3 gives
        // "3", and sms_num 0 with send 5 gives "5".
        int free = 0;
        ChatStaticsCost cost = bean.getCost();
        if (cost != null) {
            free = cost.getSms_num();
        }
        sendChatMessage(free > 0 ? String.valueOf(free) : (cost != null ? String.valueOf(cost.getSend()) : ""));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the last dialog shown, if any.
        if (dialog != null) {
            dialog.release();
        }
    }
}
