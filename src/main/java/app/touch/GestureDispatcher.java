/*
 * Keeps one optional slot for each kind of viewer callback, plus two navigators. Each notify
 * method copies its listener into a local and calls it only when one is set, so events for empty
 * slots are dropped. notifyLoadError and dispatchGesture report whether a listener took the event,
 * which lets the caller fall back to its own handling. The navigators and the error listener are
 * only stored and returned, never called here. Passing null to any setter clears that slot.
 */
package app.touch;

import android.view.MotionEvent;

import app.callback.TouchCallback;

/**
 * Holds the registered listeners and forwards events to them.
 */
public class GestureDispatcher {
    /**
     * Stored for callers that fetch it through getPageNavigator. Nothing in this class calls it.
     */
    private Navigator pageNavigator;

    private Navigator scrollNavigator;

    private ErrorListener errorListener;

    private LongPressListener longPressListener;
    private ScrollListener scrollListener;
    private GestureListener gestureListener;
    private ZoomListener zoomListener;
    private PageStateListener pageStateListener;

    private PageChangeListener pageListener;

    private LoadErrorListener loadErrorListener;

    /**
     * Written by setVisibilityListener but never read within this class.
     */
    private TouchCallback visibilityListener;

    public void notifyPageChanged(int page) {
        // Reading the field once means the null check and the call use the same reference, even if
        // a setter runs in between.
        PageChangeListener l = pageListener;
        if (l != null) {
            l.onPageChanged(page);
        }
    }

    public void notifyLongPress(MotionEvent event) {
        LongPressListener l = longPressListener;
        if (l != null) {
            l.onLongPress(event);
        }
    }

    public void notifyScroll(int page, int offset) {
        ScrollListener l = scrollListener;
        if (l != null) {
            l.onScroll(page, offset);
        }
    }

    /**
     * Returns true only when a listener was set. False tells the caller that nobody handled the
     * error.
     */
    public boolean notifyLoadError(int page, Throwable error) {
        LoadErrorListener l = loadErrorListener;
        if (l != null) {
            l.onLoadError(page, error);
            return true;
        }

        return false;
    }

    public void notifyZoom(int page, float zoom) {
        ZoomListener l = zoomListener;
        if (l != null) {
            l.onZoom(page, zoom);
        }
    }

    /**
     * Forwards the page to the page-state listener's onPageStateChanged.
     */
    public void notifyPageSize(int page) {
        PageStateListener l = pageStateListener;
        if (l != null) {
            l.onPageStateChanged(page);
        }
    }

    /**
     * Returns false when no listener is set, or when the listener returns false for the event.
     */
    public boolean dispatchGesture(MotionEvent event) {
        GestureListener l = gestureListener;
        return l != null && l.onGesture(event);
    }

    public Navigator getPageNavigator() {
        return this.pageNavigator;
    }

    public Navigator getScrollNavigator() {
        return this.scrollNavigator;
    }

    public ErrorListener getErrorListener() {
        return this.errorListener;
    }

    public void setVisibilityListener(TouchCallback visibilityListener) {
        this.visibilityListener = visibilityListener;
    }

    public void setPageNavigator(Navigator navigator) {
        this.pageNavigator = navigator;
    }

    public void setScrollNavigator(Navigator navigator) {
        this.scrollNavigator = navigator;
    }

    public void setErrorListener(ErrorListener listener) {
        this.errorListener = listener;
    }

    public void setPageListener(PageChangeListener listener) {
        this.pageListener = listener;
    }

    public void setLongPressListener(LongPressListener listener) {
        this.longPressListener = listener;
    }

    public void setScrollListener(ScrollListener listener) {
        this.scrollListener = listener;
    }

    public void setLoadErrorListener(LoadErrorListener listener) {
        this.loadErrorListener = listener;
    }

    public void setZoomListener(ZoomListener listener) {
        this.zoomListener = listener;
    }

    public void setPageStateListener(PageStateListener listener) {
        this.pageStateListener = listener;
    }

    public void setGestureListener(GestureListener listener) {
        this.gestureListener = listener;
    }

}
