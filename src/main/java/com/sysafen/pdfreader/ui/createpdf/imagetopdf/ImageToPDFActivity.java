/*
 * Lets the user collect images for a PDF, either from the on-device document scanner or from a
 * media picker, and shows them in a reorderable list. onCreate binds the views, builds the scanner
 * client and its result launcher, then on first creation either calls startScanner or
 * requestStoragePermission, depending on an intent extra. Picked images and chosen page or layout
 * options come back through onActivityResult and are handed to ImageToPdfViewModel. LiveData
 * observers on that view model then update the toolbar title, the convert button and the adapter
 * list. The binding, adapter, scanner client and launcher fields are only set in onCreate, and
 * every later read throws if the field is still null.
 */
package com.sysafen.pdfreader.ui.createpdf.imagetopdf;

import android.Manifest;
import android.app.ActivityManager;
import android.app.PendingIntent;
import android.content.ClipData;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.SystemClock;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.IntentSenderRequest;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelLazy;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import adapters.PdfImageAdapter;

import base.AppState;

import elvibex.filereader.office.pdf.word.DocsReader.fc.ddf.StringHelper;
import elvibex.filereader.office.pdf.word.DocsReader.officereader.ActivityRunnable;

import clicks.ConvertClickListener;

import kotlin.collections.CollectionsKt;

import com.sysafen.pdfreader.core.view.ViewUtils;
import com.google.android.gms.common.api.internal.TaskApiCall;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.mlkit.vision.documentscanner.internal.GmsDocumentScanningDelegateActivity;
import com.sysafen.mediaselector.ui.MediaPickerActivity;

import contracts.IntentSenderContract;


import core.Outcome;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.ResultKt;
import kotlin.Unit;

import databinding.ActivityCreatePdfBinding;

import dialogs.ExitConfirmDialog;
import dialogs.NavigationClickListener;

import docscanner.DocumentScannerClient;
import docscanner.ScannerCallbacksBinder;

import docscannerapi.ScannerApiFeatures;
import docscannerapi.ScannerModuleApi;

import docscannererrors.ScannerException;

import docscanneroptions.ScannerOptions;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import gmsapi.OptionalApi;

import gmscommon.ApiAvailability;
import gmscommon.ApiFeature;

import gmsutil.Checks;

import imagepdf.ExitCallback;
import imagepdf.ImageClickCallback;
import imagepdf.ImageEditCallback;
import imagepdf.ImageRemoveCallback;
import imagepdf.ImageToPdfViewModel;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.TreeSet;

import mlkitinternal.LogEvent;
import mlkitinternal.LogEventBuilder;
import mlkitinternal.PendingIntentFlags;
import mlkitinternal.ScannerConfig;
import mlkitinternal.ScannerErrorCode;
import mlkitinternal.ScannerEventType;
import mlkitinternal.ScannerInfo;

import moduleinstall.ModuleAvailability;

import moduleinstallfeatures.InstallFeatures;

import moduleinstallimpl.FeatureOrder;
import moduleinstallimpl.FeatureRequest;
import moduleinstallimpl.InstallRemoteCall;
import moduleinstallimpl.ModuleInstallApiClient;

import observers.FunctionObserver;

import pdf.pdfreader.pdfviewer.pdfeditor.R;

import pdfimages.PdfImage;

import picker.PickerResults;

import pdfoptions.LayoutOption;
import pdfoptions.PageOption;
import pdfoptions.PdfInfo;

import listeners.RateListener;

import results.ScannerResultCallback;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import taskcallbacks.SuccessCallback;

import touch.SelectedItemTouchCallback;

import uiutils.ActivityUtils;

public final class ImageToPDFActivity extends AppCompatActivity implements RateListener {
    /**
     * Request code for MediaPickerActivity; the first branch of onActivityResult matches it to
     * read the chosen media.
     */
    private static final int REQUEST_CODE_DIRECTORY_PICKER = 1011;
    /**
     * Request code whose result is read as a LayoutOption in onActivityResult.
     */
    private static final int REQUEST_CODE_COLOR_PICKER = 4000;

