package e6;

/**
 * Stand-in for the PDF writer's page size (not rebuilt): a page's width and height in points.
 * F2 is A4, 595 x 842 points, as PdfExport.kt lays its images out on.
 */
public final class c_2 {
    public static final c_2 F2 = new c_2(595f, 842f);

    private final float width;
    private final float height;

    public c_2(float width, float height) {
        this.width = width;
        this.height = height;
    }

    /** The width in points. */
    public float B() {
        return width;
    }

    /** The height in points. */
    public float x() {
        return height;
    }
}
