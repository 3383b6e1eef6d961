// Stand-in for MuPDF's SeekableInputStream (com.artifex.mupdf.fitz): the stream a document is
// opened from; Document reads it whole and hands the bytes to PDFBox.
package com.artifex.mupdf.fitz;

import java.io.IOException;

public interface SeekableInputStream {

    /** Set the position to offset. */
    int SEEK_SET = 0;
    /** Set the position to the current position plus offset. */
    int SEEK_CUR = 1;
    /** Set the position to the end plus offset. */
    int SEEK_END = 2;

    /** Behaves like java.io.InputStream.read: the count read, or -1 at the end. */
    int read(byte[] buf) throws IOException;

    /** Moves the position and returns the new one. */
    long seek(long offset, int whence) throws IOException;

    /** The current position. */
    long position() throws IOException;
}
