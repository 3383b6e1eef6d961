/*
 * Orders PdfImage items by their type field, ascending, for sorting the image list before it goes
 * to the view model.
 */
package com.sysafen.pdfreader.ui.createpdf.imagetopdf;

import kotlin.comparisons.ComparisonsKt;

import java.util.Comparator;

import pdfimages.PdfImage;

public final class ImageComparator<T> implements Comparator {
    @Override
    public final int compare(Object a, Object b) {
        // compareValues compares the two type values, so items with smaller types sort first.
        return ComparisonsKt.compareValues(((PdfImage) a).type, ((PdfImage) b).type);
    }
}
