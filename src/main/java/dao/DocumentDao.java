package dao;

import androidx.room.Dao;
import androidx.room.Query;
import androidx.room.Update;

import com.sysafen.pdfreader.data.docsmanager.models.Document;

/**
 * Reads and changes the Document table. Room refuses these calls on the main thread.
 */
@Dao
public interface DocumentDao {

    /** The document with this id, or null when there is none. */
    @Query("SELECT * FROM Document WHERE id = :id")
    Document getDocument(Long id);

    /** Removes the document's row. */
    @Query("DELETE FROM Document WHERE id = :id")
    void deleteDocument(long id);

    /** Writes every column of the document to the row with its id. */
    @Update
    void updateDocument(Document document);
}
