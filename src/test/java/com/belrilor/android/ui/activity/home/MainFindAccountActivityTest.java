package com.belrilor.android.ui.activity.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import com.belrilor.android.ui.activity.contact.UserInfoActivity;
import com.belrilor.android.ui.fragment.FollowTab;
import com.iveryone.app.android.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** J34: searching an account from the follow tab. */
@RunWith(RobolectricTestRunner.class)
public class MainFindAccountActivityTest {

    private FollowTab tab;
    private String bob;

    @Before
    public void setUp() {
        tab = new FollowTab();
        bob = tab.state.addUser("13800000002", "Bob");
    }

    @After
    public void tearDown() {
        tab.app.server.stop();
    }

    @Test
    public void anAccountFoundByIdOpensItsPage() {
        Activity search = tab.search(tab.open(), bob);
        assertTrue(FollowTab.texts(search).contains("Bob"));
        FollowTab.tap(search, "Bob");
        Activity page = tab.next(search);
        assertEquals(UserInfoActivity.class, page.getClass());
        assertTrue(FollowTab.texts(page).contains("ID：" + bob));
    }

    @Test
    public void anUnknownAccountShowsTheEmptyResult() {
        Activity search = tab.search(tab.open(), "19999999999");
        assertEquals(View.VISIBLE, search.findViewById(R.id.main_menu_find_account_empty).getVisibility());
        assertFalse(FollowTab.texts(search).contains("Bob"));
    }
}
