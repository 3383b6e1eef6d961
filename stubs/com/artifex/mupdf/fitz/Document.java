// Stand-in for MuPDF's Document (com.artifex.mupdf.fitz): opening, password, metadata and pages
// of a PDF, handed to PDFBox. As in MuPDF, a PDF opens as a PDFDocument.
package com.artifex.mupdf.fitz;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;

import org.apache.pdfbox.Loader;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.encryption.InvalidPasswordException;

public class Document {

    public static final String META_INFO_TITLE = "info:Title";

    /** The file the document was opened from, or null when it came from a stream. */
    private final File file;
    /** The bytes read from the stream, or null when it came from a file. */
    private final byte[] data;
    /** The loaded document; null while a password is needed. */
    PDDocument pdf;

    Document(File file, byte[] data) {
        this.file = file;
        this.data = data;
        try {
            load("");
        } catch (InvalidPasswordException e) {
            pdf = null;
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    public static Document openDocument(String filename) {
        return new PDFDocument(new File(filename), null);
    }

    /** Reads the stream whole from its start. magic (a mime type or extension) is not needed. */
    public static Document openDocument(SeekableInputStream stream, String magic) {
        try {
            stream.seek(0, SeekableInputStream.SEEK_SET);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            int n;
            while ((n = stream.read(buf)) >= 0) {
                out.write(buf, 0, n);
            }
            return new PDFDocument(null, out.toByteArray());
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    private void load(String password) throws IOException {
        pdf = file != null ? Loader.loadPDF(file, password) : Loader.loadPDF(data, password);
    }

    public boolean needsPassword() {
        return pdf == null;
    }

    /** Loads the document with password; true when it opened (or needed none). */
    public boolean authenticatePassword(String password) {
        if (pdf != null) {
            return true;
        }
        try {
            load(password);
            return true;
        } catch (InvalidPasswordException e) {
            return false;
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    /** An "info:" key reads the document information entry; null when absent. */
    public String getMetaData(String key) {
        if (pdf == null || !key.startsWith("info:")) {
            return null;
        }
        return pdf.getDocumentInformation().getCustomMetadataValue(key.substring(5));
    }

    /** A PDF has fixed pages. */
    public boolean isReflowable() {
        return false;
    }

    /** Lays out a reflowable document; nothing to do for a PDF. */
    public void layout(float width, float height, float em) {
    }

    public int countPages() {
        return pdf.getNumberOfPages();
    }

    public Page loadPage(int number) {
        return new Page(pdf, number);
    }

    /** Closes the document. */
    public void destroy() {
        if (pdf == null) {
            return;
        }
        try {
            pdf.close();
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
        pdf = null;
    }
}
