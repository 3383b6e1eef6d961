package dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.sysafen.pdfreader.data.docsmanager.models.Document;
import com.sysafen.pdfreader.data.docsmanager.models.RecentDocument;

import java.util.List;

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

    /** Writes the documents, replacing the rows that hold their ids. */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertDocuments(List<Document> documents);

    /** Every document, in the table's order. */
    @Query("SELECT * FROM Document")
    List<Document> getAllDocuments();

    /** The document stored under this path (a file path or a URI), or null. */
    @Query("SELECT * FROM Document WHERE path = :path LIMIT 1")
    Document getDocumentByPath(String path);

    /** Records when a document was last opened, replacing the earlier record. */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertRecent(RecentDocument recent);

    /** The documents opened, most recently opened first. */
    @Query("SELECT Document.* FROM Document INNER JOIN RecentDocument ON RecentDocument.id = Document.id ORDER BY RecentDocument.lastSeen DESC")
    List<Document> getRecentDocuments();

    /** The bookmarked documents, latest bookmark first. */
    @Query("SELECT Document.* FROM Document INNER JOIN BookmarkDocument ON BookmarkDocument.id = Document.id WHERE BookmarkDocument.isBookmarked = :bookmarked ORDER BY BookmarkDocument.date DESC")
    List<Document> getBookmarkedDocuments(boolean bookmarked);
}
