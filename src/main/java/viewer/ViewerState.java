package viewer;

import com.artifex.mupdf.fitz.SeekableInputStream;

/** The stream that the open document was read from, when it was not opened from a file path. */
public interface ViewerState extends SeekableInputStream {
}
