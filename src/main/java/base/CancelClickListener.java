/*
 * Hides the conversion screen's rating card when its close button is clicked, looking the card up
 * in the activity on each click.
 */
package base;

import android.view.View;

import com.sysafen.pdfreader.core.view.ViewUtils;

import elvibex.filereader.office.pdf.word.ConvertToPdfActivity;

import pdf.pdfreader.pdfviewer.pdfeditor.R;

/** The rating card's close button: hides the card. */
public final class CancelClickListener implements View.OnClickListener {

    private final ConvertToPdfActivity activity;

    public CancelClickListener(ConvertToPdfActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        ViewUtils.hide(activity.findViewById(R.id.idLinearLayoutRateCard));
    }
}
