package dialogs;

import android.app.Activity;
import android.app.Dialog;
import android.widget.ProgressBar;

import androidx.appcompat.app.AlertDialog;

import callbacks.BooleanCallback;

/**
 * A progress dialog shown while a long task runs, with a cancel button. It shows as soon as it is
 * made; the caller dismisses getDialog() when the task ends.
 */
public class LoadingDialog {

    private final Dialog dialog;
    private BooleanCallback callback;

    public LoadingDialog(Activity activity, String title, String message) {
        dialog = new AlertDialog.Builder(activity)
                .setTitle(title)
                .setMessage(message)
                .setView(new ProgressBar(activity))
                .setCancelable(false)
                .setNegativeButton(android.R.string.cancel, (d, which) -> {
                    if (callback != null) {
                        callback.myCallBack(true);
                    }
                })
                .create();
        dialog.show();
    }

    /** callback hears true when the user cancels. */
    public void setCallback(BooleanCallback callback) {
        this.callback = callback;
    }

    public Dialog getDialog() {
        return dialog;
    }
}
