/*
 * Holds one media-store image as four immutable fields, with equality and hashing over all four.
 * The picker's view model finds picked items with List.remove, so an item built anew from the same
 * cursor row matches one already picked.
 */
package model;

import android.net.Uri;

import java.util.Objects;

/** One image of the device's media store: row id, file path, content uri and album (bucket). */
public final class MediaItem {
    public final long id;
    public final String path;
    public final Uri uri;
    public final String bucketName;

    public MediaItem(long id, String path, Uri uri, String bucketName) {
        this.id = id;
        this.path = path;
        this.uri = uri;
        this.bucketName = bucketName;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof MediaItem)) {
            return false;
        }
        MediaItem item = (MediaItem) other;
        // The id is compared as a primitive; the other three fields go through Objects.equals, so
        // two items whose path or bucket are both null still count as equal.
        return id == item.id && Objects.equals(path, item.path) && Objects.equals(uri, item.uri)
                && Objects.equals(bucketName, item.bucketName);
    }

    @Override
    public int hashCode() {
        return Objects.hash(id, path, uri, bucketName);
    }

    @Override
    public String toString() {
        return "MediaItem(id=" + id + ", path=" + path + ", uri=" + uri + ", bucketName=" + bucketName + ")";
    }
}
