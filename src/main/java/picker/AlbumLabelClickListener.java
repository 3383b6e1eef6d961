/*
 * On the album label only (which 0), drops down a popup listing the albums below the clicked view.
 * A tap on an album stores its position in the view model and closes the popup, and dismissal
 * detaches the shared adapter.
 */
package picker;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.RecyclerView;

import com.sysafen.mediaselector.ui.MediaPickerActivity;

import kotlin.Unit;

import pdf.pdfreader.pdfviewer.pdfeditor.R;

/**
 * The picker's header clicks; which = 0 (the album label) drops down the album list, where a tap
 * shows that album.
 */
public final class AlbumLabelClickListener implements View.OnClickListener {
    private final MediaPickerActivity activity;
    private final int which;

    public AlbumLabelClickListener(MediaPickerActivity activity, int which) {
        this.activity = activity;
        this.which = which;
    }

    @Override
    public void onClick(View v) {
        if (which != 0) {
            return;
        }
        // With a null parent, the layout's own size attributes are dropped, so the PopupWindow
        // sets the width and height itself.
        View content = LayoutInflater.from(activity).inflate(R.layout.popup_album_list, null, false);
        RecyclerView albums = content.findViewById(R.id.albumListRV);
        // A focusable popup takes key input, so Back dismisses it.
        PopupWindow popup = new PopupWindow(content, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // The listener is replaced each time the popup opens, so a tap always dismisses the
        // current popup.
        activity.albumAdapter.itemClickListener = position -> {
            activity.getViewModel().selectAlbum(position);
            popup.dismiss();
            return Unit.INSTANCE;
        };
        albums.setAdapter(activity.albumAdapter);
        // The adapter outlives the popup; the next popup attaches it again.
        popup.setOnDismissListener(() -> albums.setAdapter(null));
        // Converts 8 dp to pixels; for example, a density of 2.75 gives 22 px.
        popup.setElevation(8 * activity.getResources().getDisplayMetrics().density);
        popup.showAsDropDown(v);
    }
}
