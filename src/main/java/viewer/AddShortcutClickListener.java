/*
 * Builds an intent that reopens the running viewer class on the current file, carrying its path,
 * title, mime type, size and file id as extras, then asks the launcher to pin a shortcut that
 * starts it. The static pin checks launcher support first and shows a toast instead when pinning
 * is not supported. The shortcut id is the file path, so every request for the same file uses the
 * same id.
 */
package viewer;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import androidx.core.content.pm.ShortcutInfoCompat;
import androidx.core.content.pm.ShortcutManagerCompat;
import androidx.core.graphics.drawable.IconCompat;

import com.artifex.mupdf.mini.PdfViewActivity;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import pdf.pdfreader.pdfviewer.pdfeditor.R;

/** The sheet's add-to-home row: pins a shortcut that opens this document in this viewer. */
public final class AddShortcutClickListener implements View.OnClickListener {

    private final PdfViewActivity activity;

    private final BottomSheetDialog dialog;

    public AddShortcutClickListener(PdfViewActivity activity, BottomSheetDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // The sheet closes first, so it closes even when pinning turns out to be unsupported.
        dialog.dismiss();
        // activity.getClass() targets the class that is actually running, so a shortcut made from
        // a subclass reopens that subclass.
        Intent open = new Intent(activity, activity.getClass())
                .setAction(Intent.ACTION_VIEW)
                .putExtra("intentStatus", 2)
                .putExtra("KEY_SELECTED_FILE_URI", activity.filePath)
                .putExtra("KEY_SELECTED_FILE_NAME", activity.title)
                .putExtra("MimeType", activity.mimeType)
                .putExtra("FileSize", activity.fileSize)
                .putExtra("fileId", PdfViewActivity.fileId);
        pin(activity, activity.filePath, activity.title, R.drawable.ic_pdf_shortcut, open);
    }

    /** Pins a home-screen shortcut that starts open, or says the home screen cannot take one. */
    public static void pin(Activity activity, String id, String label, int icon, Intent open) {
        // On an unsupported launcher nothing is built or requested; the user only sees the toast.
        if (!ShortcutManagerCompat.isRequestPinShortcutSupported(activity)) {
            Toast.makeText(activity, R.string.shortcut_not_supported, Toast.LENGTH_SHORT).show();
            return;
        }
        ShortcutInfoCompat shortcut = new ShortcutInfoCompat.Builder(activity, id)
                .setShortLabel(label)
                .setIcon(IconCompat.createWithResource(activity, icon))
                .setIntent(open)
                .build();
        // With a null callback, the app gets no notice of whether the user accepted the pin.
        ShortcutManagerCompat.requestPinShortcut(activity, shortcut, null);
    }
}
