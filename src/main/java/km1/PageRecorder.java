/*
 * Keeps at most 20 page routes in one shared deque.
 */
package km1;

import java.util.ArrayDeque;
import java.util.Deque;

/** Keeps the routes of the pages opened last, newest first. */
public final class PageRecorder {
    public static final PageRecorder instance = new PageRecorder();
    private static final int MAX_RECORDS = 20;

    private final Deque<String> routes = new ArrayDeque<>();

    private PageRecorder() {
    }

    /**
     * Adds at the front, then trims from the back, so a 21st route drops the oldest. The method is
     * synchronized across callers.
     */
    public synchronized void record(String route) {
        routes.addFirst(route);
        while (routes.size() > MAX_RECORDS) {
            routes.removeLast();
        }
    }
}
