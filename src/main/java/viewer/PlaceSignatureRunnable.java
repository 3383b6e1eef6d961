package viewer;

import android.annotation.SuppressLint;
import android.util.SizeF;
import android.widget.ImageView;

import com.sysafen.pdfreader.ui.pdfreader.PDFReaderActivity;

import model.PageEntry;
import signature.SignatureView;

/**
 * Puts a new signature on the page in view, once its views are attached: it becomes an entry
 * of the activity's signatures, lies centred on the visible part of the page, its close handle
 * removes it and its resize handle scales it.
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
        float zoom = activity.pageView.zoom;
        SizeF size = activity.getPageSize(pageNumber);
        float pageWidth = size.getWidth() * zoom;
        float pageHeight = size.getHeight() * zoom;
        int viewWidth = activity.pageView.getWidth();
        int viewHeight = activity.pageView.getHeight();

        // Where the page lies in the container now: the page view centres a page narrower than
        // itself and draws the pages from its top, scrolled by scrollOffset.
        view.setOffsetY(activity.getPageOffset(zoom, pageNumber));
        float left = pageWidth < viewWidth ? (viewWidth - pageWidth) / 2f : 0f;
        float top = view.getOffsetY() - activity.scrollOffset;
        view.setPageWidth((int) pageWidth);
        view.setPageHeight((int) pageHeight);
        view.setPageLeft((int) left);
        view.setPageTop((int) top);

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
}
