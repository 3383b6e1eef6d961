package viewer;

import com.artifex.mupdf.fitz.Page;

/** A page of the open document, loaded once and kept for drawing and searching. */
public final class LoadedPage {

    public final Page page;

    public LoadedPage(Page page) {
        this.page = page;
    }
}
