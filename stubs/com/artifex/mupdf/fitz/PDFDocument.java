// Stand-in for MuPDF's PDFDocument (com.artifex.mupdf.fitz): a PDF opened by
// Document.openDocument, whose pages are PDFPages; saving is handed to PDFBox.
package com.artifex.mupdf.fitz;

import java.io.File;
import java.io.IOException;

public class PDFDocument extends Document {

    PDFDocument(File file, byte[] data) {
        super(file, data);
    }

    /** The page, as a PDFPage. */
    @Override
    public Page loadPage(int number) {
        return new PDFPage(pdf, number);
    }

    /** Writes the document with its changes to filename; MuPDF's save options are not needed. */
    public void save(String filename, String options) {
        try {
            pdf.save(new File(filename));
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }
}
