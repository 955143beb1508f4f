/*
 * Drives the profile editor reached from settings' account info row: nickname, avatar from the
 * gallery, topics and experience, introduction photos from the camera, and the area taken from the
 * device location. Each test makes its own MineTab for a separate account before calling
 * profile(), which opens settings and then the profile screen through that tab. Results are
 * checked both on screen and in the server's stored user, read through mine.serverUser(). Pictures
 * are real PNG bytes drawn by png(). Camera, storage and location permissions are granted in
 * setUp, so no request dialog blocks the flows.
 */
package com.belrilor.android.ui.activity.mine.personal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.belrilor.android.AppRun;
import com.belrilor.android.ui.fragment.MineTab;
import com.google.gson.JsonArray;
import com.iveryone.app.android.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/** Editing my profile, reached from settings' account info row. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MinePersonalProfileActivityTest {

    /**
     * App harness with its local server; setUp makes a new one for each test and tearDown stops
     * its server.
     */
    private AppRun app;
    /**
     * Each test sets this before calling profile(), which reads it, so it must be set by then.
     */
    private MineTab mine;

    @Before
    public void setUp() {
        app = new AppRun();
        Application context = RuntimeEnvironment.getApplication();
        // The permissions are granted on the application, so every activity the tests open sees
        // them.
        shadowOf(context).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.ACCESS_FINE_LOCATION);
    }

    @After
    public void tearDown() {
        app.server.stop();
    }

    private Activity profile() {
        // Each call opens settings anew, so each profile() call gives a fresh profile screen;
        // tests use this to see saved values reloaded.
        Activity settings = mine.open(R.id.mine_settings_layout);
        Activity profile = mine.tap(settings, R.id.mine_settings_account_info_layout);
        assertEquals(MinePersonalProfileActivity.class, profile.getClass());
        return profile;
    }

    private static byte[] png(int color) {
        // A 60 by 40 bitmap filled with one color is enough to give a valid, decodable image.
        Bitmap bitmap = Bitmap.createBitmap(60, 40, Bitmap.Config.ARGB_8888);
        new Canvas(bitmap).drawColor(color);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // The quality value of 100 has no effect for lossless PNG; the bytes are what a picked or
        // captured image file holds.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        return out.toByteArray();
    }

    @Test
    public void nicknameIsSavedAndShownOnTheProfile() {
        mine = new MineTab(app, "13900000201", "Lin");
        Activity nick = mine.tap(profile(), R.id.mine_personal_profile_rl_nickname);
        assertEquals("Lin", MineTab.text(nick, R.id.mine_personal_profile_nickname));
        // Saving with the field cleared must first give the empty-nickname toast; only then is a
        // valid name typed.
        MineTab.type(nick, R.id.mine_personal_profile_nickname, "");
        mine.tap(nick, R.id.toolbar_tv_right);
        assertEquals("昵称不能为空", MineTab.toast());

        MineTab.type(nick, R.id.mine_personal_profile_nickname, "Linda");
        mine.tap(nick, R.id.toolbar_tv_right);
        assertEquals("保存成功", MineTab.toast());
        // The server's stored user shows the save reached the server, and the reopened profile
        // shows the screen loads the new name.
        assertEquals("Linda", mine.serverUser().get("nickname").getAsString());
        assertEquals("Linda", MineTab.text(profile(), R.id.mine_personal_profile_nickname));
    }

    @Test
    public void avatarPickedFromTheGalleryIsUploadedAndSaved() {
        mine = new MineTab(app, "13900000211", "Max");
        Activity avatar = mine.tap(profile(), R.id.mine_personal_profile_avatar_layout);
        avatar.findViewById(R.id.mine_personal_avatar_tv_select_pic).performClick();
        // The select button starts an activity for result; its intent is captured so that the same
        // intent can be answered below.
        Intent pick = shadowOf(avatar).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        Uri picked = Uri.parse("content://media/external/images/media/7");
        // The shadow content resolver serves the red PNG whenever the screen opens this content
        // address.
        shadowOf(avatar.getContentResolver()).registerInputStream(picked, new ByteArrayInputStream(png(Color.RED)));
        // RESULT_OK with the address as data tells the screen which picture was picked; the wait
        // lets it handle the image, after which the save button must be enabled.
        shadowOf(avatar).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(picked));
        AppRun.idle(2000);
        assertTrue(avatar.findViewById(R.id.toolbar_tv_right).isEnabled());

        mine.tap(avatar, R.id.toolbar_tv_right);
        assertEquals("保存成功", MineTab.toast());
        String url = mine.serverUser().get("avatar").getAsString();
        // The saved avatar is an address under the server's files/avatar/ path, not the local
        // content address, so the picture passed through the server.
        assertTrue(url, url.startsWith(app.server.baseUrl() + "files/avatar/"));
    }

    @Test
    public void topicsAndExperienceAreSavedAndShownAgain() {
        mine = new MineTab(app, "13900000221", "Ned");
        Activity topics = mine.tap(profile(), R.id.mine_personal_profile_rl_topic);
        // The create button adds an empty topic row, which becomes child 0 of the list.
        mine.tap(topics, R.id.personal_profile_topic_create);
        ViewGroup list = topics.findViewById(R.id.personal_profile_topic_list);
        ((EditText) list.getChildAt(0).findViewById(R.id.item_personal_profile_topic_content)).setText("旅行");
        // The right toolbar layout saves; the server must then hold a topics array with just that
        // one entry.
        mine.tap(topics, R.id.toolbar_layout_right);
        JsonArray saved = mine.serverUser().getAsJsonArray("topics");
        assertEquals(1, saved.size());
        assertEquals("旅行", saved.get(0).getAsString());

        Activity experience = mine.tap(profile(), R.id.mine_personal_profile_rl_experience);
        MineTab.type(experience, R.id.personal_profile_experience_edit, "十年摄影");
        // The counter reads 4 for the four characters typed, so it counts characters of the text.
        assertEquals("4", MineTab.text(experience, R.id.personal_profile_experience_num));
        mine.tap(experience, R.id.toolbar_layout_right);
        assertEquals("十年摄影", mine.serverUser().get("experience").getAsString());

        // A fresh profile is opened, so both values come back from the server: one topic row with
        // the saved text, and the experience text.
        topics = mine.tap(profile(), R.id.mine_personal_profile_rl_topic);
        list = topics.findViewById(R.id.personal_profile_topic_list);
        assertEquals(1, list.getChildCount());
        assertEquals("旅行", ((TextView) list.getChildAt(0).findViewById(R.id.item_personal_profile_topic_content)).getText().toString());
        experience = mine.tap(profile(), R.id.mine_personal_profile_rl_experience);
        assertEquals("十年摄影", MineTab.text(experience, R.id.personal_profile_experience_edit));
    }

    @Test
    public void introductionTakesAPhotoWithTheCamera() throws IOException {
        mine = new MineTab(app, "13900000231", "Ola");
        Activity intro = mine.tap(profile(), R.id.mine_personal_profile_rl_introduction);
        ViewGroup pics = intro.findViewById(R.id.mine_personal_profile_pics_layout);
        // Before any photo there is one child, and clicking it opens the photo dialog; after a
        // photo there are two, yet only one picture is saved, so that first child is not a
        // picture.
        assertEquals(1, pics.getChildCount());
        pics.getChildAt(0).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_take_photo).performClick();
        // The capture intent names its output file in EXTRA_OUTPUT. The test writes the blue PNG
        // to that path as a camera app would, then returns RESULT_OK with null data, since the
        // picture is already in the file.
        Intent capture = shadowOf(intro).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.getAction());
        Uri output = capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        try (FileOutputStream out = new FileOutputStream(new File(output.getPath()))) {
            out.write(png(Color.BLUE));
        }
        shadowOf(intro).receiveResult(capture, Activity.RESULT_OK, null);
        AppRun.idle(2000);
        assertEquals(2, pics.getChildCount());

        // The introduction screen uses the experience edit id for its text field.
        MineTab.type(intro, R.id.personal_profile_experience_edit, "爱好摄影");
        mine.tap(intro, R.id.toolbar_layout_right);
        assertEquals("爱好摄影", mine.serverUser().get("profile").getAsString());
        JsonArray saved = mine.serverUser().getAsJsonArray("profile_pics");
        assertEquals(1, saved.size());
        // The saved picture address lies under files/avatar/, the same path the avatar upload
        // uses.
        assertTrue(saved.get(0).getAsString().startsWith(app.server.baseUrl() + "files/avatar/"));
    }

    @Test
    public void areaIsLocatedLookedUpAndSaved() {
        mine = new MineTab(app, "13900000241", "Pam");
        // Location comes from the shadow LocationManager, with GPS enabled and a last known fix
        // set, so the screen gets coordinates without a real provider.
        LocationManager locations = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(22.54);
        here.setLongitude(114.06);
        shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(locations).setLastKnownLocation(LocationManager.GPS_PROVIDER, here);

        Activity profile = profile();
        mine.tap(profile, R.id.mine_personal_profile_rl_address);
        // Leaving the picker keeps the place the server's reverse lookup (Api/User/GetGeo) gave.
        clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "取消");
        AppRun.idle(1500);
        // After cancel, the country and province come from the server's reverse lookup of that
        // fix.
        assertEquals("中国", mine.serverUser().get("country").getAsString());
        assertEquals("广东省", mine.serverUser().get("province").getAsString());

        // the picker starts at that place
        mine.tap(profile, R.id.mine_personal_profile_rl_address);
        // Confirming without scrolling keeps the picker's starting place; the row then shows short
        // names while the server stores province and city under province and area.
        clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
        AppRun.idle(1500);
        assertEquals("广东 深圳", MineTab.text(profile, R.id.mine_personal_profile_rl_address));
        assertEquals("广东省", mine.serverUser().get("province").getAsString());
        assertEquals("深圳市", mine.serverUser().get("area").getAsString());
    }

    /**
     * Depth-first search of the view tree for a TextView whose text equals text exactly, clicking
     * it. It returns performClick's result, so a match without a click listener gives false and
     * the search goes on. It returns false when nothing matches, and the callers ignore the
     * result.
     */
    private static boolean clickText(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return root.performClick();
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                if (clickText(((ViewGroup) root).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }
}
