// Stand-in for MuPDF's AndroidDrawDevice (com.artifex.mupdf.fitz.android): draws a page into an
// Android Bitmap; the page image is rendered by PDFBox in Page.run and copied here.
package com.artifex.mupdf.fitz.android;

import android.graphics.Bitmap;

import com.artifex.mupdf.fitz.NativeDevice;

public final class AndroidDrawDevice extends NativeDevice {

    private final Bitmap bitmap;

    public AndroidDrawDevice(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    /** Copies the part of the image that falls inside the bitmap. */
    @Override
    protected void drawPixels(int[] pixels, int width, int height, int x, int y) {
        int x0 = Math.max(x, 0);
        int y0 = Math.max(y, 0);
        int x1 = Math.min(x + width, bitmap.getWidth());
        int y1 = Math.min(y + height, bitmap.getHeight());
        if (x1 <= x0 || y1 <= y0) {
            return;
        }
        bitmap.setPixels(pixels, (y0 - y) * width + (x0 - x), width, x0, y0, x1 - x0, y1 - y0);
    }
}
