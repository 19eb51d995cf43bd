/*
 * Opens each screen of the app on its own under Robolectric and checks where its buttons lead:
 * Start, Privacy, Share and Rate on the start screen, the storage request on the lets-go screen,
 * the home buttons and exit dialog, leaving by back, the spoken guideline and the thank-you
 * screen. Screens.tap finds a view by its text, and Screens.next reads the activity that the tap
 * started.
 */
package com.yd.videoprojector;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.view.View;

import com.hdvideoprojector.videoplayer.R;
import com.karumi.dexter.DexterActivity;
import com.yd.videoprojector.Activity.GuidelineActivity;
import com.yd.videoprojector.Activity.HomeActivity;
import com.yd.videoprojector.Activity.LetsgoActivity;
import com.yd.videoprojector.Activity.ScreenListActivity;
import com.yd.videoprojector.Activity.StartActivity;
import com.yd.videoprojector.Activity.ThankYouActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowTextToSpeech;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest {
    /**
     * The permissions the request answer is given for, in this order; the result arrays below
     * match it index by index.
     */
    static final String[] STORAGE = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};

    <T extends Activity> T open(Class<T> type) {
        return Robolectric.buildActivity(type).setup().get();
    }

    @Test
    public void startOpensLetsGoPolicyAndShare() {
        StartActivity start = open(StartActivity.class);
        Screens.tap(start, "Start");
        assertEquals("LetsgoActivity", Screens.screen(Screens.next()));
        Screens.tap(start, "Privacy");
        // Privacy opens a view of the policy link string as its data.
        assertEquals(Uri.parse(start.getString(R.string.privacypolicy_link)), Screens.next().getData());
        Screens.tap(start, "Share");
        Intent chooser = Screens.next();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The share text sits inside the chooser's wrapped intent: the share_text string followed
        // by the app's store page address.
        String text = ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(text.startsWith(start.getString(R.string.share_text)));
        assertTrue(text.endsWith("details?id=com.hdvideoprojector.videoplayer"));
    }

    @Test
    public void rateOpensTheStoreAppOrElseTheStorePage() {
        StartActivity start = open(StartActivity.class);
        // From here an intent that no activity answers fails to start, so only an intent that some
        // app can handle reaches next.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        Uri market = Uri.parse("market://details?id=com.hdvideoprojector.videoplayer");
        Uri web = Uri.parse("http://play.google.com/store/apps/details?id=com.hdvideoprojector.videoplayer");
        // Registrations add up: first only the web page answers and is opened; then the store app
        // answers too and wins, so the store app is tried first and the web page is the fallback.
        for (Uri answering : new Uri[]{web, market}) {
            ResolveInfo app = new ResolveInfo();
            app.activityInfo = new ActivityInfo();
            app.activityInfo.packageName = "store";
            app.activityInfo.name = "Store";
            shadowOf(start.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, answering), app);
            Screens.tap(start, "Rate");
            assertEquals(answering, Screens.next().getData());
        }
    }

    @Test
    public void letsGoOpensHomeOnlyWhenStorageIsGranted() throws Exception {
        LetsgoActivity letsgo = open(LetsgoActivity.class);
        letsgo.findViewById(R.id.iv_letsgo).performClick();
        // Without the permission the tap opens Dexter's screen, which then asks the system.
        DexterActivity dexter = (DexterActivity) Screens.openNext();
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, Screens.next().getAction());
        // With both denied nothing opens and the lets-go screen stays.
        dexter.onRequestPermissionsResult(shadowOf(dexter).getLastRequestedPermission().requestCode, STORAGE, new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        assertNull(Screens.next());
        assertFalse(letsgo.isFinishing());
        // Once granted in the app itself, the same tap goes straight to home.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(STORAGE);
        letsgo.findViewById(R.id.iv_letsgo).performClick();
        assertEquals("HomeActivity", Screens.screen(Screens.next()));
    }

    @Test
    public void homeButtonsOpenTheirScreens() {
        HomeActivity home = open(HomeActivity.class);
        // Each pair is a button text and the screen it must open.
        String[][] buttons = {{"Guideline", "GuidelineActivity"}, {"Video list", "FolderListActivity"}, {"Themes", "ScreenListActivity"}};
        for (String[] button : buttons) {
            Screens.tap(home, button[0]);
            assertEquals(button[1], Screens.screen(Screens.next()));
        }
    }

    @Test
    public void backOnHomeAsksCancelStaysExitOpensThankYou() {
        HomeActivity home = open(HomeActivity.class);
        // The back key shows the exit dialog instead of leaving.
        home.onBackPressed();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.btnCancle).performClick();
        assertFalse(dialog.isShowing());
        assertFalse(home.isFinishing());
        // The on-screen Back button shows the same dialog.
        Screens.tap(home, "Back");
        dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.btnExit).performClick();
        assertEquals("ThankYouActivity", Screens.screen(Screens.next()));
        assertTrue(home.isFinishing());
    }

    @Test
    public void backLeavesGuidelineAndThemes() {
        for (Class<? extends Activity> type : Arrays.asList(GuidelineActivity.class, ScreenListActivity.class)) {
            Activity screen = open(type);
            screen.onBackPressed();
            assertTrue(screen.isFinishing());
        }
    }

    @Test
    public void guidelineSoundSpeaksTheSevenTexts() {
        // left for a moment and come back to before the tap: speech must still work
        GuidelineActivity guideline = Robolectric.buildActivity(GuidelineActivity.class).setup().pause().resume().get();
        // The seven texts joined in order with nothing between them, so all seven are expected as
        // a single utterance.
        StringBuilder texts = new StringBuilder();
        for (int id : new int[]{R.string.guideline_1, R.string.guideline_2, R.string.guideline_3, R.string.guideline_4,
                R.string.guideline_5, R.string.guideline_6, R.string.guideline_7}) {
            texts.append(guideline.getString(id));
        }
        guideline.findViewById(R.id.iv_sound).performClick();
        assertEquals(texts.toString(), shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance()).getLastSpokenText());
    }

    @Test
    public void thankYouOkGoesToTheHomeScreen() {
        ThankYouActivity thanks = open(ThankYouActivity.class);
        thanks.findViewById(R.id.ok_btn).performClick();
        Intent home = Screens.next();
        // OK sends the user to the device home screen, not to the app's HomeActivity.
        assertEquals(Intent.ACTION_MAIN, home.getAction());
        assertTrue(home.hasCategory(Intent.CATEGORY_HOME));
        assertTrue(thanks.isFinishing());
    }
}
