package printing;

import android.content.Context;

/**
 * The viewers' print adapter: prints the PDF at path by copying its bytes, as
 * pdf.pdfreader.pdfviewer.ui.adapter.PdfPrintAdapter does.
 */
public class PdfPrintAdapter extends pdf.pdfreader.pdfviewer.ui.adapter.PdfPrintAdapter {

    public PdfPrintAdapter(Context context, String path) {
        super(path);
    }
}
