package u5;

import java.text.MessageFormat;

/** A message formatter: fills the {0}, {1}, ... places of a pattern with the arguments. */
public final class i_2 {

    private i_2() {
    }

    public static String a(String pattern, Object... arguments) {
        return MessageFormat.format(pattern, arguments);
    }
}
