// Stand-in for the NIM UIKit (not in the tree): the message part of the chat screen. It lists the
// session's stored messages (each through the view holder NimUIKit has for it) and keeps the list
// current with the message observers; marks the session read while shown; sends what the input
// gives (the app's server is asked first through ChatPresenter, as for every chat message, and the
// message goes out with the answer's fields as remote extension, setMessageExt); and shows the
// actions in an ActionsPanel (and the sticker panel's entry to the user's own stickers), passing them the results of the screens they start (the hosting
// activity hands its onActivityResult to this fragment). initData() (re)loads the chat prices of
// the session shown, as each time the session comes on screen.
package com.netease.nim.uikit.session.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.belrilor.android.costant.AppConfig;
import com.belrilor.android.data.bean.chat.ChatStaticsCost;
import com.belrilor.android.data.bean.chat.ChatStaticsResultInfo2;
import com.belrilor.android.data.bean.contact.ManageContactListResultInfo;
import com.belrilor.android.data.bean.singlechat.ChatExtBean;
import com.belrilor.android.im.RedEnvelopeManager;
import com.belrilor.android.im.activity.StickerManagerActivity;
import com.belrilor.android.im.session.sticker.StickerCategory;
import com.belrilor.android.im.session.sticker.StickerHelper;
import com.belrilor.android.presenter.ChatPresenter;
import com.belrilor.android.ui.view.IChatView;
import com.netease.nim.uikit.NimUIKit;
import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;
import com.netease.nim.uikit.listener.OnChatSendMessageListener;
import com.netease.nim.uikit.session.actions.BaseAction;
import com.netease.nim.uikit.session.module.input.ActionsPanel;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MessageFragment extends Fragment {

    private static final String ARG_SESSION_TYPE = "type";

    /** The fragment on screen, for initData. */
    private static MessageFragment shown;

    private String account;
    private SessionTypeEnum sessionType;
    private final List<BaseAction> actions = new ArrayList<>();

    private BaseMultiItemFetchLoadAdapter adapter;
    private RecyclerView messageListView;
    private EditText input;

    public static MessageFragment newInstance(String account, SessionTypeEnum sessionType, List<BaseAction> actions) {
        MessageFragment fragment = new MessageFragment();
        Bundle args = new Bundle();
        args.putString(NimUIKit.EXTRA_ACCOUNT, account);
        args.putSerializable(ARG_SESSION_TYPE, sessionType);
        fragment.setArguments(args);
        if (actions != null) {
            fragment.actions.addAll(actions);
        }
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        account = getArguments().getString(NimUIKit.EXTRA_ACCOUNT);
        sessionType = (SessionTypeEnum) getArguments().getSerializable(ARG_SESSION_TYPE);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout root = new LinearLayout(getActivity());
        root.setOrientation(LinearLayout.VERTICAL);

        adapter = new BaseMultiItemFetchLoadAdapter();
        messageListView = new RecyclerView(getActivity());
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setStackFromEnd(true);
        messageListView.setLayoutManager(layoutManager);
        messageListView.setAdapter(adapter);
        root.addView(messageListView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));

        // The input row is only a text field with a send button and a sticker button, while the
        // NIM UIKit's message fragment has a full input panel with an emoji panel, voice recording
        // and a "more" button that opens the actions.
        LinearLayout inputRow = new LinearLayout(getActivity());
        inputRow.setOrientation(LinearLayout.HORIZONTAL);
        input = new EditText(getActivity());
        inputRow.addView(input, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        Button send = new Button(getActivity());
        send.setText("发送");
        send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sendText();
            }
        });
        inputRow.addView(send);
        Button stickers = new Button(getActivity());
        stickers.setText("表情");
        stickers.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                manageStickers();
            }
        });
        inputRow.addView(stickers);
        root.addView(inputRow, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        for (int i = 0; i < actions.size(); i++) {
            actions.get(i).setContainer(getActivity(), account, sessionType, i);
        }
        if (!actions.isEmpty()) {
            root.addView(ActionsPanel.create(getActivity(), actions), new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        return root;
    }

    @Override
    public void onResume() {
        super.onResume();
        shown = this;
        initData();
        NIMClient.getService(MsgServiceObserve.class).observeReceiveMessage(incomingObserver, true);
        NIMClient.getService(MsgServiceObserve.class).observeMsgStatus(statusObserver, true);
        // The session is marked read here and again on each incoming message of this session. The
        // NIM UIKit instead registers the shown session with setChattingAccount while the fragment
        // is visible, so the SDK itself keeps it read.
        NIMClient.getService(MsgService.class).clearUnreadCount(account, sessionType);
        refresh();
    }

    @Override
    public void onPause() {
        super.onPause();
        NIMClient.getService(MsgServiceObserve.class).observeReceiveMessage(incomingObserver, false);
        NIMClient.getService(MsgServiceObserve.class).observeMsgStatus(statusObserver, false);
        if (shown == this) {
            shown = null;
        }
    }

    private boolean inSession(IMMessage message) {
        return message.getSessionType() == sessionType && TextUtils.equals(message.getSessionId(), account);
    }

    private final Observer<List<IMMessage>> incomingObserver = new Observer<List<IMMessage>>() {
        @Override
        public void onEvent(List<IMMessage> messages) {
            for (IMMessage message : messages) {
                if (inSession(message)) {
                    NIMClient.getService(MsgService.class).clearUnreadCount(account, sessionType);
                    refresh();
                    return;
                }
            }
        }
    };

    private final Observer<IMMessage> statusObserver = new Observer<IMMessage>() {
        @Override
        public void onEvent(IMMessage message) {
            if (inSession(message)) {
                refresh();
            }
        }
    };

    private void refresh() {
        if (adapter == null) {
            return;
        }
        // Every stored message of the session is fetched (offset 0, no real limit), and the whole
        // list is rebuilt on each incoming or status event. The NIM UIKit's list panel instead
        // loads history in pages and adds new messages to the list it already has.
        NIMClient.getService(MsgService.class).queryMessageList(account, sessionType, 0, Integer.MAX_VALUE)
                .setCallback(new RequestCallback<List<IMMessage>>() {
                    @Override
                    public void onSuccess(List<IMMessage> messages) {
                        adapter.getData().clear();
                        adapter.getData().addAll(messages);
                        adapter.notifyDataSetChanged();
                        if (!messages.isEmpty()) {
                            messageListView.scrollToPosition(messages.size() - 1);
                        }
                    }

                    @Override
                    public void onFailed(int code) {
                    }

                    @Override
                    public void onException(Throwable exception) {
                    }
                });
    }

    /** The red envelope a text goes out with: the amount chosen in the panel, else the send price of the session. */
    private String redEnvelope() {
        if (!RedEnvelopeManager.getInstance().getRedEnvelopeAmounts().isEmpty()) {
            return String.valueOf(RedEnvelopeManager.getInstance().selectedAmount);
        }
        ChatStaticsCost cost = AppConfig.chatStaticsInfo != null ? AppConfig.chatStaticsInfo.getCost() : null;
        if (cost == null) {
            return "";
        }
        return cost.getSms_num() > 0 ? String.valueOf(cost.getSms_num()) : String.valueOf(cost.getSend());
    }

    private void sendText() {
        final String text = input.getText().toString().trim();
        if (text.isEmpty()) {
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("wyid", account);
        params.put("redenvelope", redEnvelope());
        params.put("msgbody", text);
        new ChatPresenter(getActivity()).sendMessage(params, new OnChatSendMessageListener() {
            @Override
            public void onSuccess(final ChatExtBean bean) {
                input.post(new Runnable() {
                    @Override
                    public void run() {
                        IMMessage message = MessageBuilder.createTextMessage(account, sessionType, text);
                        setMessageExt(message, bean, bean.getRedenvelope(), "", "", null);
                        NIMClient.getService(MsgService.class).sendMessage(message, false)
                                .setCallback(new RequestCallback<Void>() {
                                    @Override
                                    public void onSuccess(Void param) {
                                        input.setText("");
                                    }

                                    @Override
                                    public void onFailed(int code) {
                                        toast("发送失败");
                                    }

                                    @Override
                                    public void onException(Throwable exception) {
                                        toast("发送失败");
                                    }
                                });
                    }
                });
            }

            @Override
            public void onFailed(final String errno, final String errmsg, String method, String type) {
                input.post(new Runnable() {
                    @Override
                    public void run() {
                        toast(TextUtils.isEmpty(errmsg) ? "发送失败" : errmsg);
                    }
                });
            }
        });
    }

    /** The sticker panel's entry to the stickers this user added (category "like"): StickerManagerActivity. */
    private void manageStickers() {
        Intent intent = new Intent(getActivity(), StickerManagerActivity.class);
        intent.putExtra(StickerCategory.class.getSimpleName(), (Serializable) StickerHelper.getInstance().queryCategory("like"));
        startActivity(intent);
    }

    private void toast(String text) {
        if (getActivity() != null) {
            Toast.makeText(getActivity(), text, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        int index = BaseAction.actionIndexOf(requestCode);
        if (index >= 0 && index < actions.size()) {
            actions.get(index).onActivityResult(BaseAction.requestCodeOf(requestCode), resultCode, data);
        }
    }

    /** Reloads the chat prices (AppConfig.chatStaticsInfo) of the session on screen. */
    public static void initData() {
        if (shown != null && shown.getActivity() != null) {
            new ChatPresenter(shown.getActivity(), pricesView).loadChatStatics(shown.account);
        }
    }

    /** ChatPresenter keeps the prices in AppConfig itself; nothing else is to be shown. */
    private static final IChatView pricesView = new IChatView() {
        @Override
        public void getContactInfoData(ManageContactListResultInfo manageContactListResultInfo) {
        }

        @Override
        public void getChatStaticData2(ChatStaticsResultInfo2 chatStatics2) {
        }

        @Override
        public void successMsg() {
        }

        @Override
        public void errorMsg(String msg) {
        }

        @Override
        public void errorMsg(String errorCode, String errorMsg) {
        }

        @Override
        public void showDialog() {
        }

        @Override
        public void hideDialog() {
        }
    };

    /**
     * Puts the server's answer for a message (ChatExtBean: ids, time, signature) into its remote
     * extension, with the red envelope it carries, the red packet money and greeting when given,
     * and any further entries; entries already there stay unless overwritten.
     */
    public static void setMessageExt(IMMessage message, ChatExtBean bean, String redenvelope, String redPacketMoney,
                                     String redPacketDes, Map<String, Object> extension) {
        Map<String, Object> ext = message.getRemoteExtension() != null ? message.getRemoteExtension() : new HashMap<String, Object>();
        if (bean != null) {
            ext.put("msgid", bean.getMsgid());
            ext.put("chatid", bean.getChatid());
            ext.put("timestamp", bean.getTimestamp());
            ext.put("sign", bean.getSign());
            ext.put("signkey", bean.getSignkey());
            ext.put("UidKey", bean.getUidKey());
            ext.put("NameKey", bean.getNameKey());
            ext.put("IconKey", bean.getIconKey());
        }
        ext.put("redenvelope", redenvelope);
        if (!TextUtils.isEmpty(redPacketMoney)) {
            ext.put("red_packet_money", redPacketMoney);
        }
        if (!TextUtils.isEmpty(redPacketDes)) {
            ext.put("red_packet_des", redPacketDes);
        }
        if (extension != null) {
            ext.putAll(extension);
        }
        message.setRemoteExtension(ext);
    }
}
