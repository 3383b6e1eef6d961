// Stand-in for the PDF view com.blueline.studio.pdfviewer.PDFView (a renderer that is not rebuilt):
// the document is opened with PDFBox, which gives the page count and sizes and draws each page
// into a bitmap; the pages are shown one under the other (or side by side when swiping
// horizontally) in a scroll view.
package com.blueline.studio.pdfviewer;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import java.awt.image.BufferedImage;
import java.io.InputStream;

import org.apache.pdfbox.Loader;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.common.PDRectangle;
import org.apache.pdfbox.rendering.PDFRenderer;

import app.touch.ErrorListener;
import app.touch.LoadErrorListener;
import app.touch.PageChangeListener;
import app.touch.ScrollListener;
import scroll.PageScrollHandleView;

public class PDFView extends RelativeLayout {

    /** Called with a tap on the pages; true when it was handled. */
    public interface OnTapListener {
        boolean onTap(MotionEvent event);
    }

    private final Handler main = new Handler(Looper.getMainLooper());
    private FrameLayout scroller;
    private LinearLayout pages;
    private int pageCount;
    private int currentPage = -1;
    private boolean swipeHorizontal;
    private boolean nightMode;
    private PageScrollHandleView scrollHandle;
    private PageChangeListener pageChangeListener;
    private ScrollListener scrollListener;
    private OnTapListener tapListener;
    private int loadId;
    private boolean jumping;

    public PDFView(Context context) {
        super(context);
    }

    public PDFView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** fromUri: the settings for opening the document at uri. */
    public Configurator u(Uri uri) {
        return new Configurator(uri);
    }

    public int getPageCount() {
        return pageCount;
    }

    public void setNightMode(boolean on) {
        nightMode = on;
        if (pages == null) return;
        for (int i = 0; i < pages.getChildCount(); i++) {
            ((ImageView) pages.getChildAt(i)).setColorFilter(on ? invert() : null);
        }
    }

    public boolean isNightMode() {
        return nightMode;
    }

    public boolean isSwipeHorizontal() {
        return swipeHorizontal;
    }

    /** jumpTo: shows the page (0-based), clamped to the document. */
    public void E(int page) {
        if (pages == null || pageCount == 0) return;
        final int target = Math.max(0, Math.min(page, pageCount - 1));
        View child = pages.getChildAt(target);
        jumping = true;
        if (swipeHorizontal) scroller.scrollTo(child.getLeft(), 0);
        else scroller.scrollTo(0, child.getTop());
        jumping = false;
        if (scrollListener != null) scrollListener.onScroll(target, swipeHorizontal ? scroller.getScrollX() : scroller.getScrollY());
        setCurrentPage(target);
    }

    private static ColorMatrixColorFilter invert() {
        return new ColorMatrixColorFilter(new ColorMatrix(new float[]{
                -1, 0, 0, 0, 255, 0, -1, 0, 0, 255, 0, 0, -1, 0, 255, 0, 0, 0, 1, 0}));
    }

    private void setCurrentPage(int page) {
        if (page == currentPage) return;
        currentPage = page;
        if (scrollHandle != null) scrollHandle.setPageNum(page + 1, pageCount);
        if (pageChangeListener != null) pageChangeListener.onPageChanged(page);
    }

    private void onScrolled(int offset) {
        if (jumping || pages == null || pageCount == 0) return;
        int page = 0;
        for (int i = 0; i < pages.getChildCount(); i++) {
            View child = pages.getChildAt(i);
            if ((swipeHorizontal ? child.getLeft() : child.getTop()) <= offset) page = i;
        }
        // At the end of the document the last page is the one being read.
        if (!scroller.canScrollVertically(1) && !scroller.canScrollHorizontally(1)) page = pageCount - 1;
        if (scrollListener != null) scrollListener.onScroll(page, offset);
        setCurrentPage(page);
    }

    /** The document settings, ended by c() (load). */
    public final class Configurator {
        private final Uri uri;
        private int defaultPage;
        private int spacing;
        private boolean horizontal;
        private boolean night;
        private PageScrollHandleView handle;
        private PageChangeListener onPageChange;
        private ScrollListener onScroll;
        private ErrorListener onError;
        private LoadErrorListener onPageError;
        private OnTapListener onTap;

        Configurator(Uri uri) {
            this.uri = uri;
        }

