package base;

import androidx.appcompat.app.AppCompatActivity;

import formatting.SizeFormatter;
import support.DateStrings;

/** The base of the app's screens, with the date and size texts their sheets show. */
public class BaseActivity extends AppCompatActivity {

    /** The date and time of millis (since 1970), as the sheets show dates. */
    public static String convertLongDateToRequiredFormat(long millis) {
        return DateStrings.format(millis);
    }

    /** A byte count as "512 B", "1.5 KB", "2.3 MB" or "1.1 GB". */
    public static String rawToDisplaySize(double size) {
        return SizeFormatter.format((long) size);
    }
}
