// Stand-in for MuPDF's NativeDevice (com.artifex.mupdf.fitz): the base of the draw devices; the
// pixels come from PDFBox through Page.run.
package com.artifex.mupdf.fitz;

public class NativeDevice extends Device {

    /**
     * Receives a page image of width x height ARGB pixels placed at x, y of the device. Page.run
     * calls it; a device that holds pixels copies them.
     */
    protected void drawPixels(int[] pixels, int width, int height, int x, int y) {
    }
}
