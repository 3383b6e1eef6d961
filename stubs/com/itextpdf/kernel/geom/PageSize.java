package com.itextpdf.kernel.geom;

/**
 * Stand-in for the PDF writer's page size (not rebuilt): a page's width and height in points.
 * A4 is 595 x 842 points, as PdfExport.kt lays its images out on.
 */
public final class PageSize {
    public static final PageSize A4 = new PageSize(595f, 842f);

    private final float width;
    private final float height;

    public PageSize(float width, float height) {
        this.width = width;
        this.height = height;
    }

    /** The width in points. */
    public float getWidth() {
        return width;
    }

    /** The height in points. */
    public float getHeight() {
        return height;
    }
}
