package v6;

import java.io.IOException;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.pdmodel.PDPageContentStream;
import org.apache.pdfbox.pdmodel.common.PDRectangle;

import pdf.core.q_2;

/**
 * Stand-in for the PDF writer's layout document (not rebuilt), handing the work to PDFBox: Z(image)
 * draws an image at its fixed position on its page, adding pages of the document's size up to that
 * page; close() closes the PDF document, which writes it.
 */
public class a_2 {
    private final q_2 pdf;
    private final e6.c_2 pageSize;
    private final float[] margins = new float[4];

    public a_2(q_2 pdf, e6.c_2 pageSize) {
        this.pdf = pdf;
        this.pageSize = pageSize;
    }

    /** Sets the margins (top, right, bottom, left); fixed-position images ignore them. */
    public a_2 g0(float top, float right, float bottom, float left) {
        margins[0] = top;
        margins[1] = right;
        margins[2] = bottom;
        margins[3] = left;
        return this;
    }

    public a_2 Z(x6.f_2 image) throws IOException {
        PDDocument document = pdf.getDocument();
        while (document.getNumberOfPages() < image.getPage()) {
            document.addPage(new PDPage(new PDRectangle(pageSize.B(), pageSize.x())));
        }
        PDPage page = document.getPage(image.getPage() - 1);
        try (PDPageContentStream content = new PDPageContentStream(document, page,
                PDPageContentStream.AppendMode.APPEND, true)) {
            content.drawImage(image.toXObject(document), image.getLeft(), image.getBottom(),
                    image.e0(), image.d0());
        }
        return this;
    }

    public void close() throws IOException {
        pdf.close();
    }
}
