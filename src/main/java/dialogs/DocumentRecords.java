package dialogs;

import android.content.Context;

import com.sysafen.pdfreader.PdfReaderApp;
import com.sysafen.pdfreader.data.docsmanager.db.DocumentDatabase;
import com.sysafen.pdfreader.data.docsmanager.models.Document;

import java.io.File;

/**
 * The database rows that go with the documents' files: deleting or renaming a file from the
 * viewer removes or updates its row in the app's database. Room refuses the main thread, where
 * the viewer's dialogs call these, so the work runs on the database's query executor.
 */
public final class DocumentRecords {

    private DocumentRecords() {
    }

    /** Removes the row of the document with this id. */
    public static void remove(Context context, long id) {
        DocumentDatabase database = ((PdfReaderApp) context.getApplicationContext()).getDatabase();
        database.getQueryExecutor().execute(() -> database.documentDao().deleteDocument(id));
    }

    /** Writes the document (its new name and path) to its row. */
    public static void update(Context context, Document document) {
        DocumentDatabase database = ((PdfReaderApp) context.getApplicationContext()).getDatabase();
        database.getQueryExecutor().execute(() -> database.documentDao().updateDocument(document));
    }

    /**
     * For a reader that knows only the document's file: its row, found by the old path, follows
     * the file to its new name, or goes when the file was deleted (file null).
     */
    public static void follow(Context context, String oldPath, File file) {
        DocumentDatabase database = ((PdfReaderApp) context.getApplicationContext()).getDatabase();
        database.getQueryExecutor().execute(() -> {
            Document document = database.documentDao().getDocumentByPath(oldPath);
            if (document == null) {
                return;
            }
            if (file == null) {
                database.documentDao().deleteDocument(document.getId());
            } else {
                document.setName(file.getName());
                document.setPath(file.getPath());
                database.documentDao().updateDocument(document);
            }
        });
    }
}
