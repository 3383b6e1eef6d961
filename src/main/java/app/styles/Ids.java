/*
 * Gathers the screens' view ids as int constants so that callers reach them through one class
 * instead of R.id. Each field copies exactly one R.id value, and nothing here holds state. The
 * private constructor means the class is never instantiated.
 */
package app.styles;

import pdf.pdfreader.pdfviewer.pdfeditor.R;

/** The view ids of the pdfviewer screens, as R.id gives them. */
public final class Ids {
    public static final int toolbar = R.id.toolbar;
    /**
     * Holds the same value as toolbar under a second spelling, so either name finds the same view.
     */
    public static final int TOOLBAR = R.id.toolbar;
    public static final int frameLayout = R.id.frameLayout;
    /** The outer EmptyRecyclerView in ac_main; its inner list has recyclerView. */
    public static final int emptyRecyclerView = R.id.emptyRecyclerView;
    public static final int recyclerView = R.id.recyclerView;
    public static final int emptyView = R.id.emptyView;
    public static final int fab = R.id.fab;
    public static final int imageView = R.id.imageView;
    public static final int openButton = R.id.openButton;
    public static final int infoButton = R.id.infoButton;
    public static final int PDF_VIEW = R.id.pdf_view;
    public static final int PROGRESS = R.id.progress;
    public static final int FILE_NAME = R.id.file_name;
    public static final int NIGHT_SWITCH = R.id.night_switch;
    public static final int SCROLL_CHECKBOX = R.id.scroll_checkbox;
    /**
     * Each id must match a view in the layout the caller inflated; otherwise findViewById returns
     * null or finds a different view.
     */
    public static final int tvFileName = R.id.tvFileName;
    public static final int tvLocation = R.id.tvLocation;
    public static final int btnCreatedOpen = R.id.btnCreatedOpen;
    public static final int ivCreatedOpen = R.id.ivCreatedOpen;
    public static final int btnCreatedClose = R.id.btnCreatedClose;
    public static final int tvAlertTitle = R.id.tvAlertTitle;
    public static final int tvAlertMessage = R.id.tvAlertMessage;
    public static final int alertDivider = R.id.alertDivider;
    public static final int btnAlertPositive = R.id.btnAlertPositive;
    public static final int btnAlertNegative = R.id.btnAlertNegative;
    public static final int btnPermissionAllow = R.id.btnPermissionAllow;
    public static final int btnPermissionCancel = R.id.btnPermissionCancel;
    public static final int etFileName = R.id.etFileName;
    public static final int btnSaveConvert = R.id.btnSaveConvert;
    public static final int btnSaveCancel = R.id.btnSaveCancel;
    public static final int tvGotoTitle = R.id.tvGotoTitle;
    public static final int tvPageRange = R.id.tvPageRange;
    public static final int etPageNumber = R.id.etPageNumber;
    public static final int btnGotoContinue = R.id.btnGotoContinue;
    public static final int btnGotoCancel = R.id.btnGotoCancel;
    public static final int tvMenuItem = R.id.tvMenuItem;
    public static final int btnRatingSubmit = R.id.btnRatingSubmit;
    /**
     * These fields come in pairs: each tv_ label id has a matching tv_..._value id.
     */
    public static final int tv_title = R.id.tv_title;
    public static final int tv_title_value = R.id.tv_title_value;
    public static final int tv_time = R.id.tv_time;
    public static final int tv_time_value = R.id.tv_time_value;
    public static final int tv_size = R.id.tv_size;
    public static final int tv_size_value = R.id.tv_size_value;
    public static final int tv_path = R.id.tv_path;
    public static final int tv_path_value = R.id.tv_path_value;
    public static final int tv_resolution = R.id.tv_resolution;
    public static final int tv_resolution_value = R.id.tv_resolution_value;

    /**
     * Private, so the class serves only as a holder of constants.
     */
    private Ids() {
    }
}
