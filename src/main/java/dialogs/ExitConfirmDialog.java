/*
 * Builds and shows a two-button confirmation in its constructor; only the positive button calls
 * onExit, and the negative button just closes it.
 */
package dialogs;

import android.app.Activity;

import androidx.appcompat.app.AlertDialog;

import kotlin.jvm.functions.Function0;
import pdf.pdfreader.pdfviewer.pdfeditor.R;

/** Asks whether to leave the screen, dropping its work; shows itself. Yes runs onExit. */
public final class ExitConfirmDialog {

    /**
     * Public so the caller can dismiss the already-shown dialog, for example when the screen goes
     * away.
     */
    public final AlertDialog dialog;

    public ExitConfirmDialog(Activity activity, Function0<?> onExit) {
        dialog = new AlertDialog.Builder(activity)
                .setTitle(R.string.itp_exit_confirm_title)
                .setMessage(R.string.itp_exit_confirm_message)
                .setPositiveButton(R.string.itp_exit_confirm_yes, (d, which) -> onExit.invoke())
                .setNegativeButton(R.string.itp_exit_confirm_no, null)
                .show();
    }
}
