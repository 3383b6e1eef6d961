// Stands in for the office engine (elvibex.filereader.office.pdf.word.DocsReader), which is not rebuilt;
// the stand-in hands the reading to Apache POI and shows the document's text.
package elvibex.filereader.office.pdf.word.DocsReader.system;

/** Finding text in the document, ignoring case. Each call reports whether there was a hit. */
public interface IFind {

    /** Finds value from the current page on (then from the start) and shows the hit. */
    boolean find(String value);

    /** Shows the next hit after the shown one. */
    boolean findForward();

    /** Shows the hit before the shown one. */
    boolean findBackward();

    /** Forgets the search and removes its highlight. */
    void resetSearchResult();
}
