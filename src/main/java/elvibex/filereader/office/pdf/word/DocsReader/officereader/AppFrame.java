package elvibex.filereader.office.pdf.word.DocsReader.officereader;

import android.content.Context;
import android.widget.LinearLayout;

/** The frame that holds the office engine's document view. */
public class AppFrame extends LinearLayout {

    public AppFrame(Context context) {
        super(context);
        setOrientation(VERTICAL);
    }
}
