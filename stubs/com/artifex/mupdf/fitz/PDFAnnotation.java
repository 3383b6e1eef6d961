// Stand-in for MuPDF's PDFAnnotation (com.artifex.mupdf.fitz): a stamp annotation whose
// appearance is an image, made with PDFBox (a rubber stamp with the image in its appearance
// stream, as MuPDF's stamp image).
package com.artifex.mupdf.fitz;

import java.io.IOException;
import java.util.List;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.pdmodel.PDPageContentStream;
import org.apache.pdfbox.pdmodel.PDResources;
import org.apache.pdfbox.pdmodel.common.PDRectangle;
import org.apache.pdfbox.pdmodel.graphics.image.LosslessFactory;
import org.apache.pdfbox.pdmodel.graphics.image.PDImageXObject;
import org.apache.pdfbox.pdmodel.interactive.annotation.PDAnnotation;
import org.apache.pdfbox.pdmodel.interactive.annotation.PDAnnotationRubberStamp;
import org.apache.pdfbox.pdmodel.interactive.annotation.PDAppearanceDictionary;
import org.apache.pdfbox.pdmodel.interactive.annotation.PDAppearanceStream;

public class PDFAnnotation {

    public static final int TYPE_STAMP = 13;

    private final PDDocument pdf;
    private final PDPage page;
    private final PDAnnotationRubberStamp stamp = new PDAnnotationRubberStamp();

    /** The annotation's rectangle in page points, origin at the top left (as Page.getBounds). */
    private Rect rect = new Rect();

    /** Made by PDFPage.createAnnotation: a printable stamp, added to the page. */
    PDFAnnotation(PDDocument pdf, PDPage page) {
        this.pdf = pdf;
        this.page = page;
        stamp.setPrinted(true);
        try {
            List<PDAnnotation> annotations = page.getAnnotations();
            annotations.add(stamp);
            page.setAnnotations(annotations);
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    /** Sets the rectangle, given in page points with the origin at the top left. */
    public void setRect(Rect rect) {
        this.rect = new Rect(rect);
        stamp.setRectangle(toPdf(rect));
    }

    /**
     * Makes the image the stamp's appearance. As MuPDF does, the rectangle shrinks to the image's
     * aspect ratio, keeping its top left corner.
     */
    public void setAppearance(Image image) {
        float s = Math.min((rect.x1 - rect.x0) / image.getWidth(), (rect.y1 - rect.y0) / image.getHeight());
        Rect fitted = new Rect(rect.x0, rect.y0, rect.x0 + image.getWidth() * s, rect.y0 + image.getHeight() * s);
        try {
            PDImageXObject xobject = LosslessFactory.createFromImage(pdf, image.image);
            PDAppearanceStream appearance = new PDAppearanceStream(pdf);
            // The unit square is mapped onto the annotation's rectangle.
            appearance.setBBox(new PDRectangle(0, 0, 1, 1));
            appearance.setResources(new PDResources());
            try (PDPageContentStream content = new PDPageContentStream(pdf, appearance)) {
                content.drawImage(xobject, 0, 0, 1, 1);
            }
            PDAppearanceDictionary dictionary = new PDAppearanceDictionary();
            dictionary.setNormalAppearance(appearance);
            stamp.setAppearance(dictionary);
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
        setRect(fitted);
    }

    /**
     * The rectangle in PDF user space: the crop box's corner is the origin of the page points,
     * y turned upward, the page's rotation taken back.
     */
    private PDRectangle toPdf(Rect r) {
        PDRectangle box = page.getCropBox();
        int rotation = page.getRotation();
        float w = box.getWidth();
        float h = box.getHeight();
        float minX = Float.MAX_VALUE, minY = Float.MAX_VALUE;
        float maxX = -Float.MAX_VALUE, maxY = -Float.MAX_VALUE;
        float[] xs = {r.x0, r.x1, r.x0, r.x1};
        float[] ys = {r.y0, r.y0, r.y1, r.y1};
        for (int i = 0; i < 4; i++) {
            float ux, uy;
            if (rotation == 90) {
                ux = ys[i];
                uy = h - xs[i];
            } else if (rotation == 180) {
                ux = w - xs[i];
                uy = h - ys[i];
            } else if (rotation == 270) {
                ux = w - ys[i];
                uy = xs[i];
            } else {
                ux = xs[i];
                uy = ys[i];
            }
            float x = box.getLowerLeftX() + ux;
            float y = box.getUpperRightY() - uy;
            minX = Math.min(minX, x);
            minY = Math.min(minY, y);
            maxX = Math.max(maxX, x);
            maxY = Math.max(maxY, y);
        }
        return new PDRectangle(minX, minY, maxX - minX, maxY - minY);
    }
}
