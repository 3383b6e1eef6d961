package com.itextpdf.kernel.pdf;

import java.io.OutputStream;

/**
 * Stand-in for the PDF writer's output (not rebuilt): the stream the document is written to when
 * its PdfDocument closes.
 */
public class PdfWriter {
    final OutputStream out;

    public PdfWriter(OutputStream out) {
        this.out = out;
    }
}
