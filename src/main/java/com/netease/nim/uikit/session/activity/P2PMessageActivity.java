/*
 * Hosts a MessageFragment for a one-to-one session. The account passes from the launch extras into
 * the static userId. initData builds the toolbar, the action list and the fragment from userId.
 * onActivityResult hands results to the fragment, so screens started from the chat report back to
 * it.
 */
package com.netease.nim.uikit.session.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.belrilor.android.im.session.action.CaptureAction;
import com.belrilor.android.im.session.action.RedPacketAction;
import com.belrilor.android.ui.activity.home.ChatDetailActivity;
import com.belrilor.android.ui.base.BaseActivity;
import com.iveryone.app.android.R;
import com.netease.nim.uikit.NimUIKit;
import com.netease.nim.uikit.session.actions.AVChatAction;
import com.netease.nim.uikit.session.actions.BaseAction;
import com.netease.nim.uikit.session.fragment.MessageFragment;
import com.netease.nimlib.sdk.avchat.constant.AVChatType;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;

import java.util.ArrayList;
import java.util.List;

/**
 * One-to-one chat screen: the session with the account in the extra NimUIKit.EXTRA_ACCOUNT, shown
 * by MessageFragment with the app's actions (picture, red packet, audio and video call). The right
 * toolbar icon opens the chat settings of that account.
 */
public class P2PMessageActivity extends BaseActivity {

    /**
     * The other account of the session last opened. Opened without the extra, the screen shows
     * that session again.
     */
    public static String userId;

    ImageView mToolBarIvRight;

    private MessageFragment messageFragment;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_p2p_message;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        // A missing account leaves userId as it was. The static value therefore outlives this
        // activity instance.
        String account = extras.getString(NimUIKit.EXTRA_ACCOUNT);
        if (account != null) {
            userId = account;
        }
    }

    @Override
    protected void initData() {
        // There is no account in the extras and none from an earlier opening, so there is nothing
        // to show. The return keeps the toolbar and fragment from being built.
        if (userId == null) {
            finish();
            return;
        }
        ((TextView) findViewById(R.id.toolbar_title)).setText(userId);
        findViewById(R.id.toolbar_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        List<BaseAction> actions = new ArrayList<>();
        actions.add(new CaptureAction());
        actions.add(new RedPacketAction());
        // Each AVChatAction is given its call type, so the same class gives separate audio and
        // video entries, passed to the fragment in this order.
        actions.add(new AVChatAction(AVChatType.AUDIO));
        actions.add(new AVChatAction(AVChatType.VIDEO));
        messageFragment = MessageFragment.newInstance(userId, SessionTypeEnum.P2P, actions);
        // replace rather than add keeps the container holding a single fragment.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.message_fragment_container, messageFragment)
                .commit();
    }

    /**
     * Opens the chat settings screen for the current userId, passed under the extra key "account".
     */
    void onClick(View view) {
        Intent intent = new Intent(this, ChatDetailActivity.class);
        intent.putExtra("account", userId);
        startActivity(intent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results come back to the activity, so they are forwarded by hand. The null check covers
        // a screen that finished in initData before the fragment existed.
        if (messageFragment != null) {
            messageFragment.onActivityResult(requestCode, resultCode, data);
        }
    }
}
