/*
 * Plays one video in a BetterVideoPlayer, reading "type" and "path" from the fragment arguments.
 * With type 1, it registers a callback that links player events to the host ProjectorActivity.
 * Preparing resumes the activity's videos and prepared pauses them. Start and completion start and
 * stop its lightAnimation. Any other type hides the player controls instead. releasePlayer tears
 * down the MediaPlayer and pending handler work before releasing the player itself.
 */
package app.screens;

import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import app.player.callback.PlayerListener;
import com.hdvideoprojector.videoplayer.R;
import com.yd.videoprojector.Activity.ProjectorActivity;
import com.yd.videoprojector.VideoPlayer.BetterVideoPlayer;

public class ProjectorVideoFragment extends Fragment {
    public View view;
    public int type;
    public String path;
    public BetterVideoPlayer player;

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        this.view = layoutInflater.inflate(R.layout.fragment_video, viewGroup, false);
        // getArguments() must be non-null and carry a "path" string, since Uri.parse throws on
        // null. A missing "type" defaults to 0, which takes the no-controls branch.
        this.type = getArguments().getInt("type", 0);
        this.path = getArguments().getString("path");
        BetterVideoPlayer bvp = view.findViewById(R.id.bvp1);
        this.player = bvp;
        bvp.setAutoPlay(true);
        this.player.setHideControlsOnPlay(true);
        this.player.setSource(Uri.parse(path));
        // Only type 1 gets this callback, so only such a fragment drives the host activity's
        // videos and animation.
        if (this.type == 1) {
            this.player.setCallback(new ProjectorPlayerCallback(this));
        } else {
            this.player.disableControls();
        }
        return this.view;
    }

    /**
     * Must run after onCreateView, because it reads player; a call before then throws a
     * NullPointerException.
     */
    public void releasePlayer() {
        BetterVideoPlayer bvp = this.player;
        MediaPlayer mediaPlayer = bvp.mediaPlayer;
        if (mediaPlayer != null) {
            // The player is marked unprepared around the reset, so it no longer counts the reset
            // MediaPlayer as ready to play.
            bvp.prepared = false;
            mediaPlayer.reset();
            bvp.prepared = false;
        }

        BetterVideoPlayer bvp1 = this.player;
        MediaPlayer mediaplayer = bvp1.mediaPlayer;
        if (mediaplayer != null) {
            // stop() on a MediaPlayer that was just reset is an invalid state and can fail. The
            // catch swallows any Throwable so the cleanup and release below still run.
            try {
                mediaplayer.stop();
            } catch (Throwable ignored) {
            }

            Handler handler = bvp1.handler;
            if (handler != null) {
                // Both runnables are removed so progress updates and control hiding don't fire
                // after release, and the button is set back to the play icon.
                handler.removeCallbacks(bvp1.progressRunnable);
                bvp1.handler.removeCallbacks(bvp1.hideControlsRunnable);
                bvp1.playPauseButton.setImageDrawable(bvp1.playDrawable);
            }
        }

        this.player.release();
    }

    /**
     * Every callback casts getActivity() to ProjectorActivity, so a type 1 fragment must be hosted
     * there and attached; after detach getActivity() is null and the call throws.
     */
    public class ProjectorPlayerCallback implements PlayerListener {
        public final ProjectorVideoFragment fragment;

        public ProjectorPlayerCallback(ProjectorVideoFragment projectorVideoFragment) {
            this.fragment = projectorVideoFragment;
        }

        @Override
        public void onBufferChanged(int i) {
        }

        @Override
        public void onToggleControls(BetterVideoPlayer betterVideoPlayer, boolean z) {
        }

        @Override
        public void onPreparing(BetterVideoPlayer betterVideoPlayer) {
            ((ProjectorActivity) this.fragment.getActivity()).resumeVideos();
        }

        @Override
        public void onPrepared(BetterVideoPlayer betterVideoPlayer) {
            ((ProjectorActivity) this.fragment.getActivity()).pauseVideos();
        }

        @Override
        public void onError(BetterVideoPlayer betterVideoPlayer, Exception exc) {
        }

        @Override
        public void onStarted(BetterVideoPlayer betterVideoPlayer) {
            ((ProjectorActivity) this.fragment.getActivity()).lightAnimation.start();
        }

        @Override
        public void onPaused(BetterVideoPlayer betterVideoPlayer) {
        }

        @Override
        public void onCompletion(BetterVideoPlayer betterVideoPlayer) {
            ((ProjectorActivity) this.fragment.getActivity()).lightAnimation.stop();
        }
    }
}
