/*
 * Serves fixed rows as a content provider: serve keeps them in a static field and registers the
 * provider, and every query returns them. The other helpers register playable media by uri, run
 * the main looper forward and read which drawable an ImageView shows.
 */
package com.yd.videoprojector;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.*;
import android.database.*;
import android.net.Uri;
import android.os.Looper;
import android.widget.ImageView;
import java.time.Duration;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

/** The host's parts that the tests supply: a media provider, media that plays, a clock. */
public class Host extends ContentProvider {
    /**
     * Static so the provider instance that Robolectric creates sees what serve stored; a new serve
     * replaces the old rows.
     */
    static Object[][] rows;

    static void serve(String authority, Object[]... r) {
        rows = r;
        Robolectric.setupContentProvider(Host.class, authority);
    }

    /**
     * Projection, selection and order are ignored: every query gets all rows under the two column
     * names, so each row needs two values.
     */
    public Cursor query(Uri u, String[] p, String s, String[] a, String o) {
        MatrixCursor c = new MatrixCursor(new String[] {"_data", "bucket_display_name"});
        for (Object[] r : rows) c.addRow(r);
        return c;
    }

    /** A one-minute video at the uri that the host's MediaPlayer prepares after the delay. */
    public static ShadowMediaPlayer.MediaInfo media(String uri, int delay) {
        ShadowMediaPlayer.MediaInfo info = new ShadowMediaPlayer.MediaInfo(60000, delay);
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(uri), info);
        return info;
    }

    /**
     * One second covers the 100 ms prepare delays the tests pass to media.
     */
    static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    static int img(Activity a, int id) {
        // Gives the resource id the drawable was created from, to compare with R.drawable values.
        return shadowOf(((ImageView) a.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    /**
     * Returns true so the provider counts as started; the write methods change nothing.
     */
    public boolean onCreate() { return true; }
    public String getType(Uri u) { return null; }
    public Uri insert(Uri u, ContentValues v) { return null; }
    public int delete(Uri u, String s, String[] a) { return 0; }
    public int update(Uri u, ContentValues v, String s, String[] a) { return 0; }
}
