package dialogs;

import android.content.Context;

import com.sysafen.pdfreader.PdfReaderApp;
import com.sysafen.pdfreader.data.docsmanager.db.DocumentDatabase;
import com.sysafen.pdfreader.data.docsmanager.models.Document;

import java.io.File;
import java.util.Collections;

import main.MainViewModel;

/**
 * The database rows that go with the documents' files: deleting or renaming a file from the
 * viewer removes or updates its row in the app's database. Room refuses the main thread, where
 * the viewer's dialogs call these, so the work runs on the database's query executor. A moved
 * file's row follows it to the content uri of its new folder.
 */
public final class DocumentRecords {

    private DocumentRecords() {
    }

    /** Stores the document's row (a new document, such as a PDF the app made). */
    public static void store(Context context, Document document) {
        DocumentDatabase database = ((PdfReaderApp) context.getApplicationContext()).getDatabase();
        database.getQueryExecutor().execute(() -> {
            database.documentDao().insertDocuments(Collections.singletonList(document));
            MainViewModel.Companion.documentsStored();
        });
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
        follow(context, oldPath, file == null ? null : file.getName(), file == null ? null : file.getPath());
    }

    /** As above, for a file now under name at path, which may be a content uri (path null: deleted). */
    public static void follow(Context context, String oldPath, String name, String path) {
        DocumentDatabase database = ((PdfReaderApp) context.getApplicationContext()).getDatabase();
        database.getQueryExecutor().execute(() -> {
            Document document = database.documentDao().getDocumentByPath(oldPath);
            if (document == null) {
                return;
            }
            if (path == null) {
                database.documentDao().deleteDocument(document.getId());
            } else {
                document.setName(name);
                document.setPath(path);
                database.documentDao().updateDocument(document);
            }
        });
    }
}
