package dialogs;

import android.content.Context;

import com.sysafen.pdfreader.data.docsmanager.models.Document;

/**
 * The database rows that go with the documents' files: deleting or renaming a file from the
 * viewer removes or updates its row. The app's database holds no documents yet, so there is no
 * row to change; once it does, these two calls remove and update the row.
 */
public final class DocumentRecords {

    private DocumentRecords() {
    }

    /** Removes the row of the document with this id; nothing to remove while no rows are kept. */
    public static void remove(Context context, long id) {
    }

    /** Writes the document's new name and path to its row; nothing while no rows are kept. */
    public static void update(Context context, Document document) {
    }
}
