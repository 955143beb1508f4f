/*
 * Checks the QR code screen opened from MineTab's QR code row. The image it shows must decode to
 * the server's address for the user, saving must report success, and the share dialog's third grid
 * item must copy that address to the clipboard. decode() reads the shown bitmap with ZXing in
 * pure-barcode mode, and native graphics mode gives real pixels to read. setUp creates the app and
 * grants storage, so the save does not stop for a permission request.
 */
package com.belrilor.android.ui.activity.mine.personal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;

import com.belrilor.android.AppRun;
import com.belrilor.android.ui.fragment.MineTab;
import com.belrilor.android.widget.dialog.SharedDialog;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.iveryone.app.android.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.util.Collections;

/** My QR code, from the "我的" tab's QR code row. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MinePersonalProfileQRCodeActivityTest {

    private AppRun app;

    @Before
    public void setUp() {
        app = new AppRun();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    @After
    public void tearDown() {
        app.server.stop();
    }

    /**
     * Reads the code the screen shows. The picture is the bare code, edge to edge, so it is read as
     * one: ZXing's finder-pattern search misses a few percent of such pictures, depending on the text.
     */
    static String decode(Bitmap bitmap) throws Exception {
        // One int per pixel (width times height), filled row by row with a stride equal to the
        // width, which is the layout RGBLuminanceSource reads.
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        RGBLuminanceSource source = new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels);
        // Throws if no code is found, which fails the test; getText returns the string the code
        // holds.
        return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(source)),
                Collections.singletonMap(DecodeHintType.PURE_BARCODE, Boolean.TRUE)).getText();
    }

    @Test
    public void showsTheServersCodeAsARealQrImageThenSavesAndSharesIt() throws Exception {
        MineTab mine = new MineTab(app, "13900000301", "Quinn");
        Activity qr = mine.open(R.id.mine_QR_code);
        // Waits for the code image to be fetched and shown.
        AppRun.idle(1500);
        assertEquals("我的二维码", MineTab.text(qr, R.id.toolbar_title));
        // The cast requires the image view to hold a BitmapDrawable; any other drawable fails the
        // test here.
        Bitmap shown = ((BitmapDrawable) ((ImageView) qr.findViewById(R.id.mine_qr_code_iv)).getDrawable()).getBitmap();
        // The expected text is the server's base URL followed by u/ and the user id.
        assertEquals(app.server.baseUrl() + "u/" + mine.uid, decode(shown));

        mine.tap(qr, R.id.mine_personal_profile_qr_code_save);
        assertEquals("图片已保存", MineTab.toast());

        mine.tap(qr, R.id.mine_personal_profile_qr_code_shared);
        // The latest dialog must be a SharedDialog; the first child of its content view is the
        // grid of share targets.
        SharedDialog share = (SharedDialog) ShadowDialog.getLatestDialog();
        assertTrue(share.isShowing());
        GridView grid = (GridView) ((ViewGroup) share.findViewById(android.R.id.content)).getChildAt(0);
        // Position 2 and id 2 select the third grid item, the one expected to copy the address.
        grid.performItemClick(null, 2, 2);
        AppRun.idle(500);
        ClipboardManager clipboard = (ClipboardManager) qr.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(app.server.baseUrl() + "u/" + mine.uid, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("已复制到剪切板", MineTab.toast());
    }
}
