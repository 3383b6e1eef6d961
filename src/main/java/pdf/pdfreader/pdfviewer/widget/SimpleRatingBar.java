package pdf.pdfreader.pdfviewer.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RatingBar;

/** The rating bar of the (unused) rating dialog: a RatingBar. */
public class SimpleRatingBar extends RatingBar {
    public SimpleRatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
