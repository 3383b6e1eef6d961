// Stand-in for MuPDF's Matrix (com.artifex.mupdf.fitz): the page-to-device transform, kept as
// plain values; Page.run hands its scale to PDFBox.
package com.artifex.mupdf.fitz;

public class Matrix {

    public float a, b, c, d, e, f;

    /** The identity. */
    public Matrix() {
        this(1, 0, 0, 1, 0, 0);
    }

    /** A scale by sx, sy. */
    public Matrix(float sx, float sy) {
        this(sx, 0, 0, sy, 0, 0);
    }

    public Matrix(float a, float b, float c, float d, float e, float f) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
        this.f = f;
    }

    public static Matrix Scale(float s) {
        return new Matrix(s, s);
    }

    public static Matrix Scale(float sx, float sy) {
        return new Matrix(sx, sy);
    }

    /** Scales this matrix in place by sx, sy and returns it. */
    public Matrix scale(float sx, float sy) {
        a *= sx;
        b *= sx;
        c *= sy;
        d *= sy;
        return this;
    }
}
