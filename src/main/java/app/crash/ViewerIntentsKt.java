/*
 * Builds intents that open PDFViewActivity and starts them from the given context. One form passes
 * a Uri as the intent data with a VIEW action. The other passes a PdfFile as an extra. Both carry
 * the "is_within_ap" flag. The $default variants follow Kotlin's default-argument convention,
 * where bit 2 of the mask means the flag was omitted. In that case the Uri form defaults to false
 * and the file form defaults to true.
 */
package app.crash;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

import pdf.pdfreader.pdfviewer.ui.viewer.PDFViewActivity;
import pdf.pdfreader.pdfviewer.util.PdfFile;

public abstract class ViewerIntentsKt {

    /**
     * This is one shared, mutable list, and getViewActions hands out this same instance, so any
     * caller that edits it changes what every other caller sees.
     */
    private static final ArrayList viewActions =  CollectionsKt.arrayListOf(new String[]{ "android.intent.action.VIEW", "android.intent.action.SEND"});

    public static final ArrayList getViewActions() {
        return viewActions;
    }

    public static final void launchViewerForUri(Context context, Uri uri, boolean isWithinAp)  {
        // checkNotNullParameter throws a NullPointerException on a null receiver before any intent
        // is built.
        Intrinsics.checkNotNullParameter(context, "<this>");
        Intent intent = new Intent(context, PDFViewActivity.class);
        intent.setData(uri);
        intent.setAction("android.intent.action.VIEW");
        intent.putExtra("is_within_ap", isWithinAp);
        context.startActivity(intent);
    }

    public static final void launchViewerForFile(Context context, PdfFile pdfFile, boolean isWithinAp)  {
        Intrinsics.checkNotNullParameter(context, "<this>");
        Intrinsics.checkNotNullParameter(pdfFile, "pdfFile");
        Intent intent = new Intent(context, PDFViewActivity.class);
        intent.putExtra("pdf_file_key", pdfFile);
        intent.putExtra("is_within_ap", isWithinAp);
        context.startActivity(intent);
    }

    public static void launchViewerForUri$default(Context context, Uri uri, boolean isWithinAp, int mask, Object marker) {
        // For example, a mask of 2 forces false and a mask of 0 keeps the passed value. Other mask
        // bits and the marker are not read.
        if ((mask & 2) != 0) {
            isWithinAp = false;
        }

        launchViewerForUri(context, uri, isWithinAp);
    }

    public static void launchViewerForFile$default(Context context, PdfFile pdfFile, boolean isWithinAp, int mask, Object marker) {
        if ((mask & 2) != 0) {
            // Unlike the Uri variant, an omitted flag here defaults to true.
            isWithinAp = true;
        }

        launchViewerForFile(context, pdfFile, isWithinAp);
    }
}
