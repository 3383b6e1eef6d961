package search;

/** Told whether a search found the text. */
public interface SearchResultCallback {

    void onResult(boolean found);
}
