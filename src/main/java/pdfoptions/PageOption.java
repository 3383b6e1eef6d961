/*
 * Lists the page sizes offered for a PDF, each with title and description string resources and a
 * width and height in points. AUTO_FIT carries 0 by 0 because its page takes its size from its
 * image.
 */
package pdfoptions;

import com.sysafen.pdfreader.data.imagetopdf.PdfOption;

import pdf.pdfreader.pdfviewer.pdfeditor.R;

/**
 * The PDF page size. Sizes are in PostScript points (1/72 inch), portrait; AUTO_FIT makes each
 * page the size of its image.
 */
public enum PageOption implements PdfOption {
    AUTO_FIT(R.string.itp_page_size_auto_fit, R.string.itp_page_size_auto_fit_body, 0, 0),
    /**
     * A3 is A4 doubled: its width equals A4's height, 842, and its height is about twice A4's
     * width, 595.
     */
    A3(R.string.itp_page_size_a3, R.string.itp_page_size_a3_body, 842, 1191),
    /**
     * 210 by 297 mm at 72 points per 25.4 mm: 210 / 25.4 × 72 ≈ 595.
     */
    A4(R.string.itp_page_size_a4, R.string.itp_page_size_a4_body, 595, 842),
    A5(R.string.itp_page_size_a5, R.string.itp_page_size_a5_body, 420, 595),
    /**
     * 8.5 by 11 inches × 72 = 612 by 792; LEGAL is 8.5 by 14, giving 1008.
     */
    LETTER(R.string.itp_page_size_letter, R.string.itp_page_size_letter_body, 612, 792),
    LEGAL(R.string.itp_page_size_legal, R.string.itp_page_size_legal_body, 612, 1008);

    private final int title;

    private final int body;

    public final int width;

    public final int height;

    PageOption(int title, int body, int width, int height) {
        this.title = title;
        this.body = body;
        this.width = width;
        this.height = height;
    }

    @Override
    public Integer getTitle() {
        return title;
    }

    @Override
    public Integer getBody() {
        return body;
    }
}
