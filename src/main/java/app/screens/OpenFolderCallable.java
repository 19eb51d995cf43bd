/*
 * Deferred action that opens FolderListActivity from a ScreenListActivity and passes the
 * background int along as the "background" extra.
 */
package app.screens;

import android.content.Intent;

import com.yd.videoprojector.Activity.FolderListActivity;
import com.yd.videoprojector.Activity.ScreenListActivity;

import java.util.concurrent.Callable;

public class OpenFolderCallable implements Callable {
    public final ScreenListActivity activity;
    public final int background;

    public OpenFolderCallable(ScreenListActivity activity, int background) {
        this.activity = activity;
        this.background = background;
    }

    /**
     * Always returns null; callers get only the side effect of the new screen starting.
     */
    public Object call() throws Exception {
        Intent intent;
        // Both branches build the same intent and start it from the activity. The only difference
        // is the context the Intent is built with: the activity for even values (4 % 2 == 0) and
        // the application context for odd ones (3 % 2 == 1).
        if (background % 2 == 0) {
            intent = new Intent(activity, FolderListActivity.class);
            intent.putExtra("background", background);
            activity.startActivity(intent);
        } else {
            intent = new Intent(activity.getApplicationContext(), FolderListActivity.class);
            intent.putExtra("background", background);
            activity.startActivity(intent);
        }
        return null;
    }
}
