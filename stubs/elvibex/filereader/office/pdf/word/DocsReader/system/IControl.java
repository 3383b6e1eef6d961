// Stands in for the office engine (elvibex.filereader.office.pdf.word.DocsReader), which is not rebuilt;
// the stand-in hands the reading to Apache POI and shows the document's text.
package elvibex.filereader.office.pdf.word.DocsReader.system;

import android.view.View;

/** A control of the engine: the document view and its pages. */
public interface IControl {

    /** The view showing the document, or null before one is shown. */
    View getView();

    /** The number of pages. */
    int getPageNo();

    /** Scrolls to the page at index (from 0); mode is the engine's scroll mode and is not used. */
    void showPage(int index, int mode);
}
