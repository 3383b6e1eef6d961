package com.itextpdf.layout;

import java.io.IOException;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.pdmodel.PDPageContentStream;
import org.apache.pdfbox.pdmodel.common.PDRectangle;

import com.itextpdf.kernel.geom.PageSize;
import com.itextpdf.kernel.pdf.PdfDocument;
import com.itextpdf.layout.element.Image;

/**
 * Stand-in for the PDF writer's layout document (not rebuilt), handing the work to PDFBox: add(image)
 * draws an image at its fixed position on its page, adding pages of the document's size up to that
 * page; close() closes the PDF document, which writes it.
 */
public class Document {
    private final PdfDocument pdf;
    private final PageSize pageSize;
    private final float[] margins = new float[4];

    public Document(PdfDocument pdf, PageSize pageSize) {
        this.pdf = pdf;
        this.pageSize = pageSize;
    }

    /** Sets the margins (top, right, bottom, left); fixed-position images ignore them. */
    public Document setMargins(float top, float right, float bottom, float left) {
        margins[0] = top;
        margins[1] = right;
        margins[2] = bottom;
        margins[3] = left;
        return this;
    }

    public Document add(Image image) throws IOException {
        PDDocument document = pdf.getDocument();
        while (document.getNumberOfPages() < image.getPage()) {
            document.addPage(new PDPage(new PDRectangle(pageSize.getWidth(), pageSize.getHeight())));
        }
        PDPage page = document.getPage(image.getPage() - 1);
        try (PDPageContentStream content = new PDPageContentStream(document, page,
                PDPageContentStream.AppendMode.APPEND, true)) {
            content.drawImage(image.toXObject(document), image.getLeft(), image.getBottom(),
                    image.getImageScaledWidth(), image.getImageScaledHeight());
        }
        return this;
    }

    public void close() throws IOException {
        pdf.close();
    }
}
