/*
 * Finishes the conversion screen it was built with each time the toolbar's navigation arrow is
 * clicked.
 */
package base;

import android.view.View;

import elvibex.filereader.office.pdf.word.ConvertToPdfActivity;

/** The toolbar's back arrow: closes the screen. */
public final class NavigationClickListener implements View.OnClickListener {

    private final ConvertToPdfActivity activity;

    public NavigationClickListener(ConvertToPdfActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
