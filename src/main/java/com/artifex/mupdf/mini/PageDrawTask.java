package com.artifex.mupdf.mini;

import android.graphics.Bitmap;

import com.artifex.mupdf.fitz.Matrix;

import viewer.LoadedPage;
import viewer.PageRequest;

/**
 * Draws a page at the zoom it was asked for, off the main thread, and hands the bitmap to the
 * page view. The hits of a running search stay on the page.
 */
public class PageDrawTask extends BackgroundWorker.Task {

    protected final PdfViewActivity activity;

    protected final LoadedPage page;

    protected final float zoom;

    protected final int pageNumber;

    protected final PageRequest[] result;

    public PageDrawTask(PdfViewActivity activity, LoadedPage page, float zoom, int pageNumber, PageRequest[] result) {
        this.activity = activity;
        this.page = page;
        this.zoom = zoom;
        this.pageNumber = pageNumber;
        this.result = result;
    }

    /** The scale from page points to bitmap pixels: the page's fitted width at this zoom. */
    protected final float scale() {
        float pageWidth = page.page.getBounds().x1 - page.page.getBounds().x0;
        float fittedWidth = activity.getPageSize(pageNumber).getWidth();
        return pageWidth > 0 && fittedWidth > 0 ? fittedWidth * zoom / pageWidth : zoom;
    }

    @Override
    public void work() {
        Bitmap bitmap = PdfViewActivity.drawPage(page.page, Matrix.Scale(scale()));
        result[0] = new PageRequest(pageNumber, zoom, bitmap, null);
    }

    @Override
    public void run() {
        if (activity.pageView == null || result[0] == null) {
            return;
        }
        PageRequest shown = activity.pageView.requestQueue.get(pageNumber);
        if (shown != null && activity.searchNeedle != null) {
            result[0].searchHits = shown.searchHits;
        }
        activity.pageView.showRequest(result[0]);
    }
}
