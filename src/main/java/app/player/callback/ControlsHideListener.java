/*
 * An animator listener that takes the player's controls frame out of layout by setting it GONE
 * once a hide animation ends.
 */
package app.player.callback;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import com.yd.videoprojector.VideoPlayer.BetterVideoPlayer;

public class ControlsHideListener extends AnimatorListenerAdapter {
    public final BetterVideoPlayer player;

    public ControlsHideListener(BetterVideoPlayer player) {
        this.player = player;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        View controls = this.player.controlsFrame;
        // A null frame is skipped, so the end callback does nothing instead of throwing.
        if (controls != null) {
            controls.setVisibility(View.GONE);
        }
    }
}
