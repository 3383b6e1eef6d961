/*
 * Lets the user browse device media grouped into albums and choose items to import. When the media
 * cursor arrives, onLoadFinished turns it into a list of media items and a list of albums, with an
 * all-images entry first, and hands both to a shared view model. Four observers registered in
 * onCreate read the view model's media list, album list, selected items and selected album index.
 * They push that state into the adapters, the album label and the import button. The view model is
 * built lazily from the activity's store and factory, and the views are refreshed from the state
 * it holds.
 */
package com.sysafen.mediaselector.ui;

import android.content.ContentUris;
import android.database.Cursor;
import android.os.Bundle;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelLazy;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.Loader;
import androidx.recyclerview.widget.AsyncListDiffer;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import elvibex.filereader.office.pdf.word.DocsReader.officereader.ActivityRunnable;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import com.sysafen.pdfreader.core.view.ViewUtils;
import com.sysafen.pdfreader.ui.BackOrGalleryClickListener;
import com.google.android.material.appbar.MaterialToolbar;

import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import listeners.RateListener;

import pdf.pdfreader.pdfviewer.pdfeditor.R;

import uiutils.ActivityUtils;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlin.collections.CollectionsKt;

import adapter.AlbumAdapter;
import adapter.MediaAdapter;
import adapter.SelectedMediaAdapter;

import databinding.ActivityMediaBinding;

import callback.SelectedItemTouchCallback;

import loader.MediaCursorLoader;

import model.AlbumItem;
import model.MediaItem;

import picker.AlbumLabelClickListener;
import picker.ImportClickListener;
import picker.CursorColumns;
import observers.FunctionObserver;
import picker.MediaItemClickListener;
import picker.MediaItemLongClickListener;
import picker.MediaPickerViewModel;
import picker.SelectedItemClickListener;
import picker.SelectedItemRemoveListener;
import picker.SelectedItemReorderListener;

/**
 * Media picker screen. It receives the media cursor through onLoadFinished and onLoaderReset on the main thread,
 * builds albums from it and lets the user pick and reorder items through the view model.
 */
public final class MediaPickerActivity extends AppCompatActivity implements LoaderManager.LoaderCallbacks<Cursor>, RateListener {
    /**
     * Set in onCreate once every required view is found; each later read checks it and throws if
     * onCreate has not got that far.
     */
    public ActivityMediaBinding binding;
    public boolean loaderInitialized;
    /**
     * Created in onCreate; unlike the other adapters, the album list observer accepts it being
     * null and then drops the list.
     */
    public AlbumAdapter albumAdapter;
    /**
     * Its differ's current list decides whether onLoadFinished reads the cursor at all, and its
     * selectedItems set is replaced on every selection change.
     */
    public MediaAdapter mediaAdapter;
    /**
     * Receives the selected items in their order; the touch helper attached in onCreate works on
     * this adapter.
     */
    public SelectedMediaAdapter selectedMediaAdapter;
    /**
     * The two suppliers read the view model's current lists. The lazies keep the first lists read,
     * so the album observer reads through fresh suppliers.
     */
    public final Lazy albumItems;
    public final Lazy mediaItems;
    /**
     * Not resolved until getViewModel first calls getValue, which then asks the store, factory and
     * extras providers.
     */
    public final ViewModelLazy viewModel;

    /**
     * Only wires up suppliers here; none is invoked during construction, so the activity's store
     * and default factory are looked up on first access, when the activity is attached.
     */
    public MediaPickerActivity() {
        ViewModelFactoryProvider factoryProvider = new ViewModelFactoryProvider(this);
        // ViewModelLazy also calls the extras producer only when the value is first requested, not
        // here.
        this.viewModel = new ViewModelLazy(Reflection.getOrCreateKotlinClass(MediaPickerViewModel.class), new ViewModelStoreProvider(this), factoryProvider, new CreationExtrasProvider(this));
        this.mediaItems = LazyKt.lazy(new MediaItemsSupplier());
        this.albumItems = LazyKt.lazy(new AlbumsSupplier());
    }

    /**
     * Each call returns the same instance once the first call has created it or fetched it from
     * the activity's store.
     */
    public final MediaPickerViewModel getViewModel() {
        return (MediaPickerViewModel) this.viewModel.getValue();
    }

    @Override
    public final Loader<Cursor> onCreateLoader(int id, Bundle args) {
        return new MediaCursorLoader(this);
    }

    @Override
    public final void onLoaderReset(Loader<Cursor> loader) {
        Intrinsics.checkNotNullParameter(loader, "loader");
    }

