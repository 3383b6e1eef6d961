// Stand-in for MuPDF's Cookie (com.artifex.mupdf.fitz): the progress and abort token of a page
// run; the PDFBox rendering behind Page.run does not use it.
package com.artifex.mupdf.fitz;

public class Cookie {
}
