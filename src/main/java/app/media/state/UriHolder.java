/*
 * Keeps a single Uri in a static field that is shared across the whole process.
 */
package app.media.state;

import android.net.Uri;

public class UriHolder {
    static public Uri uri;
}
