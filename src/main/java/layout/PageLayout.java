package layout;

import android.util.DisplayMetrics;
import android.util.Size;
import android.util.SizeF;
import android.view.Gravity;

import com.artifex.mupdf.fitz.Rect;
import com.artifex.mupdf.mini.PdfViewActivity;

/**
 * Lays the loaded pages out for the page view: the size of each page in view pixels at zoom 1
 * (pageSizes), the start of each page along the scroll direction (pageOffsets, with pageGap
 * between pages), and the largest page size of each layout.
 */
public final class PageLayout {

    private PageLayout() {
    }

    /**
     * gravity is Gravity.LEFT (portrait): in vertical scrolling the pages fill the view's width;
     * or Gravity.CENTER_HORIZONTAL (landscape): each page fits whole in the view, centred. When
     * the pages are swiped sideways, each page fits whole in the view. A null or empty size is
     * taken as the screen's.
     */
    public static void compute(PdfViewActivity activity, Size size, int gravity) {
        DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
        activity.screenSize = new Size(metrics.widthPixels, metrics.heightPixels);
        if (size == null || size.getWidth() <= 0 || size.getHeight() <= 0) {
            size = activity.screenSize;
        }
        activity.viewSize = size;
        boolean vertical = activity.useHorizontalSize;
        boolean fitWidth = vertical && gravity == Gravity.LEFT;
        float maxWidth = 0f;
        float maxHeight = 0f;
        float offset = 0f;
        activity.pageSizes.clear();
        activity.pageOffsets.clear();
        activity.pageBounds.clear();
        for (int i = 0; i < activity.pages.size(); i++) {
            Rect bounds = activity.pages.get(i).page.getBounds();
            float width = Math.max(1f, bounds.x1 - bounds.x0);
            float height = Math.max(1f, bounds.y1 - bounds.y0);
            float scale = fitWidth ? size.getWidth() / width
                    : Math.min(size.getWidth() / width, size.getHeight() / height);
            SizeF fitted = new SizeF(width * scale, height * scale);
            activity.pageBounds.add(bounds);
            activity.pageSizes.add(fitted);
            activity.pageOffsets.add(offset);
            offset += (vertical ? fitted.getHeight() : fitted.getWidth()) + PdfViewActivity.pageGap;
            maxWidth = Math.max(maxWidth, fitted.getWidth());
            maxHeight = Math.max(maxHeight, fitted.getHeight());
        }
        SizeF largest = new SizeF(maxWidth, maxHeight);
        if (vertical) {
            activity.horizontalPageSize = largest;
        } else {
            activity.verticalPageSize = largest;
        }
    }
}
