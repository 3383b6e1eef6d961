// Stands in for the office engine (elvibex.filereader.office.pdf.word.DocsReader), which is not rebuilt;
// the stand-in hands the reading to Apache POI and shows the document's text.
package elvibex.filereader.office.pdf.word.DocsReader.common;

import android.graphics.Bitmap;

/** Receives a picture of the document view: the engine draws into getBitmap's bitmap, then calls callBack. */
public interface IOfficeToPicture {

    void setModeType(byte modeType);

    byte getModeType();

    Bitmap getBitmap(int visibleWidth, int visibleHeight);

    void callBack(Bitmap bitmap);

    boolean isZoom();

    void dispose();
}
