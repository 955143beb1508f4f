package com.belrilor.android.im.session.viewholder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.TextView;

import com.belrilor.android.AppRun;
import com.belrilor.android.im.ChatRun;
import com.belrilor.android.ui.activity.memberplan.MemberPlanPurchaseDetailActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** J52 the tips the app's server sends into a chat: shown to whom they are for, with their links. */
@RunWith(RobolectricTestRunner.class)
public class MsgViewHolderTipCustomTest {

    private ChatRun run;
    private String me;
    private String bob;

    @Before
    public void setUp() {
        run = new ChatRun();
        bob = run.addUser("13800000002", "Bob");
        me = run.addUser("13800000001", "Alice");
    }

    @After
    public void tearDown() {
        run.stop();
    }

    @Test
    public void systemTipIsShownOnlyToTheAccountItIsFor() {
        run.deliver(bob, me, "[系统通知]", "{\"msgType\":19,\"data\":{\"msg\":\"通话已结束，共计1分钟\",\"to\":\"" + me + "\"}}");
        run.deliver(bob, me, "[系统通知]", "{\"msgType\":19,\"data\":{\"msg\":\"对方的提示\",\"to\":\"" + bob + "\"}}");
        Activity chat = run.openChat(bob);
        assertNotNull(AppRun.texts(chat).toString(), ChatRun.findText(chat, "通话已结束，共计1分钟"));
        assertNull(ChatRun.findText(chat, "对方的提示"));
    }

    @Test
    public void redPacketCollectedTipNamesTheCollectorFromTheServer() {
        String tip = "{\"msgType\":3,\"data\":{\"msgid\":\"1\",\"chatid\":\"c\",\"timestamp\":\"1\",\"to\":\"" + me + "\"}}";
        run.deliver(bob, me, "[红包]", tip, "UidKey", bob);
        Activity chat = run.openChat(bob);
        assertNotNull(AppRun.texts(chat).toString(), ChatRun.findText(chat, "Bob领取了您的红包"));
    }

    @Test
    public void refundTipLinkOpensThePurchaseRecord() {
        run.deliver(bob, me, "[退款]", "{\"msgType\":21,\"data\":{\"msg\":\"对方申请退款\",\"to\":\"\"}}");
        Activity chat = run.openChat(bob);
        TextView tip = ChatRun.findText(chat, "对方申请退款  退款");
        assertNotNull(AppRun.texts(chat).toString(), tip);
        Spanned text = (Spanned) tip.getText();
        text.getSpans(0, text.length(), ClickableSpan.class)[0].onClick(tip);
        Intent opened = ChatRun.started(chat);
        assertEquals(MemberPlanPurchaseDetailActivity.class.getName(), opened.getComponent().getClassName());
        assertTrue(opened.hasExtra("PurchaseRecordRequestBean"));
    }
}
