/*
 * Click handler that closes the dialog it was built with whenever the view it is set on is tapped.
 */
package app.screens;

import android.app.Dialog;
import android.view.View;

import com.yd.videoprojector.Activity.HomeActivity;

public class DismissClickListener implements View.OnClickListener {
    public final Dialog dialog;

    public DismissClickListener(HomeActivity homeActivity, Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
