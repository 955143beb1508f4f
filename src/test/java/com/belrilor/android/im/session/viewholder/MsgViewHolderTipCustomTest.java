/*
 * Checks the server's tip messages in Alice's chat with Bob. A tip of msgType 19 names in data.to
 * the account it is for, and only tips addressed to the viewing account appear. The refund tip
 * carries a link that opens the purchase record.
 */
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
import com.belrilor.android.ui.activity.mine.vip.VipRun;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The tips the app's server sends into a chat: shown to whom they are for, with their links. */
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
        // Bob sends both tips into the same session; only the one whose to is me may show.
        run.deliver(bob, me, "[系统通知]", "{\"msgType\":19,\"data\":{\"msg\":\"通话已结束，共计1分钟\",\"to\":\"" + me + "\"}}");
        run.deliver(bob, me, "[系统通知]", "{\"msgType\":19,\"data\":{\"msg\":\"对方的提示\",\"to\":\"" + bob + "\"}}");
        Activity chat = run.openChat(bob);
        assertNotNull(AppRun.texts(chat).toString(), ChatRun.findText(chat, "通话已结束，共计1分钟"));
        assertNull(ChatRun.findText(chat, "对方的提示"));
    }

    @Test
    public void refundTipLinkOpensThePurchaseRecord() {
        // Bob bought my package and asks for a refund; the server tells me in our chat
        String purchase = VipRun.buy(run.app, bob, VipRun.savePackage(run.app, me, "Alice的答疑"));
        VipRun.api(run.app, bob, "Api/Member/RefundRequest", "purchase_id", purchase, "content", "不需要了");
        Activity chat = run.openChat(bob);
        // findText needs the whole text to match exactly, including the two spaces before the link
        // word.
        TextView tip = ChatRun.findText(chat, "Bob申请退款  退款");
        assertNotNull(AppRun.texts(chat).toString(), tip);
        Spanned text = (Spanned) tip.getText();
        // The first ClickableSpan's onClick is called directly with the tip view, as a tap on the
        // link would call it. It must start the purchase detail screen with the purchase record as
        // an extra.
        text.getSpans(0, text.length(), ClickableSpan.class)[0].onClick(tip);
        Intent opened = ChatRun.started(chat);
        assertEquals(MemberPlanPurchaseDetailActivity.class.getName(), opened.getComponent().getClassName());
        assertTrue(opened.hasExtra("PurchaseRecordRequestBean"));
    }
}
