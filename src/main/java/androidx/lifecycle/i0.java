package androidx.lifecycle;

import android.content.Intent;
import android.net.Uri;

import java.util.ArrayList;

/** Reads results that the app's screens hand back. */
public final class i0 {

    private i0() {
    }

    /** The media picker's chosen URIs (its "selected_media" extra), or null when there are none. */
    public static ArrayList<Uri> d(Intent data) {
        return data == null ? null : data.getParcelableArrayListExtra("selected_media");
    }
}
