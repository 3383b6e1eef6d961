package com.itextpdf.layout.element;

import java.io.IOException;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.graphics.image.PDImageXObject;

import com.itextpdf.io.image.ImageData;

/**
 * Stand-in for the PDF writer's image element (not rebuilt): its size starts as the image's
 * pixel size in points; scaleToFit scales it to fit a box keeping its proportions, setFixedPosition places it on a page
 * (1-based) with its lower left corner at (left, bottom).
 */
public class Image {
    private final ImageData data;
    private float width;
    private float height;
    private int page = 1;
    private float left;
    private float bottom;

    public Image(ImageData data) {
        this.data = data;
        java.awt.image.BufferedImage image = null;
        try {
            image = javax.imageio.ImageIO.read(new java.io.ByteArrayInputStream(data.getBytes()));
        } catch (IOException ignored) {
        }
        if (image == null) {
            throw new IllegalArgumentException("Image format cannot be recognized: " + data.getName());
        }
        width = image.getWidth();
        height = image.getHeight();
    }

    /** Scales the image to fit width x height, keeping its proportions. */
    public Image scaleToFit(float fitWidth, float fitHeight) {
        float scale = Math.min(fitWidth / width, fitHeight / height);
        width *= scale;
        height *= scale;
        return this;
    }

    /** The scaled width. */
    public float getImageScaledWidth() {
        return width;
    }

    /** The scaled height. */
    public float getImageScaledHeight() {
        return height;
    }

    /** Fixes the image on page pageNumber with its lower left corner at (left, bottom). */
    public Image setFixedPosition(int pageNumber, float left, float bottom) {
        this.page = pageNumber;
        this.left = left;
        this.bottom = bottom;
        return this;
    }

    public int getPage() {
        return page;
    }

    public float getLeft() {
        return left;
    }

    public float getBottom() {
        return bottom;
    }

    /** The image as a PDFBox image of document. */
    public PDImageXObject toXObject(PDDocument document) throws IOException {
        return PDImageXObject.createFromByteArray(document, data.getBytes(), data.getName());
    }
}
