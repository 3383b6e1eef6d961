// Stands in for the office engine (elvibex.filereader.office.pdf.word.DocsReader), which is not rebuilt;
// the stand-in hands the reading to Apache POI and shows the document's text.
package elvibex.filereader.office.pdf.word.DocsReader.res;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/** The engine's texts by key, in English. */
public class ResKit {

    private static final ResKit KIT = new ResKit();

    private final Map<String, String> strings = new HashMap<>();

    private ResKit() {
        strings.put("DIALOG_FORMAT_ERROR", "This file could not be opened");
    }

    public static ResKit instance() {
        return KIT;
    }

    /** The text for key; a key without one reads as its words, e.g. "SYS_MEMORY_ERROR" as "Sys memory error". */
    public String getLocalString(String key) {
        String text = strings.get(key);
        if (text != null || key == null || key.isEmpty()) {
            return text;
        }
        String words = key.replace('_', ' ').trim().toLowerCase(Locale.ROOT);
        return words.isEmpty() ? key : Character.toUpperCase(words.charAt(0)) + words.substring(1);
    }
}
