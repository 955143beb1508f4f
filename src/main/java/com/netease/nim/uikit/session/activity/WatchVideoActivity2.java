/*
 * Plays the video attached to an IM message full screen. The message arrives as a serializable
 * intent extra. A message sent by the current account plays from its local path; any other is
 * first downloaded through the NIM message service, and statusObserver then switches videoFilePath
 * to the downloaded path and calls playVideo. Playback begins once the SurfaceView's surface
 * exists, and prepareAsync hands over to onPrepared, which seeks to videoProgress and starts the
 * timeRunnable ticker that keeps the seek bar and elapsed time in step. playState decides what the
 * play buttons do, while onPause, onResume and onDestroy pause, resume and release the player.
 */
package com.netease.nim.uikit.session.activity;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Handler;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.iveryone.app.android.R;
import com.netease.nimlib.sdk.AbortableFuture;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.attachment.VideoAttachment;
import com.netease.nimlib.sdk.msg.constant.AttachStatusEnum;
import com.netease.nimlib.sdk.msg.model.AttachmentProgress;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.belrilor.android.im.IMSession;
import com.belrilor.android.ui.base.BaseActivity;
import com.belrilor.android.util.DateTimeUtil;

public class WatchVideoActivity2 extends BaseActivity implements
        SurfaceHolder.Callback, SeekBar.OnSeekBarChangeListener {

    @BindView(R.id.chat_video_view)
    SurfaceView mSurfaceView;
    @BindView(R.id.chat_video_close)
    ImageView mClose;
    @BindView(R.id.chat_video_time_start)
    TextView mTimeStart;
    @BindView(R.id.chat_video_seekbar)
    SeekBar mSeekBar;
    @BindView(R.id.chat_video_time_end)
    TextView mTimeEnd;
    @BindView(R.id.chat_video_play_stop)
    ImageView mPlayStop;
    @BindView(R.id.chat_video)
    ImageView mPlaySmall;
    @BindView(R.id.chat_video_progressbar)
    ProgressBar mProgressBar;
    @BindView(R.id.chat_video_LL)
    LinearLayout mVideoLL;

    /**
     * Last seek bar position, in the player's milliseconds. onProgressChanged updates it on every
     * change, including the ticker's setProgress calls, and resumeVideo and onPrepared seek back
     * to it. Completion resets it to 0.
     */
    private int videoProgress = 0;
    public static final String INTENT_EXTRA_DATA = "EXTRA_DATA";
    private static final int PLAY_STATE_PLAYING = 1;
    private static final int PLAY_STATE_STOP = 2;
    private static final int PLAY_STATE_PAUSE = 3;

    private MediaPlayer mediaPlayer;

    private SurfaceHolder surfaceHolder;

    private AbortableFuture<Void> downloadFuture;

    private IMMessage message;

    /**
     * Whether the close button and control bar are shown; tapping the video flips it.
     */
    private boolean isShowProgressbar = false;
    /**
     * Selects between the two play icons. Each play, pause and stop path sets it alongside
     * playState.
     */
    private boolean isPlaying = true;

    /**
     * 时间计时线程
     */
    private Handler handlerTimes = new Handler();

    /**
     * Starts as the attachment's local path for own messages or its URL for others, and is
     * replaced by the downloaded path when the download finishes.
     */
    protected String videoFilePath;
    /**
     * Set in surfaceCreated and cleared in surfaceDestroyed, so playback starts once per surface
     * and playVideo refuses to attach the player to a missing surface.
     */
    private boolean isSurfaceCreated = false;

    protected long videoLength = 0;

    /**
     * Drives setVideoBtnState: STOP leads to playVideo, PLAYING to pauseVideo, PAUSE to
     * resumeVideo.
     */
    private int playState = PLAY_STATE_STOP;

    /**
     * Defaults to true, so a message with an empty sender account is treated as the user's own and
     * played from its local path without a download.
     */
    private boolean isFromSelf = true;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.cp;
    }

    @Override
    protected void initData() {
        parseIntent();
        if (message != null) {
            String from = message.getFromAccount();
            if (!TextUtils.isEmpty(from)) {
                if (from.equals(IMSession.getAccount())) {
                    isFromSelf = true;
                } else {
                    isFromSelf = false;
                }
            }
        }

        // Registering the callback makes surfaceCreated start playback once the surface exists.
        surfaceHolder = mSurfaceView.getHolder();
        surfaceHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
        surfaceHolder.addCallback(this);
        videoLength = ((VideoAttachment) message.getAttachment()).getDuration();
        mTimeEnd.setText((DateTimeUtil.getInstance()).formatDuration(videoLength));
        isShowProgressbar = false;
        isPlaying = true;
        mPlaySmall.setImageResource(isPlaying ? R.drawable.m5
                : R.drawable.m6);
        if (isFromSelf) {
            VideoAttachment footage = (VideoAttachment) message.getAttachment();
            videoFilePath = footage.getPath();
            mProgressBar.setVisibility(View.GONE);
        } else {
            VideoAttachment footage = (VideoAttachment) message.getAttachment();
            videoFilePath = footage.getUrl();
            // Observers are registered before download() so this message's status event is caught;
            // onDestroy unregisters them under the same isFromSelf test.
            registerObservers(true);
            // mediaPlayer is assigned only below. While it is still null, the playVideo call made
            // for an already-downloaded video only hides the play overlay, and surfaceCreated
            // later plays the local path set here.
            download();
            showProgress(false);
        }
        mediaPlayer = new MediaPlayer();
        mSeekBar.setOnSeekBarChangeListener(this);
    }

    @OnClick({R.id.chat_video_view, R.id.chat_video_play_stop,
            R.id.chat_video, R.id.chat_video_close})
    void click(View v) {
        // Tapping the video toggles the overlay, and both play buttons share one state-driven
        // handler.
        switch (v.getId()) {
            case R.id.chat_video_view:
                isShowProgressbar = !isShowProgressbar;
                showProgress(isShowProgressbar);
                break;
            case R.id.chat_video_play_stop:
            case R.id.chat_video:
                setVideoBtnState();
                break;
            case R.id.chat_video_close:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder arg0, int arg1, int arg2, int arg3) {
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // Only the first creation of a surface starts playback; after surfaceDestroyed the flag is
        // clear again, so a recreated surface replays from videoProgress through onPrepared.
        if (!isSurfaceCreated) {
            isSurfaceCreated = true;
            playVideo();
        }
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder arg0) {
        isSurfaceCreated = false;
    }

    /**
     * UI线程更新播放时间等文本显示
     */
    private Runnable timeRunnable = new Runnable() {
        // Reposts itself every 1000 ms only while the player is playing and videoLength is
        // positive. Once playback pauses or stops, or the length is unknown, the chain ends until
        // resumeVideo or onPrepared posts it again. A negative position is clamped to 0 before it
        // is shown.
        public void run() {
            if (mediaPlayer == null) {
                return;
            }
            // 如果播放，则每1秒更新一次时间进度显示
            if (mediaPlayer.isPlaying()) {
                playState = PLAY_STATE_PLAYING;
                // 更新当前进度时间
                if (videoLength <= 0) {
                    mTimeStart.setText("00:00");
                } else {
                    int currentPosition = mediaPlayer.getCurrentPosition();
                    if (currentPosition < 0) {
                        currentPosition = 0;
                    }
                    mSeekBar.setProgress(currentPosition);

                    mTimeStart.setText(DateTimeUtil.getInstance().formatDuration(currentPosition));
                    handlerTimes.postDelayed(this, 1000);
                }
            }
        }
    };

    /**
     * The flag at the end only records that the overlay is meant to be hidden. The overlay itself
     * is hidden by showProgress(false) inside playVideo and resumeVideo.
     */
    private void setVideoBtnState() {
        if (playState == PLAY_STATE_PAUSE) {
            resumeVideo();
            isPlaying = true;
        } else if (playState == PLAY_STATE_PLAYING) {
            pauseVideo();
            isPlaying = false;
        } else if (playState == PLAY_STATE_STOP) {
            playVideo();
            isPlaying = true;
        }

        if (isPlaying) {
            isShowProgressbar = false;
        }
        mPlaySmall.setImageResource(isPlaying ? R.drawable.m5
                : R.drawable.m6);
    }

    /**
     * 根据屏幕尺寸调整视频显示大小
     */
    private void initVideoSize() {
        // Letterboxes the video into the screen. For example, on a 1080x1920 screen (ratio 0.5625)
        // a 1280x720 video (ratio 1.78) takes the else branch: height = 1080*720/1280 = 607 and
        // the top and bottom margins are (1920-607)/2 = 656. The first branch is the same with
        // width and height swapped.
        if (mediaPlayer != null) {
            int videoWidth = mediaPlayer.getVideoWidth();
            int videoHeight = mediaPlayer.getVideoHeight();
            if (videoWidth > 0 && videoHeight > 0) {
                DisplayMetrics metrics = new DisplayMetrics();
                getWindowManager().getDefaultDisplay().getMetrics(metrics);
                int screenWidth = metrics.widthPixels;
                int screenHeight = metrics.heightPixels;
                float w = (float) videoWidth / videoHeight;

                if (((float) screenWidth / screenHeight) > w) {
                    int width = screenHeight * videoWidth / videoHeight;
                    RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                            width, screenHeight);
                    int temp = (screenWidth - width) / 2;
                    params.setMargins(temp, 0, temp, 0);
                    mSurfaceView.setLayoutParams(params);
                } else {
                    int height = screenWidth * videoHeight / videoWidth;
                    RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                            screenWidth, height);
                    int temp = (screenHeight - height) / 2;
                    params.setMargins(0, temp, 0, temp);
                    mSurfaceView.setLayoutParams(params);
                }
            }
        }
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // The value is always recorded so later seeks resume from here, but only user drags move
        // the player; programmatic updates from the ticker are not fed back.
        this.videoProgress = progress;
        if (fromUser) {
            mediaPlayer.seekTo(progress);
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onResume() {
        super.onResume();
        // stopMediaPlayer releases and nulls the player, so a new one is created here before
        // resuming from videoProgress.
        if (mediaPlayer == null) {
            mediaPlayer = new MediaPlayer();
        }
        resumeVideo();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pausing also removes the pending ticker, so no seek bar updates run while the activity
        // is in the background.
        pauseVideo();
    }

    /**
     * 解析启动参数
     */
    private void parseIntent() {
        // Reads the message that start stores under INTENT_EXTRA_DATA; the result is null if the
        // activity was launched without it.
        message = (IMMessage) getIntent().getSerializableExtra(INTENT_EXTRA_DATA);
    }

    @Override
    public void onBackPressed() {
        // The player is released before the activity finishes.
        stopMediaPlayer();
        super.onBackPressed();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Recomputes the SurfaceView size for the new screen dimensions.
        initVideoSize();
    }

    @Override
    protected void onDestroy() {
        // Undoes the observer registration and the download that initData starts only for other
        // users' messages.
        if (!isFromSelf) {
            registerObservers(false);
            stopDownload();
        }
        stopMediaPlayer();
        super.onDestroy();
    }

    /**
     * 播放视频
     */
    protected void playVideo() {
        mPlayStop.setVisibility(View.GONE);
        if (mediaPlayer != null) {

            // A playing player is stopped and reused without setting its display again. An idle
            // one needs the surface; otherwise a toast is shown and nothing changes.
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.stop();
            } else {
                if (!isSurfaceCreated) {
                    Toast.makeText(this, R.string.kr, Toast.LENGTH_SHORT).show();
                    return;
                }
                mediaPlayer.setDisplay(surfaceHolder);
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
            // Preparation is asynchronous and start happens in onPrepared, yet playState is
            // already PLAYING here. A button press before preparation ends therefore goes to
            // pauseVideo, which finds the player not yet playing and only shows the play overlay.
            mediaPlayer.prepareAsync();
            showProgress(false);
            playState = PLAY_STATE_PLAYING;
        }
    }

    /**
     * 恢复播放视频
     */
    protected void resumeVideo() {
        mPlayStop.setVisibility(View.GONE);
        if (mediaPlayer != null) {
            // Acts only when the player is not already playing, and restarts the ticker after 100
            // ms.
            if (!mediaPlayer.isPlaying()) {
                mediaPlayer.seekTo(videoProgress);
                mediaPlayer.start();
                playState = PLAY_STATE_PLAYING;
                handlerTimes.postDelayed(timeRunnable, 100);
                isPlaying = true;
                showProgress(false);
            }
        }
    }

    /**
     * 暂停播放视频
     */
    protected void pauseVideo() {
        mPlayStop.setVisibility(View.VISIBLE);
        if (mediaPlayer != null) {
            // The overlay is shown even when the player was not playing; state only changes on a
            // real pause.
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.pause();
                handlerTimes.removeCallbacks(timeRunnable);
                playState = PLAY_STATE_PAUSE;
                isPlaying = false;
                showProgress(true);
            }
        }
    }

    /**
     * 结束播放视频
     */
    private void stopMediaPlayer() {
        // Nulling the field afterwards makes the null checks elsewhere skip the player until
        // onResume creates a new one.
        if (mediaPlayer != null) {
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.stop();
            }
            mediaPlayer.reset();
            mediaPlayer.release();
            mediaPlayer = null;
            isPlaying = false;
            showProgress(true);
        }
    }

    /**
     * 显示/隐藏 视频播放的控件
     *
     * @param show 是否显示
     */
    public void showProgress(boolean show) {
        // Also refreshes the small play icon from isPlaying, so callers set isPlaying before
        // calling this.
        if (show) {
            mClose.setVisibility(View.VISIBLE);
            mVideoLL.setVisibility(View.VISIBLE);
        } else {
            mClose.setVisibility(View.GONE);
            mVideoLL.setVisibility(View.GONE);
        }
        mPlaySmall.setImageResource(isPlaying ? R.drawable.m5
                : R.drawable.m6);
    }

    /**
     * 设置播放监听
     */
    private void setMediaPlayerListener() {
        // Completion fills the seek bar, resets videoProgress to 0 and sets STOP, so the next
        // press runs playVideo from the start.
        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            public void onCompletion(MediaPlayer mp) {
                mPlayStop.setVisibility(View.VISIBLE);
                mSeekBar.setProgress(mp.getDuration());
                playState = PLAY_STATE_STOP;
                mTimeStart.setText("00:00");
                videoProgress = 0;
                handlerTimes.removeCallbacks(timeRunnable);
                isPlaying = false;
                showProgress(true);
            }
        });
        mediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                // Returning true marks the error as handled, so the completion listener is not
                // called. The file is offered to another app via a VIEW intent with a video/3gp
                // type and this screen closes; if that throws, a toast is shown and the state
                // returns to STOP.
                try {
                    Intent intent = new Intent("android.intent.action.VIEW");
                    intent.setDataAndType(Uri.parse("file://" + videoFilePath),
                            "video/3gp");
                    startActivity(intent);
                    finish();
                } catch (Exception e) {
                    Toast.makeText(WatchVideoActivity2.this, R.string.kq, Toast.LENGTH_SHORT)
                            .show();
                    playState = PLAY_STATE_STOP;
                }
                return true;
            }
        });

        mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            public void onPrepared(MediaPlayer mp) {
                // Seeking to videoProgress lets a replay after the surface was recreated continue
                // from the last position.
                mediaPlayer.seekTo(videoProgress);
                mediaPlayer.start();
                initVideoSize();

                // The seek bar range is the duration in milliseconds, the same unit as
                // getCurrentPosition in the ticker.
                mSeekBar.setMax(mediaPlayer.getDuration());
                mSeekBar.setProgress(videoProgress);
                // 100毫秒后开始更新时间文本
                handlerTimes.postDelayed(timeRunnable, 100);
            }
        });
    }

    //------------------------- 下载 （以下部分是为了下载附件的，如果消息的附件已下载，可不需要）----------------------

    /**
     * 停止下载
     */
    private void stopDownload() {
        // Aborting and clearing the future makes repeated calls harmless.
        if (downloadFuture != null) {
            downloadFuture.abort();
            downloadFuture = null;
        }
    }

    /**
     * 监听下载服务
     *
     * @param register 注册或注销
     */
    private void registerObservers(boolean register) {
        // One flag both subscribes and unsubscribes the two observers, so each true call needs a
        // matching false call.
        NIMClient.getService(MsgServiceObserve.class).observeMsgStatus(statusObserver, register);
        NIMClient.getService(MsgServiceObserve.class).observeAttachmentProgress(attachmentProgressObserver, register);
    }

    /**
     * 消息状态监听
     */
    private Observer<IMMessage> statusObserver = new Observer<IMMessage>() {
        @Override
        public void onEvent(IMMessage message) {
            // The spinner is hidden on any message's status event, before the check for this
            // message.
            mProgressBar.setVisibility(View.GONE);
            if (message.isTheSame(WatchVideoActivity2.this.message)) {
                // Only a transferred status with a non-empty local path counts as success, and
                // only a fail status shows the failure toast; other statuses are ignored.
                if (message.getAttachStatus() == AttachStatusEnum.transferred
                        && isVideoHasDownloaded(message)) {
                    onDownloadSuccess(message);
                } else if (message.getAttachStatus() == AttachStatusEnum.fail) {
                    onDownloadFailed();
                }
            }
        }
    };

    private boolean isVideoHasDownloaded(IMMessage message) {
        return message.getAttachStatus() == AttachStatusEnum.transferred
                && !TextUtils.isEmpty(((VideoAttachment) message.getAttachment()).getPath());
    }

    // 进度progress
    private float lastPercent;
    /**
     * Subscribed and unsubscribed together with statusObserver. Its handler leaves the UI
     * unchanged, and completion is detected through statusObserver.
     */
    private Observer<AttachmentProgress> attachmentProgressObserver = new Observer<AttachmentProgress>() {
        @Override
        public void onEvent(AttachmentProgress progress) {
        }
    };

    private void download() {
        // If the attachment is already on disk, playback is triggered at once; otherwise the
        // spinner stays until statusObserver reports a result.
        if (!isVideoHasDownloaded(message)) {
            downloadFuture = NIMClient.getService(MsgService.class).downloadAttachment(message, false);
            mProgressBar.setVisibility(View.VISIBLE);
        } else {
            mProgressBar.setVisibility(View.GONE);
            onDownloadSuccess(message);
        }
    }

    private void onDownloadSuccess(IMMessage message) {
        // Switches the source from the URL to the downloaded local file before playing.
        videoFilePath = ((VideoAttachment) message.getAttachment()).getPath();
        playVideo();
    }

    private void onDownloadFailed() {
        Toast.makeText(this, R.string.gy, Toast.LENGTH_SHORT).show();
    }

    /**
     * Launches the player for a message; parseIntent reads it back under the same key.
     */
    public static void start(Context context, IMMessage message) {
        Intent intent = new Intent();
        intent.putExtra(INTENT_EXTRA_DATA, message);
        intent.setClass(context, WatchVideoActivity2.class);
        context.startActivity(intent);
    }

    @Override
    protected boolean isFullScreen() {
        return true;
    }
}
