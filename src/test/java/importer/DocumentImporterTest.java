/*
 * Checks that DocumentImporter stores the details of a shared file in the app's Room database.
 * Importing the same content URI twice leaves one Document, holding the display name, the URI
 * string as its path, the byte size and the MIME type from MimeTypeMap.
 */
package importer;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.net.Uri;
import android.webkit.MimeTypeMap;

import androidx.core.content.FileProvider;

import com.sysafen.pdfreader.PdfReaderApp;
import com.sysafen.pdfreader.data.docsmanager.models.Document;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import documents.DocumentListFragmentTest;

@RunWith(RobolectricTestRunner.class)
public class DocumentImporterTest {

    @Test
    public void importStoresOneRecordPerUri() throws Exception {
        PdfReaderApp app = (PdfReaderApp) RuntimeEnvironment.getApplication();
        // Robolectric's MimeTypeMap has no entry for this extension, and without it the stored
        // docType would not match.
        shadowOf(MimeTypeMap.getSingleton()).addExtensionMimeTypeMapping("xlsx",
                "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet");
        File file = new File(app.getCacheDir(), "budget.xlsx");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // Writing 1234 zero bytes gives a known length for the size assertion.
            out.write(new byte[1234]);
        }
        // The authority is the package name, so FileProvider turns the cache file into a content
        // URI.
        Uri uri = FileProvider.getUriForFile(app, app.getPackageName(), file);
        // A one-element array lets the lambda hand its result back, because a lambda cannot assign
        // to a local variable.
        final List<Document>[] stored = new List[1];
        DocumentListFragmentTest.inBackground(() -> {
            DocumentImporter.INSTANCE.importDocument(app, uri);
            // Opening the same document again updates its record.
            DocumentImporter.INSTANCE.importDocument(app, uri);
            stored[0] = app.getDatabase().documentDao().getAllDocuments();
        });
        // One record after two imports of the same URI: the second import updates the first record
        // instead of adding another.
        assertEquals(1, stored[0].size());
        Document document = stored[0].get(0);
        assertEquals("budget.xlsx", document.getName());
        assertEquals(uri.toString(), document.getPath());
        assertEquals(Long.valueOf(1234), document.getSize());
        assertEquals("application/vnd.openxmlformats-officedocument.spreadsheetml.sheet", document.getDocType());
    }
}
