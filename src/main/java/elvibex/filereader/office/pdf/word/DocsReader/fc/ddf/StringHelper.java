package elvibex.filereader.office.pdf.word.DocsReader.fc.ddf;

/** String building for log messages. */
public final class StringHelper {

    private StringHelper() {
    }

    /** prefix followed by the number, e.g. ("gmsVersion=", 5) gives "gmsVersion=5". */
    public static String concat(String prefix, int value) {
        return prefix + value;
    }
}
