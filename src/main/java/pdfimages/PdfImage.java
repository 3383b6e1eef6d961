package pdfimages;

import android.net.Uri;

import java.util.Objects;
import java.util.concurrent.atomic.AtomicLong;

/**
 * One tile of the image-to-PDF list: an image (type 0) or the "add" tile (type 1, no uri). Each
 * tile gets its own id, so the same picture added twice is two tiles.
 */
public final class PdfImage {

    private static final AtomicLong NEXT_ID = new AtomicLong();

    public final long id;

    public final Uri uri;

    public final int type;

    /**
     * defaults is the Kotlin default-argument mask the callers were compiled with (the id always
     * takes its default, a new number); it carries no value.
     */
    public PdfImage(Uri uri, int type, int defaults) {
        this.id = NEXT_ID.incrementAndGet();
        this.uri = uri;
        this.type = type;
    }

    public int getViewType() {
        return type;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof PdfImage)) {
            return false;
        }
        PdfImage other = (PdfImage) o;
        return id == other.id && type == other.type && Objects.equals(uri, other.uri);
    }

    @Override
    public int hashCode() {
        return Long.hashCode(id);
    }
}
