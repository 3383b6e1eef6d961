package viewer;

import android.app.Activity;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

/** The password dialog's Cancel: without the password there is nothing to show, so it closes. */
public final class PasswordCancelListener implements View.OnClickListener {

    private final AlertDialog dialog;

    private final Activity activity;

    public PasswordCancelListener(AlertDialog dialog, Activity activity) {
        this.dialog = dialog;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        activity.finish();
    }
}
