package app.screens;

import android.content.Intent;

import com.yd.videoprojector.Activity.HomeActivity;
import com.yd.videoprojector.Activity.LetsgoActivity;

import java.util.concurrent.Callable;

/**
 * Deferred navigation to home, handed to the ad step. It always returns null and leaves the calling
 * activity running.
 */
public class OpenHomeCallable implements Callable {
    public final LetsgoActivity activity;

    public OpenHomeCallable(LetsgoActivity activity) {
        this.activity = activity;
    }

    public Object call() throws Exception {
        Intent intent = new Intent(activity, HomeActivity.class);
        activity.startActivity(intent);
        return null;
    }
}
