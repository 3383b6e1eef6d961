/*
 * Fills one PDF file row with the name, a relative creation time and the size text. It then wires
 * a row click to open the file in a viewer, and the more icon to a bottom sheet with delete and
 * share actions. The generic bindData casts to PdfFile and forwards to the typed overload, which
 * first stores the item through the base class. A failure while formatting the date leaves the
 * date text empty.
 */
package pdf.pdfreader.pdfviewer.ui.adapter;

import android.content.Context;
import android.text.format.DateUtils;
import android.view.View;
import android.widget.TextView;

import app.crash.ViewerIntentsKt;

import app.dialog.DialogUtils;
import app.dialog.MyMenuItem;
import app.dialog.PdfFileUtils;

import core.Outcome;
import kotlin.ResultKt;
import kotlin.Unit;

import java.io.File;

import pdf.pdfreader.pdfviewer.pdfeditor.R;
import pdf.pdfreader.pdfviewer.ui.main.MainActivity;
import pdf.pdfreader.pdfviewer.util.PdfFile;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class PDFFileHolder extends BindableViewHolder {
    public PDFFileHolder(View view) {
        super(view);
        Intrinsics.checkNotNullParameter(view, "view");
    }

    /**
     * The cast is unchecked, so binding any object other than a PdfFile throws ClassCastException;
     * a null passes the cast and then fails the non-null check in the overload.
     */
    @Override
    public void bindData(Object object, int position, int size, Function1 callback) {
        bindData((PdfFile) object, position, size, callback);
    }

    public void bindData(PdfFile item, int position, int size, Function1 callback) {
        Intrinsics.checkNotNullParameter(item, "item");
        // Called before the views are filled, so getMObject, getMPosition and getMSize already
        // describe this item.
        super.bindData(item, position, size, callback);

        View itemView = this.itemView;
        ((TextView) itemView.findViewById(R.id.tvName)).setText(item.getName());

        TextView tvDate = itemView.findViewById(R.id.tvDate);
        Number createdDate = item.getCreatedDate();
        Object dateResult;
        CharSequence relativeDate;
        // Example: a createdDate five minutes before now gives text such as "5 minutes ago", at
        // minute resolution; a null createdDate gives null text.
        try {
            relativeDate = (createdDate != null
                    ? DateUtils.getRelativeTimeSpanString(createdDate.longValue(), System.currentTimeMillis(),
                            DateUtils.MINUTE_IN_MILLIS)
                    : null);
            dateResult = Outcome.of(relativeDate);
        } catch (Throwable th) {
            dateResult = Outcome.of(ResultKt.createFailure(th));
        }

        // A failed Outcome becomes an empty string, so a formatting error clears the date instead
        // of propagating.
        relativeDate = (CharSequence) (Outcome.isFailure(dateResult) ? "" : dateResult);
        tvDate.setText(relativeDate);

        ((TextView) itemView.findViewById(R.id.tvSize)).setText(item.getSize());
        // Both listeners capture item, so each rebind replaces them with listeners for the new
        // item; a row click opens that file from the view's own Context.
        itemView.findViewById(R.id.main_Layout).setOnClickListener(v -> {
            Intrinsics.checkNotNullParameter(item, "$item");
            Context context = v.getContext();
            Intrinsics.checkNotNullExpressionValue(context, "v.context");
            ViewerIntentsKt.launchViewerForFile$default(context, item, false, 2, null);
        });

        itemView.findViewById(R.id.ivMore).setOnClickListener(v -> {
            Intrinsics.checkNotNullParameter(item, "$item");
            Context context = v.getContext();
            // The menu is only shown when the row's Context is MainActivity, which provides
            // deletePdf; in any other context the tap does nothing.
            MainActivity activity = (context instanceof MainActivity) ? (MainActivity) context : null;
            if (activity != null) {
                // Both actions are created fresh on each tap and capture activity and item; they
                // do nothing until the menu invokes them.
                final class DeleteAction extends Lambda implements Function0 {
                    DeleteAction() {
                        super(0);
                    }

                    public final void deleteItem() {
                        activity.deletePdf(item);
                    }

                    @Override
                    public Object invoke() {
                        this.deleteItem();
                        return Unit.INSTANCE;
                    }
                }
                final class ShareAction extends Lambda implements Function0 {
                    ShareAction() {
                        super(0);
                    }

                    public final void shareItem() {
                        PdfFileUtils.sharePdf(activity, new File(item.getPath()));
                    }

                    @Override
                    public Object invoke() {
                        this.shareItem();
                        return Unit.INSTANCE;
                    }
                }
                // Each MyMenuItem pairs a string resource and an icon resource with the action to
                // run.
                DialogUtils.showBottomSheet(activity, new MyMenuItem(R.string.delete, R.drawable.ic_delete, new DeleteAction()), new MyMenuItem(R.string.share, R.drawable.ic_share, new ShareAction()));
                
            }
        });
    }
}
