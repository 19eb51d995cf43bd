package com.yd.videoprojector.VideoPlayer;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.SurfaceTexture;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import java.util.Locale;

import app.player.callback.ControlsHideListener;
import app.player.callback.PlayerListener;
import app.player.callback.SwipeTouchListener;
import com.hdvideoprojector.videoplayer.R;

/**
 * A video view: a TextureView fed by a MediaPlayer, a controls frame with a play/pause button and
 * the position, and horizontal swipes to seek. Events go to an optional PlayerListener.
 */
public class BetterVideoPlayer extends FrameLayout {
    // A horizontal swipe moves the seek target by this many milliseconds per pixel.
    private static final int SEEK_MS_PER_PX = 100;
    private static final int PROGRESS_INTERVAL_MS = 500;
    // Controls shown by a tap during playback hide again after this long.
    private static final int HIDE_CONTROLS_DELAY_MS = 2000;
    private static final int HIDE_ANIMATION_MS = 300;

    public MediaPlayer mediaPlayer;
    public boolean prepared;
    public Handler handler;
    public Runnable progressRunnable;
    public Runnable hideControlsRunnable;
    public ImageButton playPauseButton;
    public Drawable playDrawable;
    public Drawable pauseDrawable;
    public View controlsFrame;
    public boolean controlsDisabled;
    public boolean wasPlaying;
    public TextView seekInfoView;

    private TextureView textureView;
    private TextView positionView;
    private Surface surface;
    private PlayerListener callback;
    private boolean autoPlay;
    private boolean hideControlsOnPlay;
    // True between a successful prepareAsync and onPrepared (or an error).
    private boolean preparing;
    // Set by start() and cleared by pause, completion, errors and release; a swipe's short pause
    // leaves it set, so progress updates carry on after ACTION_UP resumes the MediaPlayer.
    private boolean playing;
    private boolean controlsShown = true;
    private ObjectAnimator hideAnimator;

    public BetterVideoPlayer(Context context) {
        super(context);
        init(context);
    }

    public BetterVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        LayoutInflater.from(context).inflate(R.layout.bvp_player, this, true);
        this.textureView = findViewById(R.id.bvp_texture);
        this.controlsFrame = findViewById(R.id.bvp_controls);
        this.playPauseButton = findViewById(R.id.bvp_play_pause);
        this.positionView = findViewById(R.id.bvp_position);
        this.seekInfoView = findViewById(R.id.bvp_seek_info);
        this.playDrawable = context.getDrawable(R.drawable.bvp_play);
        this.pauseDrawable = context.getDrawable(R.drawable.bvp_pause);
        this.handler = new Handler(Looper.getMainLooper());

        this.progressRunnable = new Runnable() {
            @Override
            public void run() {
                updatePosition();
                if (playing)
                    handler.postDelayed(this, PROGRESS_INTERVAL_MS);
            }
        };
        this.hideControlsRunnable = new Runnable() {
            @Override
            public void run() {
                hideControls();
            }
        };