    /**
     * Request code whose result is read as a PageOption in onActivityResult.
     */
    private static final int REQUEST_CODE_SHAPE_PICKER = 5000;
    public static final int DEFAULT_INDEX = 0;
    /**
     * Resolved on first getValue through getViewModel, using the store, factory and extras
     * providers built in the constructor, so the activity is not asked for its ViewModelStore
     * while it is still being constructed.
     */
    public final ViewModelLazy viewModel;
    public ActivityCreatePdfBinding binding;
    public PdfImageAdapter pdfImageAdapter;
    public DocumentScannerClient scannerClient;
    public ActivityResultLauncher<IntentSenderRequest> scannerLauncher;

    /**
     * Lazily holds the view model's pdfInfo value from the first read; later title changes reach
     * the toolbar through the observer set up in onCreate, not through this field.
     */
    public final Lazy titleInfo;

    /**
     * Tag under which ShowFragmentAction shows the conversion dialog in the support
     * FragmentManager.
     */
    public final String fragmentTag;

    /**
     * Lazily reads the boolean extra "extra_open_scanner" from the launching intent, false when
     * absent; onCreate uses it to choose the scanner over the media picker.
     */
    public final Lazy openScannerFlag;

    /**
     * Only builds lazy holders here, because the intent and the view model are not usable until
     * the activity is attached.
     */
    public ImageToPDFActivity() {
        ViewModelFactoryProvider factoryProvider = new ViewModelFactoryProvider(this);
        ViewModelStoreProvider storeProvider = new ViewModelStoreProvider(this);
        CreationExtrasProvider extrasProvider = new CreationExtrasProvider(this);
        this.viewModel = new ViewModelLazy<>(Reflection.getOrCreateKotlinClass(ImageToPdfViewModel.class), storeProvider, factoryProvider, extrasProvider);
        final class TitleSupplier extends Lambda implements Function0 {
            @Override
            public final Object invoke() {
                // Returns the current pdfInfo value, which may be null if the view model has not
                // set one yet.
                return ImageToPDFActivity.this.getViewModel().pdfInfo.getValue();
            }

            public TitleSupplier() {
                super(0);
            }
        }
        this.titleInfo = LazyKt.lazy(new TitleSupplier());
        this.fragmentTag = "convertPDFFragment";
        final class OpenScannerSupplier extends Lambda implements Function0 {
            public OpenScannerSupplier() {
                super(0);
            }

            @Override
            public final Object invoke() {
                return ImageToPDFActivity.this.getIntent().getBooleanExtra("extra_open_scanner", false);
            }
        }
        this.openScannerFlag = LazyKt.lazy(new OpenScannerSupplier());
    }

