package base;

import android.view.View;

import com.bumptech.glide.manager.g;

import elvibex.filereader.office.pdf.word.ConvertToPdfActivity;

import pdf.pdfreader.pdfviewer.pdfeditor.R;

/** The rating card's "Not really": hides the card. */
public final class NotReallyClickListener implements View.OnClickListener {

    private final ConvertToPdfActivity activity;

    public NotReallyClickListener(ConvertToPdfActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        g.e(activity.findViewById(R.id.idLinearLayoutRateCard));
    }
}
