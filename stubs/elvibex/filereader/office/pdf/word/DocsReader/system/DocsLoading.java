// Stands in for the office engine (elvibex.filereader.office.pdf.word.DocsReader), which is not rebuilt;
// the stand-in hands the reading to Apache POI and shows the document's text.
package elvibex.filereader.office.pdf.word.DocsReader.system;

/** Told when the engine starts and ends reading a file, and when the file cannot be read. */
public interface DocsLoading {

    void onLoading();

    void onDismiss();

    void onError(String message);
}
