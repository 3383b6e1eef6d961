/*
 * Callback that receives the page number and the Throwable of a failed load.
 */
package app.touch;

public interface LoadErrorListener {
    void onLoadError(int page, Throwable error);
}
