package viewer;

import android.annotation.SuppressLint;
import android.util.SizeF;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.sysafen.pdfreader.ui.pdfreader.PDFReaderActivity;

import model.PageEntry;
import signature.SignatureView;

/**
 * Puts a new signature on the page in view, once its views are attached: it becomes an entry
 * of the activity's signatures, lies centred on the visible part of the page, its close handle
 * removes it and its resize handle scales it. {@link #follow} keeps it on its page afterwards.
 */
public final class PlaceSignatureRunnable implements Runnable {

    private final SignatureView view;

    private final PDFReaderActivity activity;

    private final ImageView closeButton;

    private final ImageView resizeButton;

    private final int width;

    private final int height;

    public PlaceSignatureRunnable(SignatureView view, PDFReaderActivity activity, ImageView closeButton,
            ImageView resizeButton, int width, int height) {
        this.view = view;
        this.activity = activity;
        this.closeButton = closeButton;
        this.resizeButton = resizeButton;
        this.width = width;
        this.height = height;
    }

    @Override
    @SuppressLint("ClickableViewAccessibility")
    public void run() {
        // The page in view, not the page the document was opened at.
        int pageNumber = activity.pageView.pageNumber;
        fitToPage(activity, view, pageNumber);
        float pageWidth = view.getPageWidth();
        float pageHeight = view.getPageHeight();
        float left = view.getPageLeft();
        float top = view.getPageTop();
        int viewHeight = activity.pageView.getHeight();

        float visibleTop = Math.max(top, 0f);
        float visibleBottom = Math.min(top + pageHeight, viewHeight);
        float x = left + (pageWidth - width) / 2f;
        float y = Math.max(top, Math.min(top + pageHeight - height, (visibleTop + visibleBottom - height) / 2f));

        PageEntry entry = new PageEntry(view.getId(), closeButton.getId(), resizeButton.getId(), pageNumber,
                width, height, 0f, 0f, false, pageWidth);
        activity.entries.add(entry);
        view.place(x, y);
        entry.perX = view.getPerX();
        entry.perY = view.getPerY();

        closeButton.setOnClickListener(v -> {
            activity.pageViewContainer.removeView(view);
            activity.pageViewContainer.removeView(closeButton);
            activity.pageViewContainer.removeView(resizeButton);
            activity.entries.remove(entry);
            activity.pageView.invalidate();
        });
        resizeButton.setOnTouchListener((v, event) -> view.onResizeTouch(event));
    }

    /**
     * Gives the view the place of its page in the container now: the page view centres a page
     * narrower than itself, else shifts it by its cross offset, and draws the pages from its top,
     * scrolled by scrollOffset.
     */
    private static void fitToPage(PDFReaderActivity activity, SignatureView view, int pageNumber) {
        float zoom = activity.pageView.zoom;
        SizeF size = activity.getPageSize(pageNumber);
        float pageWidth = size.getWidth() * zoom;
        int viewWidth = activity.pageView.getWidth();
        view.setOffsetY(activity.getPageOffset(zoom, pageNumber));
        view.setPageWidth((int) pageWidth);
        view.setPageHeight((int) (size.getHeight() * zoom));
        view.setPageLeft((int) (pageWidth < viewWidth ? (viewWidth - pageWidth) / 2f : -activity.pageView.getCrossOffset()));
        view.setPageTop((int) (view.getOffsetY() - activity.scrollOffset));
    }

    /**
     * Keeps a placed signature on its page as the page view scrolls or zooms: at its place on the
     * page (perX, perY) as the page lies now, and, once a zoom has settled, at the same size on it.
     */
    public static void follow(PDFReaderActivity activity, SignatureView view, PageEntry entry) {
        fitToPage(activity, view, entry.pageNumber);
        if (!activity.pageView.isScaling && view.getPageWidth() != (int) entry.pageWidth) {
            float scale = view.getPageWidth() / entry.pageWidth;
            entry.width = Math.round(entry.width * scale);
            entry.height = Math.round(entry.height * scale);
            entry.pageWidth = view.getPageWidth();
            ViewGroup.LayoutParams params = view.getLayoutParams();
            params.width = entry.width;
            params.height = entry.height;
            view.setLayoutParams(params);
        }
        view.setX(view.getPageLeft() + entry.perX / 100f * view.getPageWidth());
        view.setY(view.getPageTop() + entry.perY / 100f * view.getPageHeight());
    }
}
