/*
 * On a click, closes the given dialog, opens ThankYouActivity and finishes the HomeActivity it was
 * built with. As a result, leaving the thank-you screen does not return to home.
 */
package app.screens;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.yd.videoprojector.Activity.HomeActivity;
import com.yd.videoprojector.Activity.ThankYouActivity;

public class DismissThankYouListener implements View.OnClickListener {
    public final Dialog dialog;
    public final HomeActivity activity;

    public DismissThankYouListener(HomeActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // The dialog is dismissed before the activity finishes so it is not left attached to a
        // closing window.
        dialog.dismiss();
        activity.startActivity(new Intent(activity, ThankYouActivity.class));
        activity.finish();
    }
}
