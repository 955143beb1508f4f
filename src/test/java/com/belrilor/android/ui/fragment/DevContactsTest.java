package com.belrilor.android.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.belrilor.android.AppRun;
import com.belrilor.android.data.bean.user.BeenComplaintInfo;
import com.belrilor.android.data.bean.user.UserInfo;
import com.belrilor.android.ui.activity.contact.PeopleFollowedMeActivity;
import com.belrilor.android.ui.activity.contact.UserInfoActivity;
import com.belrilor.android.ui.activity.contact.UserRemarkActivity;
import com.belrilor.android.ui.activity.home.ChatDetailActivity;
import com.belrilor.android.ui.activity.home.ComplaintActivity;
import com.belrilor.android.ui.activity.home.MainFindAccountActivity;
import com.belrilor.android.ui.activity.mine.settings.MineSettingsBlackContactsActivity;
import com.belrilor.android.ui.activity.mine.settings.MineSettingsBlackContactsSetInfoActivity;
import com.belrilor.android.util.PrefsUtil;
import com.iveryone.app.android.R;
import com.iveryone.server.ServerState;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Temporary: screens started directly, to find what breaks. */
@RunWith(RobolectricTestRunner.class)
public class DevContactsTest {
    private AppRun app;
    private ServerState state;
    private String me, bob;

    @Before
    public void setUp() {
        app = new AppRun();
        state = app.server.state();
        me = state.addUser("13800000001", "Alice");
        bob = state.addUser("13800000002", "Bob");
        PrefsUtil.putString("uid", me);
        PrefsUtil.putString("token", state.issueToken(me));
    }

    @After
    public void tearDown() {
        app.server.stop();
    }

    private Activity start(Class<? extends Activity> cls, Intent extras) {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), cls);
        if (extras != null) i.putExtras(extras);
        Activity a = Robolectric.buildActivity(cls, i).setup().get();
        AppRun.idle(1500);
        return a;
    }

    private Intent user(String id) {
        UserInfo u = new UserInfo();
        u.setId(id);
        return new Intent().putExtra(UserInfo.class.getSimpleName(), u);
    }

    @Test
    public void followers() {
        state.follow(bob, me);
        Activity a = start(PeopleFollowedMeActivity.class, null);
        System.out.println("FOLLOWERS " + AppRun.texts(a));
        assertTrue(AppRun.texts(a).contains("Bob"));
    }

    @Test
    public void blackList() {
        state.follow(me, bob);
        Activity a0 = start(ChatDetailActivity.class, new Intent().putExtra("account", bob));
        a0.findViewById(R.id.sw_set_star).performClick();
        AppRun.idle(1000);
        System.out.println("STAR " + state.contactOf(me, bob));
        a0.findViewById(R.id.sw_set_black).dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
        AppRun.idle(500);
        System.out.println("CHATDETAIL " + AppRun.texts(a0));
        Activity a = start(MineSettingsBlackContactsActivity.class, null);
        System.out.println("BLACK " + AppRun.texts(a) + state.contactOf(me, bob));
    }

    @Test
    public void search() {
        Activity a = start(MainFindAccountActivity.class, null);
        EditText in = a.findViewById(R.id.main_menu_find_account_input);
        in.setText(bob);
        in.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        AppRun.idle(1500);
        System.out.println("SEARCH " + AppRun.texts(a));
    }

    @Test
    public void userPage() {
        Activity a = start(UserInfoActivity.class, user(bob));
        System.out.println("USER " + AppRun.texts(a));
        a.findViewById(R.id.main_user_info_attention).performClick();
        AppRun.idle(1500);
        System.out.println("USER2 " + AppRun.texts(a) + state.contactOf(me, bob));
    }

    @Test
    public void setInfoAndRemark() {
        state.follow(me, bob);
        Activity a = start(MineSettingsBlackContactsSetInfoActivity.class, user(bob));
        System.out.println("SETINFO " + AppRun.texts(a));
        a.findViewById(R.id.mine_settings_black_contacts_set_info_stick).performClick();
        AppRun.idle(1000);
        System.out.println("SETINFO2 " + state.contactOf(me, bob));
        Activity r = start(UserRemarkActivity.class, user(bob));
        System.out.println("REMARK " + AppRun.texts(r));
        ((EditText) r.findViewById(R.id.main_user_detail_more_remark)).setText("Bobby");
        r.findViewById(R.id.toolbar_tv_right).performClick();
        AppRun.idle(1000);
        System.out.println("REMARK2 " + state.contactOf(me, bob));
    }

    @Test
    public void complaint() {
        BeenComplaintInfo c = new BeenComplaintInfo();
        c.setComplaint_id(bob);
        c.setComplaint_type("1");
        Activity a = start(ComplaintActivity.class, new Intent().putExtra("been_complaint_info_extra_name", c));
        System.out.println("COMPLAINT " + AppRun.texts(a));
    }
}
