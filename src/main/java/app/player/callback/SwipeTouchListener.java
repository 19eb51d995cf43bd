/*
 * Turns raw touch events into taps and single-axis swipes for the video player. ACTION_DOWN resets
 * to idle. ACTION_MOVE becomes a horizontal or vertical swipe once the finger passes 100px, then
 * reports movement through the abstract methods. ACTION_UP either seeks or toggles the controls.
 * The fields carry gesture state between events. ACTION_UP casts this to
 * BetterVideoPlayer.SwipeHandler, so a subclass of any other type throws ClassCastException on
 * release.
 */
package app.player.callback;

import android.view.MotionEvent;
import android.view.View;

import com.yd.videoprojector.VideoPlayer.BetterVideoPlayer;

public abstract class SwipeTouchListener implements View.OnTouchListener {
    public float downX;
    public float downY;
    public float lastX;
    public float lastY;
    /**
     * This is 0 while no swipe runs, 1 for a horizontal swipe and 2 for a vertical one, and it
     * holds until the next down or up.
     */
    public int swipeState;

    public abstract void onSwipeMove(SwipeDirection swipeDirection, float distance);

    public abstract void onSwipeStart(SwipeDirection swipeDirection);

    @Override
    public boolean onTouch(View v, MotionEvent motionEvent) {
        float deltaY;
        float deltaX;

        switch (motionEvent.getActionMasked()) {
            case MotionEvent.ACTION_DOWN: {

                downX = motionEvent.getX();
                downY = motionEvent.getY();

                swipeState = 0;

                break;
            }
            case MotionEvent.ACTION_UP: {
                float x = motionEvent.getX(), y = motionEvent.getY();

                if (swipeState != 0) {
                    /* a finished swipe seeks to the chosen position */
                    BetterVideoPlayer.SwipeHandler handler = (BetterVideoPlayer.SwipeHandler) this;
                    // The seek runs only if a non-negative position was chosen and the player is
                    // prepared, but the info view is hidden either way.
                    if (handler.seekPosition >= 0 && handler.outer.prepared) {
                        handler.outer.seekTo((int) handler.seekPosition);
                        if (handler.outer.wasPlaying)
                            handler.outer.mediaPlayer.start();
                    }

                    handler.outer.seekInfoView.setVisibility(View.GONE);

                    swipeState = 0;
                    return true;
                } else {
                    /* a tap toggles the controls */
                    BetterVideoPlayer player = ((BetterVideoPlayer.SwipeHandler) this).outer;
                    if (!player.controlsDisabled) {
                        if (player.isControlsShown())
                            player.hideControls();
                        else
                            player.showControls();
                    }
                }

                return true;
            }
            case MotionEvent.ACTION_MOVE: {
                // Before a swipe starts, deltas are measured from the down point. After that they
                // are measured from lastX/lastY, which are set only when the swipe starts, so
                // every later move reports its offset from the swipe's start point rather than
                // from the previous event.
                deltaX = swipeState == 0 ? motionEvent.getX() - downX : motionEvent.getX() - lastX;
                deltaY = swipeState == 0 ? motionEvent.getY() - downY : motionEvent.getY() - lastY;

                /* a swipe starts once the finger has moved more than 100px along one axis */
                if (swipeState == 0 && Math.abs(deltaX) > 100) {
                    // Horizontal is tested first, so a move past 100px on both axes becomes
                    // horizontal. For example, a down at x=50 and a move to x=170 give deltaX=120,
                    // state 1, onSwipeStart(RIGHT), and then onSwipeMove(RIGHT, 120) in the same
                    // event.
                    swipeState = 1;

                    lastX = motionEvent.getX();
                    lastY = motionEvent.getY();

                    onSwipeStart(deltaX > 0 ? SwipeDirection.RIGHT : SwipeDirection.LEFT);
                } else if (swipeState == 0 && Math.abs(deltaY) > 100) {
                    swipeState = 2;

                    lastX = motionEvent.getX();
                    lastY = motionEvent.getY();

                    onSwipeStart(deltaY > 0 ? SwipeDirection.DOWN : SwipeDirection.UP);
                }

                if (swipeState == 1) {
                    /* the distance is passed as a positive value, the direction carries the sign */
                    onSwipeMove(deltaX > 0 ? SwipeDirection.RIGHT : SwipeDirection.LEFT, deltaX > 0 ? deltaX : -deltaX);
                } else if (swipeState == 2) {
                    onSwipeMove(deltaY > 0 ? SwipeDirection.DOWN : SwipeDirection.UP, deltaY > 0 ? deltaY : -deltaY);
                }

                return true;
            }
        }

        // Every action returns true, including ACTION_DOWN, which is what lets the view receive
        // the MOVE and UP events that follow.
        return true;
    }

    public enum SwipeDirection {
        LEFT, RIGHT, UP, DOWN;
    }
}
