/*
 * Scans QR codes either from the live camera preview or from a gallery image the user picks after
 * granting storage permission. Camera frames go through CaptureHandler, which calls back into
 * handleDecode. A picked image is decoded on a background thread by decodeQRCodeFromFile. In both
 * paths the text goes to ScanPresenter, through sendScanResult while scanNoLogin is true and
 * sendScanResultAlt otherwise, and the presenter answers through showScanResult, which opens a
 * follow-up screen by action code. The camera and decode handler are set up after permission in
 * onResume, once a surface exists, and torn down in onPause, with hasSurface tracking whether the
 * preview surface is alive.
 */
package com.belrilor.android.ui.activity.home;

import android.Manifest;
import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.Vibrator;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.Menu;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.widget.Toast;

import butterknife.OnClick;

import com.tbruyelle.rxpermissions.Permission;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.ChecksumException;
import com.google.zxing.DecodeHintType;
import com.google.zxing.FormatException;
import com.google.zxing.NotFoundException;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.iveryone.app.android.R;
import com.belrilor.android.data.bean.user.ScanQRCodeParamsResultInfo;
import com.belrilor.android.data.bean.user.ScanQRCodeResultInfo;
import com.belrilor.android.im.activity.WebViewActivity;
import com.belrilor.android.presenter.PermissionPresenter;
import com.belrilor.android.presenter.ScanPresenter;
import com.belrilor.android.ui.activity.ToolbarActivity;
import com.belrilor.android.ui.activity.contact.UserInfoActivity;
import com.belrilor.android.ui.activity.login.LoginExtDeviceActivity;
import com.belrilor.android.ui.view.IScanView;
import com.belrilor.android.util.ActivityTransitionUtil;
import com.belrilor.android.util.PermissionManager;
import com.belrilor.android.util.qrcode.camera.CameraManager;
import com.belrilor.android.util.qrcode.decoding.BitmapLuminanceSource;
import com.belrilor.android.util.qrcode.decoding.CaptureHandler;
import com.belrilor.android.util.qrcode.decoding.InactivityTimer;
import com.belrilor.android.util.qrcode.view.ViewfinderView;
import com.belrilor.lib.util.ActivityStack;
import com.belrilor.lib.util.Log;

import java.io.IOException;
import java.util.Hashtable;
import java.util.Vector;

import rx.functions.Action1;

public class CaptureActivity extends ToolbarActivity implements SurfaceHolder.Callback, IScanView {

    private InactivityTimer inactivityTimer;
    private MediaPlayer mediaPlayer;
    private boolean playBeep;
    private boolean vibrate;
    /**
     * Null until the camera opens in initCamera, and reset to null in onPause so the next resume
     * builds a fresh handler.
     */
    private CaptureHandler decodeHandler;
    private ViewfinderView viewfinderView;
    /**
     * Set by surfaceCreated and cleared by surfaceDestroyed. It decides whether initCameraAndViews
     * opens the camera at once or waits for the surface callback.
     */
    private boolean hasSurface;
    private Vector<BarcodeFormat> decodeFormats;
    private String characterSet;


    /**
     * Holds the most recent bitmap loaded by decodeQRCodeFromFile, and is overwritten on each
     * call.
     */
    private Bitmap scanBitmap;
    private String photoPath;

    /**
     * Chooses which presenter call receives scanned text; stays true unless the launching intent
     * sets "scan_no_login" to false.
     */
    private boolean scanNoLogin = true;

    private PermissionPresenter permissionPresenter;
    private ScanPresenter scanResultPresenter;

    /**
     * Rewinds the beep after each play so the next start() plays it from the beginning.
     */
    private final MediaPlayer.OnCompletionListener beepCompletionListener = new MediaPlayer.OnCompletionListener() {
        public void onCompletion(MediaPlayer mediaPlayer) {
            mediaPlayer.seekTo(0);
        }
    };

    /**
     * Asks only for storage permission; the permission callback opens the image picker once it is
     * granted.
     */
    @OnClick({ R.id.toolbar_layout_right, R.id.toolbar_tv_right })
    public void photo() {
        requestPermissions(new String[] { Manifest.permission.WRITE_EXTERNAL_STORAGE });
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.bu;
    }

    protected void getBundleExtras(Bundle extras) {
        super.getBundleExtras(extras);
        // A missing "scan_no_login" extra leaves the flag true.
        scanNoLogin = extras.getBoolean("scan_no_login", true);
    }

