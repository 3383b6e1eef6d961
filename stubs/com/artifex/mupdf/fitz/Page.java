// Stand-in for MuPDF's Page (com.artifex.mupdf.fitz): page bounds, drawing and text search,
// handed to PDFBox (PDFRenderer and PDFTextStripper).
package com.artifex.mupdf.fitz;

import java.awt.image.BufferedImage;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.pdmodel.common.PDRectangle;
import org.apache.pdfbox.rendering.PDFRenderer;
import org.apache.pdfbox.text.PDFTextStripper;
import org.apache.pdfbox.text.TextPosition;

import com.artifex.mupdf.fitz.android.AndroidDrawDevice;

public class Page {

    private final PDDocument pdf;
    private final int number;

    Page(PDDocument pdf, int number) {
        this.pdf = pdf;
        this.number = number;
    }

    /** The crop box in points with the origin at the top left, turned by the page rotation. */
    public Rect getBounds() {
        PDPage page = pdf.getPage(number);
        PDRectangle box = page.getCropBox();
        int rotation = page.getRotation();
        if (rotation == 90 || rotation == 270) {
            return new Rect(0, 0, box.getHeight(), box.getWidth());
        }
        return new Rect(0, 0, box.getWidth(), box.getHeight());
    }

    /**
     * Draws the page into an AndroidDrawDevice: PDFBox renders it at the matrix scale (a) and the
     * pixels are placed at the matrix translation (e, f). The document is used by one caller at a
     * time, as MuPDF locks its own.
     */
    public void run(Device dev, Matrix ctm, Cookie cookie) {
        if (!(dev instanceof AndroidDrawDevice)) {
            return;
        }
        BufferedImage image;
        synchronized (pdf) {
            try {
                image = new PDFRenderer(pdf).renderImage(number, ctm.a);
            } catch (IOException e) {
                throw new RuntimeException(e);
            }
        }
        int width = image.getWidth();
        int height = image.getHeight();
        int[] pixels = image.getRGB(0, 0, width, height, null, 0, width);
        ((NativeDevice) dev).drawPixels(pixels, width, height, Math.round(ctm.e), Math.round(ctm.f));
    }

    /**
     * Finds needle in the page text, ignoring case. One quad per hit, in page points with the
     * origin at the top left; an empty array when there is none.
     */
    public Quad[] search(String needle) {
        PageText pageText = new PageText();
        pageText.setStartPage(number + 1);
        pageText.setEndPage(number + 1);
        synchronized (pdf) {
            try {
                pageText.getText(pdf);
            } catch (IOException e) {
                throw new RuntimeException(e);
            }
        }
        String text = pageText.text.toString();
        String lowerNeedle = lowerCase(needle);
        List<Quad> hits = new ArrayList<>();
        int start = lowerNeedle.isEmpty() ? -1 : text.indexOf(lowerNeedle);
        while (start >= 0) {
            float x0 = Float.MAX_VALUE, y0 = Float.MAX_VALUE;
            float x1 = -Float.MAX_VALUE, y1 = -Float.MAX_VALUE;
            for (int i = start; i < start + lowerNeedle.length(); i++) {
                TextPosition tp = pageText.positions.get(i);
                if (tp == null) {
                    continue;
                }
                x0 = Math.min(x0, tp.getX());
                y0 = Math.min(y0, tp.getY() - tp.getHeight());
                x1 = Math.max(x1, tp.getX() + tp.getWidth());
                y1 = Math.max(y1, tp.getY());
            }
            if (x0 <= x1) {
                hits.add(new Quad(x0, y0, x1, y0, x0, y1, x1, y1));
            }
            start = text.indexOf(lowerNeedle, start + lowerNeedle.length());
        }
        return hits.toArray(new Quad[0]);
    }

    /** Nothing to release; the document holds the page. */
    public void destroy() {
    }

    /** Lower case char by char, so that indexes keep matching the text positions. */
    private static String lowerCase(String s) {
        StringBuilder sb = new StringBuilder(s.length());
        for (int i = 0; i < s.length(); i++) {
            sb.append(Character.toLowerCase(s.charAt(i)));
        }
        return sb.toString();
    }

    /**
     * Collects the page text in lower case with the text position of each char; word and line
     * breaks are a space without a position.
     */
    private static final class PageText extends PDFTextStripper {

        final StringBuilder text = new StringBuilder();
        final List<TextPosition> positions = new ArrayList<>();

        @Override
        protected void writeString(String string, List<TextPosition> textPositions) {
            for (TextPosition tp : textPositions) {
                String unicode = tp.getUnicode();
                for (int i = 0; i < unicode.length(); i++) {
                    text.append(Character.toLowerCase(unicode.charAt(i)));
                    positions.add(tp);
                }
            }
        }

        @Override
        protected void writeWordSeparator() {
            text.append(' ');
            positions.add(null);
        }

        @Override
        protected void writeLineSeparator() {
            text.append(' ');
            positions.add(null);
        }
    }
}
