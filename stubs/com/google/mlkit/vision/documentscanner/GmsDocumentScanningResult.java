/* Stand-in for the ML Kit document scanner's result (Play services), which is not served: the
 * pages that the stand-in scanner screen (internal.GmsDocumentScanningDelegateActivity) returns. */
package com.google.mlkit.vision.documentscanner;

import android.content.Intent;
import android.net.Uri;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** The scanned pages carried by the scanner screen's result intent. */
public final class GmsDocumentScanningResult {

    /** The result intent's extra holding the page image URIs, in page order. */
    public static final String EXTRA_PAGE_URIS = "extra_scanned_page_uris";

    private final List<Page> pages;

    private GmsDocumentScanningResult(List<Page> pages) {
        this.pages = pages;
    }

    /** The result in the scanner screen's data, or null when it holds none. */
    public static GmsDocumentScanningResult fromActivityResultIntent(Intent data) {
        if (data == null) {
            return null;
        }
        ArrayList<Uri> uris = data.getParcelableArrayListExtra(EXTRA_PAGE_URIS);
        if (uris == null) {
            return null;
        }
        List<Page> pages = new ArrayList<>();
        for (Uri uri : uris) {
            pages.add(new Page(uri));
        }
        return new GmsDocumentScanningResult(Collections.unmodifiableList(pages));
    }

    public List<Page> getPages() {
        return pages;
    }

    /** One scanned page. */
    public static final class Page {

        private final Uri imageUri;

        Page(Uri imageUri) {
            this.imageUri = imageUri;
        }

        /** The page as a JPEG image. */
        public Uri getImageUri() {
            return imageUri;
        }
    }
}
