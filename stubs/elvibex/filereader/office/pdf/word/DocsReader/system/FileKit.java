// Stands in for the office engine (elvibex.filereader.office.pdf.word.DocsReader), which is not rebuilt;
// the stand-in hands the reading to Apache POI and shows the document's text.
package elvibex.filereader.office.pdf.word.DocsReader.system;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Locale;
import java.util.Set;

/** Which files the engine opens, by extension. */
public class FileKit {

    private static final FileKit KIT = new FileKit();

    private static final Set<String> EXTENSIONS = new HashSet<>(Arrays.asList(
            "doc", "docx", "dot", "dotx", "dotm",
            "xls", "xlsx", "xlt", "xltx", "xltm", "xlsm",
            "ppt", "pptx", "pot", "pptm", "potx", "potm",
            "txt"));

    public static FileKit instance() {
        return KIT;
    }

    /** Whether the name ends in an office or text extension. */
    public boolean isSupport(String fileName) {
        if (fileName == null) {
            return false;
        }
        int dot = fileName.lastIndexOf('.');
        return dot >= 0 && EXTENSIONS.contains(fileName.substring(dot + 1).toLowerCase(Locale.ROOT));
    }
}
