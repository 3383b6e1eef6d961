/* Stand-in for the ML Kit document scanner (Play services), which is not served: written from
 * the calls that ImageToPDFActivity inlines. */
package gmsapi;

import gmscommon.ApiFeature;

/** An API that lives in an optional module of Play services. */
public interface OptionalApi {

    ApiFeature[] getFeatures();
}
