package alerts;

import android.app.Activity;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

/** A message dialog with one button and, if asked, Cancel: set the fields, then build. */
public final class MessageDialogBuilder {

    public String title;

    public String message;

    public String positiveText;

    /** Adds a Cancel button. */
    public boolean showNegative;

    /** Whether pressing the button closes the dialog; false leaves it open. */
    public boolean dismissOnClick = true;

    /** Whether back and a touch outside close the dialog. */
    public boolean cancelable = true;

    public AlertDialog build(Activity activity) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity)
                .setTitle(title)
                .setMessage(message)
                .setCancelable(cancelable)
                .setPositiveButton(positiveText, null);
        if (showNegative) {
            builder.setNegativeButton(android.R.string.cancel, null);
        }
        AlertDialog dialog = builder.create();
        if (!dismissOnClick) {
            // AlertDialog's buttons always dismiss; a listener set after show replaces that.
            dialog.setOnShowListener(d -> dialog.getButton(DialogInterface.BUTTON_POSITIVE)
                    .setOnClickListener(v -> { }));
        }
        return dialog;
    }
}