    @Override
    public final void onLoadFinished(Loader<Cursor> loader, Cursor cursor) {
        Intrinsics.checkNotNullParameter(loader, "loader");
        if (cursor != null) {
            MediaAdapter mediaAdapter = this.mediaAdapter;
            if (mediaAdapter == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mediaAdapter");
                throw null;
            }
            // The cursor is only read while the media list is still empty
            if (mediaAdapter.differ.getCurrentList().isEmpty()) {
                ArrayList<MediaItem> mediaList = new ArrayList<>();
                // Reads from the cursor's current position onward, producing one MediaItem per
                // row.
                while (cursor.moveToNext()) {
                    String bucketName = CursorColumns.getString(cursor, "bucket_display_name");
                    // The same _id column gives the item id and the id appended to the external
                    // files content URI, e.g. _id 42 gives that URI ending in /42; a missing
                    // bucket name becomes "Internal", so no item carries a null bucket.
                    mediaList.add(new MediaItem(CursorColumns.getLong(cursor, "_id"), CursorColumns.getString(cursor, "_data"), ContentUris.withAppendedId(MediaStore.Files.getContentUri("external"), CursorColumns.getLong(cursor, "_id")), bucketName == null ? "Internal" : bucketName));
                }
                ArrayList<AlbumItem> albumList = new ArrayList<>();
                // LinkedHashMap keeps buckets in the order they first appear, so album order
                // follows cursor order; e.g. rows in Camera, null, Camera give Camera holding rows
                // 1 and 3, then Internal holding row 2.
                LinkedHashMap<String, List<MediaItem>> mediaMap = new LinkedHashMap<>();
                for (MediaItem mediaItem : mediaList) {
                    String bucketName = mediaItem.bucketName;
                    List<MediaItem> group = mediaMap.get(bucketName);
                    if (group == null) {
                        group = new ArrayList<>();
                        mediaMap.put(bucketName, group);
                    }
                    group.add(mediaItem);
                }
                ArrayList albums = new ArrayList(mediaMap.size());
                for (Map.Entry<String, List<MediaItem>> entry : mediaMap.entrySet()) {
                    String albumName = entry.getKey();
                    List<MediaItem> mediaItems = entry.getValue();
                    if (albumName == null) {
                        albumName = "Internal";
                    }
                    MediaItem firstItem = (MediaItem) CollectionsKt.getOrNull(mediaItems, 0);
                    // Each album records its name, its item count and the URI of its first item in
                    // cursor order.
                    albums.add(Boolean.valueOf(albumList.add(new AlbumItem(albumName, mediaItems.size(), firstItem != null ? firstItem.uri : null))));
                }
                String allImages = getString(R.string.all_images);
                MediaItem firstMedia = (MediaItem) CollectionsKt.getOrNull(mediaList, 0);
                // The all-images entry counts every item and takes the first item's URI, or null
                // when the cursor had no rows; in the example the final list is all images (3),
                // Camera (2), Internal (1).
                AlbumItem all = new AlbumItem(allImages, mediaList.size(), firstMedia != null ? firstMedia.uri : null);
                // Index 0 is the slot the album selection observer treats as the unfiltered album.
                albumList.add(0, all);
                MediaPickerViewModel vm = getViewModel();
                vm.mediaList.k(mediaList);
                MediaPickerViewModel vm1 = getViewModel();
                vm1.albumList.k(albumList);
            }
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        View root = getLayoutInflater().inflate(R.layout.activity_album_media, null, false);

        // missingId always holds the id of the view being looked up, so the exception at the end
        // names the first view that was not found.
        int missingId = R.id.importMediaBtn;
        AppCompatButton importButton = (AppCompatButton) ViewBindings.findChildViewById(root, R.id.importMediaBtn);
        if (importButton != null) {
            missingId = R.id.mediaLoaderPB;
            ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(root, R.id.mediaLoaderPB);
            if (progressBar != null) {
                missingId = R.id.mediaSelectorTB;
                MaterialToolbar toolbar = (MaterialToolbar) ViewBindings.findChildViewById(root, R.id.mediaSelectorTB);
                if (toolbar != null) {
                    missingId = R.id.rvMediaList;
                    RecyclerView mediaList = (RecyclerView) ViewBindings.findChildViewById(root, R.id.rvMediaList);
                    if (mediaList != null) {
                        missingId = R.id.rvSelectedMediaList;
                        RecyclerView selectedMediaList = (RecyclerView) ViewBindings.findChildViewById(root, R.id.rvSelectedMediaList);
                        if (selectedMediaList != null) {
                            missingId = R.id.selectedAlbumTV;
                            TextView selectedAlbumLabel = (TextView) ViewBindings.findChildViewById(root, R.id.selectedAlbumTV);
                            if (selectedAlbumLabel != null) {
                                missingId = R.id.selectedItemContainer;
                                // Must be present for the screen to open, although it is not kept
                                // in the binding.
                                LinearLayout selectedItemContainer = (LinearLayout) ViewBindings.findChildViewById(root, R.id.selectedItemContainer);
                                if (selectedItemContainer != null) {
                                    // The cast fails with ClassCastException if the layout root is
                                    // not a ConstraintLayout.
                                    ConstraintLayout rootLayout = (ConstraintLayout) root;
                                    this.binding = new ActivityMediaBinding(rootLayout, importButton, progressBar, toolbar, mediaList, selectedMediaList, selectedAlbumLabel);

                                    setContentView(rootLayout);
                                    ActivityUtils.setSystemBarColors(this, R.color.primary, R.color.primary, R.color.primary, R.color.primary);
                                    ActivityMediaBinding labelBinding = this.binding;
                                    if (labelBinding == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                        throw null;
                                    }
                                    // Starts on the all-images label, which belongs to the album
                                    // at index 0.
                                    labelBinding.selectedAlbumTV.setText(getString(R.string.all_images));
                                    ActivityMediaBinding albumLabelBinding = this.binding;
                                    if (albumLabelBinding == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                        throw null;
                                    }
                                    albumLabelBinding.selectedAlbumTV.setOnClickListener(new AlbumLabelClickListener(this, 0));
                                    ActivityMediaBinding toolbarBinding = this.binding;
                                    if (toolbarBinding == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                        throw null;
                                    }
                                    toolbarBinding.mediaSelectorTB.setNavigationOnClickListener(new BackOrGalleryClickListener(this, 1));
                                    ActivityMediaBinding dimBinding = this.binding;
                                    if (dimBinding == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                        throw null;
                                    }
                                    AppCompatButton importMediaBtn = dimBinding.importMediaBtn;
                                    Intrinsics.checkNotNullExpressionValue(importMediaBtn, "binding.importMediaBtn");
                                    // Import stays disabled and dimmed until the selected media
                                    // observer sees at least one item.
                                    ViewUtils.setEnabledDimmed(importMediaBtn, false);
                                    ActivityMediaBinding importBinding = this.binding;
                                    if (importBinding == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                        throw null;
                                    }
                                    ImportClickListener importListener = new ImportClickListener(this, 1);
                                    importBinding.importMediaBtn.setOnClickListener(importListener);
                                    // The adapters are created before the observers below are
                                    // registered, because the observers read them and most of them
                                    // throw if an adapter is still unset.
                                    this.mediaAdapter = new MediaAdapter();
                                    ActivityMediaBinding mediaListBinding = this.binding;
                                    if (mediaListBinding == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                        throw null;
                                    }
                                    mediaListBinding.rvMediaList.setAdapter(this.mediaAdapter);
                                    MediaAdapter mediaAdapter = this.mediaAdapter;
                                    if (mediaAdapter == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("mediaAdapter");
                                        throw null;
                                    }
                                    mediaAdapter.itemClickListener = new MediaItemClickListener(this);
                                    mediaAdapter.itemLongClickListener = new MediaItemLongClickListener(this);

                                    this.selectedMediaAdapter = new SelectedMediaAdapter();
                                    ActivityMediaBinding selectedListBinding = this.binding;
                                    if (selectedListBinding == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                        throw null;
                                    }
                                    selectedListBinding.rvSelectedMediaList.setAdapter(this.selectedMediaAdapter);
                                    SelectedMediaAdapter selectedMediaAdapter = this.selectedMediaAdapter;
                                    if (selectedMediaAdapter == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("selectedMediaAdapter");
                                        throw null;
                                    }
                                    // The touch callback is given the selected list's adapter, and
                                    // the helper is then attached to that adapter's RecyclerView.
                                    ItemTouchHelper itemTouchHelper = new ItemTouchHelper(new SelectedItemTouchCallback(selectedMediaAdapter));
                                    ActivityMediaBinding touchBinding = this.binding;
                                    if (touchBinding == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                        throw null;
                                    }
                                    itemTouchHelper.attachToRecyclerView(touchBinding.rvSelectedMediaList);
                                    SelectedMediaAdapter selectedAdapter = this.selectedMediaAdapter;
                                    if (selectedAdapter == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("selectedMediaAdapter");
                                        throw null;
                                    }
                                    selectedAdapter.itemClickListener = new SelectedItemClickListener(this);
                                    selectedAdapter.itemRemoveListener = new SelectedItemRemoveListener(this);
                                    selectedAdapter.itemReorderListener = new SelectedItemReorderListener(this);

                                    // From here on the album list observer can hand albums to this
                                    // adapter instead of dropping them.
                                    this.albumAdapter = new AlbumAdapter();
                                    LiveData mediaListData = getViewModel().mediaList;
                                    MediaListObserver mediaListObserver = new MediaListObserver();
                                    // The observers are tied to this activity's lifecycle, so
                                    // LiveData calls them only while it is started and removes
                                    // them when it is destroyed.
                                    mediaListData.observe(this, new FunctionObserver(mediaListObserver));

                                    LiveData albumListData = getViewModel().albumList;
                                    AlbumListObserver albumListObserver = new AlbumListObserver();
                                    albumListData.observe(this, new FunctionObserver(albumListObserver));

                                    LiveData selectedMediaData = getViewModel().selectedMedia;
                                    SelectedMediaObserver selectedMediaObserver = new SelectedMediaObserver();
                                    selectedMediaData.observe(this, new FunctionObserver(selectedMediaObserver));

                                    LiveData albumIndexData = getViewModel().selectedAlbumIndex;
                                    AlbumSelectionObserver albumSelectionObserver = new AlbumSelectionObserver();
                                    albumIndexData.observe(this, new FunctionObserver(albumSelectionObserver));

                                    // Start (or reattach to) the media cursor loader with id 1
                                    LoaderManager.getInstance(this).initLoader(1, null, this);
                                    return;
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a required view is missing; getResourceName turns the id into its
        // resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(missingId)));
    }

    @Override
    public final void onDestroy() {
        // Destroy the media loader with id 1
        LoaderManager.getInstance(this).destroyLoader(1);
        super.onDestroy();
    }

    /**
     * Current media list from the view model. It falls back to an empty list while no list has been
     * published yet.
     */
    private final class MediaItemsSupplier extends Lambda implements Function0 {
        public MediaItemsSupplier() {
            super(0);
        }

        @Override
        public final Object invoke() {
            List<MediaItem> list = MediaPickerActivity.this.getViewModel().mediaList.getValue();
            return list == null ? CollectionsKt.emptyList() : list;
        }
    }

    /**
     * Current album list from the view model. It falls back to an empty list while no list has been
     * published yet.
     */
    private final class AlbumsSupplier extends Lambda implements Function0 {
        public AlbumsSupplier() {
            super(0);
        }

        @Override
        public final Object invoke() {
            List<AlbumItem> list = MediaPickerActivity.this.getViewModel().albumList.getValue();
            return list == null ? CollectionsKt.emptyList() : list;
        }
    }

    /**
     * Each new media list replaces the adapter contents with the full, unfiltered list, whatever
     * album is selected. Once filled, it also stops onLoadFinished from reading further cursors.
     */
    private final class MediaListObserver extends Lambda implements Function1 {
        public MediaListObserver() {
            super(1);
        }

        @Override
        public final Object invoke(Object o) {
            List list = (List) o;
            MediaPickerActivity activity = MediaPickerActivity.this;
            ActivityMediaBinding activityMediaBinding = activity.binding;
            if (activityMediaBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            ProgressBar progressBar = activityMediaBinding.mediaLoaderPB;
            Intrinsics.checkNotNullExpressionValue(progressBar, "binding.mediaLoaderPB");
            ViewUtils.hide(progressBar);
            MediaAdapter mediaAdapter = activity.mediaAdapter;
            if (mediaAdapter == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mediaAdapter");
                throw null;
            }
            // AsyncListDiffer diffs against its current list off the main thread and applies the
            // result on the main thread; no commit callback is needed here.
            mediaAdapter.differ.submitList(list, null);
            return Unit.INSTANCE;
        }
    }

    private final class AlbumListObserver extends Lambda implements Function1 {
        public AlbumListObserver() {
            super(1);
        }

        @Override
        public final Object invoke(Object o) {
            List list = (List) o;
            AlbumAdapter albumAdapter = MediaPickerActivity.this.albumAdapter;
            if (albumAdapter != null) {
                AsyncListDiffer<AlbumItem> differ = albumAdapter.differ;
                if (differ != null) {
                    differ.submitList(list, null);
                }
            }
            return Unit.INSTANCE;
        }
    }

    private final class SelectedMediaObserver extends Lambda implements Function1 {
        public SelectedMediaObserver() {
            super(1);
        }

        @Override
        public final Object invoke(Object o) {
            List list = (List) o;
            MediaPickerActivity activity = MediaPickerActivity.this;
            MediaAdapter mediaAdapter = activity.mediaAdapter;
            if (mediaAdapter == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mediaAdapter");
                throw null;
            }
            // A null selection list throws NullPointerException here.
            Intrinsics.checkNotNullExpressionValue(list, "it");
            // Copied into a set, so duplicates collapse and membership is decided by equality.
            mediaAdapter.selectedItems = CollectionsKt.toSet((Collection) list);
            SelectedMediaAdapter selectedMediaAdapter = activity.selectedMediaAdapter;
            if (selectedMediaAdapter == null) {
                Intrinsics.throwUninitializedPropertyAccessException("selectedMediaAdapter");
                throw null;
            }
            SelectionCommitCallback commitCallback = new SelectionCommitCallback(activity);
            // The selected adapter gets the list itself, so it keeps the selection order that the
            // set does not.
            selectedMediaAdapter.differ.submitList(list, commitCallback);
            MediaAdapter mediaAdapter2 = activity.mediaAdapter;
            if (mediaAdapter2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mediaAdapter");
                throw null;
            }
            // The count comes from the set, so an item listed twice counts once; e.g. three
            // distinct items give the import_text string followed by " (3)", and none gives the
            // plain string.
            int size = mediaAdapter2.selectedItems.size();
            if (size == 0) {
                ActivityMediaBinding activityMediaBinding = activity.binding;
                if (activityMediaBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                activityMediaBinding.importMediaBtn.setText(activity.getString(R.string.import_text));
            } else {
                ActivityMediaBinding activityMediaBinding = activity.binding;
                if (activityMediaBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                String text = activity.getString(R.string.import_text) + " (" + size + ")";
                activityMediaBinding.importMediaBtn.setText(text);
            }
            ActivityMediaBinding activityMediaBinding = activity.binding;
            if (activityMediaBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            AppCompatButton importButton = activityMediaBinding.importMediaBtn;
            Intrinsics.checkNotNullExpressionValue(importButton, "binding.importMediaBtn");
            // Enabled and undimmed only for a non-empty selection, matching the disabled state set
            // in onCreate.
            ViewUtils.setEnabledDimmed(importButton, size > 0);
            return Unit.INSTANCE;
        }
    }

    private final class AlbumSelectionObserver extends Lambda implements Function1 {
        public AlbumSelectionObserver() {
            super(1);
        }

        @Override
        public final Object invoke(Object o) {
            Integer integer = (Integer) o;
            // A null index throws NullPointerException here.
            Intrinsics.checkNotNullExpressionValue(integer, "it");
            int position = integer;
            MediaPickerActivity activity = MediaPickerActivity.this;
            // getOrNull makes any index outside the album list skip the whole update, e.g. one
            // that arrives before the albums are loaded.
            AlbumItem album = (AlbumItem) CollectionsKt.getOrNull((List) activity.new AlbumsSupplier().invoke(), position);
            if (album != null) {
                Function0 mediaItemsLazy = activity.new MediaItemsSupplier();
                String albumName = album.name;
                List list;
                // Position 0 is the "all images" album
                if (position == 0) {
                    list = (List) mediaItemsLazy.invoke();
                } else {
                    ArrayList filtered = new ArrayList<>();
                    for (Object item : (List) mediaItemsLazy.invoke()) {
                        // Albums other than index 0 match by exact bucket name; e.g. selecting
                        // Camera keeps only the items whose bucketName is Camera.
                        if (Intrinsics.areEqual(((MediaItem) item).bucketName, albumName)) {
                            filtered.add(item);
                        }
                    }
                    list = filtered;
                }
                ActivityMediaBinding activityMediaBinding = activity.binding;
                if (activityMediaBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                activityMediaBinding.selectedAlbumTV.setText(albumName);
                AlbumAdapter albumAdapter = activity.albumAdapter;
                if (albumAdapter != null) {
                    // Only the field is set; nothing in this method asks the album adapter to
                    // redraw.
                    albumAdapter.selectedPosition = position;
                }
                MediaAdapter mediaAdapter = activity.mediaAdapter;
                if (mediaAdapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mediaAdapter");
                    throw null;
                }
                ActivityRunnable commitCallback = new ActivityRunnable(activity, 6);
                mediaAdapter.differ.submitList(list, commitCallback);
            }
            return Unit.INSTANCE;
        }
    }
}
