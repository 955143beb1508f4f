package com.belrilor.android.util.qrcode.decoding;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.widget.Toast;

import com.belrilor.android.ui.activity.home.CaptureActivity;
import com.belrilor.android.util.qrcode.camera.CameraManager;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.iveryone.app.android.R;

import java.util.EnumMap;
import java.util.Map;
import java.util.Vector;

/**
 * Runs live scanning for CaptureActivity: starts the camera preview, decodes preview frames on a
 * worker thread until one holds a code, and hands that result to the activity. A message
 * R.id.decode_failed with a text shows that text (used for a picture that held no code).
 */
public final class CaptureHandler extends Handler {

    private static final int MSG_FRAME = 1;
    private static final int MSG_DECODED = 2;
    private static final int MSG_NOT_FOUND = 3;

    private final CaptureActivity activity;
    private final HandlerThread decodeThread;
    private final Handler decodeHandler;
    private final MultiFormatReader reader = new MultiFormatReader();
    private boolean running = true;

    /**
     * decodeFormats null means QR codes only; characterSet null leaves the reader's default.
     */
    public CaptureHandler(CaptureActivity activity, Vector<BarcodeFormat> decodeFormats, String characterSet) {
        super(Looper.getMainLooper());
        this.activity = activity;
        Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
        Vector<BarcodeFormat> formats = decodeFormats;
        if (formats == null || formats.isEmpty()) {
            formats = new Vector<>();
            formats.add(BarcodeFormat.QR_CODE);
        }
        hints.put(DecodeHintType.POSSIBLE_FORMATS, formats);
        if (characterSet != null) {
            hints.put(DecodeHintType.CHARACTER_SET, characterSet);
        }
        reader.setHints(hints);

        decodeThread = new HandlerThread("qrcode-decode");
        decodeThread.start();
        decodeHandler = new Handler(decodeThread.getLooper()) {
            @Override
            public void handleMessage(Message msg) {
                if (msg.what == MSG_FRAME) {
                    decode((byte[]) msg.obj, msg.arg1, msg.arg2);
                }
            }
        };
        CameraManager.getInstance().startPreview();
        requestFrame();
    }

    private void requestFrame() {
        if (running) {
            CameraManager.getInstance().requestPreviewFrame(decodeHandler, MSG_FRAME);
            activity.drawViewfinder();
        }
    }

    /**
     * Runs on the worker thread.
     */
    private void decode(byte[] data, int width, int height) {
        Result result = null;
        try {
            PlanarYUVLuminanceSource source = new PlanarYUVLuminanceSource(data, width, height, 0, 0, width, height, false);
            result = reader.decodeWithState(new BinaryBitmap(new HybridBinarizer(source)));
        } catch (ReaderException | IllegalArgumentException e) {
            // no code in this frame
        } finally {
            reader.reset();
        }
        if (result != null) {
            obtainMessage(MSG_DECODED, result).sendToTarget();
        } else {
            obtainMessage(MSG_NOT_FOUND).sendToTarget();
        }
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what == MSG_DECODED && running) {
            // Scanning stops with the first result.
            running = false;
            activity.handleDecode((Result) msg.obj, null);
        } else if (msg.what == MSG_NOT_FOUND) {
            requestFrame();
        } else if (msg.what == R.id.decode_failed) {
            if (msg.obj instanceof String) {
                Toast.makeText(activity, (String) msg.obj, Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Stops the preview and the worker; no result is delivered afterwards.
     */
    public void quit() {
        running = false;
        CameraManager.getInstance().stopPreview();
        decodeThread.quit();
        removeMessages(MSG_DECODED);
        removeMessages(MSG_NOT_FOUND);
    }
}
