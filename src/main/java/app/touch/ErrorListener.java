/*
 * Callback interface that receives a single Throwable from its caller.
 */
package app.touch;

public interface ErrorListener {
     void onError(Throwable error);
}
