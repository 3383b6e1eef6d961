/*
 * Hides the conversion screen's rating card on each click of "Not really", looking the card up in
 * the activity every time.
 */
package base;

import android.view.View;

import com.sysafen.pdfreader.core.view.ViewUtils;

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
        ViewUtils.hide(activity.findViewById(R.id.idLinearLayoutRateCard));
    }
}
