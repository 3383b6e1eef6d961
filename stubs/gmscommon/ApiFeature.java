/* Stand-in for the ML Kit document scanner (Play services), which is not served: written from
 * the calls that ImageToPDFActivity inlines. */
package gmscommon;

/** A named, versioned API feature of Play services. */
public final class ApiFeature {

    public final String name;

    public final long version;

    public ApiFeature(String name, long version) {
        this.name = name;
        this.version = version;
    }
}
