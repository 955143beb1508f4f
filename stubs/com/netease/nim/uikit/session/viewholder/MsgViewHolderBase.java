// Stand-in for the NIM UIKit (not in the tree): the base of a message row. create() builds the row:
// a content container, into which the subclass's layout (getContentResId, or nothing for 0) is
// inflated before inflateContentView() looks up its views. bind() puts the message in, places the
// content at the start for received messages, at the end for sent ones and in the middle for
// middle items, and calls bindContentView(). A long press on the content offers to copy the
// message's text or forward it (ForwardActivity); a tap calls onItemClick(). addRedPacketEnvelope
// shows the red envelope a message came with ("redenvelope" in its remote extension); tapping it
// on a received message collects it.
package com.netease.nim.uikit.session.viewholder;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.belrilor.android.data.bean.singlechat.ChatExtBean;
import com.belrilor.android.im.activity.forward.ForwardActivity;
import com.belrilor.android.presenter.RedPacketPresenter2;
import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;
import com.netease.nim.uikit.listener.OnChatSendMessageListener;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.util.HashMap;
import java.util.Map;

public abstract class MsgViewHolderBase {

    private static final String ENVELOPE_COLLECTED = "red_envelope_collect_status";

    private final BaseMultiItemFetchLoadAdapter adapter;

    protected Context context;
    protected View view;
    protected FrameLayout contentContainer;
    protected IMMessage message;
    protected View.OnLongClickListener longClickListener;

    public MsgViewHolderBase(BaseMultiItemFetchLoadAdapter adapter) {
        this.adapter = adapter;
    }

    protected abstract int getContentResId();

    protected abstract void inflateContentView();

    protected abstract void bindContentView();

    protected boolean isMiddleItem() {
        return false;
    }

    protected int leftBackground() {
        return 0;
    }

    protected int rightBackground() {
        return 0;
    }

    protected void onItemClick() {
    }

    /**
     * The row holds only the content container, with no avatar, name, time or send-status views.
     * The NIM UIKit's base holder lays those out around the content.
     */
    public View create(ViewGroup parent) {
        context = parent.getContext();
        LinearLayout row = new LinearLayout(context);
        row.setOrientation(LinearLayout.VERTICAL);
        int padding = dp(8);
        row.setPadding(padding, padding / 2, padding, padding / 2);
        row.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        contentContainer = new FrameLayout(context);
        row.addView(contentContainer, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        view = row;
        if (getContentResId() != 0) {
            LayoutInflater.from(context).inflate(getContentResId(), contentContainer, true);
        }
        longClickListener = new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                showMenu();
                return true;
            }
        };
        contentContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClick();
            }
        });
        inflateContentView();
        return row;
    }

    public void bind(IMMessage message) {
        this.message = message;
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) contentContainer.getLayoutParams();
        params.gravity = isMiddleItem() ? Gravity.CENTER_HORIZONTAL : isReceivedMessage() ? Gravity.START : Gravity.END;
        contentContainer.setLayoutParams(params);
        int background = isMiddleItem() ? 0 : isReceivedMessage() ? leftBackground() : rightBackground();
        if (background != 0) {
            contentContainer.setBackgroundResource(background);
        } else {
            contentContainer.setBackground(null);
        }
        contentContainer.setOnLongClickListener(isMiddleItem() ? null : longClickListener);
        bindContentView();
    }

    protected View findViewById(int id) {
        return view.findViewById(id);
    }

    protected boolean isReceivedMessage() {
        return message.getDirect() == MsgDirectionEnum.In;
    }

    public BaseMultiItemFetchLoadAdapter getMsgAdapter() {
        return adapter;
    }

    protected int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, context.getResources().getDisplayMetrics());
    }

    /** The long-press menu of a message: copy its text, or forward it (ForwardActivity). */
    private void showMenu() {
        final IMMessage pressed = message;
        new AlertDialog.Builder(context).setItems(new String[]{"复制", "转发"}, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (which == 0) {
                    copyText();
                } else {
                    Intent intent = new Intent(context, ForwardActivity.class);
                    intent.putExtra(IMMessage.class.getSimpleName(), pressed);
                    context.startActivity(intent);
                }
            }
        }).show();
    }

    private void copyText() {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        if (clipboard != null && !TextUtils.isEmpty(message.getContent())) {
            clipboard.setPrimaryClip(ClipData.newPlainText(null, message.getContent()));
            Toast.makeText(context, "已复制", Toast.LENGTH_SHORT).show();
        }
    }

    protected void addRedPacketEnvelope(ViewGroup layout) {
        TextView badge = (TextView) layout.findViewWithTag(ENVELOPE_COLLECTED);
        Map<String, Object> remote = message.getRemoteExtension();
        float amount = 0;
        if (remote != null && remote.get("redenvelope") != null) {
            try {
                amount = Float.parseFloat(String.valueOf(remote.get("redenvelope")));
            } catch (NumberFormatException e) {
                amount = 0;
            }
        }
        if (amount <= 0) {
            if (badge != null) {
                layout.removeView(badge);
            }
            return;
        }
        if (badge == null) {
            badge = new TextView(context);
            badge.setTag(ENVELOPE_COLLECTED);
            badge.setTextColor(Color.WHITE);
            badge.setBackgroundColor(0xFFE64340);
            badge.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
            badge.setPadding(dp(4), dp(1), dp(4), dp(1));
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END);
            layout.addView(badge, params);
        }
        final IMMessage bound = message;
        boolean collected = bound.getLocalExtension() != null && "1".equals(bound.getLocalExtension().get(ENVELOPE_COLLECTED));
        badge.setText((collected ? "红包已领 ¥" : "红包 ¥") + amount);
        if (!isReceivedMessage() || collected) {
            badge.setOnClickListener(null);
            return;
        }
        badge.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Map<String, Object> ext = bound.getRemoteExtension();
                new RedPacketPresenter2(context).collectRedPacket(String.valueOf(ext.get("chatid")),
                        String.valueOf(ext.get("msgid")), String.valueOf(ext.get("timestamp")),
                        new OnChatSendMessageListener() {
                            @Override
                            public void onSuccess(ChatExtBean extBean) {
                                Map<String, Object> local = bound.getLocalExtension() != null
                                        ? bound.getLocalExtension() : new HashMap<String, Object>();
                                local.put(ENVELOPE_COLLECTED, "1");
                                bound.setLocalExtension(local);
                                NIMClient.getService(MsgService.class).updateIMMessage(bound);
                                adapter.notifyDataSetChanged();
                            }

                            @Override
                            public void onFailed(String errno, String errmsg, String method, String type) {
                            }
                        });
            }
        });
    }
}
