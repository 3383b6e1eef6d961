// Stand-in for MuPDF's RectI (com.artifex.mupdf.fitz): a rectangle in whole pixels, used to size
// the bitmaps that PDFBox renders into.
package com.artifex.mupdf.fitz;

public class RectI {

    public int x0, y0, x1, y1;

    /** The smallest whole-pixel rectangle that covers r. */
    public RectI(Rect r) {
        x0 = (int) Math.floor(r.x0);
        y0 = (int) Math.floor(r.y0);
        x1 = (int) Math.ceil(r.x1);
        y1 = (int) Math.ceil(r.y1);
    }
}
