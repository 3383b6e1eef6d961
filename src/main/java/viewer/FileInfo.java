package viewer;

import java.io.File;

import formatting.SizeFormatter;

/** Facts about a file for the viewer's sheets. */
public final class FileInfo {

    private FileInfo() {
    }

    /** The file's size as "512 B", "1.5 KB", "2.3 MB" or "1.1 GB". */
    public static String getSizeText(File file) {
        return SizeFormatter.format(file.length());
    }
}
