/*
 * Checks the share screen reached from an article's toolbar icon and from the invitation page.
 * setUp builds the feed through FeedScreen, adds Alice and Bob to its server state, has Alice
 * follow Bob and gives Bob one article whose picture the test server serves. shareScreen logs in
 * as Alice, opens that article and taps its share icon, returning the share screen the other tests
 * act on. Tests read toasts, the clipboard, the contact list's scroll position and the extras of
 * the screens that get started.
 */
package com.belrilor.android.ui.activity.moments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.belrilor.android.AppRun;
import com.belrilor.android.data.bean.iveryone.ArticleDetailInfoBean;
import com.belrilor.android.data.bean.iveryone.ArticleInfo;
import com.belrilor.android.data.bean.user.UserInfo;
import com.belrilor.android.im.activity.WebViewActivity;
import com.belrilor.android.ui.activity.contact.UserInfoActivity;
import com.belrilor.android.ui.activity.iveryone.ForwardContactsActivity;
import com.belrilor.android.ui.fragment.moments.FeedScreen;
import com.iveryone.app.android.R;
import com.iveryone.server.ServerState;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Sharing outward (WeChat, copy link) and forwarding to contacts, reached from an article's share icon. */
@RunWith(RobolectricTestRunner.class)
public class MomentsShareActivityTest {

    private FeedScreen screen;
    private ServerState state;
    private String me, bob;

    @Before
    public void setUp() {
        screen = new FeedScreen();
        state = screen.app.server.state();
        me = state.addUser("13800000001", "Alice");
        bob = state.addUser("13800000002", "Bob");
        // Alice follows Bob, so Bob is among her contacts in posterListsMyContactsToForwardTo.
        state.follow(me, bob);
        // The picture is served by the test server, so the WeChat shares can fetch their image.
        state.addFeed(bob, "0", "Bob's article", screen.app.server.baseUrl() + "static/pic.png");
    }

    @After
    public void tearDown() {
        screen.app.server.stop();
    }

    private Activity shareScreen() {
        screen.launchAs(me);
        Activity detail = screen.open(screen.row("Bob's article"));
        Activity share = screen.open(detail, detail.findViewById(R.id.toolbar_iv_right));
        assertEquals(MomentsShareActivity.class, share.getClass());
        return share;
    }

    @Test
    public void weChatSharesShowTheSdkAnswerAndCopyLinkCopiesTheInviteLink() {
        Activity share = shareScreen();
        // The invite link carried in the intent's article; copying the link must put exactly this
        // text on the clipboard.
        String invite = ((ArticleDetailInfoBean) share.getIntent().getParcelableExtra(ArticleInfo.class.getSimpleName())).getAppWebUrl();

        for (int id : new int[]{R.id.mine_shared_wechat_layout, R.id.mine_shared_friend_layout}) {
            // Reset before each click so the latest toast belongs to that click; both WeChat
            // entries must end in the same not-installed toast.
            ShadowToast.reset();
            share.findViewById(id).performClick();
            AppRun.idle(3000); // the share image is fetched first
            assertEquals("分享失败，请先安装微信", ShadowToast.getTextOfLatestToast());
        }

        share.findViewById(R.id.mine_shared_copy_link_layout).performClick();
        AppRun.idle(200);
        ClipboardManager clipboard = (ClipboardManager) share.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(invite, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        // The copy confirmation is shown in the app's dialog-based toast, so it is read from the
        // latest dialog rather than ShadowToast.
        assertEquals("已复制到剪切板", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.dialog_content)).getText().toString());
    }

    @Test
    public void posterListsMyContactsToForwardTo() {
        // 17 contacts plus Bob give the index bar's letters; C has two names, Cal and Cat, so Cal
        // opens the C group.
        String[] names = {"Cal", "Cat", "Dan", "Dee", "Eli", "Eva", "Fay", "Fox", "Gil", "Gus", "Ian", "Ivy", "Jay", "Joe", "Kai", "Kim", "Zoe"};
        for (int i = 0; i < names.length; i++) {
            state.follow(me, state.addUser("138000001" + (10 + i), names[i]));
        }
        Activity share = shareScreen();
        Activity forward = screen.open(share, share.findViewById(R.id.mine_shared_poster_layout));
        assertEquals(ForwardContactsActivity.class, forward.getClass());
        AppRun.idle(1500);
        RecyclerView list = (RecyclerView) forward.findViewById(R.id.contact_recycler_view);
        // each letter's first row carries the letter; the index bar jumps to the row of the letter touched
        assertEquals("C", ((TextView) FeedScreen.row(list, "Cal").findViewById(R.id.tvHead)).getText().toString());
        View bar = forward.findViewById(R.id.contact_indexBar);
        // the bar's letters: B C D E F G I J K Z #
        bar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, bar.getHeight() * 4.5f / 11, 0));
        AppRun.idle(500);
        assertEquals(8, ((LinearLayoutManager) list.getLayoutManager()).findFirstVisibleItemPosition());
        // The jump scrolled Bob's row off screen, and a row can only be found while bound, so the
        // list goes back to the top.
        list.scrollToPosition(0);
        AppRun.idle(500);
        View bobRow = FeedScreen.row(list, "Bob");
        // Tapping a contact row opens the user page, whose UserInfo extra must carry Bob's id.
        Activity page = screen.open(forward, bobRow.findViewById(R.id.swipe_layout));
        assertEquals(UserInfoActivity.class, page.getClass());
        assertEquals(bob, ((UserInfo) page.getIntent().getParcelableExtra(UserInfo.class.getSimpleName())).getId());
    }

    @Test
    public void invitationPageForwardsToTheShareScreenWithoutItsChooser() {
        screen.launchAs(me);
        // The invitation page opened from the main menu leads to the same share screen, but with
        // its check area hidden.
        Activity web = screen.open(screen.main.findViewById(R.id.menu_invitation));
        assertEquals(WebViewActivity.class, web.getClass());
        Activity share = screen.open(web, web.findViewById(R.id.toolbar_tv_right));
        assertEquals(MomentsShareActivity.class, share.getClass());
        assertEquals(View.GONE, share.findViewById(R.id.ll_check_area).getVisibility());
    }
}
