/*
 * Callback contract for a BetterVideoPlayer's events: preparing and prepared, buffer changes,
 * start, pause, control toggles, errors and completion, with most passing the player itself.
 */
package app.player.callback;

import com.yd.videoprojector.VideoPlayer.BetterVideoPlayer;

public interface PlayerListener {
    void onPrepared(BetterVideoPlayer b);

    void onBufferChanged(int i);

    void onStarted(BetterVideoPlayer b);

    void onPaused(BetterVideoPlayer b);

    void onToggleControls(BetterVideoPlayer b, boolean z);

    void onError(BetterVideoPlayer b, Exception e);

    void onCompletion(BetterVideoPlayer b);


    void onPreparing(BetterVideoPlayer b);
}
