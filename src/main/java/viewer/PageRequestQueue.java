package viewer;

import java.util.ArrayList;
import java.util.List;

/**
 * The drawn pages that the page view shows, one per page number. The list is its own lock: hold
 * it while iterating.
 */
public final class PageRequestQueue {

    public final List<PageRequest> requests = new ArrayList<>();

    public List<PageRequest> getRequests() {
        return requests;
    }

    /** Puts the request in place of an earlier one for the same page. */
    public void put(PageRequest request) {
        synchronized (requests) {
            for (int i = 0; i < requests.size(); i++) {
                if (requests.get(i).pageNumber == request.pageNumber) {
                    requests.set(i, request);
                    return;
                }
            }
            requests.add(request);
        }
    }

    public PageRequest get(int pageNumber) {
        synchronized (requests) {
            for (PageRequest request : requests) {
                if (request.pageNumber == pageNumber) {
                    return request;
                }
            }
        }
        return null;
    }

    /** Drops the pages outside first..last, so that only the pages near the view keep bitmaps. */
    public void keep(int first, int last) {
        synchronized (requests) {
            requests.removeIf(r -> r.pageNumber < first || r.pageNumber > last);
        }
    }

    public void clear() {
        synchronized (requests) {
            requests.clear();
        }
    }
}
