/*
 * Extends PageDrawTask's drawing with a search. On the worker thread, work() reads the activity's
 * current needle, searches the page for it, and stores the hits with the bitmap; the hits are null
 * when there is no needle.
 */
package com.artifex.mupdf.mini;

import android.graphics.Bitmap;

import com.artifex.mupdf.fitz.Matrix;
import com.artifex.mupdf.fitz.Quad;

import viewer.LoadedPage;
import viewer.PageRequest;

/** Draws the page that holds a search hit, with the hits of the search text to highlight. */
public class SearchHighlightTask extends PageDrawTask {

    public SearchHighlightTask(PdfViewActivity activity, LoadedPage page, float zoom, int pageNumber, PageRequest[] result) {
        super(activity, page, zoom, pageNumber, result);
    }

    @Override
    public void work() {
        String needle = activity.searchNeedle;
        Quad[] hits = needle != null ? page.page.search(needle) : null;
        Bitmap bitmap = PdfViewActivity.drawPage(page.page, Matrix.Scale(scale()));
        result[0] = new PageRequest(pageNumber, zoom, bitmap, hits);
    }

    @Override
    public void run() {
        if (activity.pageView != null && result[0] != null) {
            // Hands over its own fresh hits rather than copying them from the shown request, as
            // PageDrawTask does.
            activity.pageView.showRequest(result[0]);
        }
    }
}
