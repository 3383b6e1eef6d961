package base;

import android.view.View;

import com.sysafen.pdfreader.core.view.ViewUtils;

import elvibex.filereader.office.pdf.word.ConvertToPdfActivity;

import pdf.pdfreader.pdfviewer.pdfeditor.R;

/** The rating card's "Love it!": hides the card and opens the app's store page to rate it. */
public final class LoveItClickListener implements View.OnClickListener {

    private final ConvertToPdfActivity activity;

    public LoveItClickListener(ConvertToPdfActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        ViewUtils.hide(activity.findViewById(R.id.idLinearLayoutRateCard));
        PdfAdClickListener.openStorePage(activity);
    }
}
