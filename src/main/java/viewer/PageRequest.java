package viewer;

import android.graphics.Bitmap;

import com.artifex.mupdf.fitz.Quad;

/** A page drawn at a zoom, with the search hits to highlight on it (null when none). */
public final class PageRequest {

    public final int pageNumber;

    public final float zoom;

    public final Bitmap bitmap;

    public Quad[] searchHits;

    public PageRequest(int pageNumber, float zoom, Bitmap bitmap, Quad[] searchHits) {
        this.pageNumber = pageNumber;
        this.zoom = zoom;
        this.bitmap = bitmap;
        this.searchHits = searchHits;
    }
}