    /**
     * Gets an IntentSender for the document scanner and launches it through scannerLauncher;
     * successCallback runs after a successful launch and is also handed to the failure listener.
     * Checks run in order inside the availability block: low RAM, the one-off module install
     * request, the services version and whether the scan activity resolves. Each check that fails
     * leaves a failed Task, and a null task means the scan intent can be built. scannerClient and
     * scannerLauncher must already be set, which onCreate does before calling this.
     */
    public final void startScanner(Function0<Unit> successCallback) {
        DocumentScannerClient scannerClient = this.scannerClient;
        if (scannerClient == null) {
            Intrinsics.throwUninitializedPropertyAccessException("scannerClient");
            throw null;
        }
        // Both timestamps are taken before any check so that each logError call reports them as
        // the start time of this attempt.
        long elapsedRealtime = SystemClock.elapsedRealtime();
        long currentTimeMillis = System.currentTimeMillis();
        Context applicationContext = getApplicationContext();
        LogEventBuilder eventBuilder = new LogEventBuilder();
        ScannerConfig scannerConfig = new ScannerConfig();
        scannerConfig.loggingOptions = scannerClient.loggingOptions;
        eventBuilder.scannerInfo = new ScannerInfo(scannerConfig);
        LogEvent event = new LogEvent(eventBuilder);
        ScannerEventType eventType = ScannerEventType.ON_DEVICE_DOCUMENT_SCANNER_UI_CREATE;
        // Logs the UI-create event before the checks, so it is recorded even when the scanner
        // turns out to be unavailable.
        scannerClient.eventLogger.log(event, eventType);
        ActivityManager activityManager = (ActivityManager) applicationContext.getSystemService(Context.ACTIVITY_SERVICE);
        Task task;
        availability: {
            if (activityManager != null) {
                ActivityManager.MemoryInfo info = new ActivityManager.MemoryInfo();
                activityManager.getMemoryInfo(info);
                // Converts bytes to GiB: for example 2147483648 bytes gives 2.0 and passes, while
                // 1610612736 bytes gives 1.5 and fails the 1.7 limit below.
                float totalRamGb = info.totalMem / 1024.0F / 1024.0F / 1024.0F;
                String ramMessage = "total RAM (GB) = " + totalRamGb;
                // The message is logged only when debug logging is enabled
                // for this tag.
                if (Log.isLoggable("GmsDocumentScannerImpl", Log.DEBUG)) {
                    Log.d("GmsDocumentScannerImpl", ramMessage);
                }
                if (totalRamGb < 1.7F) {
                    scannerClient.logError(ScannerErrorCode.LOW_MEMORY, elapsedRealtime, currentTimeMillis);
                    task = Tasks.forException(new ScannerException("Device RAM is below the minimal requirement for this feature: 1.7 GB"));
                    // Leaves the block at once, so neither the module install nor the version
                    // checks run on a low-memory device.
                    break availability;
                }
            }
            // The flag is static, so the install request is sent at most once per process no
            // matter how many times the scanner is started.
            if (!DocumentScannerClient.moduleInstallRequested) {
                ApiFeature scannerFeature = ScannerApiFeatures.SCANNER_FEATURE;
                ArrayList apis = new ArrayList<>();
                apis.add(new ScannerModuleApi(scannerClient.moduleOptions));
                Checks.checkArgument(!apis.isEmpty(), "APIs must not be empty.");
                ModuleInstallApiClient installClient = new ModuleInstallApiClient(applicationContext);
                // The TreeSet orders features with FeatureOrder.COMPARATOR and drops duplicates,
                // so a feature listed by more than one API is requested once.
                TreeSet features = new TreeSet<>(FeatureOrder.COMPARATOR);
                for (OptionalApi api : (ArrayList<OptionalApi>) apis) {
                    Collections.addAll(features, api.getFeatures());
                }
                FeatureRequest request = new FeatureRequest(new ArrayList<>(features), true, null, null);
                Task installTask;
                // With no features to install, an already completed result stands in for the
                // remote call.
                if (request.features.isEmpty()) {
                    installTask = Tasks.forResult(new ModuleAvailability(0, false));
                } else {
                    TaskApiCall.Builder callBuilder = new TaskApiCall.Builder<>();
                    callBuilder.c = new ApiFeature[]{InstallFeatures.INSTALL};
                    callBuilder.b = true;
                    callBuilder.d = 27304;
                    callBuilder.a = new InstallRemoteCall(installClient, request);
                    installTask = installClient.doCall(0, callBuilder.build());
                }
                // Only failures are observed; the install result does not gate this launch, which
                // goes on to the version check at once.
                installTask.addOnFailureListener(AppState.scannerInstallFailureLogger);
                DocumentScannerClient.moduleInstallRequested = true;
            }
            ApiAvailability.INSTANCE.getClass();
            int gmsVersion = ApiAvailability.getApkVersion(applicationContext);
            String versionMessage = StringHelper.concat("gmsVersion=", gmsVersion);
            if (Log.isLoggable("GmsDocumentScannerImpl", Log.DEBUG)) {
                Log.d("GmsDocumentScannerImpl", versionMessage);
            }
            // Below version 233900000, or when the scan action does not resolve, control falls
            // through to the version-too-old error.
            if (gmsVersion >= 233900000) {
                PackageManager packageManager = applicationContext.getPackageManager();
                boolean activityAvailable;
                // Resolves an intent aimed at the services package with the scan action; a
                // non-null component means the scan UI exists on this device.
                if (new Intent().setPackage("com.google.android.gms")
                        .setAction("com.google.android.gms.mlkit.ACTION_SCAN_DOCUMENT").resolveActivity(packageManager)
                        != null) {
                    activityAvailable = true;
                } else {
                    activityAvailable = false;
                }
                String availabilityMessage = "isDocScanActivityAvailable=" + activityAvailable;
                if (Log.isLoggable("GmsDocumentScannerImpl", Log.DEBUG)) {
                    Log.d("GmsDocumentScannerImpl", availabilityMessage);
                }
                if (activityAvailable) {
                    task = null;
                    break availability;
                }
            }
            scannerClient.logError(ScannerErrorCode.GOOGLE_PLAY_SERVICES_VERSION_TOO_OLD, elapsedRealtime, currentTimeMillis);
            task = Tasks.forException(new ScannerException("Feature not available in the current version of the Google Play services"));
        }
        // Only reached with a null task when every check passed; the intent and PendingIntent are
        // then built and wrapped in a completed task.
        if (task == null) {
            ScannerCallbacksBinder callbacks = new ScannerCallbacksBinder();
            Bundle bundle = new Bundle();
            // The callbacks binder goes in a Bundle because Intent extras cannot carry a binder
            // directly.
            bundle.putBinder("bundle_binder_extra_callbacks", callbacks);
            Intent delegateIntent = new Intent(this, GmsDocumentScanningDelegateActivity.class)
                    .putExtra("boolean_extra_request_uris_in_result_intent", true);
            // Initial image list is null, so the scanner starts with no preloaded pages.
            Intent extras = new Intent().putParcelableArrayListExtra("uri_array_extra_initial_image_uris", null)
                    .putExtra("int_extra_default_capture_mode", 1)
                    .putExtra("boolean_extra_flash_mode_change_allowed", true);
            ScannerOptions options = scannerClient.options;
            options.getClass();
            // A page limit of -1 is passed as is.
            Intent scanIntent = delegateIntent.putExtras(extras.putExtra("boolean_extra_gallery_import_allowed", true)
                    .putExtra("int_extra_page_limit_max", -1)
                    .putExtra("boolean_extra_page_edit_listener_enabled", false)
                    .putExtra("int_array_extra_result_formats", options.resultFormats)
                    .putExtra("boolean_extra_enable_all_new_features_by_default", options.enableAllNewFeatures)
                    .putExtra("boolean_extra_filter_allowed", options.filterAllowed)
                    .putExtra("boolean_extra_shadow_removal_allowed", options.shadowRemovalAllowed)
                    .putExtra("boolean_extra_stain_removal_allowed", options.stainRemovalAllowed)).setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                    .putExtra("bundle_binder_extra_callbacks", bundle);
            // When this code runs inside the services package itself, the intent is rewritten to
            // target the scanning activity there directly instead of the delegate.
            if (applicationContext.getPackageName().equals("com.google.android.gms")) {
                scanIntent = GmsDocumentScanningDelegateActivity.j(applicationContext, scanIntent)
                        .setComponent(new ComponentName("com.google.android.gms",
                        "com.google.android.gms.mlkit.docscan.ui.DocumentScanningActivity"));
            }
            // Each call takes a new request code, so PendingIntents from successive calls stay
            // distinct instead of being matched and reused by the system.
            int requestCode = DocumentScannerClient.nextRequestCode++;
            ClipData emptyClip = PendingIntentFlags.EMPTY_CLIP_DATA;
            // PendingIntent.getActivity here needs an explicit component; both paths above set
            // one, so this only throws if that changes.
            if (scanIntent.getComponent() == null) {
                throw new IllegalArgumentException("Must set component on Intent.");
            }
            if (PendingIntentFlags.hasFlags(0, 1)) {
                if (PendingIntentFlags.hasFlags(PendingIntent.FLAG_IMMUTABLE, PendingIntent.FLAG_IMMUTABLE)) {
                    throw new IllegalArgumentException("Cannot set mutability flags if PendingIntent.FLAG_IMMUTABLE is set.");
                }
            } else if (!PendingIntentFlags.hasFlags(PendingIntent.FLAG_IMMUTABLE, PendingIntent.FLAG_IMMUTABLE)) {
                throw new IllegalArgumentException("Must set PendingIntent.FLAG_IMMUTABLE for SDK >= 23 if no parts of intent are mutable.");
            }
            // Works on a copy so that the missing fields filled in below do not change scanIntent.
            Intent pendingTarget = new Intent(scanIntent);
            if (!PendingIntentFlags.hasFlags(PendingIntent.FLAG_IMMUTABLE, PendingIntent.FLAG_IMMUTABLE)) {
                if (pendingTarget.getPackage() == null) {
                    pendingTarget.setPackage(pendingTarget.getComponent().getPackageName());
                }
                if (!PendingIntentFlags.hasFlags(0, 3) && pendingTarget.getAction() == null) {
                    pendingTarget.setAction("");
                }
                if (!PendingIntentFlags.hasFlags(0, 9) && pendingTarget.getCategories() == null) {
                    pendingTarget.addCategory("");
                }
                if (!PendingIntentFlags.hasFlags(0, 5) && pendingTarget.getData() == null) {
                    pendingTarget.setDataAndType(Uri.EMPTY, "*/*");
                }
                if (!PendingIntentFlags.hasFlags(0, 17) && pendingTarget.getClipData() == null) {
                    pendingTarget.setClipData(PendingIntentFlags.EMPTY_CLIP_DATA);
                }
            }
            // A null result is reported as an unknown
            // error rather than thrown.
            PendingIntent pendingIntent = PendingIntent.getActivity(this, requestCode, pendingTarget, PendingIntent.FLAG_IMMUTABLE);
            if (pendingIntent == null) {
                scannerClient.logError(ScannerErrorCode.UNKNOWN_ERROR, elapsedRealtime, currentTimeMillis);
                task = Tasks.forException(new ScannerException("Failed to create IntentSender"));
            } else {
                task = Tasks.forResult(pendingIntent.getIntentSender());
            }
        }
        // Runs only on success: it marks that the user is leaving for another app, launches the
        // scanner through the registered launcher, then calls successCallback.
        final class LaunchScanner extends Lambda implements Function1 {
            @Override
            public final Object invoke(Object o) {
                IntentSender sender = (IntentSender) o;
                // Set before launching, so the flag is already true when the app goes to the
                // background for the scanner.
                AppState.leftForOtherApp = true;
                ActivityResultLauncher<IntentSenderRequest> launcher = ImageToPDFActivity.this.scannerLauncher;
                if (launcher == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("scannerLauncher");
                    throw null;
                }
                launcher.launch(new IntentSenderRequest.Builder(sender).build());
                successCallback.invoke();
                return Unit.INSTANCE;
            }

            public LaunchScanner() {
                super(1);
            }
        }
        LaunchScanner launchScanner = new LaunchScanner();
        // The failure listener gets successCallback too, so the step passed in (in onCreate,
        // hiding the progress overlay) can also run when the scanner cannot start.
        task.addOnSuccessListener(new SuccessCallback(launchScanner)).addOnFailureListener(new ScannerFailureListener(this, successCallback));
    }

