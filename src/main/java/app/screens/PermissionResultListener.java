/*
 * Handles the result of a Dexter multi-permission request made from LetsgoActivity. Only when
 * every requested permission is granted does the mode string pick a next step. With "1", it shows
 * an interstitial and then opens home through OpenHomeCallable. With "2", it opens a share chooser
 * with the app's share text and store link. Any other mode, or any denied permission, leads to no
 * action.
 */
package app.screens;

import android.content.Intent;

import com.hdvideoprojector.videoplayer.R;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;
import com.yd.videoprojector.Activity.LetsgoActivity;

import java.util.List;

public class PermissionResultListener implements MultiplePermissionsListener {
    public final LetsgoActivity activity;
    public final String mode;

    public PermissionResultListener(LetsgoActivity activity, String mode) {
        this.activity = activity;
        this.mode = mode;
    }

    public void onPermissionsChecked(MultiplePermissionsReport report) {
        if (report.areAllPermissionsGranted()) {
            // mode.equals throws a NullPointerException when mode is null, so the constructor must
            // be given a non-null mode.
            if (mode.equals("1")) {
                activity.showInterstitialThen(new OpenHomeCallable(activity));
            } else if (mode.equals("2")) {
                try {
                    String string = activity.getResources().getString(R.string.share_text);
                    Intent intent = new Intent();
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.setAction(Intent.ACTION_SEND);
                    // The store link is placed on its own line after the share text.
                    intent.putExtra(Intent.EXTRA_TEXT, string + "\nhttps://play.google.com/store/apps/details?id=com.hdvideoprojector.videoplayer");
                    intent.setType("text/plain");
                    activity.startActivity(Intent.createChooser(intent, "Share this via"));
                } catch (Exception e) {
                    // Any failure while building or starting the chooser is only printed; the user
                    // sees nothing.
                    e.printStackTrace();
                }
            }
        }
    }

    public void onPermissionRationaleShouldBeShown(List<PermissionRequest> list, PermissionToken permissionToken) {
        // Continues the request without showing a rationale, so the system permission prompt is
        // shown straight away.
        permissionToken.continuePermissionRequest();
    }
}
