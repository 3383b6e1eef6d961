/*
 * Coroutine body that searches one loaded page for the needle and reports only whether any hit
 * exists; the hit quads themselves are not passed on. The result reaches the callback on the main
 * thread.
 */
package viewer;

import com.artifex.mupdf.fitz.Quad;
import com.artifex.mupdf.mini.PdfViewActivity;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

import search.SearchResultCallback;

/**
 * A coroutine body that searches one page for the text and tells the callback, on the main
 * thread, whether it is there.
 */
public final class PageSearchJob implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {

    private final LoadedPage page;

    private final String needle;

    private final PdfViewActivity activity;

    private final SearchResultCallback callback;

    public PageSearchJob(LoadedPage page, String needle, PdfViewActivity activity, SearchResultCallback callback,
            Continuation<?> continuation) {
        this.page = page;
        this.needle = needle;
        this.activity = activity;
        this.callback = callback;
    }

    @Override
    public Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
        Quad[] hits = page.page.search(needle);
        // A null result and an empty array both count as not found.
        boolean found = hits != null && hits.length > 0;
        // Because the callback goes through runOnUiThread, it may run after invoke has returned.
        activity.runOnUiThread(() -> callback.onResult(found));
        // Returns Unit.INSTANCE directly, so the body completes without suspending.
        return Unit.INSTANCE;
    }
}
