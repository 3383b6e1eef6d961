// Stands in for the office engine (elvibex.filereader.office.pdf.word.DocsReader), which is not rebuilt;
// the stand-in hands the reading to Apache POI and shows the document's text.
package elvibex.filereader.office.pdf.word.DocsReader.macro;

/** Listener of the engine's dialogs; the stand-in shows none. */
public interface DialogListener {
}
