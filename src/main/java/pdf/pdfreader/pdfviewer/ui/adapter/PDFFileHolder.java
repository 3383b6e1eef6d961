package pdf.pdfreader.pdfviewer.ui.adapter;

import android.content.Context;
import android.text.format.DateUtils;
import android.view.View;
import android.widget.TextView;

import app.crash.ViewerIntentsKt;

import app.dialog.DialogUtils;
import app.dialog.MyMenuItem;
import app.dialog.PdfFileUtils;

import i7.m_2;
import i7.n_2;
import i7.s_2;

import java.io.File;

import pdf.pdfreader.pdfviewer.pdfeditor.R;
import pdf.pdfreader.pdfviewer.ui.main.MainActivity;
import pdf.pdfreader.pdfviewer.util.PdfFile;

import s7.a_2;
import s7.l_2;

import t7.i_2;
import t7.j_2;

/**
 * Binds one PdfFile row: name, relative creation date, size, a tap that opens the file, and a
 * delete/share menu.
 */
public final class PDFFileHolder extends BindableViewHolder {
    public PDFFileHolder(View view) {
        super(view);
        i_2.e(view, "view");
    }

    /**
     * Bridges the untyped base signature. Passing an object that is not a PdfFile throws
     * ClassCastException here.
     */
    @Override
    public void bindData(Object object, int position, int size, l_2 callback) {
        bindData((PdfFile) object, position, size, callback);
    }

    public void bindData(PdfFile item, int position, int size, l_2 callback) {
        i_2.e(item, "item");
        // The base call comes first, so the stored item, position and size always match this
        // binding.
        super.bindData(item, position, size, callback);

        View itemView = this.itemView;
        ((TextView) itemView.findViewById(R.id.tvName)).setText(item.getName());

        TextView tvDate = itemView.findViewById(R.id.tvDate);
        // A null created date skips formatting entirely.
        Number createdDate = item.getCreatedDate();
        Object dateResult;
        CharSequence relativeDate;
        try {
            m_2.a_2 companion = m_2.x2;
            // The minimum resolution is one minute (60000 ms), so a file created 30 seconds ago
            // reads as zero minutes ago, not in seconds.
            relativeDate = (createdDate != null
                    ? DateUtils.getRelativeTimeSpanString(createdDate.longValue(), System.currentTimeMillis(),
                            DateUtils.MINUTE_IN_MILLIS)
                    : null);
            dateResult = m_2.b(relativeDate);
        } catch (Throwable th) {
            m_2.a_2 companion = m_2.x2;
            dateResult = m_2.b(n_2.a(th));
        }

        relativeDate = (CharSequence) (m_2.g(dateResult) ? "" : dateResult);
        tvDate.setText(relativeDate);

        ((TextView) itemView.findViewById(R.id.tvSize)).setText(item.getSize());
        // Listeners are replaced on every bind, so a recycled row never opens or acts on the
        // previous item.
        itemView.findViewById(R.id.main_Layout).setOnClickListener(v -> {
            i_2.e(item, "$item");
            Context context = v.getContext();
            i_2.d(context, "v.context");
            ViewerIntentsKt.launchViewerForFile$default(context, item, false, 2, null);
        });

        itemView.findViewById(R.id.ivMore).setOnClickListener(v -> {
            i_2.e(item, "$item");
            Context context = v.getContext();
            // The menu appears only when the view's context is the MainActivity itself. Any other
            // context fails this check, and the tap does nothing.
            MainActivity activity = (context instanceof MainActivity) ? (MainActivity) context : null;
            if (activity != null) {
                // Runs only when the menu entry is chosen. It deletes through the activity
                // captured at the moment of the click.
                final class DeleteAction extends j_2 implements a_2 {
                    DeleteAction() {
                        super(0);
                    }

                    public final void deleteItem() {
                        activity.deletePdf(item);
                    }

                    @Override
                    public Object b() {
                        this.deleteItem();
                        return s_2.a;
                    }
                }
                final class ShareAction extends j_2 implements a_2 {
                    ShareAction() {
                        super(0);
                    }

                    public final void shareItem() {
                        // Builds the File from item's path at the moment share is chosen, not at
                        // bind time.
                        PdfFileUtils.sharePdf(activity, new File(item.getPath()));
                    }

                    @Override
                    public Object b() {
                        this.shareItem();
                        return s_2.a;
                    }
                }
                // Delete is listed before share.
                DialogUtils.showBottomSheet(activity, new MyMenuItem(R.string.delete, R.drawable.ic_delete, new DeleteAction()), new MyMenuItem(R.string.share, R.drawable.ic_share, new ShareAction()));
                
            }
        });
    }
}
