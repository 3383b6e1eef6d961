package com.itextpdf.kernel.pdf;

import java.io.IOException;

import org.apache.pdfbox.pdmodel.PDDocument;

/**
 * Stand-in for the PDF writer's document (not rebuilt), handing the work to PDFBox: the pages
 * are built in a PDFBox document, which close() saves to the writer's stream and then closes it.
 */
public class PdfDocument {
    private final PdfWriter writer;
    private final PDDocument document = new PDDocument();
    private boolean closed;

    public PdfDocument(PdfWriter writer) {
        this.writer = writer;
    }

    /** The PDFBox document the pages are added to. */
    public PDDocument getDocument() {
        return document;
    }

    /** Saves the pages to the writer's stream and closes both; later calls do nothing. */
    public void close() throws IOException {
        if (closed) return;
        closed = true;
        try {
            document.save(writer.out);
        } finally {
            document.close();
            writer.out.close();
        }
    }
}
