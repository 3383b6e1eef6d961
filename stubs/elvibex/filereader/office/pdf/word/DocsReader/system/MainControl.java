// Stands in for the office engine (elvibex.filereader.office.pdf.word.DocsReader), which is not rebuilt;
// the stand-in hands the reading to Apache POI and shows the document's text.
package elvibex.filereader.office.pdf.word.DocsReader.system;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.text.Layout;
import android.text.Spannable;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.style.BackgroundColorSpan;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import callbacks.BooleanCallback;
import elvibex.filereader.office.pdf.word.DocsReader.common.IOfficeToPicture;
import elvibex.filereader.office.pdf.word.DocsReader.simpletext.control.IHighlight;

/**
 * The engine's control. openFile reads the file with Apache POI on a background thread (see
 * DocumentText), then on the main thread builds the view: a scroll view of white pages, each a
 * TextView holding one page's text. Pages, finding, page bitmaps and the slide show work on that
 * text. Page numbers that cross the interface (current page, slide numbers, getPageBitmap) count
 * from 1, showPage's index from 0.
 */
public class MainControl implements IControl {

    private static final String TAG = "MainControl";

    // The engine's event ids that the viewer passes to actionEvent and getActionValue
    private static final int APP_COUNT_PAGES_ID = 0x2000000B;
    private static final int APP_CURRENT_PAGE_NUMBER_ID = 0x2000000C;
    private static final int PG_SLIDE_TO_IMAGE = 0x50000003;
    private static final int PG_GET_SLIDE_NOTE = 0x50000004;
    private static final int PG_SLIDESHOW = 0x51000000;
    private static final int PG_SLIDESHOW_GEGIN = 0x51000001;
    private static final int PG_SLIDESHOW_END = 0x51000002;

    /** Text size of the pages on screen and of a slide in the slide show, in sp. */
    private static final float TEXT_SIZE = 16f;
    private static final float SLIDESHOW_TEXT_SIZE = 28f;
    private static final int HIT_COLOR = 0xFFFFEB3B;

    private final IMainFrame frame;
    private final DocsLoading docsLoading;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final SysKit sysKit = new SysKit();
    private final Finder finder = new Finder();
    private final IHighlight highlight = () -> runOnMain(this::removeHit);
    private final ViewTreeObserver.OnScrollChangedListener scrollListener = this::onScrolled;

    private IOfficeToPicture officeToPicture;
    private volatile BooleanCallback boolCallback;
    /** The callback last told of the load, so that it hears it once. */
    private BooleanCallback calledBack;
    /** The text read; set on the main thread when it is shown, null before. */
    private volatile DocumentText document;
    private ScrollView view;
    private TextView[] pageViews;
    private int gap;
    /** The page shown, from 0. */
    private volatile int currentPage;
    private volatile boolean slideShow;
    /** The scroll position this control set last; another one is the user's scrolling. */
    private int scrolledTo = -1;
    private TextView hitView;
    private BackgroundColorSpan hitSpan;
    private boolean disposed;

    public MainControl(IMainFrame frame, DocsLoading docsLoading) {
        this.frame = frame;
        this.docsLoading = docsLoading;
    }

    /**
     * Reads the file on a background thread, as the engine does: POI takes seconds on a large
     * file, and the host shows its loading overlay (DocsLoading.onLoading) meanwhile. The main
     * thread then shows the document, calls the host's openFileFinish, DocsLoading.onDismiss and
     * the load callback; a file that cannot be read gets onDismiss and onError instead.
     */
    public boolean openFile(final String filePath) {
        if (docsLoading != null) {
            docsLoading.onLoading();
        }
        final String encoding = frame.getTXTDefaultEncode();
        new Thread(() -> {
            DocumentText text = null;
            try {
                text = DocumentText.read(filePath, encoding);
            } catch (Exception e) {
                Log.e(TAG, "Cannot read " + filePath, e);
            }
            final DocumentText read = text;
            handler.post(() -> finishOpen(read));
        }, "DocsReader").start();
        return true;
    }

    private void finishOpen(DocumentText text) {
        if (disposed) {
            return;
        }
        if (docsLoading != null) {
            docsLoading.onDismiss();
        }
        if (text == null) {
            if (docsLoading != null) {
                docsLoading.onError(frame.getLocalString("DIALOG_FORMAT_ERROR"));
            }
            return;
        }
        view = createView(frame.getActivity(), text);
        document = text;
        frame.openFileFinish();
        whenLaidOut(this::toPicture);
        callBack();
    }

