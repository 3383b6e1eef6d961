package viewer;

import java.io.File;
import java.util.Locale;

/** Facts about a file for the viewer's sheets. */
public final class FileInfo {

    private FileInfo() {
    }

    /** The file's size as "512 B", "1.5 KB", "2.3 MB" or "1.1 GB". */
    public static String getSizeText(File file) {
        double size = file.length();
        String[] units = {"B", "KB", "MB", "GB"};
        int unit = 0;
        while (size >= 1024 && unit < units.length - 1) {
            size /= 1024;
            unit++;
        }
        return unit == 0 ? String.format(Locale.US, "%d B", (long) size)
                : String.format(Locale.US, "%.1f %s", size, units[unit]);
    }
}
