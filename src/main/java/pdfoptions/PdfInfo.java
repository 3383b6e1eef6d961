package pdfoptions;

/** The PDF to make: its name (the toolbar's title), page size and orientation. */
public final class PdfInfo {

    public final String title;

    public final PageOption pageOption;

    public final LayoutOption layoutOption;

    public PdfInfo(String title, PageOption pageOption, LayoutOption layoutOption) {
        this.title = title;
        this.pageOption = pageOption;
        this.layoutOption = layoutOption;
    }
}
