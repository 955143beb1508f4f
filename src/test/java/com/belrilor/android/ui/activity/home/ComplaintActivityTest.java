/*
 * Robolectric tests of the complaint flow. complaintAbout walks from Bob's chat settings through
 * the complaint row and the category list to the content screen. Each test fills in the text, may
 * attach a picture through the album pick, then submits or goes back, and checks the complaints
 * the server stored. The picture test serves a generated PNG for the picked Uri and expects the
 * submitted pics field to point at the server's uploaded files.
 */
package com.belrilor.android.ui.activity.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.widget.GridView;
import android.widget.EditText;

import com.belrilor.android.AppRun;
import com.belrilor.android.ui.fragment.FollowTab;
import com.iveryone.app.android.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.util.List;
import java.util.Map;

/** Reporting a contact from the chat settings: pick a category, write, add a picture, submit. */
@RunWith(RobolectricTestRunner.class)
public class ComplaintActivityTest {

    private FollowTab tab;
    private String bob;

    @Before
    public void setUp() {
        tab = new FollowTab();
        bob = tab.state.addUser("13800000002", "Bob");
        // Bob is followed so that his chat settings can be reached from the follow tab.
        tab.state.follow(tab.me, bob);
    }

    @After
    public void tearDown() {
        tab.app.server.stop();
    }

    /**
     * Each step opens the screen that the previous tap started; the category tapped decides the
     * complaint_type the server receives.
     */
    private Activity complaintAbout(String contactName, String category) {
        Activity details = tab.chatDetails(tab.open(), contactName);
        FollowTab.tap(details, "投诉");
        Activity types = tab.next(details);
        FollowTab.tap(types, category);
        return tab.next(types);
    }

    @Test
    public void aComplaintReachesTheServerOnce() {
        Activity content = complaintAbout("Bob", "广告骚扰");
        ((EditText) content.findViewById(R.id.et_complaint_txt_content)).setText("sends ads all day");
        content.findViewById(R.id.complaint_submit).performClick();
        AppRun.idle(1500);
        List<Map<String, String>> complaints = tab.state.complaints();
        assertEquals(1, complaints.size());
        // This category is sent as complaint_type "2".
        assertEquals("2", complaints.get(0).get("complaint_type"));
        // complaint_id is the uid of the reported user.
        assertEquals(bob, complaints.get(0).get("complaint_id"));
        assertEquals("sends ads all day", complaints.get(0).get("content"));
    }

    @Test
    public void anEvidencePictureIsUploadedAndSentWithTheComplaint() {
        // Storage permission is granted so the album pick can go ahead.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Activity content = complaintAbout("Bob", "欺诈骗钱");
        GridView evidence = content.findViewById(R.id.gv_evidence);
        // Tapping the first grid cell brings up the dialog that offers the album.
        evidence.getChildAt(0).findViewById(R.id.rl_minimal_red_packet).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_select_pic_from_album).performClick();
        Intent pick = shadowOf(content).getNextStartedActivityForResult().intent;
        // Choosing the album must fire ACTION_PICK, whose result is fed back below.
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        Uri picked = Uri.parse("content://media/external/images/media/9");
        // The shadow resolver hands out the generated PNG bytes when the app opens the picked Uri.
        shadowOf(content.getContentResolver()).registerInputStream(picked, new ByteArrayInputStream(png()));
        shadowOf(content).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(picked));
        // Idles long enough for the picture to upload; its URL is only included in the complaint
        // if the upload finishes before submit.
        AppRun.idle(2000);
        ((EditText) content.findViewById(R.id.et_complaint_txt_content)).setText("asked me to pay first");
        content.findViewById(R.id.complaint_submit).performClick();
        AppRun.idle(1500);
        String pics = tab.state.complaints().get(0).get("pics");
        // The pics value is passed as the assertion message, so a failure shows what was actually
        // sent.
        assertTrue(pics, pics.contains(tab.app.server.baseUrl() + "files/avatar/"));
    }

    private static byte[] png() {
        // A plain 60 by 40 green PNG is enough as an upload.
        Bitmap bitmap = Bitmap.createBitmap(60, 40, Bitmap.Config.ARGB_8888);
        new Canvas(bitmap).drawColor(Color.GREEN);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        return out.toByteArray();
    }

    @Test
    public void leavingWithTheBackButtonSendsNothing() {
        Activity content = complaintAbout("Bob", "其他");
        ((EditText) content.findViewById(R.id.et_complaint_txt_content)).setText("not sure yet");
        // The back button finishes the screen without submitting.
        content.findViewById(R.id.toolbar_back).performClick();
        AppRun.idle(1500);
        assertTrue(content.isFinishing());
        // The server holds no complaint after leaving with back.
        assertEquals(0, tab.state.complaints().size());
    }
}
