package support;

import java.text.DateFormat;
import java.util.Date;

/** A time as text, in the form the viewer's sheets show dates. */
public final class DateStrings {

    private DateStrings() {
    }

    /** The date and time of millis (since 1970), in the device's locale. */
    public static String format(long millis) {
        return DateFormat.getDateTimeInstance().format(new Date(millis));
    }
}