    /** Tells the callback of a finished load once; an error in it is logged, as the engine logs its handler's errors. */
    private void callBack() {
        BooleanCallback callback = boolCallback;
        if (callback == null || document == null || callback == calledBack) {
            return;
        }
        calledBack = callback;
        try {
            callback.myCallBack(true);
        } catch (RuntimeException e) {
            Log.e(TAG, "The load callback failed", e);
        }
    }

    /**
     * callback hears myCallBack(true) when the document is shown, at once if it already is. page
     * is the page the host restores; the host does that itself in its callback.
     */
    public void setBoolCallback(BooleanCallback callback, int page) {
        boolCallback = callback;
        if (document != null) {
            handler.post(this::callBack);
        }
    }

    private ScrollView createView(Context context, DocumentText text) {
        ScrollView scroll = new ScrollView(context);
        scroll.setFillViewport(true);
        Object background = frame.getViewBackground();
        if (background instanceof Integer) {
            scroll.setBackgroundColor((Integer) background);
        } else if (background instanceof Drawable) {
            scroll.setBackground((Drawable) background);
        }
        LinearLayout column = new LinearLayout(context);
        column.setOrientation(LinearLayout.VERTICAL);
        column.setOnClickListener(v -> onTap());
        gap = dp(context, 8);
        int padding = dp(context, 16);
        pageViews = new TextView[text.pages.size()];
        for (int i = 0; i < pageViews.length; i++) {
            TextView page = new TextView(context);
            page.setBackgroundColor(Color.WHITE);
            page.setTextColor(Color.BLACK);
            page.setTextSize(TypedValue.COMPLEX_UNIT_SP, TEXT_SIZE);
            page.setPadding(padding, padding, padding, padding);
            page.setText(text.pages.get(i), TextView.BufferType.SPANNABLE);
            page.setOnClickListener(v -> onTap());
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.setMargins(gap, gap, gap, i == pageViews.length - 1 ? gap : 0);
            column.addView(page, params);
            pageViews[i] = page;
        }
        scroll.addView(column, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        scroll.getViewTreeObserver().addOnScrollChangedListener(scrollListener);
        return scroll;
    }

    private static int dp(Context context, float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                context.getResources().getDisplayMetrics());
    }

    /** A tap shows the next slide in a slide show, else asks the host to show or hide its bars. */
    private void onTap() {
        if (slideShow) {
            if (currentPage + 1 < pageViews.length) {
                showSlide(currentPage + 1);
            }
        } else {
            frame.enableDisableFullScreen(true);
        }
    }

    /** The user scrolled: the current page is the one across the upper third of the view. */
    private void onScrolled() {
        if (view == null || slideShow || view.getScrollY() == scrolledTo) {
            return;
        }
        scrolledTo = -1;
        int line = view.getScrollY() + view.getHeight() / 3;
        int page = 0;
        for (int i = 1; i < pageViews.length && pageViews[i].getTop() <= line; i++) {
            page = i;
        }
        currentPage = page;
    }

    private void scrollTo(int y) {
        view.scrollTo(0, Math.max(0, y));
        scrolledTo = view.getScrollY();
    }

