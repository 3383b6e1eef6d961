package picker;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import model.AlbumItem;
import model.MediaItem;

/**
 * The picker's state: every image and the albums (filled from the media cursor), the images the
 * user picked in the order picked, and the album shown (0 = all images).
 */
public final class MediaPickerViewModel extends ViewModel {
    public final SettableLiveData<List<MediaItem>> mediaList = new SettableLiveData<>();
    public final SettableLiveData<List<AlbumItem>> albumList = new SettableLiveData<>();
    public final MutableLiveData<List<MediaItem>> selectedMedia = new MutableLiveData<>(Collections.emptyList());
    public final MutableLiveData<Integer> selectedAlbumIndex = new MutableLiveData<>(0);

    /** Picks the item, or unpicks it when it is picked already. */
    public void toggleSelection(MediaItem item) {
        List<MediaItem> selection = new ArrayList<>(selected());
        if (!selection.remove(item)) {
            selection.add(item);
        }
        selectedMedia.setValue(selection);
    }

    public void removeSelection(MediaItem item) {
        List<MediaItem> selection = new ArrayList<>(selected());
        if (selection.remove(item)) {
            selectedMedia.setValue(selection);
        }
    }

    /** Moves the picked item at from to position to. */
    public void moveSelection(int from, int to) {
        List<MediaItem> selection = new ArrayList<>(selected());
        if (from < 0 || to < 0 || from >= selection.size() || to >= selection.size() || from == to) {
            return;
        }
        selection.add(to, selection.remove(from));
        selectedMedia.setValue(selection);
    }

    public void selectAlbum(int position) {
        selectedAlbumIndex.setValue(position);
    }

    private List<MediaItem> selected() {
        List<MediaItem> selection = selectedMedia.getValue();
        return selection == null ? Collections.emptyList() : selection;
    }
}
