// Stand-in for MuPDF's Device (com.artifex.mupdf.fitz): the target a page is run on; the drawing
// itself is handed to PDFBox by Page.run.
package com.artifex.mupdf.fitz;

public abstract class Device {

    /** Finishes the drawing. */
    public void close() {
    }

    /** Releases the device. */
    public void destroy() {
    }
}