        /** defaultPage */
        public Configurator a(int page) { defaultPage = page; return this; }
        /** enableAnnotationRendering: PDFBox draws the annotations' appearances anyway. */
        public Configurator b(boolean on) { return this; }
        /** nightMode */
        public Configurator d(boolean on) { night = on; return this; }
        /** onPageError */
        public Configurator e(LoadErrorListener l) { onPageError = l; return this; }
        /** onPageScroll */
        public Configurator f(ScrollListener l) { onScroll = l; return this; }
        /** onPageChange */
        public Configurator g(PageChangeListener l) { onPageChange = l; return this; }
        /** onError */
        public Configurator h(ErrorListener l) { onError = l; return this; }
        /** onTap */
        public Configurator i(OnTapListener l) { onTap = l; return this; }
        /** scrollHandle */
        public Configurator j(PageScrollHandleView h) { handle = h; return this; }
        /** spacing, in dp */
        public Configurator k(int dp) { spacing = dp; return this; }
        /** swipeHorizontal */
        public Configurator l(boolean on) { horizontal = on; return this; }

        /** load: opens the document off the main thread and shows its pages. */
        public void c() {
            final int id = ++loadId;
            removeAllViews();
            pages = null;
            pageCount = 0;
            currentPage = -1;
            swipeHorizontal = horizontal;
            nightMode = night;
            pageChangeListener = onPageChange;
            scrollListener = onScroll;
            tapListener = onTap;
            scrollHandle = handle;
            final Context context = getContext();
            final int width = getWidth() > 0 ? getWidth() : getResources().getDisplayMetrics().widthPixels;
            new Thread(() -> {
                try (InputStream in = context.getContentResolver().openInputStream(uri);
                     PDDocument pdf = Loader.loadPDF(in.readAllBytes())) {
                    int count = pdf.getNumberOfPages();
                    float[] ratios = new float[count];
                    for (int p = 0; p < count; p++) {
                        PDRectangle box = pdf.getPage(p).getCropBox();
                        ratios[p] = box.getHeight() / box.getWidth();
                    }
                    main.post(() -> { if (id == loadId) show(ratios); });
                    // The pages are drawn from the first one shown onwards, then the ones before it.
                    PDFRenderer renderer = new PDFRenderer(pdf);
                    int first = Math.max(0, Math.min(defaultPage, count - 1));
                    for (int n = 0; n < count && id == loadId; n++) {
                        final int p = (first + n) % count;
                        try {
                            float scale = Math.min(2f, width / pdf.getPage(p).getCropBox().getWidth());
                            BufferedImage image = renderer.renderImage(p, scale);
                            int w = image.getWidth(), h = image.getHeight();
                            Bitmap bitmap = Bitmap.createBitmap(image.getRGB(0, 0, w, h, null, 0, w), w, h, Bitmap.Config.ARGB_8888);
                            main.post(() -> { if (id == loadId) ((ImageView) pages.getChildAt(p)).setImageBitmap(bitmap); });
                        } catch (Exception e) {
                            main.post(() -> { if (onPageError != null) onPageError.onLoadError(p, e); });
                        }
                    }
                } catch (Throwable t) {
                    main.post(() -> { if (id == loadId && onError != null) onError.onError(t); });
                }
            }).start();
        }

        /** Lays out one page per ratio (height / width), blank until it is drawn. */
        private void show(float[] ratios) {
            Context context = getContext();
            pageCount = ratios.length;
            scroller = horizontal ? new HorizontalScrollView(context) : new ScrollView(context);
            pages = new LinearLayout(context);
            pages.setOrientation(horizontal ? LinearLayout.HORIZONTAL : LinearLayout.VERTICAL);
            int gap = Math.round(spacing * getResources().getDisplayMetrics().density);
            int width = getWidth() > 0 ? getWidth() : getResources().getDisplayMetrics().widthPixels;
            for (float ratio : ratios) {
                ImageView page = new ImageView(context);
                page.setScaleType(ImageView.ScaleType.FIT_CENTER);
                if (night) page.setColorFilter(invert());
                LinearLayout.LayoutParams params = horizontal
                        ? new LinearLayout.LayoutParams(width, ViewGroup.LayoutParams.MATCH_PARENT)
                        : new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, Math.round(width * ratio));
                if (horizontal) params.rightMargin = gap; else params.bottomMargin = gap;
                pages.addView(page, params);
            }
            scroller.addView(pages);
            scroller.setOnScrollChangeListener((v, x, y, oldX, oldY) -> onScrolled(horizontal ? x : y));
            GestureDetector taps = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
                @Override
                public boolean onSingleTapConfirmed(MotionEvent e) {
                    return tapListener != null && tapListener.onTap(e);
                }
            });
            scroller.setOnTouchListener((v, event) -> { taps.onTouchEvent(event); return false; });
            addView(scroller, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            if (handle != null) handle.setupLayout(PDFView.this);
            // The first page shown is reported once the pages are laid out.
            scroller.post(() -> E(defaultPage));
        }
    }
}
