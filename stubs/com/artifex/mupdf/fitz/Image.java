// Stand-in for MuPDF's Image (com.artifex.mupdf.fitz): an image decoded from its file's bytes
// (PNG, JPEG) with javax.imageio, for PDFAnnotation to hand to PDFBox.
package com.artifex.mupdf.fitz;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.IOException;

import javax.imageio.ImageIO;

public class Image {

    /** The decoded pixels. */
    final BufferedImage image;

    public Image(byte[] bytes) {
        try {
            image = ImageIO.read(new ByteArrayInputStream(bytes));
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
        if (image == null) {
            throw new RuntimeException("unknown image format");
        }
    }

    public int getWidth() {
        return image.getWidth();
    }

    public int getHeight() {
        return image.getHeight();
    }
}