    /** Runs action now if the view is laid out, else after its next layout. */
    private void whenLaidOut(final Runnable action) {
        final ScrollView scroll = view;
        if (scroll.isLaidOut() && !scroll.isLayoutRequested()) {
            action.run();
            return;
        }
        scroll.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                scroll.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                if (view == scroll) {
                    action.run();
                }
            }
        });
    }

    private void runOnMain(Runnable action) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            action.run();
        } else {
            handler.post(action);
        }
    }

    @Override
    public View getView() {
        return view;
    }

    /** This control once the document is shown, null before. */
    public IControl getAppControl() {
        return document != null ? this : null;
    }

    @Override
    public int getPageNo() {
        DocumentText text = document;
        return text != null ? text.pages.size() : 0;
    }

    /** The current page number, from 1; 0 before the document is shown. */
    public int getCurrentViewIndex() {
        return document != null ? currentPage + 1 : 0;
    }

    @Override
    public void showPage(final int index, int mode) {
        runOnMain(() -> {
            if (view == null || index < 0 || index >= pageViews.length) {
                return;
            }
            currentPage = index;
            if (slideShow) {
                showSlide(index);
            } else {
                final TextView page = pageViews[index];
                whenLaidOut(() -> scrollTo(page.getTop() - gap));
            }
        });
    }

    /**
     * The slide show starts at PG_SLIDESHOW_GEGIN (at slide number obj, else at the current slide)
     * and ends at PG_SLIDESHOW_END.
     */
    public void actionEvent(int actionID, final Object obj) {
        if (actionID == PG_SLIDESHOW_GEGIN) {
            runOnMain(() -> beginSlideShow(obj instanceof Integer ? (Integer) obj : currentPage + 1));
        } else if (actionID == PG_SLIDESHOW_END) {
            runOnMain(this::endSlideShow);
        }
    }

    /**
     * APP_COUNT_PAGES_ID: the page count; APP_CURRENT_PAGE_NUMBER_ID: the current page (from 1);
     * PG_SLIDESHOW: whether a slide show runs; PG_SLIDE_TO_IMAGE: the bitmap of page obj;
     * PG_GET_SLIDE_NOTE: the notes of slide obj ("" when it has none). Null before the document
     * is shown and for other ids.
     */
    public Object getActionValue(int actionID, Object obj) {
        DocumentText text = document;
        if (text == null) {
            return null;
        }
        switch (actionID) {
            case APP_COUNT_PAGES_ID:
                return text.pages.size();
            case APP_CURRENT_PAGE_NUMBER_ID:
                return currentPage + 1;
            case PG_SLIDESHOW:
                return slideShow;
            case PG_SLIDE_TO_IMAGE:
                return obj instanceof Integer ? getPageBitmap((Integer) obj) : null;
            case PG_GET_SLIDE_NOTE:
                if (obj instanceof Integer && (Integer) obj >= 1 && (Integer) obj <= text.notes.size()) {
                    return text.notes.get((Integer) obj - 1);
                }
                return null;
            default:
                return null;
        }
    }

    /**
     * Presentations only: the host goes full screen (as the engine asks it), the view shows only
     * that slide's text in large type, and a tap shows the next slide.
     */
    private void beginSlideShow(int slide) {
        if (view == null || document.type != DocumentText.SLIDES) {
            return;
        }
        slideShow = true;
        frame.fullScreen(true);
        showSlide(Math.max(0, Math.min(pageViews.length - 1, slide - 1)));
    }

    private void showSlide(int index) {
        for (int i = 0; i < pageViews.length; i++) {
            pageViews[i].setVisibility(i == index ? View.VISIBLE : View.GONE);
        }
        pageViews[index].setTextSize(TypedValue.COMPLEX_UNIT_SP, SLIDESHOW_TEXT_SIZE);
        currentPage = index;
        scrollTo(0);
    }

    private void endSlideShow() {
        if (view == null || !slideShow) {
            return;
        }
        slideShow = false;
        for (TextView page : pageViews) {
            page.setVisibility(View.VISIBLE);
            page.setTextSize(TypedValue.COMPLEX_UNIT_SP, TEXT_SIZE);
        }
        final TextView page = pageViews[currentPage];
        whenLaidOut(() -> scrollTo(page.getTop() - gap));
    }

    /**
     * Page page1 (from 1) drawn as black text on a white bitmap: a Word or text page 816 x 1056
     * (Letter at 96 dpi), a slide 960 x 540, a sheet 1056 x 816; taller when the text needs it.
     * Null for a page that does not exist.
     */
    public Bitmap getPageBitmap(int page1) {
        DocumentText text = document;
        if (text == null || page1 < 1 || page1 > text.pages.size()) {
            return null;
        }
        int width = 816;
        int minHeight = 1056;
        float textSize = 14f;
        if (text.type == DocumentText.SLIDES) {
            width = 960;
            minHeight = 540;
            textSize = 28f;
        } else if (text.type == DocumentText.SHEET) {
            width = 1056;
            minHeight = 816;
        }
        int margin = 48;
        TextPaint paint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.BLACK);
        paint.setTextSize(textSize);
        @SuppressWarnings("deprecation")
        StaticLayout layout = new StaticLayout(text.pages.get(page1 - 1), paint, width - 2 * margin,
                Layout.Alignment.ALIGN_NORMAL, 1f, 0f, false);
        Bitmap bitmap = Bitmap.createBitmap(width, Math.max(minHeight, layout.getHeight() + 2 * margin),
                Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        canvas.translate(margin, margin);
        layout.draw(canvas);
        return bitmap;
    }

    public IFind getFind() {
        return finder;
    }

    public IHighlight getHighlight() {
        return highlight;
    }

    public SysKit getSysKit() {
        return sysKit;
    }

    /** The engine's dialogs are not rebuilt: there is none to give. */
    public Dialog getDialog(Activity activity, int id) {
        return null;
    }

    /** picture gets a drawing of the view once the document is shown. */
    public void setOffictToPicture(IOfficeToPicture picture) {
        officeToPicture = picture;
    }

    private void toPicture() {
        IOfficeToPicture picture = officeToPicture;
        if (picture == null || view == null) {
            return;
        }
        Bitmap bitmap = picture.getBitmap(view.getWidth(), view.getHeight());
        if (bitmap == null) {
            return;
        }
        Canvas canvas = new Canvas(bitmap);
        canvas.translate(-view.getScrollX(), -view.getScrollY());
        view.draw(canvas);
        picture.callBack(bitmap);
    }

    /** Marks the hit in its page with a background colour and scrolls it into the upper third of the view. */
    private void showHit(int page, final int start, int end) {
        if (view == null) {
            return;
        }
        removeHit();
        final TextView pageView = pageViews[page];
        hitSpan = new BackgroundColorSpan(HIT_COLOR);
        ((Spannable) pageView.getText()).setSpan(hitSpan, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        hitView = pageView;
        currentPage = page;
        if (slideShow) {
            showSlide(page);
            return;
        }
        whenLaidOut(() -> {
            int y = pageView.getTop();
            Layout layout = pageView.getLayout();
            if (layout != null) {
                y += pageView.getTotalPaddingTop() + layout.getLineTop(layout.getLineForOffset(start))
                        - view.getHeight() / 3;
            }
            scrollTo(y);
        });
    }

    private void removeHit() {
        if (hitView != null) {
            ((Spannable) hitView.getText()).removeSpan(hitSpan);
            hitView = null;
            hitSpan = null;
        }
    }

    /** Stops showing the document and lets go of the view, the text and the callbacks. */
    public void dispose() {
        disposed = true;
        boolCallback = null;
        if (officeToPicture != null) {
            officeToPicture.dispose();
            officeToPicture = null;
        }
        if (view != null) {
            view.getViewTreeObserver().removeOnScrollChangedListener(scrollListener);
            view.removeAllViews();
            view = null;
        }
        pageViews = null;
        hitView = null;
        hitSpan = null;
        document = null;
    }

    /** Finds on the document's text from any thread; the hit is shown on the main thread. */
    private final class Finder implements IFind {

        private String query;
        private int hitPage = -1;
        private int hitStart;

        @Override
        public synchronized boolean find(String value) {
            query = value;
            hitPage = -1;
            runOnMain(MainControl.this::removeHit);
            DocumentText text = document;
            if (text == null || value == null || value.isEmpty()) {
                return false;
            }
            int[] hit = text.next(value, currentPage, 0);
            if (hit == null) {
                hit = text.next(value, 0, 0);
            }
            return show(hit);
        }

        @Override
        public synchronized boolean findForward() {
            DocumentText text = document;
            return text != null && hitPage >= 0 && show(text.next(query, hitPage, hitStart + 1));
        }

        @Override
        public synchronized boolean findBackward() {
            DocumentText text = document;
            return text != null && hitPage >= 0 && show(text.previous(query, hitPage, hitStart - 1));
        }

        @Override
        public synchronized void resetSearchResult() {
            query = null;
            hitPage = -1;
            runOnMain(MainControl.this::removeHit);
        }

        private boolean show(int[] hit) {
            if (hit == null) {
                return false;
            }
            hitPage = hit[0];
            hitStart = hit[1];
            final int end = hit[1] + query.length();
            runOnMain(() -> showHit(hit[0], hit[1], end));
            return true;
        }
    }
}
