/*
 * Robolectric tests of CaptureActivity's QR handling, with the picture taken from the gallery.
 * scanFromGallery writes a QR PNG to the cache dir and points the Gallery content provider at it.
 * It then returns a content Uri as the pick result and hands back the screen that the scan starts.
 * The server records the outcome: a login code moves to scanned, confirmed or cancelled, and a
 * user link opens that user's page. Native graphics mode gives real Bitmap pixels and PNG encoding
 * for ZXing to read.
 */
package com.belrilor.android.ui.activity.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;

import com.belrilor.android.AppRun;
import com.belrilor.android.AppRun.Gallery;
import com.belrilor.android.ui.activity.MainActivity;
import com.belrilor.android.ui.activity.contact.UserInfoActivity;
import com.belrilor.android.ui.activity.login.LoginExtDeviceActivity;
import com.belrilor.android.ui.fragment.MineTab;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;
import com.iveryone.app.android.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Collections;
import java.util.Map;

/**
 * Scanning a QR code and confirming a login on another device, from the "我的" tab's scan
 * row. The camera gives no frames here, so the code is scanned from a picture picked in the gallery.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CaptureActivityTest {

    /**
     * Built fresh for each test; each test creates its own user through MineTab.
     */
    private AppRun app;

    @Before
    public void setUp() {
        app = new AppRun();
        // Camera and storage are granted up front, so the scan screen and the gallery pick go
        // ahead without a permission prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Robolectric.setupContentProvider(Gallery.class, "media");
        // The scan beep: the player is given a sound of no length to play.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo());
    }

    @After
    public void tearDown() {
        app.server.stop();
    }

    /**
     * Picks a picture of a QR code holding text in the gallery and returns the screen the scan opens.
     * ZXing's reader fails on a few perfect pictures, depending on the text, so the code is drawn at
     * the first error-correction level, L to H, that the screen's own reader reads back.
     */
    private Activity scanFromGallery(MineTab mine, String text) throws Exception {
        // The scan row of the mine tab opens CaptureActivity.
        Activity capture = mine.open(R.id.mine_scan_layout);
        assertEquals(CaptureActivity.class, capture.getClass());
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "qr.png");
        // values() runs L, M, Q, H in that order, so the lowest level the reader accepts wins. If
        // no level reads back, the H picture is the one left in the file.
        for (ErrorCorrectionLevel level : ErrorCorrectionLevel.values()) {
            // A 300 by 300 matrix matches the bitmap's size, so each pixel takes exactly one
            // matrix cell.
            BitMatrix matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 300, 300,
                    Collections.singletonMap(EncodeHintType.ERROR_CORRECTION, level));
            Bitmap bitmap = Bitmap.createBitmap(300, 300, Bitmap.Config.ARGB_8888);
            for (int x = 0; x < 300; x++) {
                for (int y = 0; y < 300; y++) {
                    bitmap.setPixel(x, y, matrix.get(x, y) ? Color.BLACK : Color.WHITE);
                }
            }
            // The file is rewritten on every attempt, and the version the loop stops on is the one
            // the gallery serves.
            try (FileOutputStream out = new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            // Uses the activity's own decoder, so the chosen picture is one that the real scan
            // path can read.
            if (((CaptureActivity) capture).decodeQRCodeFromFile(file.getPath()) != null) {
                break;
            }
        }
        // Gallery.path names the file that is read when the picked Uri is opened.
        Gallery.path = file.getPath();

        // The toolbar's right button starts the gallery pick for a result.
        capture.findViewById(R.id.toolbar_tv_right).performClick();
        Intent chooser = shadowOf(capture).getNextStartedActivityForResult().intent;
        // Drains every other started intent, so the peek in the wait loop below only sees what the
        // scan starts.
        while (shadowOf(capture).getNextStartedActivity() != null) {
        }
        // The returned Uri is answered by the Gallery provider registered in setUp.
        shadowOf(capture).receiveResult(chooser, Activity.RESULT_OK,
                new Intent().setData(Uri.parse("content://media/external/images/media/1")));
        // The picture is decoded on its own thread, then the server answers on the main one.
        for (int i = 0; i < 150 && shadowOf(capture).peekNextStartedActivity() == null; i++) {
            Thread.sleep(50);
            AppRun.idle(100);
        }
        // Returns the screen that the capture screen started; the tests check it by its class.
        return app.follow(capture);
    }

    @Test
    public void loginCodeOfAnotherDeviceIsConfirmed() throws Exception {
        MineTab mine = new MineTab(app, "13900000601", "Uma");
        String text = app.server.state().newLoginCode("网页版", "在电脑上登录");
        // The code is whatever follows code= in the scanned text, and it is the key of the
        // server's record of this login.
        String code = text.replaceFirst(".*code=", "");

        Activity confirm = scanFromGallery(mine, text);
        assertEquals(LoginExtDeviceActivity.class, confirm.getClass());
        assertEquals("在电脑上登录", MineTab.text(confirm, R.id.login_ext_device_des));
        // Scanning alone marks the code as scanned, before any confirmation.
        assertEquals("scanned", app.server.state().loginCode(code).get("status"));

        // Confirming lands on main, and the server ties the code to the scanning user's uid.
        Activity main = mine.tap(confirm, R.id.login_ext_device_sure);
        assertEquals(MainActivity.class, main.getClass());
        Map<String, String> login = app.server.state().loginCode(code);
        assertEquals("confirmed", login.get("status"));
        assertEquals(mine.uid, login.get("uid"));
    }

    @Test
    public void loginIsRefusedWithBack() throws Exception {
        MineTab mine = new MineTab(app, "13900000611", "Vic");
        String text = app.server.state().newLoginCode("网页版", "在电脑上登录");
        Activity confirm = scanFromGallery(mine, text);
        // Leaving by the back button refuses the login, and the code ends up cancelled.
        mine.tap(confirm, R.id.toolbar_back);
        assertEquals("cancelled", app.server.state().loginCode(text.replaceFirst(".*code=", "")).get("status"));
    }

    @Test
    public void userCodeOpensThatUsersPage() throws Exception {
        String other = app.server.state().addUser("13900000621", "Wes");
        app.server.state().addFeed(other, "3", "Wes's post");
        MineTab mine = new MineTab(app, "13900000631", "Xia");
        // A link made of baseUrl + "u/" + uid is read as a user code.
        Activity page = scanFromGallery(mine, app.server.baseUrl() + "u/" + other);
        assertEquals(UserInfoActivity.class, page.getClass());
        // The feed can arrive after the header, so the test waits up to 5000 ms for Bob's post to
        // appear.
        AppRun.waitFor(() -> AppRun.texts(page).contains("Wes's post"), 5000);
        assertEquals("Wes", MineTab.text(page, R.id.main_user_info_nickname));
        assertEquals("ID：" + other, MineTab.text(page, R.id.main_user_info_username));
        assertTrue(AppRun.texts(page).contains("Wes's post"));
    }
}
