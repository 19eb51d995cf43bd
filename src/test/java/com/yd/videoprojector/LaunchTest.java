/*
 * Starts the launcher activity and checks that it is the splash, which opens StartActivity after
 * four seconds and finishes.
 */
package com.yd.videoprojector;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {
    @Test
    public void launcherShowsSplashThenStartAfterFourSeconds() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        android.app.Activity splash = AppStart.launch(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        assertEquals("SplashActivity", splash.getClass().getSimpleName());
        // At 3900 ms nothing has started; 100 ms more reaches 4000 ms and the start screen opens,
        // which bounds the delay on both sides.
        ShadowLooper.idleMainLooper(3900, TimeUnit.MILLISECONDS);
        assertNull(Screens.next());
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        assertEquals("StartActivity", Screens.openNext().getClass().getSimpleName());
        assertTrue(splash.isFinishing());
    }
}
