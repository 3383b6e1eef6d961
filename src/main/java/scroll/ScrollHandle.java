package scroll;

import com.artifex.mupdf.mini.PageView;

/** The handle beside the pages that shows where the reader is and drags through the document. */
public interface ScrollHandle {

    /** Adds the handle beside the page view. */
    void setupLayout(PageView pageView);

    /** Moves the handle to the position, 0 at the first page to 1 at the end. */
    void setScroll(float position);

    /** Shows the page number, counted from 1. */
    void setPageNum(int pageNumber);
}
