package loader;

import android.content.Context;
import android.provider.MediaStore;

import androidx.loader.content.CursorLoader;

/** Loads the device's images from the media store, newest first: row id, file path and album. */
public final class MediaCursorLoader extends CursorLoader {
    public MediaCursorLoader(Context context) {
        super(context, MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[] {"_id", "_data", "bucket_display_name"},
                null, null, MediaStore.Images.Media.DATE_ADDED + " DESC");
    }
}
