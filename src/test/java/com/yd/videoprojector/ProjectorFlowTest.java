/*
 * Walks from the home screen through the theme list and the folder list into the projector, with
 * media rows served by Host and playback from ShadowMediaPlayer. home serves three rows, opens
 * HomeActivity and taps a button; fourth taps the fourth theme; projector chains both into the
 * first folder. The tests check the lists, image stepping, playback in both panels and release on
 * back.
 */
package com.yd.videoprojector;

import static org.junit.Assert.*;

import android.app.Activity;
import android.content.Intent;
import android.provider.MediaStore;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import com.hdvideoprojector.videoplayer.R;
import com.yd.videoprojector.Activity.*;
import com.yd.videoprojector.VideoPlayer.BetterVideoPlayer;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ProjectorFlowTest {
    /**
     * In Movies, and the first row of the projector's first folder.
     */
    static final String A = "/sdcard/Movies/a.mp4";

    Activity home(String button) throws Exception {
        // Two rows in Movies and one whose folder name is "0", which the folder list shows as
        // root.
        Host.serve(MediaStore.AUTHORITY, new Object[] {A, "Movies"}, new Object[] {"/sdcard/b.mp4", "0"},
                new Object[] {"/sdcard/Movies/c.mp4", "Movies"});
        Activity home = AppStart.launch(new Intent(RuntimeEnvironment.getApplication(), HomeActivity.class));
        Screens.tap(home, button);
        return Screens.openNext();
    }

    Activity fourth(RecyclerView rv) throws Exception {
        // Adapter position 3 is the fourth screen; its view holder exists only once that row is
        // laid out.
        rv.findViewHolderForAdapterPosition(3).itemView.findViewById(R.id.ivScreen).performClick();
        return Screens.openNext();
    }

    ProjectorActivity projector() throws Exception {
        // Themes, then the fourth screen, then the first folder, Movies.
        Activity folders = fourth(home("Themes").findViewById(R.id.rvScreen));
        ((GridView) folders.findViewById(R.id.gv_folder)).getChildAt(0).findViewById(R.id.main).performClick();
        return (ProjectorActivity) Screens.openNext();
    }

    View row(Activity a, int list) {
        return ((RecyclerView) a.findViewById(list)).getChildAt(0);
    }

    @Test // Theme: 16 screens in two columns; the fourth opens the folder list with background 3
    public void themeListsSixteenScreensAndFourthOpensFoldersWithBackground3() throws Exception {
        RecyclerView rv = home("Themes").findViewById(R.id.rvScreen);
        assertEquals(16, rv.getAdapter().getItemCount());
        assertEquals(2, ((GridLayoutManager) rv.getLayoutManager()).getSpanCount());
        Activity folders = fourth(rv);
        assertTrue(folders instanceof FolderListActivity);
        // Position 3 is passed on as background 3.
        assertEquals(3, folders.getIntent().getIntExtra("background", -1));
    }

    @Test // one row per folder with name ("0" as root) and count; a tap opens the projector at that folder
    public void folderListShowsFoldersAndOpensProjector() throws Exception {
        Activity folders = home("Video list");
        GridView grid = folders.findViewById(R.id.gv_folder);
        assertEquals(2, grid.getChildCount());
        // Movies holds two files and root one; a single file is counted as video, not videos.
        String[][] want = {{"Movies", "2 videos"}, {"root", "1 video"}};
        for (int i = 0; i < 2; i++) {
            assertEquals(want[i][0], ((TextView) grid.getChildAt(i).findViewById(R.id.tv_folder)).getText().toString());
            assertEquals(want[i][1], ((TextView) grid.getChildAt(i).findViewById(R.id.tv_folder2)).getText().toString());
        }
        grid.getChildAt(1).findViewById(R.id.main).performClick();
        ProjectorActivity p = (ProjectorActivity) Screens.openNext();
        // The second folder is index 1, and its list holds only b.mp4, shown by file name without
        // its directory.
        assertEquals(1, ProjectorActivity.selectedFolderIndex);
        assertEquals("b.mp4", ((TextView) row(p, R.id.rvImage1).findViewById(R.id.txtName)).getText().toString());
    }

    @Test // the projector opens on the chosen background; Next/Previous step both images and stop at the ends
    public void nextAndPreviousStepImagesAndStopAtEnds() throws Exception {
        ProjectorActivity p = projector();
        // Background 3 shows screen image 3 and phone image 3.
        assertEquals(R.drawable.img3, Host.img(p, R.id.ivScreen));
        assertEquals(R.drawable.ic_mob3, Host.img(p, R.id.ivSmobile));
        assertEquals(2, ((RecyclerView) p.findViewById(R.id.rvImage1)).getAdapter().getItemCount());
        p.findViewById(R.id.ivNext).performClick();
        assertEquals(R.drawable.img4, Host.img(p, R.id.ivScreen));
        assertEquals(R.drawable.ic_mob4, Host.img(p, R.id.ivSmobile));
        // From 4, twenty steps would reach 24, but the screen stops at img15 and the phone at
        // ic_mob7.
        for (int i = 0; i < 20; i++) p.findViewById(R.id.ivNext).performClick();
        assertEquals(R.drawable.img15, Host.img(p, R.id.ivScreen));
        assertEquals(R.drawable.ic_mob7, Host.img(p, R.id.ivSmobile));
        // Twenty steps back stop both at image 0.
        for (int i = 0; i < 20; i++) p.findViewById(R.id.ivPrevious).performClick();
        assertEquals(R.drawable.img0, Host.img(p, R.id.ivScreen));
        assertEquals(R.drawable.ic_mob0, Host.img(p, R.id.ivSmobile));
    }

    ProjectorActivity playing() throws Exception {
        ProjectorActivity p = projector();
        // Registered before the tap so the player has media for the uri; it prepares 100 ms later,
        // inside the one-second idle.
        Host.media(A, 100);
        row(p, R.id.rvImage).performClick();
        Host.idle();
        // A tap in the first list leaves the video panel hidden.
        assertEquals(View.GONE, p.findViewById(R.id.llVideo1).getVisibility());
        // The first row of the second list is a.mp4, path A.
        row(p, R.id.rvImage1).performClick();
        Host.idle();
        return p;
    }

    @Test // a tap in the second list (the first ignores taps) plays the file in both panels with the light on
    public void tapInSecondListPlaysVideoInBothPanels() throws Exception {
        ProjectorActivity p = playing();
        assertEquals(View.VISIBLE, p.findViewById(R.id.llVideo1).getVisibility());
        assertEquals(View.VISIBLE, p.findViewById(R.id.llVideo2).getVisibility());
        assertEquals(View.GONE, p.findViewById(R.id.ll2).getVisibility());
        BetterVideoPlayer one = p.videoFragmentOne.player, two = p.videoFragmentTwo.player;
        assertEquals(A, p.videoFragmentOne.path);
        assertEquals(A, p.videoFragmentTwo.path);
        // After one idle the light runs and both players are prepared and playing.
        assertTrue(p.lightAnimation.isRunning());
        assertTrue(one.prepared && two.prepared);
        assertTrue("panel 2 playing", two.mediaPlayer.isPlaying());
        assertTrue("panel 1 playing", one.mediaPlayer.isPlaying());
    }

    @Test // back releases both players and closes; with no video it just closes
    public void backReleasesPlayersAndCloses() throws Exception {
        ProjectorActivity p = playing();
        Screens.tap(p, "Back");
        assertNull(p.videoFragmentOne.player.mediaPlayer);
        assertNull(p.videoFragmentTwo.player.mediaPlayer);
        assertFalse(p.lightAnimation.isRunning());
        assertTrue(p.isFinishing());
        // A fresh projector with nothing played: Back must still finish with no players to
        // release.
        p = projector();
        Screens.tap(p, "Back");
        assertTrue(p.isFinishing());
    }
}
