// Stand-in for MuPDF's Quad (com.artifex.mupdf.fitz): the area of a search hit, in page points;
// the hits come from PDFBox's text positions.
package com.artifex.mupdf.fitz;

public class Quad {

    public float ul_x, ul_y;
    public float ur_x, ur_y;
    public float ll_x, ll_y;
    public float lr_x, lr_y;

    public Quad(float ul_x, float ul_y, float ur_x, float ur_y,
            float ll_x, float ll_y, float lr_x, float lr_y) {
        this.ul_x = ul_x;
        this.ul_y = ul_y;
        this.ur_x = ur_x;
        this.ur_y = ur_y;
        this.ll_x = ll_x;
        this.ll_y = ll_y;
        this.lr_x = lr_x;
        this.lr_y = lr_y;
    }

    /** The bounding box of the four corners. */
    public Rect toRect() {
        float x0 = Math.min(Math.min(ul_x, ur_x), Math.min(ll_x, lr_x));
        float y0 = Math.min(Math.min(ul_y, ur_y), Math.min(ll_y, lr_y));
        float x1 = Math.max(Math.max(ul_x, ur_x), Math.max(ll_x, lr_x));
        float y1 = Math.max(Math.max(ul_y, ur_y), Math.max(ll_y, lr_y));
        return new Rect(x0, y0, x1, y1);
    }
}