    /**
     * Opens MediaPickerActivity for a result if storage access is granted; otherwise shows a toast
     * and closes the activity. On Android 11 and later the test is all-files access, on older
     * versions the READ_EXTERNAL_STORAGE permission. Any throwable from the check or the launch
     * ends in the same toast and finish, because it is caught and wrapped as a failure result.
     */
    public final void requestStoragePermission() {
        Object result;
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R ? !Environment.isExternalStorageManager() : checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED)
                throw new Exception("Storage permission not granted!");
            Intent intent = new Intent(this, MediaPickerActivity.class);
            startActivityForResult(intent, REQUEST_CODE_DIRECTORY_PICKER);
            result = Unit.INSTANCE;
        } catch (Throwable th) {
            result = ResultKt.createFailure(th);
        }
        // A non-null exception means either the permission check or startActivityForResult failed.
        if (Outcome.exceptionOrNull(result) != null) {
            ActivityUtils.showToast(this, "Permission not granted");
            finish();
        }

    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == REQUEST_CODE_DIRECTORY_PICKER && resultCode == RESULT_OK) {
            try {
                // Any exception in this branch, such as a null result reaching checkNotNull below,
                // is caught and discarded, so the shown list stays as it was.
                ArrayList<Uri> result = PickerResults.selectedMedia(data);

                ArrayList<PdfImage> images = null;
                if (result != null) {
                    List<Uri> uriList = CollectionsKt.filterNotNull(result);
                    // Presizes to the URI count, or 10 for a collection of unknown size.
                    images = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(uriList, 10));
                    for (Uri uri : uriList) {
                        images.add(new PdfImage(uri, 0, 5));
                    }
                }

                PdfImageAdapter adapter = pdfImageAdapter;
                if (adapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("pdfImageAdapter");
                    throw null;
                }
                List<PdfImage> currentList = adapter.getDiffer().getCurrentList();
                Intrinsics.checkNotNullExpressionValue(currentList, "pdfImageAdapter.differ.currentList");
                // A mutable copy, because the list the differ holds is the one on screen and is
                // not edited in place.
                List<PdfImage> allImages = CollectionsKt.toMutableList(currentList);
                Intrinsics.checkNotNull(images);
                allImages.addAll(images);

                // The list keeps one item of view type 1 as the "add" entry
                boolean hasAddItem = false;
                for (PdfImage image : allImages) {
                    if (image.getViewType() == 1) {
                        hasAddItem = true;
                        break;
                    }
                }
                // With the entry already present, a stable sort by type puts the entries in type
                // order and keeps the picked images in the order they were added.
                if (hasAddItem) {
                    if (allImages.size() > 1) {
                        CollectionsKt.sortWith(allImages, new ImageComparator<>());
                    }
                } else {
                    // On the first pick the list has no such entry yet, so one with a null URI is
                    // appended at the end; no sort is needed then.
                    allImages.add(new PdfImage(null, 1, 3));
                }
                // The view model is the only writer of the list; the images observer in onCreate
                // submits the new list to the adapter.
                getViewModel().setImages(allImages);
            } catch (Throwable th) {
                ResultKt.createFailure(th);
            }
        } else if (resultCode == RESULT_OK && requestCode == REQUEST_CODE_SHAPE_PICKER) {
            PageOption finalOption = null;
            if (data != null) {

                // On Android 13 and later the typed overload returns null when the extra is not a
                // PageOption; older versions use an instanceof check to the same effect.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    finalOption = (PageOption) data.getSerializableExtra("final_option", PageOption.class);
                } else {
                    @Deprecated Object temp = data.getSerializableExtra("final_option");

                    finalOption = temp instanceof PageOption ? (PageOption) temp : null;
                }
            }

            // Handle the final option
            getViewModel().applyPageOption(finalOption);
        } else if (resultCode == RESULT_OK && requestCode == REQUEST_CODE_COLOR_PICKER) {
            LayoutOption finalOption = null;
            if (data != null) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    finalOption = (LayoutOption) data.getSerializableExtra("final_option", LayoutOption.class);
                } else {
                    @Deprecated Object temp = data.getSerializableExtra("final_option");

                    finalOption = temp instanceof LayoutOption ? (LayoutOption) temp : null;
                }
            }

            // Handle the final option
            getViewModel().applyLayoutOption(finalOption);
        } else {
            // Reached for any other result, including a picker closed without choosing; with no
            // images in the list the activity closes, so the user never sees an empty editor.
            PdfImageAdapter adapter = pdfImageAdapter;
            if (adapter == null) {
                Intrinsics.throwUninitializedPropertyAccessException("pdfImageAdapter");
                throw null;
            }
            if (adapter.getDiffer().getCurrentList().isEmpty()) finish();
        }
    }


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = getLayoutInflater().inflate(R.layout.activity_create_pdfactivity, null, false);
        // missingId always names the view looked up most recently, so the exception at the end of
        // the method reports the first view that was not found.
        int missingId = R.id.convertToPdfBtn;
        AppCompatButton button = (AppCompatButton) ViewBindings.findChildViewById(view, R.id.convertToPdfBtn);
        if (button != null) {
            missingId = R.id.linear;
            if ((LinearLayout) ViewBindings.findChildViewById(view, R.id.linear) != null) {
                missingId = R.id.mediaCreateTB;
                MaterialToolbar toolbar = (MaterialToolbar) ViewBindings.findChildViewById(view, R.id.mediaCreateTB);
                if (toolbar != null) {
                    missingId = R.id.progressBar;
                    FrameLayout progress = (FrameLayout) ViewBindings.findChildViewById(view, R.id.progressBar);
                    if (progress != null) {
                        missingId = R.id.rvPDFImages;
                        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, R.id.rvPDFImages);
                        if (recyclerView != null) {
                            ConstraintLayout root = (ConstraintLayout) view;
                            this.binding = new ActivityCreatePdfBinding(root, button, toolbar, progress, recyclerView);
                            setContentView(root);

                            ActivityUtils.setSystemBarColors(this, R.color.primary, R.color.primary, R.color.primary, R.color.primary);

                            ScannerOptions.Builder builder = new ScannerOptions.Builder();
                            // The single result format code is copied into the builder and later
                            // passed to the scanner as int_array_extra_result_formats.
                            int[] iArr = {101};
                            builder.resultFormats = Arrays.copyOf(iArr, iArr.length);
                            builder.enableAllNewFeatures = true;
                            builder.filterAllowed = true;
                            builder.shadowRemovalAllowed = true;
                            builder.stainRemovalAllowed = true;
                            ScannerOptions scannerOptions = new ScannerOptions(builder);
                            scannerClient = new DocumentScannerClient(scannerOptions);

                            // Registered during onCreate, as the Activity Result API requires, and
                            // stored before startScanner below reads it.
                            ActivityResultLauncher scannerLauncherlaunch = registerForActivityResult(new IntentSenderContract(), new ScannerResultCallback(this));
                            Intrinsics.checkNotNullExpressionValue(scannerLauncherlaunch, "registerForActivityResul\u2026}\n            }\n        }");
                            this.scannerLauncher = scannerLauncherlaunch;

                            if (savedInstanceState == null) {
                                // The scanner path is taken only when the intent asked for it;
                                // otherwise the media picker path runs.
                                if (((Boolean) this.openScannerFlag.getValue()).booleanValue()) {
                                    // Despite the name, this step does not start the scanner:
                                    // startScanner calls it afterwards, and it hides the progress
                                    // overlay one second later by posting HideProgressRunnable on
                                    // the progress view.
                                    final class DelayedScanStarter extends Lambda implements Function0 {
                                        @Override
                                        public final Object invoke() {
                                            ImageToPDFActivity activity = ImageToPDFActivity.this;
                                            ActivityCreatePdfBinding viewBinding = activity.binding;
                                            if (viewBinding == null) {
                                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                throw null;
                                            }
                                            HideProgressRunnable delayed = new HideProgressRunnable(activity);
                                            // Posting on the progress view ties the delayed
                                            // runnable to that view's message queue; the overlay
                                            // stays visible for the first 1000 ms.
                                            viewBinding.progressBar.postDelayed(delayed, 1000L);
                                            return Unit.INSTANCE;
                                        }

                                        public DelayedScanStarter() {
                                            super(0);
                                        }
                                    }
                                    DelayedScanStarter action = new DelayedScanStarter();
                                    startScanner(action);
                                } else {
                                    // The picker path needs no wait, so the overlay is hidden at
                                    // once after the permission check, even if that check has
                                    // already called finish.
                                    requestStoragePermission();
                                    ActivityCreatePdfBinding binding = this.binding;
                                    if (binding == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                        throw null;
                                    }
                                    FrameLayout frameLayout = binding.progressBar;
                                    Intrinsics.checkNotNullExpressionValue(frameLayout, "binding.progressBar");
                                    ViewUtils.hide(frameLayout);
                                }
                            } else {
                                ActivityCreatePdfBinding restoredBinding = this.binding;
                                if (restoredBinding == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                                FrameLayout layout = restoredBinding.progressBar;
                                Intrinsics.checkNotNullExpressionValue(layout, "binding.progressBar");
                                ViewUtils.hide(layout);
                            }
                            // The adapter is created after startScanner or the picker launch, but
                            // the observers that fill it are attached further down, so no list
                            // reaches it before it exists.
                            PdfImageAdapter imageAdapter = new PdfImageAdapter();
                            this.pdfImageAdapter = imageAdapter;
                            ActivityCreatePdfBinding adapterBinding = this.binding;
                            if (adapterBinding == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            adapterBinding.rvPDFImages.setAdapter(imageAdapter);

                            PdfImageAdapter touchAdapter = pdfImageAdapter;
                            if (touchAdapter == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("pdfImageAdapter");
                                throw null;
                            }
                            // The touch helper gets the same adapter the RecyclerView shows, so
                            // drag and swipe act on the displayed list.
                            SelectedItemTouchCallback itemTouchCallback = new SelectedItemTouchCallback(touchAdapter);
                            ItemTouchHelper itemTouchHelper = new ItemTouchHelper(itemTouchCallback);
                            ActivityCreatePdfBinding touchBinding = this.binding;
                            if (touchBinding == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            itemTouchHelper.attachToRecyclerView(touchBinding.rvPDFImages);
                            PdfImageAdapter callbackAdapter = pdfImageAdapter;
                            if (callbackAdapter == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("pdfImageAdapter");
                                throw null;
                            }
                            callbackAdapter.onItemClick = new ImageClickCallback(this);
                            callbackAdapter.onItemRemove = new ImageRemoveCallback(this);
                            callbackAdapter.onItemEdit = new ImageEditCallback(this);

                            ActivityCreatePdfBinding toolbarBinding = this.binding;
                            if (toolbarBinding == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }

                            // Reading the lazy value here fixes its cached value; null gives an
                            // empty title until the observer below delivers one.
                            PdfInfo pdfInfo = (PdfInfo) this.titleInfo.getValue();
                            toolbarBinding.mediaCreateTB.setTitle(pdfInfo != null ? pdfInfo.title : null);
                            // The second argument selects what NavigationClickListener does for
                            // this toolbar.
                            toolbarBinding.mediaCreateTB.setNavigationOnClickListener(new NavigationClickListener(this, 2));

                            toolbarBinding.mediaCreateTB.setOnMenuItemClickListener(new ToolbarMenuListener(this));

                            // The second argument selects what ConvertClickListener does for this
                            // button.
                            toolbarBinding.convertToPdfBtn.setOnClickListener(new ConvertClickListener(this, 1));
                            LiveData pdfInfoData = getViewModel().pdfInfo;
                            final class TitleObserver extends Lambda implements Function1 {
                                @Override
                                public final Object invoke(Object o) {
                                    PdfInfo info = (PdfInfo) o;
                                    ActivityCreatePdfBinding viewBinding = ImageToPDFActivity.this.binding;
                                    if (viewBinding == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                        throw null;
                                    }
                                    // info is read without a null check, so a null pdfInfo
                                    // emission would throw here.
                                    String title = info.title;
                                    viewBinding.mediaCreateTB.setTitle(title);
                                    return Unit.INSTANCE;
                                }

                                public TitleObserver() {
                                    super(1);
                                }
                            }
                            TitleObserver titleObserver = new TitleObserver();
                            pdfInfoData.observe(this, new FunctionObserver(titleObserver));
                            LiveData imagesData = getViewModel().images;
                            final class ItemsObserver extends Lambda implements Function1 {
                                @Override
                                public final Object invoke(Object o) {
                                    List images = (List) o;
                                    ImageToPDFActivity activity = ImageToPDFActivity.this;
                                    ActivityCreatePdfBinding viewBinding = activity.binding;
                                    if (viewBinding == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                        throw null;
                                    }
                                    AppCompatButton btn = viewBinding.convertToPdfBtn;
                                    Intrinsics.checkNotNullExpressionValue(btn, "binding.convertToPdfBtn");
                                    Intrinsics.checkNotNullExpressionValue(images, "images");
                                    // The convert button is enabled while at least one real image (view type 0) is present
                                    boolean hasImage = false;
                                    for (Object item : images) {
                                        if (((PdfImage) item).type == 0) {
                                            hasImage = true;
                                            break;
                                        }
                                    }
                                    ViewUtils.setEnabledDimmed(btn, hasImage);
                                    PdfImageAdapter adapter = activity.pdfImageAdapter;
                                    if (adapter == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("pdfImageAdapter");
                                        throw null;
                                    }
                                    // The commit callback runs once the differ has applied the new
                                    // list.
                                    ActivityRunnable commitCallback = new ActivityRunnable(activity, 7);
                                    adapter.differ.submitList(images, commitCallback);
                                    return Unit.INSTANCE;
                                }

                                public ItemsObserver() {
                                    super(1);
                                }
                            }
                            ItemsObserver itemsObserver = new ItemsObserver();
                            imagesData.observe(this, new FunctionObserver(itemsObserver));
                            return;
                        }
                    }
                }
            }
        }
        // Only reached when one of the nested lookups returned null; the resource name of
        // missingId identifies which view.
        String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(missingId));
        throw new NullPointerException(message);
    }

    public final ImageToPdfViewModel getViewModel() {
        // The first call creates or fetches the view model from the activity's store; later calls
        // return the same instance.
        return (ImageToPdfViewModel) this.viewModel.getValue();
    }

    @Override
    public final void onBackPressed() {
        new ExitConfirmDialog(this, new ExitCallback(this));
    }
}
