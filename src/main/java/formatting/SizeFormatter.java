package formatting;

import java.util.Locale;

/** A byte count as text for the viewer's sheets and dialogs. */
public final class SizeFormatter {

    private SizeFormatter() {
    }

    /** The size as "512 B", "1.5 KB", "2.3 MB" or "1.1 GB"; "-" when it is not known. */
    public static String format(Long size) {
        if (size == null) {
            return "-";
        }
        double value = size;
        String[] units = {"B", "KB", "MB", "GB"};
        int unit = 0;
        while (value >= 1024 && unit < units.length - 1) {
            value /= 1024;
            unit++;
        }
        return unit == 0 ? String.format(Locale.US, "%d B", (long) value)
                : String.format(Locale.US, "%.1f %s", value, units[unit]);
    }
}
