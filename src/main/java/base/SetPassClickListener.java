/*
 * Encrypts the converted PDF in place with a password the user types. onClick builds the dialog,
 * and its OK handler passes any non-empty password to protect. protect writes an encrypted copy
 * beside the file and then renames it over the original.
 */
package base;

import android.text.InputType;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import elvibex.filereader.office.pdf.word.ConvertToPdfActivity;

import java.io.File;

import logging.Logger;

import org.apache.pdfbox.Loader;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.encryption.AccessPermission;
import org.apache.pdfbox.pdmodel.encryption.StandardProtectionPolicy;

import pdf.pdfreader.pdfviewer.pdfeditor.R;

/**
 * The "Set password" tile: asks for a password and encrypts the PDF with it, so that readers ask
 * for it before opening the file. An empty password changes nothing.
 */
public final class SetPassClickListener implements View.OnClickListener {

    private final ConvertToPdfActivity activity;

    public SetPassClickListener(ConvertToPdfActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        EditText input = new EditText(activity);
        // The password variation masks the typed characters.
        input.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        new AlertDialog.Builder(activity)
                .setTitle(R.string.convert_set_password)
                .setView(input)
                .setNegativeButton(android.R.string.cancel, null)
                .setPositiveButton(android.R.string.ok, (d, which) -> {
                    String password = input.getText().toString();
                    if (!password.isEmpty()) {
                        protect(new File(activity.getFilePath()), password);
                    }
                })
                .show();
    }

    private void protect(File file, String password) {
        // Writing to a sibling ".tmp" file keeps the original intact if loading or saving fails.
        File locked = new File(file.getPath() + ".tmp");
        try (PDDocument document = Loader.loadPDF(file)) {
            // The same string serves as owner and user password, and a new AccessPermission grants
            // every permission once the file is opened.
            document.protect(new StandardProtectionPolicy(password, password, new AccessPermission()));
            document.save(locked);
        } catch (Exception e) {
            Logger.error(e);
            // Removes any partly written copy so that a later attempt starts clean.
            locked.delete();
            Toast.makeText(activity, R.string.convert_password_failed, Toast.LENGTH_SHORT).show();
            return;
        }
        // Runs after try-with-resources has closed the document, so the file is no longer held
        // open; if the rename fails, no toast is shown.
        if (locked.renameTo(file)) {
            Toast.makeText(activity, R.string.convert_password_set, Toast.LENGTH_SHORT).show();
        }
    }
}