    @Override
    protected void setToolbar() {
        mBack.setImageResource(R.mipmap.es);
        mTitle.setText(getResources().getString(R.string.tx));
        mRight.setText(getResources().getString(R.string.ev));
    }


    @Override
    public void onCreate(Bundle icicle) {
        super.onCreate(icicle);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return true;
    }

    /**
     * Stops the inactivity timer and frees the beep player, then removes this activity from the
     * ActivityStack it joined in setData.
     */
    protected void onDestroy() {
        if (inactivityTimer != null) {
            inactivityTimer.shutdown();
        }
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        super.onDestroy();
        ActivityStack.getInstance().remove(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // -1 is Activity.RESULT_OK. Request code 100 is the one the image chooser is started with
        // in requestPermissions.
        if (resultCode == -1) {
            switch (requestCode) {
                case 100:
                    Uri mImageCaptureUri = data.getData();
                    // Resolves the picked content URI to a file path through the MediaStore DATA
                    // column. If the cursor has no row, photoPath keeps whatever value it already
                    // held.
                    Cursor cursor = CaptureActivity.this.getContentResolver().query(mImageCaptureUri, null, null, null, null);
                    if (cursor.moveToNext()) {
                        photoPath = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.DATA));
                    }
                    cursor.close();

                    // Decoding runs off the UI thread, and the presenter is called from that
                    // worker thread. On failure a decode_failed message goes to the decode handler
                    // if one currently exists; otherwise nothing reports the failure.
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            Result result = decodeQRCodeFromFile(photoPath);
                            if (result != null) {
                                if (scanNoLogin) {
                                    scanResultPresenter.sendScanResult(result.getText());
                                } else {
                                    scanResultPresenter.sendScanResultAlt(result.getText());
                                }
                            } else if (decodeHandler != null) {
                                Message m = decodeHandler.obtainMessage();
                                m.what = R.id.decode_failed;
                                m.obj = "Scan failed!";
                                decodeHandler.sendMessage(m);
                            }
                        }
                    }).start();
                    break;
                default:
                    break;
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    protected void onPause() {
        super.onPause();
        // Quitting and dropping the handler stops frame decoding. It also makes initCamera create
        // a new handler on the next resume.
        if (this.decodeHandler != null) {
            this.decodeHandler.quit();
            this.decodeHandler = null;
        }

        CameraManager.getInstance().closeDriver();
    }

    protected void onResume() {
        super.onResume();

        // Above API 22 runtime permission is requested and the callback starts the camera. On API
        // 19 to 22 the app-op check decides whether to start or finish. Below 19 neither branch
        // runs, so the camera is not started.
        if (android.os.Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP_MR1) {
            requestPermissions(new String[] { Manifest.permission.CAMERA });
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                // 26: camera app-op
                if (PermissionManager.getInstance().checkAppOp(this, 26)) {
                    Log.d("capture", "有权限");
                    initCameraAndViews();
                } else {
                    Log.d("capture", "被禁止了");
                    finish();
                }
            }
        }
    }

    /**
     * Handles each permission result from RxPermissions one at a time. A granted camera permission
     * starts the camera, and granted storage opens an image chooser with request code 100. A
     * denial that may still be explained is only logged. Any other denial of storage or camera
     * opens PermissionActivity with a flag naming which one was refused.
     */
    private void requestPermissions(String[] permissions) {
        permissionPresenter.requestPermissions(permissions, new Action1() {
            @Override
            public void call(Object o) {
                Permission permission = (Permission) o;
                if (permission.granted) {
                    Log.d("Permission : " + permission.name + " is granted!");
                    if (Manifest.permission.CAMERA.equals(permission.name)) {
                        initCameraAndViews();
                    } else if (Manifest.permission.WRITE_EXTERNAL_STORAGE.equals(permission.name)) {
                        Intent innerIntent = new Intent("android.intent.action.PICK");
                        innerIntent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
                        Intent wrapperIntent = Intent.createChooser(innerIntent, "选择二维码图片");
                        ActivityTransitionUtil.startActivityForResultWithAnim(CaptureActivity.this, wrapperIntent, 100);
                    }
                } else if (permission.shouldShowRequestPermissionRationale) {
                    Log.d(permission.name + " is denied. More info should be provided.");
                } else {
                    Log.d(permission.name + " is denied.");
                    if (Manifest.permission.WRITE_EXTERNAL_STORAGE.equals(permission.name)) {
                        Intent intent = new Intent(getApplicationContext(), PermissionActivity.class);
                        intent.putExtra("intent_flag_permission", "permission_photo");
                        ActivityTransitionUtil.startActivityWithAnim(CaptureActivity.this, intent);
                    } else if (Manifest.permission.CAMERA.equals(permission.name)) {
                        Intent intent = new Intent(getApplicationContext(), PermissionActivity.class);
                        intent.putExtra("intent_flag_permission", "permission_camera");
                        ActivityTransitionUtil.startActivityWithAnim(CaptureActivity.this, intent);
                    }
                }
            }
        });
    }

    /**
     * Replaces any previous inactivity timer before creating a new one. If the preview surface
     * already exists it opens the camera now; otherwise it registers for surfaceCreated to do so.
     * Format and character-set hints are cleared, so the decode handler gets nulls.
     */
    private void initCameraAndViews() {
        CameraManager.init(getApplication());
        viewfinderView = (ViewfinderView) findViewById(R.id.viewfinder_content);
        if (inactivityTimer != null) {
            inactivityTimer.shutdown();
        }
        inactivityTimer = new InactivityTimer(this);

        SurfaceView surfaceView = (SurfaceView) findViewById(R.id.scanner_view);
        SurfaceHolder surfaceHolder = surfaceView.getHolder();
        if (hasSurface) {
            initCamera(surfaceHolder);
        } else {
            surfaceHolder.addCallback(this);
            // 3 is SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS.
            surfaceHolder.setType(3);
        }
        this.decodeFormats = null;
        this.characterSet = null;
        this.playBeep = true;

        AudioManager audioService = (AudioManager) getSystemService(AUDIO_SERVICE);
        // Ringer mode 2 is AudioManager.RINGER_MODE_NORMAL. Silent or vibrate mode turns the beep
        // off, while vibration is always turned on below.
        if (audioService.getRingerMode() != 2) {
            this.playBeep = false;
        }
        initBeepSound();
        this.vibrate = true;
    }

    public void surfaceCreated(SurfaceHolder holder) {
        // The guard keeps the camera from being opened twice when the surface was already known.
        if (!hasSurface) {
            hasSurface = true;
            initCamera(holder);
        }

    }

    public void surfaceDestroyed(SurfaceHolder holder) {
        hasSurface = false;
    }

    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {

    }

    /**
     * If the camera driver fails to open, the method returns before a decode handler is made, so
     * no frames are decoded until a later attempt succeeds.
     */
    private void initCamera(SurfaceHolder surfaceHolder) {
        try {
            CameraManager.getInstance().openDriver(surfaceHolder);
        } catch (IOException ioe) {
            return;
        } catch (RuntimeException e) {
            return;
        }
        if (this.decodeHandler == null) {
            this.decodeHandler = new CaptureHandler(this, this.decodeFormats, this.characterSet);
        }
    }


    /**
     * Null until initCameraAndViews has run.
     */
    public ViewfinderView getViewfinderView() {
        return viewfinderView;
    }

    /**
     * Each successful decode restarts the inactivity timer and gives beep and vibration feedback.
     * Empty text shows a toast instead of reaching the presenter.
     */
    public void handleDecode(Result result, Bitmap barcode) {
        inactivityTimer.onActivity();
        playBeepAndVibrate();

        String msg = result.getText();
        if (TextUtils.isEmpty(msg)) {
            Toast.makeText(this, "Scan failed!", Toast.LENGTH_SHORT).show();
        } else {
            if (scanNoLogin) {
                // 非登录状态下扫码接口
                scanResultPresenter.sendScanResult(msg);
            } else {
                // 登录状态下扫码接口
                scanResultPresenter.sendScanResultAlt(msg);
            }
        }
    }

    /**
     * Routes on the action code: 5 opens the other-device login screen and closes this one, 3
     * opens the returned URL in a web view, and 1 opens the user info screen, with uid added only
     * when params exist. Any other code, or a null result, does nothing.
     */
    @Override
    public void showScanResult(ScanQRCodeResultInfo resultInfo) {
        if (resultInfo != null) {
            ScanQRCodeParamsResultInfo params = resultInfo.getParams();
            switch (resultInfo.getAct()) {
                case 5:
                    // 登录其他设备
                    Intent loginIntent = new Intent(CaptureActivity.this, LoginExtDeviceActivity.class);
                    loginIntent.putExtra(ScanQRCodeParamsResultInfo.class.getSimpleName(), params);
                    ActivityTransitionUtil.startActivityWithAnim(this, loginIntent);
                    finish();
                    break;
                case 3:
                    // 打开链接
                    Intent webIntent = new Intent(CaptureActivity.this, WebViewActivity.class);
                    webIntent.putExtra("webview_url", resultInfo.getUrl());
                    ActivityTransitionUtil.startActivityWithAnim(this, webIntent);
                    break;
                case 1:
                    // 用户信息，跳转到用户信息页面
                    Intent infoIntent = new Intent(CaptureActivity.this, UserInfoActivity.class);
                    if (params != null) {
                        infoIntent.putExtra("uid", params.getUid());
                    }
                    ActivityTransitionUtil.startActivityWithAnim(this, infoIntent);
                    break;
            }
        }
    }

    /**
     * Decodes in two passes. The first reads only the image bounds, and the second loads a
     * downsampled bitmap and runs the ZXing QR reader with a UTF8 hint. It returns null for an
     * empty path, an unreadable image, or a not-found, checksum or format error.
     */
    public Result decodeQRCodeFromFile(String imgPath) {
        if (TextUtils.isEmpty(imgPath)) { return null; }

        Hashtable<DecodeHintType, String> hints = new Hashtable<DecodeHintType, String>();
        hints.put(DecodeHintType.CHARACTER_SET, "UTF8"); //设置二维码内容的编码

        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true; //只解码图片的边，获取宽高
        scanBitmap = BitmapFactory.decodeFile(imgPath, options);
        options.inJustDecodeBounds = false; //获取新的大小
        // The scale aims for a height of about 200 px. A 1000 px high image gives 1000/200 = 5,
        // loading about 200 px; a 150 px image gives 0, raised to 1 below so it loads at full
        // size.
        int sampleSize = (int) (options.outHeight / (float) 200);
        if (sampleSize <= 0) {
            sampleSize = 1;
        }
        options.inSampleSize = sampleSize;
        scanBitmap = BitmapFactory.decodeFile(imgPath, options);
        if (scanBitmap == null) {
            return null;
        }
        BitmapLuminanceSource source = new BitmapLuminanceSource(scanBitmap);
        BinaryBitmap bitmap1 = new BinaryBitmap(new HybridBinarizer(source));
        QRCodeReader reader = new QRCodeReader();
        try {
            return reader.decode(bitmap1, hints);
        } catch (NotFoundException e) {
            e.printStackTrace();
        } catch (ChecksumException e) {
            e.printStackTrace();
        } catch (FormatException e) {
            e.printStackTrace();
        }
        return null;
    }

    private void playBeepAndVibrate() {
        // The sound plays only while beeping is enabled and the player was prepared; vibration
        // lasts 200 ms.
        if (this.playBeep && mediaPlayer != null) {
            mediaPlayer.start();
        }
        if (this.vibrate) {
            Vibrator vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
            vibrator.vibrate(200L);
        }
    }

    /**
     * The player is created at most once. Routing volume keys and playback to the music stream
     * lets the user control the beep level, which is then fixed at 0.1. If loading fails, the
     * player is released and nulled so playBeepAndVibrate skips the sound.
     */
    private void initBeepSound() {
        if (playBeep && mediaPlayer == null) {
            setVolumeControlStream(AudioManager.STREAM_MUSIC);
            mediaPlayer = new MediaPlayer();
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            mediaPlayer.setOnCompletionListener(beepCompletionListener);

            AssetFileDescriptor file = getResources().openRawResourceFd(R.raw.h);
            try {
                mediaPlayer.setDataSource(file.getFileDescriptor(), file.getStartOffset(), file.getLength());
                file.close();
                mediaPlayer.setVolume(0.1f, 0.1f);
                mediaPlayer.prepare();
            } catch (IOException e) {
                mediaPlayer.release();
                mediaPlayer = null;
                try {
                    file.close();
                } catch (IOException ignored) {
                }
            }
        }
    }

    /**
     * Returns null while the camera is closed, between onPause and the next successful initCamera.
     */
    public Handler getDecodeHandler() {
        return decodeHandler;
    }

    /**
     * Builds the permission and scan presenters and pushes this activity onto the ActivityStack,
     * which onDestroy reverses.
     */
    protected void setData() {
        permissionPresenter = new PermissionPresenter(this);
        scanResultPresenter = new ScanPresenter(this, this);
        ActivityStack.getInstance().push(this);
    }

    /**
     * Depends on viewfinderView, which initCameraAndViews assigns.
     */
    public void drawViewfinder() {
        viewfinderView.drawViewfinder();
    }
}
