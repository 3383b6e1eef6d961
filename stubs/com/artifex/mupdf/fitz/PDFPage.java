// Stand-in for MuPDF's PDFPage (com.artifex.mupdf.fitz): a page of a PDFDocument, on which
// annotations are made with PDFBox.
package com.artifex.mupdf.fitz;

import org.apache.pdfbox.pdmodel.PDDocument;

public class PDFPage extends Page {

    private final PDDocument pdf;
    private final int number;

    PDFPage(PDDocument pdf, int number) {
        super(pdf, number);
        this.pdf = pdf;
        this.number = number;
    }

    /** Adds a new annotation to the page; the stamps (TYPE_STAMP) are the type made here. */
    public PDFAnnotation createAnnotation(int type) {
        return new PDFAnnotation(pdf, pdf.getPage(number));
    }
}
