package base;

import elvibex.filereader.office.pdf.word.ConvertToPdfActivity;

/** The tools row's view tile: opens the converted PDF in the reader, as the "View" tile does. */
public final class PdfViewClickListener extends ViewPdfClickListener {

    public PdfViewClickListener(ConvertToPdfActivity activity) {
        super(activity);
    }
}
