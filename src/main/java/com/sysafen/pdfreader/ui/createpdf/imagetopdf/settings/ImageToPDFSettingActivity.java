/*
 * Settings screen where the user picks one option from a fixed list and confirms with a done
 * button. The caller's request code chooses the list. Code 720 shows page sizes and reads the
 * current value from one extra, while code 1080 shows compression levels and reads it from
 * another. A missing value falls back to the first option's title. The adapter holds the selected
 * index, which is found by matching the current value against option titles or restored from saved
 * state; onSaveInstanceState writes it back under the same key.
 */
package com.sysafen.pdfreader.ui.createpdf.imagetopdf.settings;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import actions.SettingDoneClickListener;

import adapters.SettingOptionAdapter;

import base.ScreenComponent;

import kotlin.jvm.internal.Intrinsics;

import com.sysafen.pdfreader.core.view.ViewUtils;
import com.google.android.material.appbar.MaterialToolbar;

import databinding.ActivityPdfsettingBinding;

import java.util.List;

import kotlin.collections.CollectionsKt;

import dialogs.NavigationClickListener;

import pdf.pdfreader.pdfviewer.pdfeditor.R;

import uiutils.ActivityUtils;

public final class ImageToPDFSettingActivity extends AppCompatActivity implements ScreenComponent {
    /**
     * Index saved when no adapter exists at the time state is saved.
     */
    public static final int DEFAULT_INDEX = 0;
    public ActivityPdfsettingBinding binding;
    public SettingOptionAdapter adapter;
    /**
     * Title of the option currently in effect; it is compared with option titles to find the row
     * to preselect.
     */
    public String selectedOption = "Default";
    /**
     * Starts empty and is replaced only for request codes 720 and 1080.
     */
    public List<models.SettingOption> options = CollectionsKt.emptyList();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        String currentValue;
        super.onCreate(savedInstanceState);
        View root = getLayoutInflater().inflate(R.layout.activity_pdfsetting, null, false);
        // missingId is moved forward before each lookup, so the exception at the end names the
        // first view that could not be found.
        int missingId = R.id.pdfSettingTB;
        MaterialToolbar materialToolbar = (MaterialToolbar) ViewBindings.findChildViewById(root, R.id.pdfSettingTB);
        if (materialToolbar != null) {
            missingId = R.id.rv_pdf_settings;
            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(root, R.id.rv_pdf_settings);
            if (recyclerView != null) {
                missingId = R.id.settingDoneBtn;
                AppCompatButton appCompatButton = (AppCompatButton) ViewBindings.findChildViewById(root, R.id.settingDoneBtn);
                if (appCompatButton != null) {
                    this.binding = new ActivityPdfsettingBinding((ConstraintLayout) root, materialToolbar, recyclerView, appCompatButton);
                    setContentView(root);
                    ActivityUtils.setSystemBarColors(this, R.color.primary, R.color.primary, R.color.primary, R.color.primary);
                    // The extra defaults to -1 when it is absent. finish() does not end this
                    // method, so setup continues, and because -1 matches neither branch the option
                    // list stays empty.
                    int requestCode = getIntent().getIntExtra("extra_request_code", -1);
                    if (requestCode == -1) {
                        finish();
                    }
                    // Any code other than 720 or 1080 skips both branches and leaves
                    // selectedOption as "Default".
                    if (requestCode != 720) {
                        if (requestCode == 1080) {
                            ActivityPdfsettingBinding titleBinding = this.binding;
                            if (titleBinding == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            titleBinding.pdfSettingTB.setTitle(getString(R.string.compression_setting));
                            Intent intent = getIntent();
                            // A null intent or an absent extra falls back to "Low Compression",
                            // which is also the first option.
                            String compression = intent != null ? intent.getStringExtra("extra_compression_string") : null;
                            if (compression != null) {
                                currentValue = compression;
                            } else {
                                currentValue = "Low Compression";
                            }
                            this.selectedOption = currentValue;
                            // These titles must equal the strings callers put in the extra,
                            // because the preselection below uses exact string equality.
                            this.options = CollectionsKt.listOf(new models.SettingOption[]{new models.SettingOption("Low Compression", "Small size, low quality"), new models.SettingOption("Medium Compression", "Medium size, medium quality"), new models.SettingOption("Max Compression", "Max size, original quality")});
                        }
                    } else {
                        ActivityPdfsettingBinding titleBinding = this.binding;
                        if (titleBinding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        titleBinding.pdfSettingTB.setTitle(getString(R.string.pdf_page_size));
                        Intent intent = getIntent();
                        String pageSize = intent != null ? intent.getStringExtra("extra_d_size_string") : null;
                        if (pageSize != null) {
                            currentValue = pageSize;
                        } else {
                            currentValue = "Auto Fit";
                        }
                        this.selectedOption = currentValue;
                        this.options = CollectionsKt.listOf(new models.SettingOption[]{new models.SettingOption("Auto Fit", ""), new models.SettingOption("A3", "29.7 x 42.0 cm"), new models.SettingOption("A4", "21.0 x 29.7 cm"), new models.SettingOption("A5", "14.8 x 21.0 cm"), new models.SettingOption("B4", "25.0 x 35.3 cm"), new models.SettingOption("B5", "17.6 x 25.0 cm"), new models.SettingOption("Letter", "21.6 x 27.9 cm"), new models.SettingOption("Legal", "21.6 x 35.6 cm"), new models.SettingOption("Business Card", "8.5 x 5.5 cm")});
                    }
                    // Preselect the option matching the current setting, or restore the saved selection
                    int selectedIndex = -1;
                    // On first creation the index is found by title. After recreation the saved
                    // index is used instead, so a pick the user has not yet confirmed survives the
                    // restart.
                    if (savedInstanceState == null) {
                        int index = 0;
                        for (models.SettingOption option : this.options) {
                            // For example, if extra_d_size_string is "A4", the loop stops at index
                            // 2. A value that matches no title leaves selectedIndex at -1.
                            if (Intrinsics.areEqual(option.title, this.selectedOption)) {
                                selectedIndex = index;
                                break;
                            }
                            index++;
                        }
                    } else {
                        selectedIndex = savedInstanceState.getInt("current_item_index");
                    }
                    this.adapter = new SettingOptionAdapter(this.options, selectedIndex);
                    ActivityPdfsettingBinding adapterBinding = this.binding;
                    if (adapterBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    adapterBinding.rvPdfSettings.setAdapter(adapter);
                    ActivityPdfsettingBinding animatorBinding = this.binding;
                    if (animatorBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // With no item animator, rows update without animation when the selection
                    // changes.
                    animatorBinding.rvPdfSettings.setItemAnimator(null);
                    ActivityPdfsettingBinding listBinding = this.binding;
                    if (listBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    RecyclerView settingsList = listBinding.rvPdfSettings;
                    Intrinsics.checkNotNullExpressionValue(settingsList, "binding.rvPdfSettings");
                    ViewUtils.useLinearLayout(settingsList);
                    ActivityPdfsettingBinding doneBinding = this.binding;
                    if (doneBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    doneBinding.settingDoneBtn.setOnClickListener(new SettingDoneClickListener(requestCode, this));
                    ActivityPdfsettingBinding toolbarBinding = this.binding;
                    if (toolbarBinding != null) {
                        toolbarBinding.pdfSettingTB.setNavigationOnClickListener(new NavigationClickListener(this, 2));
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                }
            }
        }
        // Reached only when one of the three views is absent from the layout; the message includes
        // the resource name of missingId.
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(missingId)));
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        Intrinsics.checkNotNullParameter(outState, "outState");
        super.onSaveInstanceState(outState);
        SettingOptionAdapter currentAdapter = this.adapter;
        // The adapter's current selection is saved so onCreate can restore it; 0 is saved if the
        // adapter was never created.
        outState.putInt("current_item_index", currentAdapter != null ? currentAdapter.selectedIndex : DEFAULT_INDEX);
    }
}
