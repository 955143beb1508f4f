/*
 * Plays a picked video full-screen and lets the user play, pause, resume or send it back to the
 * caller. The PhotoInfo from the launch extras supplies the file path in setData, which also
 * registers this activity as the surface callback. When the surface appears, surfaceCreated starts
 * playback. After that, taps move playState between stop, playing and pause through playVideo,
 * pauseVideo and resumeVideo, while the MediaPlayer listeners react to completion and errors.
 * Sending returns the same PhotoInfo with RESULT_OK, and leaving the screen releases the player
 * through stopMediaPlayer.
 */
package com.netease.nim.uikit.common.media.picker.activity;

import android.content.Intent;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.iveryone.app.android.R;
import com.netease.nim.uikit.common.media.picker.model.PhotoInfo;
import com.belrilor.android.ui.activity.ToolbarActivity;
import com.belrilor.lib.util.ScreenUtil;

/**
 * 发送视频的预览界面
 */
public class PreviewVideoActivity extends ToolbarActivity implements SurfaceHolder.Callback {
    /**
     * The three values of playState; click uses the current one to decide whether a tap plays from
     * the start, pauses or resumes.
     */
    private static final int PLAY_STATE_PLAYING = 0x1;
    private static final int PLAY_STATE_STOP = 0x2;
    private static final int PLAY_STATE_PAUSE = 0x3;
    @BindView(R.id.chat_video_pre_surfaceview)
    SurfaceView mSurfaceView;
    PhotoInfo photoInfo;
    protected String videoFilePath;
    /**
     * Taken from mSurfaceView in setData and handed to the player as its display in playVideo.
     */
    private SurfaceHolder surfaceHolder;
    /**
     * Created in setData and again in onResume when null; stopMediaPlayer releases it and sets it
     * back to null.
     */
    private MediaPlayer mediaPlayer;
    private Handler handlerTimes = new Handler();
    /**
     * Set and cleared by the surface callbacks; playVideo refuses to start while it is false
     * because there is nowhere to draw.
     */
    private boolean isSurfaceCreated = false;
    protected long videoLength = 0;

    /**
     * Starts at STOP, so the first tap goes to playVideo rather than resumeVideo.
     */
    private int playState = PLAY_STATE_STOP;

    private void initVideoSize() {
        final MediaPlayer player = mediaPlayer;
        if (player == null) {
            return;
        }

        int width = player.getVideoWidth();
        int height = player.getVideoHeight();
        if (width > 0 && height > 0) {
            // 当前屏幕的宽高，需要根据screenWidth、screenHeight、videoWidth、videoHeight来保证不变形的情况下，调整视频尺寸
            DisplayMetrics metrics = new DisplayMetrics();
            getWindowManager().getDefaultDisplay().getMetrics(metrics);
            int screenWidth = metrics.widthPixels;
            int screenHeight = metrics.heightPixels;

            // 屏幕宽高比
            float ratioWindow = (float) screenWidth / screenHeight;
            float ratioScreen = (float) width / height;
            if (ratioWindow > ratioScreen) {

                // 竖长视频
                int videoShowWidth = width * screenHeight / height;
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(videoShowWidth, screenHeight);
                int marginLeft = (screenWidth - videoShowWidth) / 2;
                layoutParams.setMargins(marginLeft, 0, marginLeft, 0);
                mSurfaceView.setLayoutParams(layoutParams);
            } else {

                // 横长视频
                int videoShowHeight = height * screenWidth / width;
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(screenWidth, videoShowHeight);
                int marginTop = (screenHeight - videoShowHeight) / 2;
                layoutParams.setMargins(0, marginTop, 0, marginTop);
                mSurfaceView.setLayoutParams(layoutParams);
            }
        }
    }

