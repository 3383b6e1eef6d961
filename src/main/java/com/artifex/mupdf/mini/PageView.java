/*
 * Keeps two scroll offsets, one along the page direction and one across it, clamps them to the
 * laid-out pages, and draws each visible page's bitmap stretched over that page's place at the
 * current zoom. Page count, sizes and positions come from the activity given to setActionListener;
 * until it is set, pageCount is 0 and nothing is laid out or drawn. Every move ends in onScrolled,
 * which picks the page at the view's middle and calls loadPage. The activity's worker then draws
 * the page and passes the result to showRequest, which stores it in requestQueue for onDraw.
 */
package com.artifex.mupdf.mini;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.SizeF;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.widget.OverScroller;

import com.artifex.mupdf.fitz.Quad;
import com.artifex.mupdf.fitz.Rect;

import java.util.HashSet;
import java.util.Set;

import scroll.ScrollHandle;
import viewer.PageRequest;
import viewer.PageRequestQueue;
import viewer.PageViewCallback;

/**
 * Shows the document's pages one after another, scrolled vertically or swiped sideways, drawn
 * by the viewer's worker at the current zoom. Pinch zooms, a fling scrolls on, a tap goes to
 * the click listener. Search hits of a drawn page are highlighted.
 */
public class PageView extends View {

    /**
     * Upper bound applied by zoomTo. The lower bound there is 1, so pages are never shown smaller
     * than the sizes getPageSize gives.
     */
    private static final float MAX_ZOOM = 5f;

    /**
     * Index from 0 of the current page: the page under the view's middle after a scroll, or the
     * page asked for by scrollToPage. The scroll handle shows it plus one.
     */
    public int pageNumber;

    /**
     * Multiplier on the activity's page sizes, kept between 1 and MAX_ZOOM by zoomTo. Drawn pages
     * are tagged with the zoom they were drawn at, and loadPage redraws any page whose tag differs
     * from this value.
     */
    public float zoom = 1f;

    /**
     * Holds drawn pages by page number. showRequest fills it and trims it around the current page,
     * and onDraw draws whatever it holds.
     */
    public final PageRequestQueue requestQueue = new PageRequestQueue();

    /**
     * Optional. When set, onScrolled and scrollToPage keep its position and page number in step
     * with the view.
     */
    public ScrollHandle scrollHandle;

    /** True while a pinch zoom is under way. */
    public boolean isScaling;

    /**
     * Source of the page count, sizes, offsets and loaded pages; null until setActionListener is
     * called.
     */
    private PdfViewActivity activity;

    /**
     * Told the new offset along the scroll direction after every move.
     */
    private PageViewCallback callback;

    private boolean swipeVertical = true;

    private boolean nightMode;

    /** How far the pages are scrolled along the scroll direction and across it, in pixels. */
    private float offset;

    private float crossOffset;

    /**
     * Page numbers handed to the worker but not yet shown. A page is queued again only after
     * showRequest removes it or invalidatePages clears the set, so repeated scrolls never queue
     * the same page twice.
     */
    private final Set<Integer> pending = new HashSet<>();

    /**
     * Smooths each bitmap as it is stretched to its page area. In night mode this paint also
     * carries the colour filter.
     */
    private final Paint pagePaint = new Paint(Paint.FILTER_BITMAP_FLAG);

    /**
     * Fills a page's area before its bitmap is drawn, so a page not drawn yet still appears as a
     * blank page.
     */
    private final Paint blankPaint = new Paint();

    private final Paint hitPaint = new Paint();

    private final GestureDetector gestures;

    private final ScaleGestureDetector scaler;

    /**
     * Runs flings along the scroll direction only; computeScroll feeds its position into
     * setOffsets.
     */
    private final OverScroller scroller;

