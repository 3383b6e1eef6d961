@file:JvmName("PdfCreationFunctions")

package app.pdf

import android.app.Activity
import android.content.Intent
import pdf.pdfreader.pdfviewer.ui.main.MainActivity

// PdfCreationKt.java's functions as Kotlin callers import them (app.pdf.getUrisFromIntent, ...).

@Suppress("UNCHECKED_CAST")
fun getUrisFromIntent(activity: Activity, intent: Intent?): ArrayList<String>? =
    PdfCreationKt.getUrisFromIntent(activity, intent) as ArrayList<String>?

fun showPdfNameDialog(activity: MainActivity, uris: ArrayList<String>) =
    PdfCreationKt.showPdfNameDialog(activity, uris)
