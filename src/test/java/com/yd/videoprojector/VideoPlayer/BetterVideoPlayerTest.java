/*
 * Robolectric tests for BetterVideoPlayer as hosted by ProjectorActivity and
 * VideoListResultActivity, covering autoplay, tapping, swiping, pause and release, and error
 * reporting. Each test sets static state first: FolderListActivity.folders, UriHolder.uri and the
 * media registered through Host.media. Only then does it build an activity. The helpers projector,
 * playing and touch build a player in a known state and feed it gestures, and the tests then check
 * both the player's fields and the shadow MediaPlayer.
 */
package com.yd.videoprojector.VideoPlayer;

import android.media.MediaPlayer;
import android.net.Uri;
import android.view.MotionEvent;
import android.view.View;

import com.yd.videoprojector.Activity.FolderListActivity;
import com.yd.videoprojector.Activity.ProjectorActivity;
import com.yd.videoprojector.Activity.VideoListResultActivity;
import com.yd.videoprojector.model.Model_images;
import com.yd.videoprojector.model.VideoPath;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import app.media.state.UriHolder;
import com.yd.videoprojector.Host;
import app.player.callback.PlayerListener;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class BetterVideoPlayerTest {
    /**
     * Tests that need a working source register this path through Host.media before building the
     * activity.
     */
    static final String PATH = "file:///sdcard/Movies/a.mp4";

    /**
     * Replaces the static folder list with one folder holding one video, so item 0 is that path
     * and no earlier test's folders remain. Idling the main looper runs posted work, so the player
     * has started or failed by the time this returns.
     */
    static ProjectorActivity projector(String path) {
        Model_images m = new Model_images();
        m.al_imagepath = new ArrayList<>();
        m.al_imagepath.add(new VideoPath(false, path));
        FolderListActivity.folders = new ArrayList<>();
        FolderListActivity.folders.add(m);
        ProjectorActivity a = Robolectric.buildActivity(ProjectorActivity.class).setup().get();
        a.onItemClick(0);
        ShadowLooper.idleMainLooper();
        return a;
    }

    /**
     * Host.media must come before projector: the bad-path test shows that an unregistered path
     * never prepares.
     */
    static ProjectorActivity playing() {
        Host.media(PATH, 0);
        return projector(PATH);
    }

    /**
     * The first x is sent as DOWN, the last as UP and any between as MOVE, all at y 100. So (100,
     * 100) is a tap, and (100, 250, 400, 400) drags 300 px to the right. A single x sends only
     * DOWN.
     */
    static void touch(BetterVideoPlayer p, float... xs) {
        for (int i = 0; i < xs.length; i++)
            p.dispatchTouchEvent(MotionEvent.obtain(0, 0, i == 0 ? MotionEvent.ACTION_DOWN : i == xs.length - 1 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE, xs[i], 100, 0));
    }

    // type 1 autoplays its path, lights the host and hides its controls
    @Test
    public void type1AutoplaysLightsAndHidesControls() {
        ProjectorActivity a = playing();
        BetterVideoPlayer p = a.videoFragmentTwo.player;
        assertEquals(DataSource.toDataSource(a, Uri.parse(PATH)), shadowOf(p.mediaPlayer).getDataSource());
        assertTrue(p.mediaPlayer.isPlaying());
        assertTrue(a.lightAnimation.isRunning());
        assertFalse(p.isControlsShown());
        // Lets delayed main-looper work run before the frame's visibility is checked.
        ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS);
        assertEquals(View.GONE, p.controlsFrame.getVisibility());
    }

    // a tap shows the controls, another hides them
    @Test
    public void tapTogglesControls() {
        BetterVideoPlayer p = playing().videoFragmentTwo.player;
        touch(p, 100, 100);
        assertTrue(p.isControlsShown());
        assertEquals(View.VISIBLE, p.controlsFrame.getVisibility());
        touch(p, 100, 100);
        assertFalse(p.isControlsShown());
    }

    // a 300 px swipe to the right seeks forward and playback goes on
    @Test
    public void swipeSeeksForward() {
        BetterVideoPlayer p = playing().videoFragmentTwo.player;
        int before = p.mediaPlayer.getCurrentPosition();
        touch(p, 100, 250, 400, 400);
        ShadowLooper.idleMainLooper();
        // A 300 px drag is expected to move playback more than 10000 ms past the starting
        // position.
        assertTrue(p.mediaPlayer.getCurrentPosition() > before + 10000);
        assertTrue(p.mediaPlayer.isPlaying());
    }

    // pause and start drive the MediaPlayer; releasePlayer frees it
    @Test
    public void pauseStartAndRelease() {
        ProjectorActivity a = playing();
        BetterVideoPlayer p = a.videoFragmentTwo.player;
        MediaPlayer mp = p.mediaPlayer;
        p.pause();
        assertFalse(mp.isPlaying());
        p.start();
        assertTrue(mp.isPlaying());
        a.videoFragmentTwo.releasePlayer();
        ShadowLooper.idleMainLooper();
        // After release the shadow player is in END and the field is cleared, so later calls must
        // not reuse mp.
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(mp).getState());
        assertNull(p.mediaPlayer);
    }

    // type 0 plays with its controls disabled, and a tap does not show them
    @Test
    public void type0PlaysWithoutControls() {
        Host.media(PATH, 0);
        // Set before the activity is built, alongside the registered media for the same path.
        UriHolder.uri = Uri.parse(PATH);
        BetterVideoPlayer p = Robolectric.buildActivity(VideoListResultActivity.class).setup().get().fragment.player;
        ShadowLooper.idleMainLooper();
        assertTrue(p.mediaPlayer.isPlaying());
        assertTrue(p.controlsDisabled);
        touch(p, 100, 100);
        assertFalse(p.isControlsShown());
        assertEquals(View.GONE, p.controlsFrame.getVisibility());
    }

    // a bad path and an error while reading both reach onError, without a crash
    @Test
    public void badPathsReachOnError() {
        // A one-element array, so the lambda can change the captured count.
        int[] errors = {0};
        // The proxy counts only onError calls and returns null for every other PlayerListener
        // method.
        PlayerListener counter = (PlayerListener) Proxy.newProxyInstance(getClass().getClassLoader(), new Class[]{PlayerListener.class}, (o, m, args) -> {
            if (m.getName().equals("onError")) errors[0]++;
            return null;
        });
        ProjectorActivity a = projector("file:///sdcard/none.mp4");
        BetterVideoPlayer bad = a.videoFragmentTwo.player;
        assertFalse(bad.prepared);
        assertFalse(a.lightAnimation.isRunning());
        bad.setCallback(counter);
        bad.setSource(Uri.parse("file:///sdcard/none.mp4"));
        // No looper idling is needed here: the error for an unregistered path is already counted
        // when setSource returns.
        assertEquals(1, errors[0]);
        // The media is registered with 100 and an error is scheduled at offset 50. Idling 300 ms
        // lets playback pass that offset, so onError fires a second time.
        Host.media(PATH, 100).scheduleErrorAtOffset(50, MediaPlayer.MEDIA_ERROR_UNKNOWN, 0);
        BetterVideoPlayer p = projector(PATH).videoFragmentTwo.player;
        p.setCallback(counter);
        ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS);
        assertEquals(2, errors[0]);
        assertFalse(p.prepared);
    }
}
