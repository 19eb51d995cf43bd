/*
 * Plays one video in a BetterVideoPlayer inside VideoListResultActivity, reading "type" and "path"
 * from the fragment arguments. With type 1, a callback ties this player's lifecycle to the host's
 * fragment1 player and lightAnimation. Preparing starts fragment1's player and the animation,
 * while prepared pauses that player and stops the animation. Start and completion start and stop
 * the animation again. Other types hide the controls and register no callback here.
 */
package app.screens;

import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import app.player.callback.PlayerListener;
import com.hdvideoprojector.videoplayer.R;
import com.yd.videoprojector.Activity.VideoListResultActivity;
import com.yd.videoprojector.VideoPlayer.BetterVideoPlayer;

public class VideoFragment extends Fragment {
    public View view;
    public int type;
    public String path;
    public BetterVideoPlayer player;

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        this.view = layoutInflater.inflate(R.layout.fragment_video, viewGroup, false);
        this.type = getArguments().getInt("type", 0);
        // getArguments() must be non-null and hold a "path" string, since Uri.parse throws on
        // null.
        this.path = getArguments().getString("path");
        BetterVideoPlayer bvp = view.findViewById(R.id.bvp1);
        this.player = bvp;
        bvp.setAutoPlay(true);
        this.player.setHideControlsOnPlay(true);
        this.player.setSource(Uri.parse(path));
        // A missing "type" reads as 0, so only fragments created with type 1 drive the host
        // activity.
        if (this.type == 1) {
            this.player.setCallback(new ResultPlayerCallback(this));
        } else {
            this.player.disableControls();
        }
        return this.view;
    }

    public class ResultPlayerCallback implements PlayerListener {
        public final VideoFragment fragment;

        public ResultPlayerCallback(VideoFragment videoFragment) {
            this.fragment = videoFragment;
        }

        @Override
        public void onBufferChanged(int i) {
        }

        @Override
        public void onToggleControls(BetterVideoPlayer betterVideoPlayer, boolean z) {
        }

        @Override
        public void onError(BetterVideoPlayer betterVideoPlayer, Exception exc) {
        }

        @Override
        public void onPreparing(BetterVideoPlayer betterVideoPlayer) {
            // The host's fragment1 and its player must already exist when this fires, or the call
            // throws a NullPointerException.
            VideoListResultActivity activity = (VideoListResultActivity) this.fragment.getActivity();
            activity.fragment1.player.start();
            activity.lightAnimation.start();
        }

        @Override
        public void onPrepared(BetterVideoPlayer betterVideoPlayer) {
            VideoListResultActivity activity = (VideoListResultActivity) this.fragment.getActivity();
            activity.fragment1.player.pause();
            activity.lightAnimation.stop();
        }

        @Override
        public void onStarted(BetterVideoPlayer betterVideoPlayer) {
            ((VideoListResultActivity) this.fragment.getActivity()).lightAnimation.start();
        }

        @Override
        public void onPaused(BetterVideoPlayer betterVideoPlayer) {
        }

        @Override
        public void onCompletion(BetterVideoPlayer betterVideoPlayer) {
            ((VideoListResultActivity) this.fragment.getActivity()).lightAnimation.stop();
        }
    }
}
