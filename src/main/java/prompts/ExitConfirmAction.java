/*
 * Shows a dialog asking whether to close the document. Confirming runs onConfirm, and onDismiss
 * runs on every way the dialog closes: cancel, confirm, Back or an outside tap.
 */
package prompts;

import android.app.Activity;

import androidx.appcompat.app.AlertDialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import pdf.pdfreader.pdfviewer.pdfeditor.R;

/** Asks whether to close the document; on confirm runs onConfirm, and onDismiss as it closes. */
public final class ExitConfirmAction implements Function0<Unit> {

    private final Activity activity;

    private final Function0<Unit> onDismiss;

    private final Function0<Unit> onConfirm;

    public ExitConfirmAction(Activity activity, Function0<Unit> onDismiss, Function0<Unit> onConfirm) {
        this.activity = activity;
        this.onDismiss = onDismiss;
        this.onConfirm = onConfirm;
    }

    @Override
    public Unit invoke() {
        // Cancel has a null listener, so it only dismisses the dialog. On confirm, the button
        // listener runs before the dismissal, so onConfirm runs before onDismiss.
        new AlertDialog.Builder(activity)
                .setTitle(R.string.exit_viewer_title)
                .setMessage(R.string.exit_viewer_message)
                .setNegativeButton(android.R.string.cancel, null)
                .setPositiveButton(R.string.exit_viewer_confirm, (d, which) -> onConfirm.invoke())
                .setOnDismissListener(d -> onDismiss.invoke())
                .show();
        // Returns as soon as the dialog is shown, without waiting for the answer.
        return Unit.INSTANCE;
    }
}
