package dialogs;

import android.app.Activity;

import androidx.core.util.Consumer;

import com.sysafen.pdfreader.data.docsmanager.models.Document;

import java.io.File;

import viewer.RenameClickListener;

/**
 * Asks for a new name for the document's file (the viewers' rename prompt), renames the file,
 * writes the new name and path to the document and its database row, and hands the document to
 * onRenamed. The prompt offers the file's own name; with no path or no document there is nothing
 * to rename.
 */
public final class RenameDialog {

    public RenameDialog(Activity activity, String name, String path, Document document,
            Consumer<Document> onRenamed) {
        if (path == null || document == null) {
            return;
        }
        RenameClickListener.ask(activity, new File(path), renamed -> {
            document.setName(renamed.getName());
            document.setPath(renamed.getPath());
            DocumentRecords.update(activity, document);
            onRenamed.accept(document);
        });
    }
}