    public PageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        hitPaint.setColor(0x66FFD600);
        blankPaint.setColor(Color.WHITE);
        scroller = new OverScroller(context);
        gestures = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                // A new touch stops any running fling, so putting a finger down holds the pages
                // still.
                scroller.forceFinished(true);
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                // Fires only once the tap can no longer become a double tap, then passes it to the
                // view's click listener.
                return performClick();
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float dx, float dy) {
                // The detector's distances are the finger's previous position minus its new one,
                // so they are added to the offsets. Example: in vertical mode, dragging up by 30
                // pixels gives dy 30 and moves offset forward by 30.
                scrollBy(swipeVertical ? dy : dx, swipeVertical ? dx : dy);
                return true;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float vx, float vy) {
                // Velocity is negated because content must move against the finger. The fling
                // starts from the truncated current offset and is bounded by 0 and maxOffset.
                scroller.fling((int) offset, 0, (int) -(swipeVertical ? vy : vx), 0,
                        0, (int) maxOffset(), 0, 0);
                // Makes the next frame call computeScroll, which advances the fling.
                postInvalidateOnAnimation();
                return true;
            }
        });
        scaler = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScaleBegin(ScaleGestureDetector detector) {
                isScaling = true;
                return true;
            }

            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                // The scale factor is relative to the previous scale event, so multiplying it into
                // zoom builds the pinch up step by step.
                zoomTo(zoom * detector.getScaleFactor(), new PointF(detector.getFocusX(), detector.getFocusY()));
                return true;
            }

            @Override
            public void onScaleEnd(ScaleGestureDetector detector) {
                isScaling = false;
                // The activity hears about the zoom only once the pinch ends, not at every step.
                if (activity != null) {
                    activity.onPageViewZoomChanged(zoom);
                }
            }
        });
    }

    public void setActionListener(PdfViewActivity activity) {
        this.activity = activity;
    }

    public void setInterface(PageViewCallback callback) {
        this.callback = callback;
    }

    public void setScrollHandle(ScrollHandle scrollHandle) {
        this.scrollHandle = scrollHandle;
    }

    /** How far the pages are scrolled across the scroll direction, in pixels. */
    public float getCrossOffset() {
        return crossOffset;
    }

    public boolean isSwipeVertical() {
        return swipeVertical;
    }

    /** True: the pages lie one under another and scroll up and down; false: side by side. */
    public void setSwipeVertical(boolean swipeVertical) {
        this.swipeVertical = swipeVertical;
        crossOffset = 0f;
        invalidate();
    }

    /** Night mode shows the pages with their colours inverted. */
    public void setNightMode(boolean nightMode) {
        this.nightMode = nightMode;
        pagePaint.setColorFilter(nightMode ? new ColorMatrixColorFilter(new ColorMatrix(new float[]{
                -1, 0, 0, 0, 255,
                0, -1, 0, 0, 255,
                0, 0, -1, 0, 255,
                0, 0, 0, 1, 0})) : null);
        blankPaint.setColor(nightMode ? Color.BLACK : Color.WHITE);
        invalidate();
    }

    private int pageCount() {
        // The smaller of the document's page count and the number of sizes the activity has
        // measured, so every index below it has a size.
        return activity == null ? 0 : Math.min(PdfViewActivity.pageCount, activity.pageSizes.size());
    }

    private float extent() {
        return swipeVertical ? getHeight() : getWidth();
    }

    private float length(int page) {
        SizeF size = activity.getPageSize(page);
        return (swipeVertical ? size.getHeight() : size.getWidth()) * zoom;
    }

    private float maxOffset() {
        int count = pageCount();
        if (count == 0) {
            return 0f;
        }
        // End of the last page along the scroll direction. Example: a last page starting at 3000
        // with length 1000, in a view 1200 pixels long, gives a maximum offset of 2800.
        float end = activity.getPageOffset(zoom, count - 1) + length(count - 1);
        // 0 when all the pages fit in the view, so there is nothing to scroll.
        return Math.max(0f, end - extent());
    }

    private float maxCrossOffset() {
        if (activity == null) {
            return 0f;
        }
        // The size across the scroll direction comes from the activity: horizontalPageSize when
        // scrolling vertically, verticalPageSize otherwise.
        SizeF largest = swipeVertical ? activity.horizontalPageSize : activity.verticalPageSize;
        float across = (swipeVertical ? largest.getWidth() : largest.getHeight()) * zoom;
        // Only the part of that size which overhangs the view can be scrolled. Example: width 1080
        // at zoom 2 in a 1080-pixel-wide view gives 1080.
        return Math.max(0f, across - (swipeVertical ? getWidth() : getHeight()));
    }

    private void scrollBy(float along, float across) {
        setOffsets(offset + along, crossOffset + across);
    }

    private void setOffsets(float along, float across) {
        // Both offsets are clamped here, so every path that moves the pages (drag, fling, zoom,
        // jumps, layout) stays in range.
        offset = Math.max(0f, Math.min(maxOffset(), along));
        crossOffset = Math.max(0f, Math.min(maxCrossOffset(), across));
        onScrolled();
    }

    /** After a move: the page at the view's middle becomes the current one, and is drawn. */
    private void onScrolled() {
        if (pageCount() > 0) {
            // The activity finds the page lying under the view's middle from the offset at this
            // zoom.
            int page = activity.getPageAtOffset(offset + extent() / 2f, zoom);
            if (page != pageNumber) {
                pageNumber = page;
            }
            // Runs on every move. loadPage itself skips pages already drawn at this zoom or
            // already queued.
            loadPage(pageNumber);
            if (scrollHandle != null) {
                float max = maxOffset();
                // Position as a fraction of the scroll range. When nothing scrolls it is 0, which
                // also avoids dividing by zero.
                scrollHandle.setScroll(max > 0 ? offset / max : 0f);
                scrollHandle.setPageNum(pageNumber + 1);
            }
        }
        if (callback != null) {
            callback.onScrollOffsetChanged(offset);
        }
        if (activity != null) {
            // Runs even when there are no pages, so the activity still hears the offsets.
            activity.onScrollChanged(crossOffset, offset, pageNumber);
        }
        invalidate();
    }

    /** Scrolls to the position, 0 at the first page to 1 at the end. */
    public void scrollToFraction(float fraction) {
        // The fraction is clamped to 0..1 first. Example: 0.5 with a maxOffset of 2800 scrolls to
        // offset 1400. The cross offset is kept.
        setOffsets(Math.max(0f, Math.min(1f, fraction)) * maxOffset(), crossOffset);
    }

    public void scrollToPage(int page) {
        if (pageCount() == 0) {
            return;
        }
        page = Math.max(0, Math.min(pageCount() - 1, page));
        // Puts the page's start at the view's leading edge, though the clamp can stop short of
        // that near the document's end.
        setOffsets(activity.getPageOffset(zoom, page), crossOffset);
        // Set after setOffsets has chosen the middle page, so the requested page wins even if the
        // middle lies on a later page.
        pageNumber = page;
        if (scrollHandle != null) {
            scrollHandle.setPageNum(pageNumber + 1);
        }
    }

    /** Zooms to the scale, keeping the point of the view under the focus in place. */
    public void zoomTo(float newZoom, PointF focus) {
        // Clamped before the ratio is taken, so a pinch past either limit stops at that limit.
        newZoom = Math.max(1f, Math.min(MAX_ZOOM, newZoom));
        float ratio = newZoom / zoom;
        float focusAlong = swipeVertical ? focus.y : focus.x;
        float focusAcross = swipeVertical ? focus.x : focus.y;
        zoom = newZoom;
        // A point at distance offset plus focus from the document start moves to that distance
        // times ratio; subtracting the focus keeps it under the finger. Example: offset 100, focus
        // 200, zoom going from 1 to 2 gives 300 × 2 − 200 = 400.
        setOffsets((offset + focusAlong) * ratio - focusAlong, (crossOffset + focusAcross) * ratio - focusAcross);
    }

    /** Asks the worker to draw the page and its neighbours, unless they are drawn at this zoom. */
    public void loadPage(int page) {
        int count = pageCount();
        if (count == 0) {
            return;
        }
        // Covers the current page and one page on each side, clipped to the document. For page 0
        // of 10 that means pages 0 and 1.
        for (int i = Math.max(0, page - 1); i <= Math.min(count - 1, page + 1); i++) {
            PageRequest drawn = requestQueue.get(i);
            // pending.add returns true only for a page not already queued, so a page still waiting
            // on the worker is not requested twice.
            if ((drawn == null || drawn.zoom != zoom) && pending.add(i)) {
                activity.drawLoadedPage(activity.pages.get(i), i);
            }
        }
    }

    /** Shows a page the worker has drawn; pages far from the current one give up their bitmaps. */
    public void showRequest(PageRequest request) {
        // Once removed, this page may be requested again.
        pending.remove(request.pageNumber);
        requestQueue.put(request);
        // The band kept is two pages either side of the current page, wider than the one page on
        // each side that loadPage requests. It uses pageNumber as it is now, which may have moved
        // on since the request was made.
        requestQueue.keep(pageNumber - 2, pageNumber + 2);
        invalidate();
    }

    /** After the layout changed: keeps the offsets in range and draws what is in view. */
    public void refreshLayout() {
        setOffsets(offset, crossOffset);
    }

    /** The drawn pages are out of date (zoom or search changed): they are drawn again. */
    public void invalidatePages() {
        // Lets loadPage queue pages again even while older requests are still running.
        pending.clear();
        PageRequest shown = requestQueue.get(pageNumber);
        if (shown != null) {
            // The shown page keeps its bitmap so it stays on screen. Its zoom tag becomes −1,
            // which never equals a real zoom, so loadPage redraws it.
            requestQueue.put(new PageRequest(shown.pageNumber, -1f, shown.bitmap, shown.searchHits));
        }
        loadPage(pageNumber);
        invalidate();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // A new size changes extent and both maximum offsets, so the offsets are clamped again and
        // the middle page is recomputed.
        refreshLayout();
    }

    @Override
    public void computeScroll() {
        if (scroller.computeScrollOffset()) {
            // Only the offset along the scroll direction follows the fling; the cross offset stays
            // where it is.
            setOffsets(scroller.getCurrX(), crossOffset);
            postInvalidateOnAnimation();
        }
    }

    @Override
    @SuppressLint("ClickableViewAccessibility")
    public boolean onTouchEvent(MotionEvent event) {
        // The scale detector sees every event, but the gesture detector only sees events while no
        // pinch is running, so a pinch does not also scroll.
        scaler.onTouchEvent(event);
        if (!scaler.isInProgress()) {
            gestures.onTouchEvent(event);
        }
        // Every event is consumed so the detectors receive the whole gesture.
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawColor(nightMode ? 0xFF202020 : 0xFFE0E0E0);
        int count = pageCount();
        if (count == 0) {
            return;
        }
        // The page at the leading offset is the first visible one; pages are walked from there
        // until one starts past the view's end.
        int first = activity.getPageAtOffset(offset, zoom);
        int last = first;
        for (int i = first; i < count; i++) {
            float start = activity.getPageOffset(zoom, i) - offset;
            if (start > extent()) {
                break;
            }
            last = i;
            SizeF size = activity.getPageSize(i);
            float width = size.getWidth() * zoom;
            float height = size.getHeight() * zoom;
            // Across the scroll direction, a page smaller than the view is centred and a larger
            // one is shifted by the cross offset.
            float left = swipeVertical ? centred(width, getWidth()) : start;
            float top = swipeVertical ? start : centred(height, getHeight());
            RectF area = new RectF(left, top, left + width, top + height);
            // Painted under the bitmap, so a page with nothing in requestQueue shows only this
            // fill.
            canvas.drawRect(area, blankPaint);
            PageRequest drawn = requestQueue.get(i);
            if (drawn != null) {
                Bitmap bitmap = drawn.bitmap;
                // The bitmap is stretched into area, so a bitmap drawn at an older zoom still
                // fills the page until its replacement arrives.
                canvas.drawBitmap(bitmap, null, area, pagePaint);
                drawHits(canvas, drawn.searchHits, i, area);
            }
        }
        // These are static fields of PdfViewActivity, overwritten on every draw that has pages.
        PdfViewActivity.firstVisiblePage = first;
        PdfViewActivity.lastVisiblePage = last;
    }

    private float centred(float size, float room) {
        // Example: width 500 in a room of 1080 gives an offset of 290; width 2000 gives
        // −crossOffset.
        return size < room ? (room - size) / 2f : -crossOffset;
    }

    private void drawHits(Canvas canvas, Quad[] hits, int page, RectF area) {
        if (hits == null || page >= activity.pages.size()) {
            return;
        }
        Rect bounds = activity.pages.get(page).page.getBounds();
        // Converts page points to screen pixels. Example: a 612-point-wide page in a 1224-pixel
        // area gives a scale of 2. The max keeps a zero-width page from dividing by zero.
        float scale = area.width() / Math.max(1f, bounds.x1 - bounds.x0);
        for (Quad hit : hits) {
            Rect r = hit.toRect();
            // Each hit quad is drawn as its bounding rectangle, scaled and moved into the page's
            // area.
            canvas.drawRect(area.left + r.x0 * scale, area.top + r.y0 * scale,
                    area.left + r.x1 * scale, area.top + r.y1 * scale, hitPaint);
        }
    }
}
