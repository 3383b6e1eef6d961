package com.sysafen.pdfreader

import pdf.pdfreader.pdfviewer.AppDelegate

/**
 * The application. AppDelegate's start-up runs for both versions of the app, so the casts of
 * `application` to either class hold.
 */
class PdfReaderApp : AppDelegate()
