package com.sysafen.pdfreader.ui.createpdf.imagetopdf;

import compare.Comparisons;

import java.util.Comparator;

import pdfimages.PdfImage;

/**
 * Orders images by type only, ascending; for example, type 0 sorts before type 1.
 */
public final class ImageComparator<T> implements Comparator {
    @Override
    public final int compare(Object a, Object b) {
        return Comparisons.compareValues(((PdfImage) a).type, ((PdfImage) b).type);
    }
}
