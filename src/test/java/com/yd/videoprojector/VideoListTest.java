/*
 * Fills Robolectric's external storage with files and checks the video list screen: which files it
 * lists, how a picked video is copied and played, the result screen a tap opens, and how that
 * screen steps images and leaves. pick answers the screen's pick request with a content uri whose
 * file path Host serves, and result builds the result screen from the uri held in UriHolder.
 */
package com.yd.videoprojector;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.view.KeyEvent;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import app.media.state.UriHolder;
import com.hdvideoprojector.videoplayer.R;
import com.yd.videoprojector.Activity.*;
import com.yd.videoprojector.VideoPlayer.BetterVideoPlayer;
import java.io.File;
import java.nio.file.Files;
import java.util.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowVideoView;

@RunWith(RobolectricTestRunner.class)
public class VideoListTest {
    File ext = Environment.getExternalStorageDirectory();
    /**
     * Served by Host under the picks authority in pick.
     */
    Uri picked = Uri.parse("content://picks/video/7");

    File file(String name) throws Exception {
        File f = new File(ext, name);
        f.getParentFile().mkdirs();
        // Each file holds text built from its own name, so a copy can be compared byte for byte
        // with its source.
        Files.write(f.toPath(), ("data of " + name).getBytes());
        return f;
    }

    VideoListActivity list() throws Exception {
        // Both are static and outlast a test, so they are reset before the screen is built.
        VideoListActivity.videopaths.clear();
        UriHolder.uri = null;
        file("a.mp4");
        // Upper-case extension in a subfolder; the list is expected to show it and a.mp4, but not
        // notes.txt or the file named only .mkv.
        file("sub/B.MKV");
        file("notes.txt");
        file(".mkv");
        return Robolectric.buildActivity(VideoListActivity.class).setup().get();
    }

    void pick(VideoListActivity a, String path) {
        // One row: the _data column holds the path, the folder name is null.
        Host.serve("picks", new Object[] {path, null});
        a.findViewById(R.id.btn).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        // Answers the pick with RESULT_OK and the picked uri, as a picker would.
        shadowOf(a).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(picked));
    }

    @Test // the list shows the video files below external storage by name, and nothing else
    public void listShowsVideosByFileName() throws Exception {
        RecyclerView rv = list().findViewById(R.id.rv_VideoList);
        Set<String> names = new HashSet<>();
        for (int i = 0; i < rv.getChildCount(); i++)
            names.add(((TextView) rv.getChildAt(i).findViewById(R.id.txtName)).getText().toString());
        assertEquals(new HashSet<>(Arrays.asList("a.mp4", "B.MKV")), names);
        assertEquals(2, rv.getAdapter().getItemCount());
        // opened again, the list holds each video once
        assertEquals(2, Robolectric.buildActivity(VideoListActivity.class).setup().get().adapter.getItemCount());
    }

    @Test // a picked media row is copied to demonuts/<millis>.mp4 and the picked URI plays
    public void pickCopiesFileAndPlaysPickedUri() throws Exception {
        VideoListActivity a = list();
        File src = file("DCIM/pick.3gp");
        pick(a, src.getPath());
        File[] copies = new File(ext, "demonuts").listFiles();
        assertEquals(1, copies.length);
        // Thirteen digits, the length of a current millisecond count.
        assertTrue(copies[0].getName().matches("\\d{13}\\.mp4"));
        assertArrayEquals(Files.readAllBytes(src.toPath()), Files.readAllBytes(copies[0].toPath()));
        ShadowVideoView v = shadowOf(a.vidView);
        assertEquals(picked.toString(), v.getVideoURIString());
        // The video view plays the picked uri, not the copy.
        assertEquals(ShadowVideoView.START, v.getCurrentVideoState());
    }

    @Test // a pick whose file is missing copies nothing but still plays the URI
    public void pickOfMissingFileStillPlays() throws Exception {
        VideoListActivity a = list();
        pick(a, new File(ext, "gone.mp4").getPath());
        File[] copies = new File(ext, "demonuts").listFiles();
        // The copy folder exists but stays empty.
        assertEquals(0, copies.length);
        assertEquals(picked.toString(), shadowOf(a.vidView).getVideoURIString());
    }

    @Test // a tap on a listed video opens the result screen, which plays the picked URI in both panels
    public void tapOpensResultScreenPlayingPickedUri() throws Exception {
        VideoListActivity a = list();
        pick(a, file("p.mp4").getPath());
        // Registered for the picked uri with a 100 ms prepare delay before the tap, so both
        // players can prepare during the idle.
        Host.media(picked.toString(), 100);
        ((RecyclerView) a.findViewById(R.id.rv_VideoList)).getChildAt(0).performClick();
        VideoListResultActivity r = (VideoListResultActivity) Screens.openNext();
        // The tapped row is the first entry of the static path list.
        assertEquals(VideoListActivity.videopaths.get(0), r.getIntent().getStringExtra("filePath"));
        Host.idle();
        for (BetterVideoPlayer p : new BetterVideoPlayer[] {r.fragment.player, r.fragment1.player})
            assertTrue(p.mediaPlayer.isPlaying());
        // Both panels play the picked uri, not the tapped file's path.
        assertEquals(picked.toString(), r.fragment.path);
        assertEquals(picked.toString(), r.fragment1.path);
        assertTrue(r.lightAnimation.isRunning());
    }

    VideoListResultActivity result() {
        // The result screen plays the uri held here, so it is set before the screen is built.
        UriHolder.uri = picked;
        return Robolectric.buildActivity(VideoListResultActivity.class).setup().get();
    }

    @Test // Next 15 times (and once more) reaches the last images; Previous goes back to the first
    public void nextAndPreviousStepImages() {
        VideoListResultActivity r = result();
        // From img0, fifteen steps reach img15 and the sixteenth shows it stays; the phone image
        // stops at ic_mob7 earlier.
        for (int i = 0; i < 16; i++) r.ivNext.performClick();
        assertEquals(R.drawable.img15, Host.img(r, R.id.ivScreen));
        assertEquals(R.drawable.ic_mob7, Host.img(r, R.id.ivSmobile));
        // Sixteen steps back return both to their first image.
        for (int i = 0; i < 16; i++) r.ivPrevious.performClick();
        assertEquals(R.drawable.img0, Host.img(r, R.id.ivScreen));
        assertEquals(R.drawable.ic_mob0, Host.img(r, R.id.ivSmobile));
    }

    @Test // the Back button and the back key both leave the result screen
    public void backLeavesResultScreen() {
        VideoListResultActivity r = result();
        Screens.tap(r, "Back");
        assertTrue(r.isFinishing());
        r = result();
        // A full key press, down then up.
        r.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        r.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertTrue(r.isFinishing());
    }
}
