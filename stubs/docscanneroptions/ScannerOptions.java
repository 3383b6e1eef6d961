/* Stand-in for the ML Kit document scanner (Play services), which is not served: written from
 * the calls that ImageToPDFActivity inlines. */
package docscanneroptions;

/** The scanner's options: result formats and the editing tools offered. */
public final class ScannerOptions {

    public final int[] resultFormats;

    public final boolean enableAllNewFeatures;

    public final boolean filterAllowed;

    public final boolean shadowRemovalAllowed;

    public final boolean stainRemovalAllowed;

    public ScannerOptions(Builder builder) {
        this.resultFormats = builder.resultFormats;
        this.enableAllNewFeatures = builder.enableAllNewFeatures;
        this.filterAllowed = builder.filterAllowed;
        this.shadowRemovalAllowed = builder.shadowRemovalAllowed;
        this.stainRemovalAllowed = builder.stainRemovalAllowed;
    }

    public static final class Builder {

        public int[] resultFormats = new int[0];

        public boolean enableAllNewFeatures;

        public boolean filterAllowed;

        public boolean shadowRemovalAllowed;

        public boolean stainRemovalAllowed;
    }
}
