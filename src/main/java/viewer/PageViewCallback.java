package viewer;

/** Told by the page view where its pages are scrolled to. */
public interface PageViewCallback {

    void onScrollOffsetChanged(float offset);
}
