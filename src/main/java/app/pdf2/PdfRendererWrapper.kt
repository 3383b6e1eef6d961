/*
 * Wraps Android's PdfRenderer so a document handle carries its descriptor, renderer and a cache of
 * open pages. Page sizes and renders go through openPage, which closes every other cached page
 * before opening the requested one. Page opens and renders synchronize on renderLock, and
 * closeDocumentAsync also takes the Mutex. Both locks live in the companion, so every wrapper
 * instance shares them. A handle from openDocument is needed before page count, size or render
 * calls return anything useful.
 */
package app.pdf2

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Rect
import android.graphics.pdf.PdfRenderer
import android.os.ParcelFileDescriptor
import android.util.Log
import java.io.FileDescriptor
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import logging.Logger
import render.PageRenderer

class PdfRendererWrapper(ctx: Context) {
    private val dpi = ctx.resources.displayMetrics.densityDpi

    init {
        Log.d(TAG, "Starting PdfiumAndroid release")
    }

    /**
     * Runs on the IO dispatcher under the companion Mutex and render lock, so document closes never
     * overlap each other or a page open or render, even across wrappers; each close is wrapped so
     * one failure doesn't stop the rest.
     */
    fun closeDocumentAsync(doc: PdfDocumentHandle): Job = GlobalScope.launch(Dispatchers.IO) {
        mutex.lock()
        try { synchronized(renderLock) {
            for (pagePtr in doc.pages.keys) {
                runCatching {
                    doc.pages[pagePtr]?.close()
                }
            }

            runCatching {
                doc.renderer?.close()
            }

            if (doc.fileDescriptor != null) {
                doc.fileDescriptor = null
            }
        } } finally {
            mutex.unlock()
        }
    }

    /**
     * Falls back to 0 when the handle has no renderer, such as a handle that was never passed
     * through openDocument.
     */
    fun getPageCount(doc: PdfDocumentHandle): Int = doc.renderer?.getPageCount() ?: 0

    fun getPageSize(doc: PdfDocumentHandle, index: Int, scaleFactor: Float): PageSize? {
        // Going through openPage leaves this page cached and closes any other open page. A missing
        // renderer gives null instead of a size.
        val p = openPage(doc, index)
        return p?.let { PageSize(it.width,
            it.height) }
        }

    fun openDocument(fd: ParcelFileDescriptor, password: String?): PdfDocumentHandle {
        val doc = PdfDocumentHandle()
        doc.fileDescriptor = fd
        // PdfRenderer throws if the descriptor cannot be read as a PDF, and then no handle is
        // returned.
        doc.renderer = PdfRenderer(doc.fileDescriptor!!)
        return doc
    }

    fun openPage(doc: PdfDocumentHandle, pageIndex: Int): PdfRenderer.Page? {
        synchronized(renderLock) {
            // Close and drop every other cached page before looking up the requested one, as the
            // renderer keeps one page open at a time
            for (pagePtr in doc.pages.keys.filter { it != pageIndex }) {
                runCatching {
                    doc.pages.remove(pagePtr)?.close()
                }
            }

            // On a cache hit the open page is reused. For example, with page 2 cached and index 5
            // requested, page 2 was just closed and page 5 is opened and stored.
            val pagePtr = doc.pages[pageIndex] ?: doc.renderer?.openPage(pageIndex).also {
                doc.pages[pageIndex] = it
            }

            return pagePtr
        }
    }

    fun renderPage(doc: PdfDocumentHandle, bitmap: Bitmap, index: Int,
                   startX: Int, startY: Int, endX: Int, endY: Int) {
        // Holding renderLock keeps openPage and document closes from swapping or closing the page
        // mid-render.
        synchronized(renderLock) {
            // Every failure is logged and swallowed, so the caller gets no error and the bitmap
            // may be left untouched or partly drawn.
            try {
                PageRenderer(doc).render(index, bitmap, Rect(startX, startY, endX, endY))
            } catch (ex: NullPointerException) {
                Logger.d(ex, "mContext may be null")
                ex.printStackTrace()
            } catch (ex: OutOfMemoryError) {
                Logger.d(ex, "OutOfMemoryError throw from Renderer")
                ex.printStackTrace()
            } catch (ex: Throwable) {
                Logger.d(ex, "Exception throw from native")
                ex.printStackTrace()
            }
        }
    }

    companion object {
        private val TAG = PdfRendererWrapper::class.java.name
        private val fileDescriptorClass: Class<*> = FileDescriptor::class.java
        /**
         * These companion locks are shared by all wrapper instances in the process.
         */
        private val renderLock = Object()
        private val mutex = Mutex()
    }
}
