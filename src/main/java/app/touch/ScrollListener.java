/*
 * Callback that receives a page number and an offset on each scroll.
 */
package app.touch;

public interface ScrollListener{

     void onScroll(int page, int offset);
}
