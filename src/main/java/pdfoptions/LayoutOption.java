package pdfoptions;

import com.sysafen.pdfreader.data.imagetopdf.PdfOption;

import pdf.pdfreader.pdfviewer.pdfeditor.R;

/** The page orientation for the fixed page sizes (an auto-fit page takes its image's shape). */
public enum LayoutOption implements PdfOption {
    PORTRAIT(R.string.itp_layout_portrait, R.string.itp_layout_portrait_body),
    LANDSCAPE(R.string.itp_layout_landscape, R.string.itp_layout_landscape_body);

    private final int title;

    private final int body;

    LayoutOption(int title, int body) {
        this.title = title;
        this.body = body;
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
