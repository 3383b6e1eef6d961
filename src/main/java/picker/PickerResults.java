package picker;

import android.content.Intent;
import android.net.Uri;

import java.util.ArrayList;

/** Reads results that the app's screens hand back. */
public final class PickerResults {

    private PickerResults() {
    }

    /** The media picker's chosen URIs (its "selected_media" extra), or null when there are none. */
    public static ArrayList<Uri> selectedMedia(Intent data) {
        return data == null ? null : data.getParcelableArrayListExtra("selected_media");
    }
}
