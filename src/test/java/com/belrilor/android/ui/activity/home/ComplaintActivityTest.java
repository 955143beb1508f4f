package com.belrilor.android.ui.activity.home;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.widget.EditText;

import com.belrilor.android.AppRun;
import com.belrilor.android.ui.activity.MainActivity;
import com.belrilor.android.ui.fragment.FollowTab;
import com.iveryone.app.android.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.Map;

/** J38: reporting a contact from the chat settings: pick a category, write, submit. */
@RunWith(RobolectricTestRunner.class)
public class ComplaintActivityTest {

    private FollowTab tab;
    private String bob;

    @Before
    public void setUp() {
        tab = new FollowTab();
        bob = tab.state.addUser("13800000002", "Bob");
        tab.state.follow(tab.me, bob);
    }

    @After
    public void tearDown() {
        tab.app.server.stop();
    }

    @Test
    public void aComplaintReachesTheServerOnce() {
        MainActivity main = tab.open();
        Activity details = tab.chatDetails(main, "Bob");
        FollowTab.tap(details, "投诉");
        Activity types = tab.next(details);
        FollowTab.tap(types, "广告骚扰");
        Activity content = tab.next(types);
        ((EditText) content.findViewById(R.id.et_complaint_txt_content)).setText("sends ads all day");
        content.findViewById(R.id.complaint_submit).performClick();
        AppRun.idle(1500);
        List<Map<String, String>> complaints = tab.state.complaints();
        assertEquals(1, complaints.size());
        assertEquals("2", complaints.get(0).get("complaint_type"));
        assertEquals(bob, complaints.get(0).get("complaint_id"));
        assertEquals("sends ads all day", complaints.get(0).get("content"));
    }
}
