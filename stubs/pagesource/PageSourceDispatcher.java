// Stands in for the page monitor SDK's page-source dispatcher (pagesource), which is not here: it
// keeps the listeners it is given; no page tracker feeds it here.
package pagesource;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import navigation.PageChangeListener;

public final class PageSourceDispatcher {
    public static final PageSourceDispatcher INSTANCE = new PageSourceDispatcher();

    public final List<PageChangeListener> listeners = new CopyOnWriteArrayList<>();

    public void addListener(PageChangeListener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }
}