        this.playPauseButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isPlaying())
                    pause();
                else
                    start();
            }
        });

        // The surface may come late (or never, under Robolectric); preparing does not wait for it.
        this.textureView.setSurfaceTextureListener(new TextureView.SurfaceTextureListener() {
            @Override
            public void onSurfaceTextureAvailable(SurfaceTexture texture, int width, int height) {
                surface = new Surface(texture);
                attachSurface();
            }

            @Override
            public void onSurfaceTextureSizeChanged(SurfaceTexture texture, int width, int height) {
            }

            @Override
            public boolean onSurfaceTextureDestroyed(SurfaceTexture texture) {
                Surface old = surface;
                surface = null;
                attachSurface();
                if (old != null)
                    old.release();
                return true;
            }

            @Override
            public void onSurfaceTextureUpdated(SurfaceTexture texture) {
            }
        });

        setOnTouchListener(new SwipeHandler());
    }

    public void setAutoPlay(boolean autoPlay) {
        this.autoPlay = autoPlay;
    }

    public void setHideControlsOnPlay(boolean hideControlsOnPlay) {
        this.hideControlsOnPlay = hideControlsOnPlay;
    }

    /**
     * A callback set while the source is still preparing hears onPreparing at once, since the
     * fragments set it after setSource.
     */
    public void setCallback(PlayerListener callback) {
        this.callback = callback;
        if (callback != null && this.preparing && !this.prepared)
            callback.onPreparing(this);
    }

    /**
     * Replaces any current player and starts preparing the uri right away. A bad source is
     * reported through onError instead of throwing.
     */
    public void setSource(Uri uri) {
        if (this.mediaPlayer != null)
            release();

        final MediaPlayer mp = new MediaPlayer();
        this.mediaPlayer = mp;
        mp.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer player) {
                if (player != mediaPlayer)
                    return;
                prepared = true;
                preparing = false;
                if (callback != null)
                    callback.onPrepared(BetterVideoPlayer.this);
                updatePosition();
                if (autoPlay)
                    start();
            }
        });
        mp.setOnBufferingUpdateListener(new MediaPlayer.OnBufferingUpdateListener() {
            @Override
            public void onBufferingUpdate(MediaPlayer player, int percent) {
                if (callback != null)
                    callback.onBufferChanged(percent);
            }
        });
        mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer player) {
                stopProgress();
                updatePosition();
                if (callback != null)
                    callback.onCompletion(BetterVideoPlayer.this);
            }
        });
        mp.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer player, int what, int extra) {
                reportError(new Exception("MediaPlayer error " + what + " (" + extra + ")"));
                // Handled, so MediaPlayer does not also call onCompletion.
                return true;
            }
        });
        attachSurface();

        if (this.callback != null)
            this.callback.onPreparing(this);
        try {
            mp.setDataSource(getContext(), uri);
            mp.prepareAsync();
            this.preparing = true;
        } catch (Exception e) {
            reportError(e);
        }
    }

    public void start() {
        // Before prepare (or after release) there is nothing to start; autoplay covers the former.
        if (this.mediaPlayer == null || !this.prepared)
            return;
        this.mediaPlayer.start();
        this.playing = true;
        this.playPauseButton.setImageDrawable(this.pauseDrawable);
        this.playPauseButton.setContentDescription("Pause");
        this.handler.removeCallbacks(this.progressRunnable);
        this.handler.post(this.progressRunnable);
        if (this.callback != null)
            this.callback.onStarted(this);
        // The controls hide right away on play; the frame goes GONE when the fade-out ends.
        if (this.hideControlsOnPlay)
            hideControls();
    }

    public void pause() {
        if (this.mediaPlayer == null || !this.prepared)
            return;
        // pause() is only valid while started; a prepared but unstarted player stays as it is.
        if (this.mediaPlayer.isPlaying())
            this.mediaPlayer.pause();
        stopProgress();
        this.handler.removeCallbacks(this.hideControlsRunnable);
        if (this.callback != null)
            this.callback.onPaused(this);
    }

    public void seekTo(int position) {
        if (this.mediaPlayer == null || !this.prepared)
            return;
        this.mediaPlayer.seekTo(position);
        updatePosition();
    }

    public void release() {
        this.handler.removeCallbacks(this.hideControlsRunnable);
        if (this.mediaPlayer != null) {
            try {
                this.mediaPlayer.release();
            } catch (Throwable ignored) {
            }
            this.mediaPlayer = null;
        }
        this.prepared = false;
        this.preparing = false;
        stopProgress();
    }

    public void disableControls() {
        this.controlsDisabled = true;
        this.handler.removeCallbacks(this.hideControlsRunnable);
        cancelHideAnimation();
        this.controlsShown = false;
        this.controlsFrame.setVisibility(GONE);
    }

    public void showControls() {
        if (this.controlsDisabled)
            return;
        cancelHideAnimation();
        this.controlsFrame.setAlpha(1f);
        this.controlsFrame.setVisibility(VISIBLE);
        this.controlsShown = true;
        this.handler.removeCallbacks(this.hideControlsRunnable);
        if (this.hideControlsOnPlay && isPlaying())
            this.handler.postDelayed(this.hideControlsRunnable, HIDE_CONTROLS_DELAY_MS);
        if (this.callback != null)
            this.callback.onToggleControls(this, true);
    }

    /**
     * Counts as hidden at once; the frame fades out and ControlsHideListener makes it GONE.
     */
    public void hideControls() {
        this.handler.removeCallbacks(this.hideControlsRunnable);
        if (!this.controlsShown)
            return;
        this.controlsShown = false;
        cancelHideAnimation();
        ObjectAnimator animator = ObjectAnimator.ofFloat(this.controlsFrame, View.ALPHA, this.controlsFrame.getAlpha(), 0f);
        animator.setDuration(HIDE_ANIMATION_MS);
        animator.addListener(new ControlsHideListener(this));
        this.hideAnimator = animator;
        animator.start();
        if (this.callback != null)
            this.callback.onToggleControls(this, false);
    }

    public boolean isControlsShown() {
        return this.controlsShown;
    }

    @Override
    protected void onDetachedFromWindow() {
        // A player whose view is gone (e.g. its fragment was replaced) must not keep playing.
        release();
        super.onDetachedFromWindow();
    }

    private boolean isPlaying() {
        try {
            return this.prepared && this.mediaPlayer != null && this.mediaPlayer.isPlaying();
        } catch (IllegalStateException e) {
            return false;
        }
    }

    private void stopProgress() {
        this.playing = false;
        this.handler.removeCallbacks(this.progressRunnable);
        this.playPauseButton.setImageDrawable(this.playDrawable);
        this.playPauseButton.setContentDescription("Play");
    }

    private void cancelHideAnimation() {
        // cancel() also ends the animator, so the listener sets GONE; callers set visibility after.
        if (this.hideAnimator != null) {
            ObjectAnimator animator = this.hideAnimator;
            this.hideAnimator = null;
            animator.cancel();
        }
    }

    private void attachSurface() {
        if (this.mediaPlayer == null)
            return;
        try {
            this.mediaPlayer.setSurface(this.surface);
        } catch (IllegalStateException ignored) {
        }
    }

    private void reportError(Exception e) {
        this.preparing = false;
        this.prepared = false;
        stopProgress();
        if (this.callback != null)
            this.callback.onError(this, e);
    }

    private int duration() {
        return this.prepared && this.mediaPlayer != null ? this.mediaPlayer.getDuration() : 0;
    }

    private void updatePosition() {
        if (this.mediaPlayer == null || !this.prepared)
            return;
        this.positionView.setText(positionText(this.mediaPlayer.getCurrentPosition()));
    }

    /** "position / duration", as the position and the seek info show it. */
    private String positionText(int position) {
        return formatTime(position) + " / " + formatTime(duration());
    }

    private static String formatTime(int ms) {
        int seconds = Math.max(ms, 0) / 1000;
        if (seconds >= 3600)
            return String.format(Locale.US, "%d:%02d:%02d", seconds / 3600, (seconds / 60) % 60, seconds % 60);
        return String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60);
    }

    /**
     * Horizontal swipes choose a seek target from the position at swipe start; SwipeTouchListener
     * seeks on ACTION_UP and resumes if the video was playing. Vertical swipes do nothing.
     */
    public class SwipeHandler extends SwipeTouchListener {
        public float seekPosition = -1;
        public BetterVideoPlayer outer = BetterVideoPlayer.this;
        // Position when the horizontal swipe began, or -1 when no seek swipe is active.
        private int startPosition = -1;

        @Override
        public void onSwipeStart(SwipeDirection direction) {
            this.seekPosition = -1;
            this.startPosition = -1;
            if (direction != SwipeDirection.LEFT && direction != SwipeDirection.RIGHT)
                return;
            if (mediaPlayer == null || !prepared) {
                wasPlaying = false;
                return;
            }
            this.startPosition = mediaPlayer.getCurrentPosition();
            wasPlaying = isPlaying();
            // Paused directly: ACTION_UP resumes with mediaPlayer.start(), so the icon stays put.
            if (wasPlaying)
                mediaPlayer.pause();
            showSeekInfo(this.startPosition);
            seekInfoView.setVisibility(VISIBLE);
        }

        @Override
        public void onSwipeMove(SwipeDirection direction, float distance) {
            if (this.startPosition < 0 || mediaPlayer == null)
                return;
            if (direction != SwipeDirection.LEFT && direction != SwipeDirection.RIGHT)
                return;
            float target = this.startPosition + (direction == SwipeDirection.RIGHT ? distance : -distance) * SEEK_MS_PER_PX;
            int total = duration();
            if (target < 0)
                target = 0;
            // An unknown duration (0 or -1) leaves the upper end open.
            if (total > 0 && target > total)
                target = total;
            this.seekPosition = target;
            showSeekInfo((int) target);
        }

        private void showSeekInfo(int position) {
            seekInfoView.setText(positionText(position));
        }
    }
}
