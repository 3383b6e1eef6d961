// Stands in for the office engine (elvibex.filereader.office.pdf.word.DocsReader), which is not rebuilt;
// the stand-in hands the reading to Apache POI and shows the document's text.
package elvibex.filereader.office.pdf.word.DocsReader.simpletext.control;

/** The highlight of a found text. */
public interface IHighlight {

    void removeHighlight();
}
