// Stands in for the office engine (elvibex.filereader.office.pdf.word.DocsReader), which is not rebuilt;
// the stand-in hands the reading to Apache POI and shows the document's text.
package elvibex.filereader.office.pdf.word.DocsReader.ss.sheetbar;

import android.content.Context;
import android.widget.HorizontalScrollView;

/** The bar of sheet tabs. The stand-in shows each sheet as a page, so the bar holds no tabs. */
public class SheetBar extends HorizontalScrollView {

    public SheetBar(Context context) {
        super(context);
    }

    /** Would mark the tab of the sheet at index; there are no tabs, so nothing changes. */
    public void setFocusSheetButton(int index) {
    }

    public int getSheetbarHeight() {
        return getHeight();
    }
}
