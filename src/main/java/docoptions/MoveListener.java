package docoptions;

import android.content.ContentResolver;
import android.net.Uri;
import android.provider.DocumentsContract;
import android.view.View;
import android.webkit.MimeTypeMap;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.sysafen.pdfreader.ui.docreader.DocReaderActivity;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.OutputStream;

import dialogs.DocumentRecords;
import logging.Logger;
import pdf.pdfreader.pdfviewer.pdfeditor.R;

/**
 * The options sheet's move row: closes the sheet, lets the user pick a folder and moves the
 * document's file there (copy into the folder, then delete the original); its home-list record
 * follows it.
 */
public final class MoveListener implements View.OnClickListener {

    private final BottomSheetDialog dialog;

    private final DocReaderActivity activity;

    public MoveListener(BottomSheetDialog dialog, DocReaderActivity activity) {
        this.dialog = dialog;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        File file = new File(activity.filePath);
        // Registered here rather than in onCreate, so it is unregistered once the pick returns.
        @SuppressWarnings("unchecked")
        ActivityResultLauncher<Uri>[] picker = new ActivityResultLauncher[1];
        picker[0] = activity.getActivityResultRegistry().register("move_document",
                new ActivityResultContracts.OpenDocumentTree(), tree -> {
                    picker[0].unregister();
                    if (tree != null) {
                        move(file, tree);
                    }
                });
        picker[0].launch(null);
    }

    private void move(File file, Uri tree) {
        ContentResolver resolver = activity.getContentResolver();
        String name = file.getName();
        String mime = MimeTypeMap.getSingleton().getMimeTypeFromExtension(
                MimeTypeMap.getFileExtensionFromUrl(Uri.fromFile(file).toString()));
        try {
            Uri folder = DocumentsContract.buildDocumentUriUsingTree(tree,
                    DocumentsContract.getTreeDocumentId(tree));
            Uri target = DocumentsContract.createDocument(resolver, folder,
                    mime != null ? mime : "application/octet-stream", name);
            try (InputStream in = new FileInputStream(file);
                    OutputStream out = resolver.openOutputStream(target)) {
                byte[] buffer = new byte[8192];
                int read;
                while ((read = in.read(buffer)) != -1) {
                    out.write(buffer, 0, read);
                }
            }
            file.delete();
            // The home lists open the moved document through the resolver, as an imported one.
            DocumentRecords.follow(activity, file.getPath(), name, target.toString());
            Toast.makeText(activity, R.string.file_moved, Toast.LENGTH_SHORT).show();
        } catch (Exception e) {
            Logger.error(e);
            Toast.makeText(activity, R.string.file_move_failed, Toast.LENGTH_SHORT).show();
        }
    }
}
