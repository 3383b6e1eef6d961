package com.sysafen.pdfreader.ui.createpdf.imagetopdf;

import android.content.Context;
import android.content.Intent;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;

import com.sysafen.pdfreader.core.view.ViewUtils;
import com.sysafen.pdfreader.data.docsmanager.models.Document;
import com.sysafen.pdfreader.ui.createpdf.newpdf.NewPDFActivity;

import java.io.File;
import java.util.List;

import convert.ConvertPdfDialog;
import dialogs.DocumentRecords;
import imagepdf.ImageToPdfViewModel;
import pdf.pdfreader.pdfviewer.pdfeditor.R;
import pdfimages.PdfImage;
import uiutils.ActivityUtils;

/**
 * The convert dialog's answer: the listed images become a PDF under the given name in
 * Documents/PDF Reader (as the office reader's Word to PDF), then NewPDFActivity shows it.
 */
public final class ConvertDialogListener implements ConvertPdfDialog.Listener {

    private final ImageToPDFActivity activity;

    public ConvertDialogListener(ImageToPDFActivity activity) {
        this.activity = activity;
    }

    /**
     * The new PDF's record, stored for the home lists. Once the media scanner has indexed the
     * file (mediaUri), the record carries the media id, as the app's Document records do
     * (MainActivity looks them up by it); else 0.
     */
    public static Document record(Context context, File pdf, Uri mediaUri) {
        long id = 0L;
        String segment = mediaUri == null ? null : mediaUri.getLastPathSegment();
        if (segment != null && segment.matches("\\d+")) {
            id = Long.parseLong(segment);
        }
        long now = System.currentTimeMillis();
        Document document = new Document(pdf.getName(), pdf.getPath(), now, now / 1000, pdf.length(),
                "application/pdf", id);
        DocumentRecords.store(context, document);
        return document;
    }

    @Override
    public void onConvert(String name) {
        ImageToPdfViewModel viewModel = activity.getViewModel();
        viewModel.setTitle(name);
        List<PdfImage> images = activity.pdfImageAdapter.getDiffer().getCurrentList();
        Uri cover = null;
        for (PdfImage image : images) {
            if (image.type == 0) {
                cover = image.uri;
                break;
            }
        }
        String coverImage = cover == null ? null
                : "file".equals(cover.getScheme()) ? cover.getPath() : cover.toString();
        File dir = new File(Environment.getExternalStorageDirectory(), "Documents/PDF Reader");
        ViewUtils.show(activity.binding.progressBar);
        viewModel.createPdf(activity.getContentResolver(), dir, images, new ImageToPdfViewModel.PdfCallback() {
            @Override
            public void onPdfWritten(File pdf, int pageCount) {
                if (activity.isDestroyed()) {
                    return;
                }
                // The record is made once the media scanner has indexed the PDF (see record).
                Handler main = new Handler(Looper.getMainLooper());
                MediaScannerConnection.scanFile(activity.getApplicationContext(), new String[]{pdf.getPath()},
                        new String[]{"application/pdf"}, (path, uri) -> main.post(() -> open(pdf, uri, pageCount)));
            }

            private void open(File pdf, Uri mediaUri, int pageCount) {
                if (activity.isDestroyed()) {
                    return;
                }
                ViewUtils.hide(activity.binding.progressBar);
                Document document = record(activity, pdf, mediaUri);
                activity.startActivity(new Intent(activity, NewPDFActivity.class)
                        .putExtra("Document", document)
                        .putExtra("cover_image", coverImage)
                        .putExtra("image_count", pageCount));
                activity.finish();
            }

            @Override
            public void onPdfFailed(Exception error) {
                if (activity.isDestroyed()) {
                    return;
                }
                ViewUtils.hide(activity.binding.progressBar);
                ActivityUtils.showToast(activity, activity.getString(R.string.itp_convert_failed));
            }
        });
    }
}
