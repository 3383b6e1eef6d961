/*
 * Callback that receives the new page number when the page changes.
 */
package app.touch;

public interface PageChangeListener {
     void onPageChanged(int page);
}