    /**
     * Attaches the completion, error and prepared listeners to the current player; playVideo calls
     * it after each reset and before prepareAsync.
     */
    private void setMediaPlayerListener() {
        //播放完毕监听
        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                // Going back to STOP makes the next tap call playVideo, which reloads the file and
                // plays it from the start instead of resuming.
                playState = PLAY_STATE_STOP;
            }
        });
        //播放错误监听，交给系统播放器处理
        mediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mediaPlayer, int i, int i1) {
                // Hands the file to an external viewer and closes this screen; if that cannot
                // start, a toast is shown, the state returns to STOP and the screen stays open.
                try {

                    Intent intent = new Intent(Intent.ACTION_VIEW);

                    intent.setDataAndType(Uri.parse("file://" + videoFilePath), "video/3gp");
                    startActivity(intent);
                    finish();
                } catch (Exception e) {
                    Toast.makeText(PreviewVideoActivity.this, R.string.kq, Toast.LENGTH_SHORT).show();
                    playState = PLAY_STATE_STOP;
                }
                // Returning true marks the error as handled, so MediaPlayer does not go on to call
                // the completion listener.
                return true;
            }
        });
        //播放准备监听
        mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                // Playback begins only here, once prepareAsync has finished; playState was already
                // set to PLAYING by playVideo.
                mediaPlayer.start();
            }
        });
    }

    /**
     * Stops, resets and releases the player, then drops it; both onBackPressed and onDestroy call
     * this, and the null check makes the second call do nothing.
     */
    private void stopMediaPlayer() {
        if (mediaPlayer != null) {
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.stop();
            }
            mediaPlayer.reset();
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    /**
     * The surface and the play button share one toggle driven by playState, while the three
     * toolbar and send views each close the screen.
     */
    @OnClick({R.id.chat_video_pre_surfaceview, R.id.chat_video_pre_play, R.id.chat_video_pre_send,
            R.id.toolbar_back, R.id.toolbar_tv_right})
    void click(View v) {
        switch (v.getId()) {
            case R.id.chat_video_pre_surfaceview:
            case R.id.chat_video_pre_play:
                if (playState == PLAY_STATE_PAUSE) {
                    resumeVideo();
                } else if (playState == PLAY_STATE_PLAYING) {
                    pauseVideo();
                } else if (playState == PLAY_STATE_STOP) {
                    playVideo();
                }
                break;
            case R.id.toolbar_tv_right:
                finish();
                break;
            case R.id.chat_video_pre_send:
                Intent intent = new Intent();
                // Stores the PhotoInfo under the same key getBundleExtras read it from, so the
                // caller can read it back the same way.
                intent.putExtra(PhotoInfo.class.getSimpleName(),photoInfo);
                setResult(RESULT_OK,intent);
                finish();
                break;
            case R.id.toolbar_back:
                finish();
                break;
        }
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        // photoInfo may be null here; setData then falls back to an empty path.
        photoInfo = (PhotoInfo) extras.getSerializable(PhotoInfo.class.getSimpleName());
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.cq;

    }

    @Override
    public void onBackPressed() {
        stopMediaPlayer();
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        stopMediaPlayer();
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Only a playing video is paused, which sets PAUSE; onResume does not restart it, so a tap
        // or a new surface is needed.
        pauseVideo();
    }

    @Override
    public void onResume() {
        super.onResume();
        // A player created here has no display, source or listeners until playVideo sets them up.
        if (mediaPlayer == null) {
            mediaPlayer = new MediaPlayer();
        }
    }

    protected void pauseVideo() {
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            mediaPlayer.pause();

            playState = PLAY_STATE_PAUSE;

        }
    }

    /**
     * If the player is playing, it is stopped and then reloaded. Otherwise it first needs a live
     * surface. It then resets, sets the source, adds listeners and prepares asynchronously. A
     * failure at either check shows a toast, returns and leaves playState unchanged.
     */
    protected void playVideo() {
        if (mediaPlayer != null) {
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.stop();
            } else {
                if (isSurfaceCreated) {
                    mediaPlayer.setDisplay(surfaceHolder);
                } else {

                    Toast.makeText(this, R.string.kr, Toast.LENGTH_SHORT).show();

                    return;
                }
            }
            mediaPlayer.reset();
            try {
                mediaPlayer.setDataSource(videoFilePath);
            } catch (Exception e) {

                Toast.makeText(this, R.string.kr, Toast.LENGTH_SHORT).show();
                e.printStackTrace();
                return;
            }
            setMediaPlayerListener();
            mediaPlayer.prepareAsync();



            // The state is set before preparation ends. If the user taps during that window,
            // pauseVideo runs and does nothing because isPlaying is still false.
            playState = PLAY_STATE_PLAYING;
        }
    }

    /**
     * Continues from the paused position; no reset or prepare is needed because the data source is
     * still loaded.
     */
    protected void resumeVideo() {
        if (mediaPlayer != null && !mediaPlayer.isPlaying()) {
            mediaPlayer.start();

            playState = PLAY_STATE_PLAYING;

        }
    }

    @Override
    protected void setData() {
        ScreenUtil.getInstance().setColor(this, getResources().getColor(R.color.hj));
        // The callback is registered before the player exists. surfaceCreated only calls
        // playVideo, which does nothing while mediaPlayer is null.
        surfaceHolder = mSurfaceView.getHolder();
        surfaceHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
        surfaceHolder.addCallback(this);
        // A missing PhotoInfo gives an empty path, which playVideo passes to setDataSource as is.
        videoFilePath =photoInfo!=null? photoInfo.getAbsolutePath() : "";
        mediaPlayer = new MediaPlayer();

    }

    @Override
    protected void setToolbar() {
        mBack.setImageResource(R.mipmap.ay);

        mSubTitle.setText(R.string.e3);

        mTitle.setText("视频预览");
        mRight.setText(R.string.en);
        // The toolbar gets a semi-transparent black background with white text so it stays
        // readable over the video.
        mToolbar.setBackgroundColor(Color.parseColor("#99000000"));
        mSubTitle.setTextColor(Color.parseColor("#FFFFFF"));
        mTitle.setTextColor(Color.parseColor("#FFFFFF"));
        mRight.setTextColor(Color.parseColor("#FFFFFF"));

    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {

    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // The flag stops repeated starts while the surface lives. After surfaceDestroyed clears
        // it, the next surfaceCreated calls playVideo again. Example: the video is paused in
        // onPause and the surface is destroyed; when the screen returns, the video restarts from
        // the beginning in PLAYING state.
        if (!isSurfaceCreated) {
            isSurfaceCreated = true;
            playVideo();
        }

    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        isSurfaceCreated = false;

    }
}
